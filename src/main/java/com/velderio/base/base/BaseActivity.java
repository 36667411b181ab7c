/*
 * Base class for the app's screens. onCreate sets the layout from getLayoutResId, records the
 * activity in ActivityStackManager, binds ButterKnife, registers on the default EventBus, builds a
 * loading popup and applies the immersion bar. It then runs the init hooks in a fixed order and
 * starts network monitoring, and onDestroy undoes each of these steps. It also hides the soft
 * keyboard on taps outside a focused EditText, keeps the font scale at 1, and maps request error
 * codes to toasts or a forced logout.
 */
package com.velderio.base.base;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velderio.base.R;
import com.lxj.xpopup.core.BasePopupView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import observer.EventObserver;
import observer.ObserverRegistry;

import app.base.BaseView;
import app.base.Subscribable;

import org.greenrobot.eventbus.ThreadMode;

import event.MessageEvent;

import connectivity.ConnectivityMonitor;
import connectivity.NetworkState;

import util.ActivityStackManager;
import util.SpHelper;
import toast.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * T is the presenter type; the presenter field is unsubscribed and set to null in onDestroy.
 */
public abstract class BaseActivity<T extends Subscribable> extends BaseSwipeLayoutActivity implements BaseView {

    /**
     * Never assigned here. It is registered in initNetworkMonitor and unregistered in onDestroy,
     * in both cases only when needsEventListener returns true.
     */
    public EventObserver eventListener;
    /**
     * Read through isImmersionEnabled, both in onCreate and in onConfigurationChanged.
     */
    public boolean immersionEnabled = true;
    public ConnectivityMonitor networkMonitor;

    public Unbinder butterKnifeUnbinder;
    /**
     * Built in onCreate. hideLoading and requestPermissions both use it, so they need onCreate to
     * have run first.
     */
    public BasePopupView loadingPopup;
    public static final String QUIT_KEY = "APP_QUIT";

    public T presenter;

    /**
     * Puts isQuit under QUIT_KEY and passes it to startBaseActivity as extras.
     */
    public static void quitApp(Context context, boolean isQuit) {
        Intent intent = new Intent();
        intent.putExtra(QUIT_KEY, isQuit);
        startBaseActivity(context, intent);
    }

    public static void startBaseActivity(Context context, Intent intent) {
        Intent i = new Intent();
        // The target class is BaseActivity itself. With SINGLE_TOP and CLEAR_TOP, an instance
        // already on the stack is brought forward and the activities above it are finished.
        i.setClass(context, BaseActivity.class);

        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent
                .FLAG_ACTIVITY_CLEAR_TOP);
        if (intent != null) {
            // Only the extras of the passed intent are copied; its action, data and component are
            // not used.
            i.putExtras(intent);
        }
        context.startActivity(i);
    }

    @Override
    public LifecycleTransformer getRxLifecycle() {
        // Rx streams bound with this transformer complete when the activity reaches DESTROY.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    public abstract void initListener();

    public void initPresenter() {
    }

    public void initData() {
    }

    public void initView() {
    }

    @Override
    public void requestPermissions(String... permission) {
        // Only shows the loading popup built in onCreate.
        loadingPopup.show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the down event of each gesture is checked, so the keyboard is hidden at most once
        // per tap and never during moves.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // isShouldHideInput returns false for a null view, so v is non-null when the token is
            // read.
            if (isShouldHideInput(v, ev)) {

                IBinder mToken = v.getWindowToken();

                hideSoftInput(mToken);
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    public final void fitContentToSystemWindows() {
        // The last child of the content frame is the view set by setContentView; fitsSystemWindows
        // keeps it clear of the system bars.
        ViewGroup contentViewGroup = (ViewGroup) findViewById(android.R.id.content);
        if (contentViewGroup != null) {
            int childCount = contentViewGroup.getChildCount();
            if (childCount > 0) {
                View rootView = contentViewGroup.getChildAt(childCount - 1);
                rootView.setFitsSystemWindows(true);
            }
        }
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Same rule as the application class: any fontScale other than 1 is reset to the defaults
        // before the Resources are returned.
        if (resources.getConfiguration().fontScale != 1) {//非默认值
            Configuration configuration = new Configuration();
            configuration.setToDefaults();//设置默认
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    public void applyImmersionBar() {
        fitContentToSystemWindows();
        // The content view is made to fit first; then the status bar turns white with dark icons.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    public final void hideSoftInput(IBinder mToken) {
        // A null token, as when nothing had focus, is ignored.
        if (mToken != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(mToken, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /** Hides the status bar (a full-screen window), or shows it again. */
    public void hideStatusBar(boolean hide) {
        if (hide) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** How the window meets the soft keyboard: resized above it, or panned so the focus shows. */
    public void setWindowMode(boolean adjustResize) {
        getWindow().setSoftInputMode(adjustResize ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /** Shows or hides the window's title bar, where the theme gives one. */
    public void setShowTitleBar(boolean show) {
        ActionBar titleBar = getActionBar();
        if (titleBar != null && show) {
            titleBar.show();
        } else if (titleBar != null) {
            titleBar.hide();
        }
    }

    //隐藏等待加载进度
    @Override
    public void hideLoading() {
        loadingPopup.dismiss();
    }

    public final void initNetworkMonitor() {
        // A new monitor is made on each call. Only MOBILE_CONNECTED and OFFLINE reach a hook; any
        // other state is dropped.
        networkMonitor = new ConnectivityMonitor();
        networkMonitor.setListener(new ConnectivityMonitor.ConnectivityListener() {
            @Override
            public void onStateChanged(NetworkState state) {
                if (state == NetworkState.MOBILE_CONNECTED) {
                    onMobileConnected();
                } else if (state == NetworkState.OFFLINE) {
                    onOffline();
                }
            }
        });
        // Unregistered in onDestroy when networkMonitor is non-null.
        networkMonitor.register(this);
        if (needsEventListener()) {
            ObserverRegistry.getInstance().register(eventListener);
        }
    }

    public boolean needsEventListener() {
        return false;
    }

    public void onMobileConnected() {
    }

    public void onOffline() {
    }

    public final boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused EditText can cause hiding; any other focused view, or none, returns
        // false.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};

            v.getLocationInWindow(leftTop);

            int left = leftTop[0];

            int top = leftTop[1];

            int bottom = top + v.getHeight();

            int right = left + v.getWidth();

            // The bounds are exclusive. A field at left 0, top 200, 400 wide and 100 high keeps
            // the keyboard for a tap at (100, 250), but hides it for (100, 300) because the edge
            // counts as outside.
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    public void applyImmersionIfEnabled() {
        if (isImmersionEnabled()) {
            applyImmersionBar();
        }
    }

    public boolean isImmersionEnabled() {
        return immersionEnabled;
    }

    /**
     * ****生命周期****
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // um_grant is reset to false after every result, whatever the request or result code.
        SpHelper.getInstance().putBoolean("um_grant", false);
    }

    /**
     * //还原字体大小
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the immersion bar when enabled, then restores the default font scale if the
        // new configuration changed it.
        if (isImmersionEnabled()) {
            ImmersionBar.with(this).init();
        }
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    public void beforeCreate() {
    }

    ;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // beforeCreate runs before super.onCreate, so it runs before the window content, the
        // swipe-back helper and every other step below.
        beforeCreate();
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so that the views it binds exist.
        setContentView(getLayoutResId());

        ActivityStackManager.getInstance().addActivity(this);

        butterKnifeUnbinder = ButterKnife.bind(this);

        // register is reached only when isRegistered(this) is false; onDestroy calls unregister under the same isRegistered check.
        if (EventBus.getDefault().isRegistered(this)) {
        } else {
            EventBus.getDefault().register(this);
        }

        //提示加载框
        loadingPopup = new XPopup.Builder(this).asLoading();

        // Immersion is applied after the loading popup exists and before any hook runs.
        applyImmersionIfEnabled();

        // The hooks run in this order: initPresenter, initData, initView, initListener. So
        // initData runs before initView has set anything up.
        initPresenter();
        initData();
        initView();
        initListener();
        // Started after all hooks, so an eventListener assigned in any of them is the one that
        // gets registered.
        initNetworkMonitor();

    }

    public abstract int getLayoutResId();

    @Override
    public void onDestroy() {
        // Each teardown step first checks for null or registration, so steps whose setup never
        // happened are skipped.
        super.onDestroy();

        if (needsEventListener()) {
            ObserverRegistry.getInstance().unregister(eventListener);
        }

        if (networkMonitor != null) {
            networkMonitor.unregister();
        }

        if (this.presenter != null) {
            this.presenter.unsubscribe();
            // Set to null after unsubscribing so that a repeated teardown skips it.
            this.presenter = null;
        }

        if (butterKnifeUnbinder != null) {
            butterKnifeUnbinder.unbind();
            butterKnifeUnbinder = null;
        }

        // Mirrors the isRegistered guard used for registration in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        //注销该页面
        ActivityStackManager.getInstance().removeActivity(this);

        //清空为false
        SpHelper.getInstance().putBoolean("um_grant", false);
    }

    /**
     * EventBus delivers MessageEvent here on the main thread; subclasses react by overriding
     * handleMessageEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        handleMessageEvent(event);
    }

    public void handleMessageEvent(MessageEvent event) {

    }


    @Override
    public void onPause() {
        super.onPause();
        //清空为false
        SpHelper.getInstance().putBoolean("um_grant", false);
    }

    @Override
    public void onResume() {
        super.onResume();
        //清空为false
        SpHelper.getInstance().putBoolean("um_grant", false);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * ****生命周期****
     */

    /**
     * A failed request: the server's message is shown for codes 50000 and 50001 and for errors
     * without a code; other codes go to handleLoginError.
     */
    public void handleRequestError(Throwable e) {
        // The cause's message is read as the server code. With no cause, or with cause message
        // 50000 or 50001, a toast shows e's own message; a cause message of 3000 goes to
        // handleLoginError instead.
        String code = e.getCause() == null ? null : e.getCause().getMessage();
        if (code == null || "50000".equals(code) || "50001".equals(code)) {
            ToastUtils.show(this, e.getMessage(), 0);
        } else {
            handleLoginError(e.getCause());
        }
    }

    /**
     * 公用错误处理
     *
     * @param throwable
     */
    public void handleLoginError(Throwable throwable) {
        // Codes 3000 and 3001 mean the login has expired. The token and login flags are removed,
        // the login screen opens through an implicit intent with the default category and this
        // MIME type, and both the UI kit and the NIM auth service log out. 3002 does nothing,
        // 50001 shows a warning toast, and other codes are ignored.
        if ("3000".equals(throwable.getMessage()) | "3001".equals(throwable.getMessage())) {
            ToastUtils.showError(this, "您的登陆状态已过期，请重新登录", 0);
            //清空SP中数据
            SpHelper.getInstance().remove("user_token");
            SpHelper.getInstance().remove("user_login");
            Intent intent = new Intent();
            intent.setAction("com.velderio.valmerio.login.LoginActivity");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setType("vnd.android.cursor.dir/vnd.google.note");
            startActivity(intent);

            NimUIKit.logout();
            NIMClient.getService(AuthService.class).logout();


        } else if ("3002".equals(throwable.getMessage())) {

        } else if ("50001".equals(throwable.getMessage())) {
            ToastUtils.showWarning(this, "系统罢工，IT小哥正在努力调解中，请稍后重试", 0);
        }
    }

}

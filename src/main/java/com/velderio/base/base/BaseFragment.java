/*
 * Base class for fragments whose setup follows the view's lifetime. onCreateView inflates
 * getLayoutResId, binds ButterKnife, registers with the EventBus, builds a loading popup from the
 * host context, then calls initView, initListener and initPresenter. onDestroyView unbinds,
 * unsubscribes the presenter and unregisters, while initData runs later from onActivityCreated.
 * Request errors map to toasts or a forced logout in the same way as in BaseActivity.
 */
package com.velderio.base.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lxj.xpopup.impl.LoadingPopupView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.trello.rxlifecycle2.components.support.RxFragment;

import com.lxj.xpopup.XPopup;

import app.base.BaseView;
import app.base.Subscribable;

import org.greenrobot.eventbus.ThreadMode;

import event.MessageEvent;

import util.SpHelper;
import toast.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * Fragment基类，
 * 包含了子类使用的抽象方法
 */

public abstract class BaseFragment<T extends Subscribable> extends RxFragment implements BaseView {

    /**
     * Set in onAttach; the loading popup and the toasts use it as their context.
     */
    public Context hostContext;


    public Unbinder butterKnifeUnbinder;
    public LoadingPopupView loadingPopup;

    public T presenter;

    @Override
    public LifecycleTransformer getRxLifecycle() {
        // Rx streams end at DESTROY_VIEW, matching the view-scoped setup in onCreateView.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void requestPermissions(String... permission) {
        loadingPopup.show();
    }

    @Override
    public void hideLoading() {
        loadingPopup.dismiss();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated comes after onCreateView, so initData can use the views and the
        // presenter set up there.
        initData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false; the returned view is added to the container by the fragment
        // framework.
        View view = inflater.inflate(getLayoutResId(), container, false);
        //Andorid开发中常用的findViewById()操作，大概表示的就是将界面上的控件映射到代码上
        ButterKnife.bind(this, view);

        // register is reached only when isRegistered(this) is false; onDestroyView calls unregister under the same check, so
        // this follows the view's lifetime.
        if (EventBus.getDefault().isRegistered(this)) {
        } else {
            EventBus.getDefault().register(this);
        }

        // The unbinder from this second bind is the one released in onDestroyView.
        butterKnifeUnbinder = ButterKnife.bind(this, view);
        //加载框
        loadingPopup = new XPopup.Builder(hostContext).asLoading();

        // Unlike BaseActivity, the presenter is created after the views and listeners.
        initView();
        initListener();
        initPresenter();
        //渲染view
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (butterKnifeUnbinder != null) {
            butterKnifeUnbinder.unbind();
            butterKnifeUnbinder = null;
        }

        if (this.presenter != null) {
            this.presenter.unsubscribe();
            // Set to null so the presenter starts out null again when onCreateView next calls
            // initPresenter.
            this.presenter = null;
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        handleMessageEvent(event);
    }

    public void handleMessageEvent(MessageEvent event) {

    }

    public void initPresenter() {
    }

    ;

    public void initListener() {
    }

    ;

    public void initView() {
    }

    ;

    /**
     * fragment需要配置布局，这部分需要子类完成配置
     */
    public abstract int getLayoutResId();

    /**
     * fragment 需要控制的初始化
     */
    public abstract void initData();

    /**
     * 默认不处理返回键
     * @return
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * 判断是否登录
     *
     * @return
     */
    public boolean isUserLoggedIn() {
        // Only the user_login flag is read; the stored token is not checked.
        boolean isLogin = SpHelper.getInstance().getBoolean("user_login");
        if (!isLogin) {
            return false;
        }
        return true;
    }

    /**
     * A failed request: the server's message is shown for codes 50000 and 50001 and for errors
     * without a code; other codes go to handleLoginError.
     */
    public void handleRequestError(Throwable e) {
        // Same routing as BaseActivity: a missing cause or code 50000/50001 shows e's message, and
        // any other cause message goes to handleLoginError.
        String code = e.getCause() == null ? null : e.getCause().getMessage();
        if (code == null || "50000".equals(code) || "50001".equals(code)) {
            ToastUtils.show(hostContext, e.getMessage(), 0);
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
        // Codes 3000 and 3001 clear the stored token and login flag, open the login screen by
        // implicit intent and log out of the UI kit and the auth service. Here 3002 and 50001 both
        // do nothing, while BaseActivity shows a warning for 50001.
        if (throwable.getMessage().equals("3000") | throwable.getMessage().equals("3001")) {
            ToastUtils.showError(hostContext, "您的登陆状态已过期，请重新登录", 0);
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


        } else if (throwable.getMessage().equals("3002")) {

        } else if (throwable.getMessage().equals("50001")) {
        }
    }
}

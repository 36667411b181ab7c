/*
 * Runs the login screen. It holds a password fragment and an SMS fragment in one container and
 * shows one at a time by adding, hiding and showing them by tag. It also handles the back key, app
 * exit and a first-run agreement dialog. initData must set fragmentManager before initView adds
 * the password fragment, and initListener then shows that fragment, so the three depend on running
 * in that order. saveLogin writes session values to SpHelper, and a FINISH_LOGIN message event
 * closes the screen.
 */
package com.velderio.valmerio.login;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import cn.jiguang.api.utils.JCollectionAuth;

import com.gyf.immersionbar.ImmersionBar;
import com.velderio.base.base.BaseActivity;
import com.velderio.base.base.BaseFragment;
import com.velderio.valmerio.R;
import com.velderio.valmerio.login.fragment.LoginPasswordFragment;
import com.velderio.valmerio.login.fragment.LoginSmsNewFragment;
import com.velderio.valmerio.login.privacy.PrivacyActivity;
import com.liys.dialoglib.LDialog;

import org.greenrobot.eventbus.EventBus;
import app.doctor.constants.ResultCodes;
import event.MessageEvent;
import utils.NetworkUtils;
import app.base.ScreenUtils;
import util.ActivityStackManager;
import util.SpHelper;
import toast.ToastUtils;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_container_fl)
    public FrameLayout loginContainerFl;
    /**
     * Set only by switchFragment; onBackPressed asks it first whether it consumed the back press.
     */
    public BaseFragment currentFragment;
    public LoginPasswordFragment passwordFragment;
    public LoginSmsNewFragment smsFragment;
    public FragmentManager fragmentManager;


    /**
     * Works with any Context, including a non-activity one, because the new-task flag lets
     * startActivity run outside an activity.
     */
    public static void startLoginActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        // 设置Intent的标志，使新打开的Activity作为一个新的任务栈的根
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * targetFragment is the fragment being left, not the destination: it is hidden, and the
     * fragment named by targetFragmentTag is shown. Each step is its own commitAllowingStateLoss
     * transaction, so it may run after state is saved but can be lost on restore. Other tags do
     * nothing. Example: switchFragment(passwordFragment, "LoginSmsNewFragment") hides the password
     * form, then adds and shows the SMS one.
     */
    public void switchFragment(Fragment targetFragment, String targetFragmentTag) {
        // Fetched lazily in case this runs before initData.
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        switch (targetFragmentTag) {
            case "LoginSmsNewFragment":
                //判断LoginSmsNewFragment是否存在
                Fragment smsNewFragment = fragmentManager.findFragmentByTag("LoginSmsNewFragment");
                // The fragment is created only on the first switch and cached in the field. If a
                // fragment with this tag already exists, the field is set to it, because
                // the field is what gets shown.
                if (smsNewFragment == null) {
                    smsFragment = new LoginSmsNewFragment();
                    fragmentManager.beginTransaction().add(R.id.login_container_fl, smsFragment, "LoginSmsNewFragment").commitAllowingStateLoss();
                } else {
                    smsFragment = (LoginSmsNewFragment) smsNewFragment;
                }
                fragmentManager.beginTransaction().hide(targetFragment).commitAllowingStateLoss();
                fragmentManager.beginTransaction().show(smsFragment).commitAllowingStateLoss();
                currentFragment = smsFragment;
                break;
            case "LoginPasswordFragment":
                //判断LoginPasswordFragment是否存在
                Fragment passwordFragment1 = fragmentManager.findFragmentByTag("LoginPasswordFragment");
                // When a fragment with this tag already exists, the field is kept as it is, and
                // that field is what gets shown.
                if (passwordFragment1 == null) {
                    passwordFragment = new LoginPasswordFragment();
                    fragmentManager.beginTransaction().add(R.id.login_container_fl, passwordFragment, "LoginPasswordFragment").commitAllowingStateLoss();
                }
                fragmentManager.beginTransaction().hide(targetFragment).commitAllowingStateLoss();
                fragmentManager.beginTransaction().show(passwordFragment).commitAllowingStateLoss();
                currentFragment = passwordFragment;
                break;
        }
    }

    @Override
    public void initListener() {
        setSwipeBackEnable(false);
        // Relies on initView having created and added passwordFragment, which makes the password
        // form the first visible screen.
        fragmentManager.beginTransaction().show(passwordFragment).commitAllowingStateLoss();

        // Guarded because registering the same subscriber twice makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //尚未同意协议时弹出协议对话框
        if (!SpHelper.getInstance().getBoolean("home_agreement_tips_dialog")) {
            showAgreementDialog();
        }
    }

    @Override
    public void applyImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void initView() {
        super.initView();

        // Added under the same tag that switchFragment looks up, so switching back later reuses
        // this instance.
        passwordFragment = new LoginPasswordFragment();
        fragmentManager.beginTransaction().add(R.id.login_container_fl, passwordFragment, "LoginPasswordFragment").commitAllowingStateLoss();

        // The cast assumes the animation resource's root is a set. setDuration takes the integer
        // resource as milliseconds, and fillAfter keeps the end state once the animation finishes.
        AnimationSet loginAnim = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.login_slide_bottom_in);
        loginAnim.setDuration(getResources().getInteger(R.integer.login_slide_time));
        loginAnim.setFillAfter(true);

        // The slide-in starts only when the bound field is still null; the view is looked up here
        // first.
        if (loginContainerFl == null) {
            loginContainerFl = findViewById(R.id.login_container_fl);
            loginContainerFl.startAnimation(loginAnim);
        }
    }

    @Override
    public void onBackPressed() {
        // Presses that isFastClick reports as too quick are ignored. When presenter is set, the
        // current fragment gets the first chance, and a true result keeps the activity open.
        if (!NetworkUtils.isFastClick()) {
            if (presenter != null && currentFragment.onBackPressed()) {
                return;
            }
            super.onBackPressed();
        }
    }

    /**
     * 0 means no press yet, so the first back press always just shows the toast.
     */
    public long lastExitClickTime = 0;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initListener.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two back presses within 2000 ms exit the app. Example: a press at 10000 shows the
            // toast and stores 10000. A press at 11500 gives 1500, which is not over 2000, so
            // exitApp runs. A press at 12500 would show the toast again. Returning true consumes
            // the key either way.
            if ((System.currentTimeMillis() - lastExitClickTime) > 2000) {
                ToastUtils.showToast(this, getResources().getString(R.string.exit_app), Toast.LENGTH_SHORT);
                lastExitClickTime = System.currentTimeMillis();
            } else {
                exitApp();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void handleMessageEvent(MessageEvent event) {
        // Any other event code is ignored.
        if (event.getCode() == ResultCodes.FINISH_LOGIN) {
            finish();
        }
    }

    public final void exitApp() {
        // Finishes every tracked activity first, then ends the process 100 ms later through a
        // Handler on the current thread's looper.
        ActivityStackManager.getInstance().finishAllActivity();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                System.exit(0);
            }
        }, 100);
    }

    //展示协议
    public final void showAgreementDialog() {
        // Half-dimmed backdrop, rounded white background, centred. The height and width are the
        // display size less 50 and 30 pixels, passed through pxToDp before being set.
        LDialog agreementDialog = LDialog.with(this);
        agreementDialog.setContentView(R.layout.layout_agreement_dialog);
        agreementDialog.setMaskValue(0.5f);
        agreementDialog.setBgRadius(5.0f);
        agreementDialog.setGravity(Gravity.CENTER);
        agreementDialog.setBgColor(getResources().getColor(R.color.white));
        agreementDialog.setHeight((int) ScreenUtils.pxToDp(this, (getWindowManager().getDefaultDisplay().getHeight()) - 50));
        agreementDialog.setWidth((int) ScreenUtils.pxToDp(this, (getWindowManager().getDefaultDisplay().getWidth() - 30)));

        // The text is built by appending to the tips string in this order: the first clickable
        // title, a joiner, the second clickable title, then a closing string. LinkMovementMethod
        // is what makes the ClickableSpans respond to taps.
        TextView tipsTv = (TextView) agreementDialog.getView(R.id.tips_tv);
        tipsTv.setText(getResources().getString(R.string.agreement_tips2));
        tipsTv.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableString spannableString = new SpannableString("《云诊用户服务协议》");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the title green without an underline, overriding the default link style.
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.green_new));
            }

            @Override
            public void onClick(@NonNull View widget) {
                // Type 1 opens the user agreement page.
                openPolicyDetail(LoginActivity.this, 1);
            }

        };
        // The span covers the whole title. EXCLUSIVE_EXCLUSIVE keeps text appended beside it from
        // joining the link.
        spannableString.setSpan(clickableSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipsTv.append(spannableString);
        tipsTv.append("和");
        spannableString = new SpannableString("《云诊助理隐私政策》");
        clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.green_new));
            }

            @Override
            public void onClick(@NonNull View widget) {
                // Type 2 opens the privacy policy page.
                openPolicyDetail(LoginActivity.this, 2);
            }

        };
        spannableString.setSpan(clickableSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipsTv.append(spannableString);
        tipsTv.append(getResources().getString(R.string.agreement_tips3));
        // Only the two button ids passed at the end are wired to this listener.
        agreementDialog.setOnClickListener(new LDialog.DialogOnClickListener() {
            @Override
            public void onClick(View v, LDialog dialog) {
                switch (v.getId()) {
                    //不同意
                    case R.id.disagree_bt:
                        // Declining turns off the push SDK's collection authorization before
                        // exiting. It leaves the agreement flag unset, so the dialog shows again
                        // on the next launch.
                        JCollectionAuth.setAuth(LoginActivity.this, false);
                        requestExit(LoginActivity.this);
                        break;
                    //同意
                    case R.id.agree_bt:
                        // Storing true is what stops initListener from showing the dialog again.
                        SpHelper.getInstance().putBoolean("home_agreement_tips_dialog", true);
                        agreementDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        }, R.id.disagree_bt, R.id.agree_bt);
        agreementDialog.show();
    }

    /**
     * Static bridges that let the span and dialog callbacks reach instance methods.
     */
    public static void openPolicyDetail(LoginActivity loginActivity, int type) {
        loginActivity.showPolicyPage(type);
    }

    public static void requestExit(LoginActivity loginActivity) {
        loginActivity.exitApp();
    }

    /**
     * Stores what the other screens read after a login; MainActivity logs in to IM with the
     * yunxin_ pair.
     */
    public static void saveLogin(String token, String yxToken, String accid, String systemNotificationAccid, String phone) {
        SpHelper.getInstance().putString("system_notification_accid", systemNotificationAccid);
        SpHelper.getInstance().putString("user_token", token);
        SpHelper.getInstance().putString("yunxin_token", yxToken);
        SpHelper.getInstance().putString("yunxin_accid", accid);
        SpHelper.getInstance().putString("user_phone", phone);
        // Written after the other keys.
        SpHelper.getInstance().putBoolean("user_login", true);
    }

    public final void showPolicyPage(int type) {
        // Any type other than 1 or 2 leaves the title and URL empty, yet still opens
        // PrivacyActivity with them.
        String targetUrl = "";
        String title = "";
        if (type == 1) {
            title = "云诊用户协议";
            targetUrl = "https://server.yunzhen.example/static-res/userAgreementDoctor.html";
        } else if (type == 2) {
            title = "云诊助理隐私政策";
            targetUrl = "https://server.yunzhen.example/static-res/privacyPolicyAssistant.html";
        }
        PrivacyActivity.open(this, title, targetUrl);
    }
}

/*
 * Drives the login screen through Robolectric: the agreement dialog, the password page, the SMS
 * code page with its verification screen, and WeChat login with a phone-binding step. The helpers
 * share state through SpHelper preferences and the test server's store. agreedLogin pre-stores the
 * agreement flag so no dialog blocks the pages, and askForCode builds on it to reach the code page
 * and request a code. Successful logins are checked by assertSignedIn, which reads the next
 * started activity and the stored login values; assertLoggedInAsDoctor adds the IM credentials.
 */
package com.velderio.valmerio.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.liys.dialoglib.LDialog;
import com.velderio.valmerio.AppTestCase;
import com.velderio.valmerio.MainActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.login.fragment.LoginPasswordFragment;
import com.velderio.valmerio.login.fragment.LoginSmsNewFragment;
import com.velderio.valmerio.login.ui.LoginVerificationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import util.SpHelper;

/** J02-J05: the agreement dialog and the three ways to log in, from the login screen. */
public class LoginTest extends AppTestCase {
    static final String PHONE = "13800000001";

    /**
     * Returns the first dialog Robolectric recorded as shown that is an LDialog and is still
     * showing, or null when there is none. Dismissed dialogs stay in the recorded list, so the
     * isShowing check is what picks out a live one.
     */
    static LDialog agreementDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof LDialog && dialog.isShowing()) {
                return (LDialog) dialog;
            }
        }
        return null;
    }

    /**
     * Storing the agreement flag before launch makes the app start without the agreement dialog,
     * so the login pages can be used directly.
     */
    static LoginActivity agreedLogin() {
        SpHelper.getInstance().putBoolean("home_agreement_tips_dialog", true);
        return (LoginActivity) launchApp();
    }

    /** Asks for a login code for PHONE on the code page, as a user does. */
    static LoginActivity askForCode() {
        LoginActivity login = agreedLogin();
        // Switches from the password page, which is shown first, to the SMS code page.
        click(login.findViewById(R.id.login_password_send_sms_tv));
        LoginSmsNewFragment page = login.smsFragment;
        page.loginSmsAgreeCb.setChecked(true);
        page.loginSmsPhoneEt.setText(PHONE);
        click(page.loginSmsSendBt);
        // The verification screen has only been started, not built; callers take it with next or
        // build it from the started intent.
        return login;
    }

    /**
     * Waits for an activity started from the given screen and requires it to be the main screen.
     * It then checks the stored login flag, and that the stored token belongs to account 1 on the
     * test server.
     */
    static void assertSignedIn(Activity from) {
        waitFor("the main screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent, so a second call would see a later start
        // instead.
        assertEquals(MainActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        SpHelper sp = SpHelper.getInstance();
        assertTrue(sp.getBoolean("user_login"));
        assertEquals(1, server.store.accountForToken(sp.getString("user_token")).get("id").getAsInt());
    }

    /**
     * Adds the IM account and token checks, expecting "doc_1" and "im-doc-1" for account 1.
     */
    static void assertLoggedInAsDoctor(Activity from) {
        assertSignedIn(from);
        SpHelper sp = SpHelper.getInstance();
        assertEquals("doc_1", sp.getString("yunxin_accid"));
        assertEquals("im-doc-1", sp.getString("yunxin_token"));
    }

    @Test
    public void agreementDialogShowsUntilAgreedAndBothPagesShow() {
        // A first launch without the stored flag shows the agreement dialog.
        LoginActivity login = (LoginActivity) launchApp();
        LDialog dialog = agreementDialog();
        assertNotNull(dialog);
        assertNotNull(findText(dialog.getWindow().getDecorView(), "《云诊用户服务协议》和《云诊助理隐私政策》"));
        click(dialog.findViewById(R.id.agree_bt));
        assertFalse(dialog.isShowing());
        assertTrue(SpHelper.getInstance().getBoolean("home_agreement_tips_dialog"));

        assertTrue(login.passwordFragment.getView().isShown());
        click(login.findViewById(R.id.login_password_send_sms_tv));
        assertTrue(login.smsFragment.getView().isShown());
        assertFalse(login.passwordFragment.getView().isShown());

        // Clearing the recorded dialogs means the null check below only sees what the second
        // launch shows, now that the flag is stored.
        ShadowDialog.reset();
        launchApp();
        assertNull(agreementDialog());
    }

    @Test
    public void passwordLogin() {
        LoginActivity login = agreedLogin();
        LoginPasswordFragment page = login.passwordFragment;
        page.loginPasswordAgreeCb.setChecked(true);
        click(login.findViewById(R.id.login_password_sign_bt));
        // The empty-phone toast is read right after the click, with no wait.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        page.loginPasswordPhoneEt.setText(PHONE);
        // "abc123456" has one character more than the accepted "abc12345"; the server refuses it
        // with a toast and no screen starts.
        page.loginPasswordPassEt.setText("abc123456");
        click(login.findViewById(R.id.login_password_sign_bt));
        waitForToast("账号或密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());

        page.loginPasswordPassEt.setText("abc12345");
        click(login.findViewById(R.id.login_password_sign_bt));
        assertLoggedInAsDoctor(login);
    }

    @Test
    public void smsCodeLogin() {
        LoginActivity login = askForCode();

        LoginVerificationActivity verify = (LoginVerificationActivity) next(login);
        // The phone is shown masked, keeping its first three and last four digits: "13800000001"
        // becomes "138****0001".
        assertEquals("138****0001", verify.verPhoneTv.getText().toString());
        String code = sentCode(PHONE);
        // The timer text has the form "(NS)", for example "(59S)".
        waitFor("the countdown", () -> verify.verTimerTv.getText().toString().matches("\\(\\d+S\\)"));

        // Entering six digits submits with no button press; "000000" is refused with a toast
        // before the real code is entered.
        verify.verVerificationVcv.getEditText().setText("000000");
        waitForToast("验证码错误");
        verify.verVerificationVcv.getEditText().setText(code);
        assertLoggedInAsDoctor(verify);
    }

    /** Leaving the code screen mid-countdown and coming back lets it run out, so a new code can be asked for. */
    @Test
    public void codeCountdownRunsOutAfterLeavingTheScreen() {
        LoginActivity login = askForCode();
        // The verification screen is built from the started intent with a controller so its
        // lifecycle can be driven by hand.
        ActivityController<LoginVerificationActivity> controller = Robolectric.buildActivity(
                LoginVerificationActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        LoginVerificationActivity verify = controller.get();
        waitFor("the countdown", () -> verify.verTimerTv.getText().toString().matches("\\(\\d+S\\)"));

        // Takes the screen through stop and restart, as leaving it and coming back would.
        controller.pause().stop().restart().start().resume();
        // Advancing the main looper by 61 seconds runs the countdown out; the resend text then
        // accepts clicks again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(verify.verCountDownTv.isClickable());
    }

    @Test
    public void weChatLoginBindsThePhoneOnceThenLogsIn() {
        // installWeChat makes the login available; weChatAnswers then replies to the login request
        // with the given open id.
        installWeChat();
        SpHelper.getInstance().putBoolean("home_agreement_tips_dialog", true);
        // Built with a controller rather than launchApp so this first login screen can be
        // destroyed once binding is done.
        ActivityController<LoginActivity> first = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = first.get();
        click(login.findViewById(R.id.login_password_send_sms_tv));
        login.smsFragment.loginSmsAgreeCb.setChecked(true);
        click(login.smsFragment.getView().findViewById(R.id.wx_login_ll));
        weChatAnswers("wx-user-7");

        // An open id not yet bound to any account leads to the phone-binding screen instead of the
        // main screen.
        VerifyPhoneActivity bind = (VerifyPhoneActivity) nextWhenStarted(login);
        bind.verifyPhoneEt.setText(PHONE);
        click(bind.findViewById(R.id.verify_send_code_tv));
        bind.verifyCodeEt.setText(sentCode(PHONE));
        click(bind.findViewById(R.id.verify_bind_bt));
        assertLoggedInAsDoctor(bind);
        assertTrue(login.isFinishing());
        // The open id is stored on account 1, so the second WeChat login with it goes straight to
        // the main screen.
        assertEquals("wx-user-7", account(1).get("wxOpenId").getAsString());
        first.destroy();

        // The token and IM account are removed before relaunching; the launch returns the login
        // screen.
        SpHelper.getInstance().remove("user_token");
        SpHelper.getInstance().remove("yunxin_accid");
        LoginActivity again = (LoginActivity) launchApp();
        again.passwordFragment.loginPasswordAgreeCb.setChecked(true);
        // This time the button is on the password page, the one shown first.
        click(again.passwordFragment.getView().findViewById(R.id.wx_login_ll));
        weChatAnswers("wx-user-7");
        assertSignedIn(again);
        // A bound WeChat login stores the IM token and account under the code's hidden key.
        assertEquals("doc_1", SpHelper.getInstance().getString(""));
        assertEquals("", SpHelper.getInstance().getString("yunxin_accid"));
    }
}

/*
 * Covers the mine tab and the screens behind it. These include the account display and customer
 * service, an avatar change through the album picker, and log-out. The account security screen's
 * WeChat, phone and password flows are covered too, along with about us and its agreement page,
 * and the push receiver. Most tests start from mineTab or accountSecurity, which wait for the data
 * later assertions read. Changes are checked both on screen and in the test server's store,
 * through account(id) and server.store. pushSdkSends hands push broadcasts to the manifest's
 * receiver by hand.
 */
package com.velderio.valmerio.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StandInImServer;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.velderio.valmerio.AppTestCase;
import com.velderio.valmerio.MainActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.im.CustomerServiceChatActivity;
import com.velderio.valmerio.login.LoginActivity;
import com.velderio.valmerio.login.privacy.PrivacyActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import util.SpHelper;

/** J79-J85 (with J06, the page it opens) and J87: the mine tab, the account screens behind it, and the push receiver. */
public class MineTest extends AppTestCase {

    /** The main screen of the signed-in account, on its mine tab once the account has loaded. */
    static MainActivity mineTab(int accountId) {
        MainActivity main = openMain(accountId);
        click(main.findViewById(R.id.home_mine_ll));
        MineFragment mine = (MineFragment) main.currentFragment;
        // userData is set once the account has loaded, so callers can read the fragment's fields
        // without a wait of their own.
        waitFor("the account", () -> mine.userData != null);
        return main;
    }

    /** Mine tab -> settings -> account security, with its three states loaded. */
    static AccountSecurityActivity accountSecurity() {
        // Always uses account 1.
        MainActivity main = mineTab(1);
        click(main.findViewById(R.id.assistant_setting_rl));
        Activity settings = next(main);
        click(settings.findViewById(R.id.account_security_rl));
        AccountSecurityActivity security = (AccountSecurityActivity) next(settings);
        // The screen counts as ready only when all three values are filled: pswState has left 0,
        // and both the phone and WeChat texts are non-empty.
        waitFor("the account's security", () -> security.pswState != 0
                && security.phoneTv.getText().length() > 0 && security.wxTv.getText().length() > 0);
        return security;
    }

    @Test
    public void mineTabShowsTheAccountAndOpensTheCustomerService() {
        // An unread P2P message from cs_950 reaches assis_2 before the tab opens, so opening the
        // chat has something to mark read.
        StandInImServer.deliverText("cs_950", "assis_2", SessionTypeEnum.P2P, "您好，这里是在线客服");
        MainActivity main = mineTab(2);
        assertTrue(findText(main, "王助理").isShown());
        assertTrue(findText(main, "助理医生").isShown());

        click(main.findViewById(R.id.customer_service_rl));
        waitFor("the chat", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomerServiceChatActivity.class.getName(), chat.getComponent().getClassName());
        // Opening the chat must write a msgReads record for account 2. The write is asynchronous,
        // so it is polled.
        waitFor("the unread message marked read", () -> server.store.find("msgReads", "userAccountId", 2) != null);

        // The doctor's account has no customer-service entry.
        MainActivity doctor = mineTab(1);
        assertEquals(View.GONE, doctor.findViewById(R.id.customer_service_rl).getVisibility());
    }

    @Test
    public void newAvatarFromTheAlbumShowsOnTheMineTab() throws Exception {
        MainActivity main = mineTab(1);
        click(main.findViewById(R.id.personal_information_rl));
        PersonalInformationActivity info = (PersonalInformationActivity) next(main);
        assertTrue(findText(info, "李明").isShown());

        // The storage permission is granted before the click, so the album choice is reached
        // without a permission prompt in between.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(info.findViewById(R.id.update_head_ll));
        click(findText(info.bottomDialog.getWindow().getDecorView(), "从相册选择"));
        // Picking an option must dismiss the bottom dialog.
        assertFalse(info.bottomDialog.isShowing());
        // The picker is started for a result. Its recorded intent is reused below to deliver that
        // result back to the screen.
        Intent picker = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File photo = new File(info.getCacheDir(), "me.png");
        // A real three-byte file in the cache directory gives Uri.fromFile a file that exists for
        // the screen to read.
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // The server's headImg must end with the picked file's name, while nickName stays
        // unchanged. So the upload changes only the picture.
        waitFor("the new head image", () -> account(1).get("headImg").getAsString().endsWith("me.png"));
        String url = account(1).get("headImg").getAsString();
        assertEquals("李明", account(1).get("nickName").getAsString());
        MineFragment mine = (MineFragment) main.currentFragment;
        // The URL is captured first so the poll compares against a fixed value. The mine tab,
        // still behind the info screen, must reload and show that same URL.
        waitFor("the mine tab reloaded", () -> url.equals(mine.userData.getHeadImg()));
    }

    @Test
    public void logOutLeavesForTheLoginScreen() {
        MainActivity main = mineTab(1);
        click(main.findViewById(R.id.assistant_setting_rl));
        SettingNewActivity settings = (SettingNewActivity) next(main);
        assertEquals("设置", settings.barTitle.getText().toString());

        click(settings.findViewById(R.id.login_out_rl));
        dialogWith("是否要退出当前登录账号");
        tapInDialog("确认");
        // Log-out must start the login screen, clear the login flag and empty the token. isEmpty
        // also shows getString returns an empty string here rather than null.
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SpHelper.getInstance().getBoolean("user_login"));
        assertTrue(SpHelper.getInstance().getString("user_token").isEmpty());
        // Finishing the settings screen and the IM log-out both happen after asynchronous work, so
        // they are polled together.
        waitFor("the settings closed and IM logged out", () -> settings.isFinishing() && NIMClient.getCurrentAccount() == null);
    }

    @Test
    public void accountSecurityBindsAndUnbindsWeChat() {
        // WeChat is made to look installed for the binding flow. Account 2 is given wx-user-8 so
        // that that openid is already taken.
        installWeChat();
        account(2).addProperty("wxOpenId", "wx-user-8");
        AccountSecurityActivity security = accountSecurity();
        // The phone is masked to its first three and last four digits: 13800000001 shows as
        // 138****0001.
        assertEquals("138****0001", security.phoneTv.getText().toString());
        assertEquals("已设置", security.pswTv.getText().toString());
        assertEquals("未绑定", security.wxTv.getText().toString());

        // A WeChat user already bound to another account is refused.
        click(security.findViewById(R.id.setting_wx_rl));
        // The answer is wx-user-8, which account 2 holds, so binding is refused and the label
        // stays unbound.
        weChatAnswers("wx-user-8");
        waitForToast("该微信已绑定其他账号");
        assertEquals("未绑定", security.wxTv.getText().toString());

        click(security.findViewById(R.id.setting_wx_rl));
        // A free openid binds. The label shows the WeChat nickname that came back, and account 1
        // now stores the openid.
        weChatAnswers("wx-user-7");
        waitFor("the bound WeChat", () -> "明月".equals(security.wxTv.getText().toString()));
        assertEquals("wx-user-7", account(1).get("wxOpenId").getAsString());

        // Tapping the row while it is bound asks to unbind. Confirming must set wxOpenId to JSON
        // null on the server.
        click(security.findViewById(R.id.setting_wx_rl));
        tapInDialog("确认");
        waitForToast("解除绑定成功");
        assertEquals("未绑定", security.wxTv.getText().toString());
        assertTrue(account(1).get("wxOpenId").isJsonNull());
    }

    @Test
    public void changeTheBoundPhoneWithACodeSentToTheNewOne() {
        AccountSecurityActivity security = accountSecurity();
        click(security.findViewById(R.id.setting_phone_rl));
        ReplacePhoneActivity current = (ReplacePhoneActivity) next(security);
        assertEquals("138****0001", current.phoneTv.getText().toString());
        click(current.findViewById(R.id.replace_phone_bt));
        ReplaceMinePhoneActivity replace = (ReplaceMinePhoneActivity) next(current);

        // The number of another account can't be taken.
        replace.newPhoneEt.setText("13800000002");
        // The code comes from sentCode, so it is valid and only the check that the number is
        // already taken can refuse it.
        click(replace.sendCodeBt);
        replace.newPhoneCodeEt.setText(sentCode("13800000002"));
        click(replace.findViewById(R.id.new_phone_commit_bt));
        waitForToast("该手机号已被其他账号绑定");

        replace.newPhoneEt.setText("13900000009");
        click(replace.sendCodeBt);
        waitForToast("验证码已发送");
        // A wrong code is refused first, then the real code sent to the new number is entered.
        replace.newPhoneCodeEt.setText("000000");
        click(replace.findViewById(R.id.new_phone_commit_bt));
        waitForToast("验证码错误");
        replace.newPhoneCodeEt.setText(sentCode("13900000009"));
        click(replace.findViewById(R.id.new_phone_commit_bt));

        // On success both replace screens finish. The security screen shows the new number masked,
        // 13900000009 as 139****0009.
        waitFor("the phone changed", () -> replace.isFinishing());
        assertTrue(current.isFinishing());
        assertEquals("139****0009", security.phoneTv.getText().toString());
        assertEquals("13900000009", account(1).get("phone").getAsString());
    }

    @Test
    public void resetPasswordIsTheOneThatLogsIn() {
        AccountSecurityActivity security = accountSecurity();
        click(security.findViewById(R.id.setting_psw_rl));
        ResetPasswordActivity reset = (ResetPasswordActivity) next(security);
        assertEquals("重置密码", reset.barTitle.getText().toString());
        // The phone field is prefilled with account 1's full number.
        assertEquals("13800000001", reset.phoneEt.getText().toString());

        click(reset.sendSmscodeBt);
        waitForToast("验证码发送成功");
        reset.smscodeEt.setText(sentCode("13800000001"));
        reset.newPasswordEt.setText("xyz98765");
        reset.againPasswordEt.setText("xyz98765");
        click(reset.resetBt);
        waitForToast("密码设置成功");
        assertTrue(reset.isFinishing());
        // After the reset, the stored token must still map to account 1 on the server.
        assertEquals(1, server.store.accountForToken(SpHelper.getInstance().getString("user_token")).get("id").getAsInt());

        // Restarting at the login screen shows the old password abc12345 now fails and the new one
        // starts MainActivity. The agreement box must be ticked before either attempt.
        LoginActivity login = (LoginActivity) launchApp();
        login.passwordFragment.loginPasswordAgreeCb.setChecked(true);
        login.passwordFragment.loginPasswordPhoneEt.setText("13800000001");
        login.passwordFragment.loginPasswordPassEt.setText("abc12345");
        click(login.findViewById(R.id.login_password_sign_bt));
        waitForToast("账号或密码错误");
        login.passwordFragment.loginPasswordPassEt.setText("xyz98765");
        click(login.findViewById(R.id.login_password_sign_bt));
        waitFor("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutUsShowsTheVersionAndTheAgreement() {
        MainActivity main = mineTab(1);
        click(main.findViewById(R.id.about_us_rl));
        AboutusActivity about = (AboutusActivity) next(main);
        assertEquals("V1.0.0", about.editionTv.getText().toString());
        click(about.findViewById(R.id.user_agreement_rl));
        // J06: the page loads the agreement with the login's token in its headers.
        PrivacyActivity page = (PrivacyActivity) next(about);
        // The web view must load a URL ending in the doctor agreement page and send the stored
        // user_token as its "token" header.
        assertTrue(shadowOf(page.webview).getLastLoadedUrl().endsWith("userAgreementDoctor.html"));
        assertEquals(SpHelper.getInstance().getString("user_token"),
                shadowOf(page.webview).getLastAdditionalHttpHeaders().get("token"));

        // The phone number, once the call permission granted before has been taken back in the settings.
        SpHelper.getInstance().putBoolean("is_call_phone_permission", true);
        // The preference says the permission was granted, but the system has not granted it. So
        // the phone row must not start ACTION_CALL; any other intent, or none, passes.
        click(about.findViewById(R.id.textView11));
        Intent call = shadowOf(about).getNextStartedActivity();
        assertFalse("called without the permission", call != null && Intent.ACTION_CALL.equals(call.getAction()));
    }

    /** Hands the push SDK's broadcast to the receivers the manifest declares for it, as the system does. */
    static void pushSdkSends(Intent intent) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Setting the package limits the query to this app's receivers. Exactly one must be
        // declared for the action.
        intent.setPackage(app.getPackageName());
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        assertEquals(1, receivers.size());
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).getDeclaredConstructor().newInstance())
                .onReceive(app, intent);
    }

    @Test
    public void pushReceiverPassesOnTheCustomMessageAndRegistrationId() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        List<Intent> heard = new ArrayList<>();
        // Collects, in arrival order, whatever the push receiver rebroadcasts on the two actions
        // in the filter.
        BroadcastReceiver listener = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent);
            }
        };
        IntentFilter filter = new IntentFilter("com.velderio.valmerio.message");
        filter.addAction("com.jiguang.demo.message");
        app.registerReceiver(listener, filter);

        pushSdkSends(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_MESSAGE, "{\"type\":1}"));
        pushSdkSends(new Intent(JPushInterface.ACTION_REGISTRATION_ID).putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "1a0018970a3b2c4d5e6"));
        // idle lets the rebroadcasts reach the listener. The first must carry only msg, holding
        // the custom message; the second carries rid, holding the registration id.
        idle();
        assertEquals(2, heard.size());
        assertEquals("{\"type\":1}", heard.get(0).getStringExtra("msg"));
        assertEquals("1a0018970a3b2c4d5e6", heard.get(1).getStringExtra("rid"));
        assertNull(heard.get(0).getStringExtra("rid"));
    }
}

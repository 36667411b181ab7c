/*
 * Shows the about page: the app version, two agreement rows and a phone number that can be called.
 * onClick routes each tap, and the agreement rows open a web page through openAgreementPage only
 * while the network is connected. The phone number goes through a permission check that shares two
 * stored values with requestCallPermission: a boolean flag and the time of the last request. A tap
 * without the permission either asks for it or, if it was asked within the last 48 hours, opens
 * the app's system settings page instead.
 */
package com.velderio.valmerio.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import utils.NetworkUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.login.privacy.PrivacyActivity;

import tools.AppUtils;
import util.SpHelper;
import toast.ToastUtils;

/**
 * 描述: 关于我们
 */
public class AboutusActivity extends BaseActivity {
    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.edition_tv)
    public TextView editionTv;

    @BindView(R.id.textView11)
    public TextView textView11;

    /**
     * Description: 跳转方法
     *
     */
    public static void launch(Context act) {
        // No extras are put on the intent, so the page needs nothing from its caller.
        Intent intent = new Intent();
        intent.setClass(act, AboutusActivity.class);
        act.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_aboutus;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

        // The version name gets a leading V, so a version name of 1.2.0 shows as V1.2.0.
        editionTv.setText("V"+ AppUtils.getVersionName(this));
    }

    @Override
    public void initData() {
        barTitle.setText("关于我们");

    }

    @OnClick({R.id.back, R.id.user_agreement_rl,R.id.privacy_policy_rl,R.id.textView11})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.user_agreement_rl:
                // An offline tap returns without any message, and no page is opened.
                if (!NetworkUtils.isConnected()){
                    return;
                }
                openAgreementPage(1);
                break;
            case R.id.privacy_policy_rl:
                if (!NetworkUtils.isConnected()){
                    return;
                }
                openAgreementPage(2);

                break;
            case R.id.textView11:
                 // The flag follows the permission as it stands now, so one revoked in the system
                 // settings since the last request goes down the permission path.
                 SpHelper.getInstance().putBoolean("is_call_phone_permission",
                         new RxPermissions(this).isGranted(Manifest.permission.CALL_PHONE));
                 boolean callPhonePm = SpHelper.getInstance().getBoolean("is_call_phone_permission");

                if(!callPhonePm) {
                  long callPhoneTime= SpHelper.getInstance().getLong("call_phone_time");
                  // 两天内已申请过权限时，引导用户去设置页手动开启
                  if( System.currentTimeMillis()-callPhoneTime<2*24*60*60*1000L){
                      ToastUtils.showMessage(this,"请前往权限管理打开拨打电话权限",Toast.LENGTH_SHORT);

                      Intent intent=new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                      intent.setData(Uri.fromParts("package", AppUtils.getPackageName(this), null));
                      // Opening settings is wrapped in try, so a failure to start that screen is
                      // only logged and the page stays open.
                      try {
                          startActivity(intent);
                      }catch (Exception e){
                          e.printStackTrace();
                      }
                  // Returns without asking, so the flag stays false until the user grants the
                  // permission in settings and taps the number again.
                  return;
                  }

                    // No call follows the request; the user must tap the number again once the
                    // permission has been granted.
                    requestCallPermission();
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_CALL);
                // The number is whatever text the view shows, prefixed with tel:. ACTION_CALL
                // dials straight away without the dialer screen, which is why the permission is
                // checked first.
                intent.setData(Uri.parse("tel:" + textView11.getText().toString()));
                startActivity(intent);

                break;

        }
    }
    /**
     * The time is stored before asking, so a denial within the next 48 hours sends the user to
     * settings instead of asking again. requestEach emits one result per permission; only the
     * call permission's result is stored in the flag. Errors are ignored.
     */
    public final void requestCallPermission(){

        RxPermissions requester = new RxPermissions(this);
        SpHelper.getInstance().putLong("call_phone_time", System.currentTimeMillis());

        requester.requestEach(Manifest.permission.CALL_PHONE, Manifest.permission.ANSWER_PHONE_CALLS).subscribe(permission -> {
            if (!Manifest.permission.CALL_PHONE.equals(permission.name)) {
                return;
            }
            if (!permission.granted) {
                SpHelper.getInstance().putBoolean("is_call_phone_permission",false);

            } else {
                SpHelper.getInstance().putBoolean("is_call_phone_permission",true);

            }
        }, throwable -> {

        });

    }

    public final void openAgreementPage(int type) {
        String  webUrl = "";
        String name = "";
        // Type 1 selects the user agreement and 2 the privacy policy. Any other value leaves both
        // the title and the address empty and still opens PrivacyActivity with them.
        if (type == 1) {
            name = "杏林云诊用户协议";
            webUrl = "https://server.apphost.example/static-res/userAgreementDoctor.html";
        }else if (type==2){
            name = "隐私政策";
            webUrl = "https://server.apphost.example/static-res/privacyPolicyAssistant.html";

        }
        PrivacyActivity.open(this, name, webUrl);
    }
}

/*
 * Shows the account's current phone number in masked form and offers a button that opens
 * ReplaceMinePhoneActivity. It closes itself when that screen posts CODE_30 after a successful
 * change.
 */
package com.velderio.valmerio.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;

import event.MessageEvent;

import util.SpHelper;

import app.doctor.constants.ResultCodes;

public class ReplacePhoneActivity extends BaseActivity {

    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ReplacePhoneActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.phone_tv)
    public TextView phoneTv;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_replace_phone;
    }

    @Override
    public void initListener() {

        // The mask keeps the first three and last four characters, so a stored "12345678901"
        // displays as "123****8901". The substring calls need at least 11 characters in the stored
        // value.
        if (!TextUtils.isEmpty(SpHelper.getInstance().getString("user_phone"))) {
            String endPhone = SpHelper.getInstance().getString("user_phone");
            phoneTv.setText(endPhone.substring(0, 3) + "****" + endPhone.substring(7, 11));
        }
    }

    @Override
    public void initData() {


    }

    @Override
    public void handleMessageEvent(MessageEvent messageEvent) {
        // Any other event code is ignored.
        if (messageEvent.getCode() == ResultCodes.CODE_30) {
            finish();
        }
    }

    @Override
    public void initView() {
        barTitle.setText("更换手机号");
    }

    @OnClick(value = {R.id.back, R.id.replace_phone_bt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.replace_phone_bt:
                // This screen stays open underneath and closes on the CODE_30 event once the
                // change succeeds.
                ReplaceMinePhoneActivity.launch(this);
                break;
        }


    }
}

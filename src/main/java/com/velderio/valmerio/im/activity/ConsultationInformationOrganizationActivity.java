package com.velderio.valmerio.im.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;

/**
 * How a consultation's data is organized: the steps the assistant follows before the doctor
 * receives the patient. Opened from the "资料整理" entry of the consultation chats and from the
 * patient's inquiry information.
 */
public class ConsultationInformationOrganizationActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ConsultationInformationOrganizationActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_consultation_information_organization;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.bar_title)).setText("问诊资料整理");
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}

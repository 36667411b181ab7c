package com.velderio.valmerio.im.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.patientmanagement.FlockNoticeActivity;

/**
 * The team announcement opened from a group chat's notice bar. While the chat is open (status is
 * not 2) the announcement can be edited, on the announcement editor; a dissolved team or one
 * the user was removed from shows it read-only.
 */
public class EditNoticeActivity extends BaseActivity {

    public TextView barTitle;
    public TextView barComplete;
    public TextView noticeTv;

    public static void start(Context context, String sessionId, String notice, String teamNo, int status) {
        Intent intent = new Intent();
        intent.setClass(context, EditNoticeActivity.class);
        intent.putExtra("sessionId", sessionId);
        intent.putExtra("notice", notice);
        intent.putExtra("teamNo", teamNo);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_notice;
    }

    @Override
    public void initView() {
        barTitle = findViewById(R.id.bar_title);
        barComplete = findViewById(R.id.bar_complete);
        noticeTv = findViewById(R.id.notice_tv);
        barTitle.setText("群公告");
        String notice = getIntent().getStringExtra("notice");
        noticeTv.setText(TextUtils.isEmpty(notice) ? "暂无群公告" : notice);
        barComplete.setVisibility(getIntent().getIntExtra("status", 0) == 2 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        barComplete.setOnClickListener(v -> {
            FlockNoticeActivity.start(this, getIntent().getStringExtra("sessionId"),
                    getIntent().getStringExtra("notice"), getIntent().getStringExtra("teamNo"));
            finish();
        });
    }
}

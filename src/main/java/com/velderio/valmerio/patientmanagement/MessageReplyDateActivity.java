/*
 * Sets or clears the hours in which the doctor replies to a team's messages. The screen opens with
 * the start and end times passed in. The switch starts on only when both are present, and each
 * pick from the time picker updates startTime or endTime and their labels. The complete button
 * sends updatePatientInfo with the two times and type 1 when the switch is on and both are chosen,
 * or with nulls and type 2 when it is off. A true result posts TEAM_SETTINGS_CHANGED and closes
 * the screen.
 */
package com.velderio.valmerio.patientmanagement;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.DataBean;

import app.doctor.constants.ResultCodes;
import app.presenter3.PatientInfoPresenter;
import contract.FlockContract;
import toast.ToastUtils;
import utils.DateUtils2;
import utils.NetworkUtils;

/**
 * 回复时段: the hours in which the doctor answers the team's messages. With the switch on,
 * messages outside the window do not disturb; with it off, no window is set.
 */
public class MessageReplyDateActivity extends BaseActivity<FlockContract.PatientInfoPresenter> implements FlockContract.PatientInfoView {

    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.bar_complete)
    public TextView barComplete;
    @BindView(R.id.start_time_tv)
    public TextView startTimeTv;
    @BindView(R.id.end_time_tv)
    public TextView endTimeTv;
    @BindView(R.id.message_disturb_switch)
    public Switch messageDisturbSwitch;
    @BindView(R.id.ll)
    public LinearLayout ll;

    public String teamNo;
    /** "HH:mm", or null while not chosen. */
    public String startTime;
    /**
     * Same "HH:mm" format and null rule as startTime.
     */
    public String endTime;

    /**
     * The three extra keys must match the ones initData reads.
     */
    public static void start(Context context, String teamNo, String startTime, String endTime) {
        Intent intent = new Intent();
        intent.setClass(context, MessageReplyDateActivity.class);
        intent.putExtra("teamNo", teamNo);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_message_reply_date;
    }

    @Override
    public void initData() {
        teamNo = getIntent().getStringExtra("teamNo");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        presenter = new PatientInfoPresenter(this);
    }

    @Override
    public void initView() {
        barTitle.setText("回复时段");
        barComplete.setText("完成");
        barComplete.setVisibility(View.VISIBLE);
        barComplete.setTextColor(getResources().getColor(R.color.green_new));
        // Both times must be non-empty to turn the switch on. With start "09:00" and no end, the
        // switch is off and the time row is hidden, but startTime is kept and later shown if the
        // switch is turned on.
        boolean set = !TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime);
        messageDisturbSwitch.setChecked(set);
        ll.setVisibility(set ? View.VISIBLE : View.GONE);
        showTimes();
    }

    @Override
    public void initListener() {
    }

    public final void showTimes() {
        // Placeholder labels stand in while a time is empty.
        startTimeTv.setText(TextUtils.isEmpty(startTime) ? "开始时间" : startTime);
        endTimeTv.setText(TextUtils.isEmpty(endTime) ? "结束时间" : endTime);
    }

    /** A time-of-day picker; the chosen time goes to the start or the end. */
    public final void pickTime(boolean start) {
        // The type flags follow the picker's order of year, month, day, hours, minutes, seconds,
        // so only hours and minutes are offered. The result is formatted as 24-hour "HH:mm"; for
        // example, 9:05 pm becomes "21:05".
        new TimePickerBuilder(this, (date, v) -> {
            if (start) {
                startTime = DateUtils2.format(date, "HH:mm");
            } else {
                endTime = DateUtils2.format(date, "HH:mm");
            }
            showTimes();
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setTitleText(start ? "开始时间" : "结束时间").build().show();
    }

    @OnClick({R.id.back, R.id.bar_complete, R.id.start_time_tv, R.id.end_time_tv, R.id.message_disturb_switch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.start_time_tv:
                pickTime(true);
                break;
            case R.id.end_time_tv:
                pickTime(false);
                break;
            case R.id.message_disturb_switch:
                // The switch only shows or hides the time row. Chosen times are kept, so turning
                // it back on shows the earlier picks.
                ll.setVisibility(messageDisturbSwitch.isChecked() ? View.VISIBLE : View.GONE);
                break;
            case R.id.bar_complete:
                if (!NetworkUtils.isNetworkAvailable()) {
                    return;
                }
                // When the switch is off, any chosen times are ignored and nulls are sent with
                // type 2.
                if (!messageDisturbSwitch.isChecked()) {
                    // Off: the window is cleared.
                    presenter.updatePatientInfo(null, null, teamNo, true, 2);
                } else if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                    // With the switch on, both ends are required before anything is sent.
                    ToastUtils.show(this, "请选择回复时段", Toast.LENGTH_SHORT);
                } else {
                    presenter.updatePatientInfo(startTime, endTime, teamNo, true, 1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showUpdateResult(DataBean dataBean) {
        // A null body or a false result leaves the screen open with no message.
        if (dataBean != null && dataBean.isResult()) {
            ToastUtils.show(this, "设置成功", Toast.LENGTH_SHORT);
            NetworkUtils.postEvent(ResultCodes.TEAM_SETTINGS_CHANGED);
            finish();
        }
    }

    @Override
    public void showUpdateError(Throwable throwable) {
        handleRequestError(throwable);
    }
}

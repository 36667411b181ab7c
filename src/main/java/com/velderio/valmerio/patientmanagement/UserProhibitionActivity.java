/*
 * Mutes one team member, either for a fixed duration from now or over a chosen start and end, with
 * a required reason. initView shows the member from intent extras, builds six duration tabs whose
 * subtypes are 1 to 6, and selects fixed mode. Tapping a tab leaves exactly that tab checked.
 * confirm checks the reason, then either derives the end from the chosen tab's hours or checks the
 * two custom times, and calls muzzleUser. A true result posts CODE_100 and closes the screen.
 */
package com.velderio.valmerio.patientmanagement;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.FlockUserHomeEntity;
import com.velderio.valmerio.bean.ProhibitionTimeEntity;
import com.velderio.valmerio.patientmanagement.adapter.TabFlowAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.doctor.constants.ResultCodes;
import app.presenter3.UserProhibitionPresenter;
import contract.FlockContract;
import toast.ToastUtils;
import utils.DateUtils2;
import utils.NetworkUtils;

/**
 * 禁言设置: mutes a patient in the group, for a fixed duration from now (muzzleType 1, the
 * duration as muzzleSubType) or from a chosen start to a chosen end (muzzleType 2), with a reason.
 */
public class UserProhibitionActivity extends BaseActivity<FlockContract.UserProhibitionPresenter> implements FlockContract.UserProhibitionView {

    /**
     * FIXED and CUSTOM are sent as muzzleType and also pick which panel chooseType shows.
     */
    public static final int FIXED = 1;
    public static final int CUSTOM = 2;
    /**
     * One hour in milliseconds, 3,600,000; a long, so the products in confirm are computed in
     * long.
     */
    public static final long HOUR = 60L * 60 * 1000;
    /** The fixed durations, in hours, by muzzleSubType - 1. */
    public static final long[] FIXED_HOURS = {1, 12, 24, 3 * 24, 7 * 24, 30 * 24};
    /**
     * These labels are in the same order as FIXED_HOURS; the label at index i becomes subtype i +
     * 1.
     */
    public static final String[] FIXED_NAMES = {"1小时", "12小时", "1天", "3天", "7天", "30天"};

    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.user_head_iv)
    public RoundedImageView userHeadIv;
    @BindView(R.id.user_name_tv)
    public TextView userNameTv;
    @BindView(R.id.user_status_tv)
    public TextView userStatusTv;
    @BindView(R.id.user_sex_age_tv)
    public TextView userSexAgeTv;
    @BindView(R.id.fixed_duration_iv)
    public ImageView fixedDurationIv;
    @BindView(R.id.custom_duration_iv)
    public ImageView customDurationIv;
    @BindView(R.id.tabRecyclerView)
    public RecyclerView tabFlowLayout;
    @BindView(R.id.custom_start_time_tv)
    public TextView customStartTimeTv;
    @BindView(R.id.custom_end_time_tv)
    public TextView customEndTimeTv;
    @BindView(R.id.custom_ll)
    public LinearLayout customLl;
    @BindView(R.id.prohibition_reason_et)
    public EditText prohibitionReasonEt;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Read with getIntExtra and default 0, so a missing or null id is sent as 0.
     */
    public Integer userAccountId;
    public String teamNo;
    /**
     * Starts at FIXED; initView also calls chooseType(FIXED) so the indicators and panels match.
     */
    public int muzzleType = FIXED;
    public TabFlowAdapter tabAdapter;
    /**
     * Epoch milliseconds from the picker; null until that end is chosen, which confirm checks.
     */
    public Long customStartTime;
    public Long customEndTime;

    /**
     * userInfo is the profile FlockUserHomeActivity shows (PersonalDataActivity passes null); the
     * fields this screen shows come one by one.
     */
    public static void start(Context context, Integer userAccountId, String teamNo, FlockUserHomeEntity userInfo,
                             String userName, String age, String sex, String accid, String headImg) {
        Intent intent = new Intent();
        intent.setClass(context, UserProhibitionActivity.class);
        intent.putExtra("userAccountId", userAccountId);
        intent.putExtra("teamNo", teamNo);
        intent.putExtra("userName", userName);
        intent.putExtra("userAge", age);
        intent.putExtra("userSex", sex);
        intent.putExtra("accid", accid);
        intent.putExtra("headImg", headImg);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_prohibition;
    }

    @Override
    public void initData() {
        userAccountId = getIntent().getIntExtra("userAccountId", 0);
        teamNo = getIntent().getStringExtra("teamNo");
        presenter = new UserProhibitionPresenter(this);
    }

    @Override
    public void initView() {
        barTitle.setText("禁言");
        Glide.with(this).load(getIntent().getStringExtra("headImg")).into(userHeadIv);
        userNameTv.setText(getIntent().getStringExtra("userName"));
        userSexAgeTv.setText(getIntent().getStringExtra("userSex") + " / " + getIntent().getStringExtra("userAge"));
        userStatusTv.setText("未禁言");
        // Evidence pictures are not collected here; the request carries none.
        recyclerView.setVisibility(View.GONE);
        List<ProhibitionTimeEntity> durations = new ArrayList<>();
        for (int i = 0; i < FIXED_NAMES.length; i++) {
            // Subtype i + 1 makes tab 0 ("1小时") subtype 1, which confirm maps back through
            // FIXED_HOURS[subType - 1].
            durations.add(new ProhibitionTimeEntity(FIXED_NAMES[i], i + 1, false));
        }
        // Three tabs per row, so the six durations fill two rows.
        tabFlowLayout.setLayoutManager(new GridLayoutManager(this, 3));
        tabAdapter = new TabFlowAdapter(R.layout.item_tab_flow_layout, durations);
        tabFlowLayout.setAdapter(tabAdapter);
        chooseType(FIXED);
    }

    @Override
    public void initListener() {
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: the tapped tab is checked and every other is unchecked.
                // Tapping the checked tab again keeps it checked.
                for (int i = 0; i < tabAdapter.getData().size(); i++) {
                    tabAdapter.getData().get(i).setmIsCheck(i == position);
                }
                tabAdapter.notifyDataSetChanged();
            }
        });
    }

    public final void chooseType(int type) {
        muzzleType = type;
        // Both indicators and all the panels are set from the one type, so only one mode shows at
        // a time.
        fixedDurationIv.setImageResource(type == FIXED ? R.mipmap.withdrawal_completed : R.mipmap.privacy_unchecked);
        customDurationIv.setImageResource(type == CUSTOM ? R.mipmap.withdrawal_completed : R.mipmap.privacy_unchecked);
        tabFlowLayout.setVisibility(type == FIXED ? View.VISIBLE : View.GONE);
        customLl.setVisibility(type == CUSTOM ? View.VISIBLE : View.GONE);
        customStartTimeTv.setVisibility(type == CUSTOM ? View.VISIBLE : View.GONE);
        customEndTimeTv.setVisibility(type == CUSTOM ? View.VISIBLE : View.GONE);
    }

    public final void pickTime(boolean start) {
        // This picker offers year, month, day, hours and minutes. It keeps the full millisecond
        // value for the request and shows it formatted with DEFAULT_PATTERN.
        new TimePickerBuilder(this, (date, v) -> {
            if (start) {
                customStartTime = date.getTime();
                customStartTimeTv.setText(DateUtils2.format(date, DateUtils2.DEFAULT_PATTERN));
            } else {
                customEndTime = date.getTime();
                customEndTimeTv.setText(DateUtils2.format(date, DateUtils2.DEFAULT_PATTERN));
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setTitleText(start ? "开始时间" : "结束时间").build().show();
    }

    /** The chosen fixed duration, or null. */
    public final ProhibitionTimeEntity chosenDuration() {
        // Returns the first checked tab; the tab listener keeps at most one checked.
        // Boolean.TRUE.equals treats a null flag as unchecked.
        for (ProhibitionTimeEntity duration : tabAdapter.getData()) {
            if (Boolean.TRUE.equals(duration.getmIsCheck())) {
                return duration;
            }
        }
        return null;
    }

    @OnClick({R.id.back, R.id.fixed_duration_ll, R.id.custom_duration_ll, R.id.custom_start_time_tv,
            R.id.custom_end_time_tv, R.id.prohibition_reason_et, R.id.confirm_prohibition_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.fixed_duration_ll:
                chooseType(FIXED);
                break;
            case R.id.custom_duration_ll:
                chooseType(CUSTOM);
                break;
            case R.id.custom_start_time_tv:
                pickTime(true);
                break;
            case R.id.custom_end_time_tv:
                pickTime(false);
                break;
            case R.id.confirm_prohibition_bt:
                if (NetworkUtils.isNetworkAvailable()) {
                    confirm();
                }
                break;
            default:
                break;
        }
    }

    public final void confirm() {
        // The reason is trimmed, so one made only of spaces counts as missing. It is checked
        // before either mode's checks.
        String reason = prohibitionReasonEt.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.show(this, "请填写禁言原因", Toast.LENGTH_SHORT);
            return;
        }
        if (muzzleType == FIXED) {
            ProhibitionTimeEntity duration = chosenDuration();
            if (duration == null) {
                ToastUtils.show(this, "请选择禁言时长", Toast.LENGTH_SHORT);
                return;
            }
            // The start is the current time and the end is derived from it. For example, subtype 4
            // gives FIXED_HOURS[3] = 72 hours, so the end is 259,200,000 ms after now.
            long now = new Date().getTime();
            presenter.muzzleUser(now, now + FIXED_HOURS[duration.getMuzzleSubType() - 1] * HOUR, reason, null,
                    FIXED, duration.getMuzzleSubType(), teamNo, userAccountId);
        } else {
            if (customStartTime == null || customEndTime == null) {
                ToastUtils.show(this, "请选择禁言起止时间", Toast.LENGTH_SHORT);
                return;
            }
            // Equal times pass; only an end before the start is refused.
            if (customEndTime < customStartTime) {
                ToastUtils.show(this, "结束时间不能早于开始时间", Toast.LENGTH_SHORT);
                return;
            }
            // A custom range sends no subtype.
            presenter.muzzleUser(customStartTime, customEndTime, reason, null, CUSTOM, null, teamNo, userAccountId);
        }
    }

    @Override
    public void showMuzzleResult(DataBean dataBean) {
        // A null body or a false result leaves the screen open with no message.
        if (dataBean != null && dataBean.isResult()) {
            ToastUtils.show(this, "禁言成功", Toast.LENGTH_SHORT);
            // CODE_100 reloads the member's profile pages.
            NetworkUtils.postEvent(ResultCodes.CODE_100);
            finish();
        }
    }

    @Override
    public void showMuzzleError(Throwable throwable) {
        handleRequestError(throwable);
    }
}

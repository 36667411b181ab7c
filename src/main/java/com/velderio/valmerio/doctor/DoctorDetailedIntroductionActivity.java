/*
 * Shows one doctor's profile. start passes a doctor account id, initData reads it and asks the
 * presenter for the personal information, and the presenter answers through showPersonalInfo or
 * onInfoError. The page only displays data; its one action is the back arrow, which closes it.
 */
package com.velderio.valmerio.doctor;

import presenter.DoctorDetailPresenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.PersonalInfomationEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import com.bumptech.glide.Glide;

import toast.ToastUtils;

import contract.DoctorHomeContract;

/**
 * 医生详细介绍页面
 */
public class DoctorDetailedIntroductionActivity extends BaseActivity<DoctorHomeContract.DetailPresenter> implements DoctorHomeContract.DetailView {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.doctor_head_iv)
    RoundedImageView doctorHeadIv;
    @BindView(R.id.doctor_name_tv)
    TextView doctorNameTv;
    @BindView(R.id.doctor_dep_tv)
    TextView doctorDepTv;
    @BindView(R.id.doctor_title_tv)
    TextView doctorTitleTv;
    @BindView(R.id.affiliated_hospital_tv)
    TextView affiliatedHospitalTv;
    @BindView(R.id.be_good_at_tv)
    TextView beGoodAtTv;
    @BindView(R.id.brief_introduction_tv)
    TextView briefIntroductionTv;
    @BindView(R.id.social_employment_tv)
    TextView socialEmploymentTv;
    @BindView(R.id.honor_tv)
    TextView honorTv;
    @BindView(R.id.achievement_tv)
    TextView achievementTv;
    @BindView(R.id.certification_status_tv)
    TextView certificationStatusTv;
    /**
     * Set from the intent in initData. It is -1 when the extra is absent, and that value is still
     * sent to the presenter.
     */
    private int doctorAccountId;//医生id

    /**
     * Stores the id under "doctorAccountId", the key initData reads back with getIntExtra.
     */
    public static void start(Context context, Integer doctorAccountId) {
        Intent intent = new Intent();
        intent.setClass(context, DoctorDetailedIntroductionActivity.class);
        intent.putExtra("doctorAccountId", doctorAccountId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_doctor_detailed_introduction;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        doctorAccountId = getIntent().getIntExtra("doctorAccountId", -1);
        presenter = new DoctorDetailPresenter(this);
        presenter.loadPersonalInfo(doctorAccountId);
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.back})
    public void onClick() {
        finish();
    }

    @Override
    public void showPersonalInfo(PersonalInfomationEntity data) {
        if (data != null) {
            // The header fields (picture, name, department, title, hospital) are set as given even
            // when empty. Only the five free-text sections below fall back to the tips12 string.
            Glide.with(this).load(data.getIdPicture()).into(doctorHeadIv);
            doctorNameTv.setText(data.getUserName());
            doctorDepTv.setText(data.getDeptName());
            doctorTitleTv.setText(data.getTitle());
            affiliatedHospitalTv.setText(data.getCustomeHospital());
            if (!TextUtils.isEmpty(data.getExpert())) {
                beGoodAtTv.setText(data.getExpert());
            } else {
                beGoodAtTv.setText(R.string.tips12);
            }
            if (!TextUtils.isEmpty(data.getSummary())) {
                briefIntroductionTv.setText(data.getSummary());
            } else {
                briefIntroductionTv.setText(R.string.tips12);
            }
            if (!TextUtils.isEmpty(data.getSocialOccupation())) {
                socialEmploymentTv.setText(data.getSocialOccupation());
            } else {
                socialEmploymentTv.setText(R.string.tips12);
            }
            if (!TextUtils.isEmpty(data.getAwardHonor())) {
                honorTv.setText(data.getAwardHonor());
            } else {
                honorTv.setText(R.string.tips12);
            }
            if (!TextUtils.isEmpty(data.getScienResearchAchievement())) {
                achievementTv.setText(data.getScienResearchAchievement());
            } else {
                achievementTv.setText(R.string.tips12);
            }
            // getAuthStatus can be null, so it is checked before unboxing. Only status 3 shows the
            // certification label, and nothing here hides it again.
            if (data.getAuthStatus() != null && data.getAuthStatus() == 3) {
                certificationStatusTv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onInfoError(Throwable e) {
        // Expects e to wrap a cause whose message holds a code. "50000" or "50001" show e's own
        // message as a toast; any other code sends the cause to the inherited handleLoginError.
        if (e.getCause().getMessage().equals("50000") || e.getCause().getMessage().equals("50001")) {
            ToastUtils.showToast(this, e.getMessage(), 0);
        } else {
            handleLoginError(e.getCause());
        }
    }
}

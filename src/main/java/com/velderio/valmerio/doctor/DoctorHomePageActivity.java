/*
 * Shows one doctor's public profile: identity, certification state, consultation services and a
 * two-column list of popular-science videos. The launch intent decides which profile request is
 * made, which bottom button appears and whether the page can select the doctor or call them.
 * Results come back from DoctorHomePresenter through the DoctorHomeContract.View callbacks, which
 * fill views, adapters and the call dialog that initView builds. Placing a call has three steps:
 * the presenter supplies a secret number, the dialog stores it in SpHelper, and the call is
 * dialled only once the call permission is recorded as granted. Video paging is driven by lastId,
 * which decides whether a result replaces the list or is appended to it.
 */
package com.velderio.valmerio.doctor;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.AuthCertInfoEntity;
import com.velderio.valmerio.bean.CallPhoneEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.DoctorHomePageEntity;
import com.velderio.valmerio.bean.HomePagePopularSciencesEntity;
import com.velderio.valmerio.doctor.adapter.HomePagePopularSciencesAdapter;
import com.velderio.valmerio.doctor.adapter.InquiriesServiceAdapter;
import com.liys.dialoglib.LDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zly.widget.CollapsedTextView;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.bumptech.glide.Glide;

import tools.AppUtils;
import util.SpHelper;
import toast.ToastUtils;

import contract.DoctorHomeContract;

import presenter.DoctorHomePresenter;

import utils.NetworkUtils;

import app.doctor.constants.ResultCodes;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class DoctorHomePageActivity extends BaseActivity<DoctorHomeContract.Presenter> implements DoctorHomeContract.View {

    public static final String TAG = DoctorHomePageActivity.class.getName();
    /**
     * Intent extra key for whether the doctor is already selected; initView reads it to label
     * selectedBt, and onClick reads the field isSelected to choose between deselecting and
     * selecting.
     */
    public static String KEY_SELECTED = "selected";
    /**
     * Intent extra key for the doctor's position in the caller's list; it is sent back unchanged
     * with the SELECT_DOCTOR event.
     */
    public static String KEY_INDEX = "index";
    /**
     * Set from each profile response and passed to the certification request and the
     * detailed-introduction page; it stays null until a profile has arrived.
     */
    public Integer doctorAccountId;
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.authentication_rl)
    public RelativeLayout authenticationRl;
    @BindView(R.id.doctor_head_iv)
    public RoundedImageView doctorHeadIv;
    @BindView(R.id.doctor_name_tv)
    public TextView doctorNameTv;
    @BindView(R.id.doctor_hospital_tv)
    public TextView doctorHospitalTv;
    @BindView(R.id.doctor_department_tv)
    public TextView doctorDepartmentTv;
    @BindView(R.id.doctor_professional_tv)
    public CollapsedTextView doctorProfessionalTv;
    @BindView(R.id.doctor_title_tv)
    public TextView doctorTitleTv;
    @BindView(R.id.hospital_level_tv)
    public TextView hospitalLevelTv;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Paging cursor for the video list. -1 means no page beyond the first has been requested, so
     * results replace the list; once load-more stores the last item's id, results are appended.
     */
    public Integer lastId = -1;
    public InquiriesServiceAdapter inquiriesAdapter;
    @BindView(R.id.call_phone_bt)
    public Button callPhoneBt;
    @BindView(R.id.smartRefresh)
    public SmartRefreshLayout smartRefresh;
    public HomePagePopularSciencesAdapter zalleLiaAdapter;
    @BindView(R.id.rl2)
    public RelativeLayout rl2;
    @BindView(R.id.video_recyclerView)
    public RecyclerView videoRecyclerView;
    /**
     * Kept as a field so the scroll listener can ask it to recompute column assignments.
     */
    public StaggeredGridLayoutManager staggeredLayoutManager;
    @BindView(R.id.doctor_brief_tv)
    public CollapsedTextView doctorBriefTv;

    @Override
    public void applyImmersionIfEnabled() {
        ImmersionBar.with(this)
                .transparentStatusBar().transparentNavigationBar()
                .statusBarDarkFont(true).init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_doctor_home_page;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        size = getIntent().getIntExtra("size", -1);
        presenter = new DoctorHomePresenter(this);
        // A tag of "1" asks for the profile through getDoctorHomePageInfo; any other tag, and a
        // missing tag, use getDoctorHomePage.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("tag"))) {
            if (getIntent().getStringExtra("tag").equals("1")) {
                presenter.getDoctorHomePageInfo(getIntent().getIntExtra("doctor_account_id", 0));
            } else {
                presenter.getDoctorHomePage(getIntent().getIntExtra("doctor_account_id", 0));
            }
        } else {
            presenter.getDoctorHomePage(getIntent().getIntExtra("doctor_account_id", 0));
        }
        // The first video page is requested with no cursor and a page size of 20, at the same time
        // as the profile request.
        presenter.getPopularSciences(false, getIntent().getIntExtra("doctor_account_id", 0),
                null, 20, null);
        requestPermissions();
    }

    public final void initRv() {
        // Consultation services use a plain vertical list; the videos use a separate two-column
        // staggered grid.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        inquiriesAdapter = new InquiriesServiceAdapter(R.layout.item_doctor_inquiries_service_layout, null, size);
        recyclerView.setAdapter(inquiriesAdapter);
        staggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Lets the grid size itself to its content, since it scrolls inside the refresh layout.
        staggeredLayoutManager.setAutoMeasureEnabled(true);
        staggeredLayoutManager.invalidateSpanAssignments();
        zalleLiaAdapter = new HomePagePopularSciencesAdapter(R.layout.item_popular_science_video_cardview_layout, null);
        videoRecyclerView.setAdapter(zalleLiaAdapter);
        videoRecyclerView.setLayoutManager(staggeredLayoutManager);
        videoRecyclerView.invalidateItemDecorations();
        zalleLiaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // canClick gates repeated taps; when it returns false the tap is dropped before
                // any state changes.
                if (!NetworkUtils.canClick()) {
                    return;
                }
                // Stored before the request because onVideoDeleted uses it to remove or open the
                // tapped item when the presenter answers.
                clickedPosition = position;
                presenter.checkVideo(zalleLiaAdapter.getData().get(position).getId());
            }
        });
        videoRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView mRecyclerView, int newState) {
                super.onScrollStateChanged(mRecyclerView, newState);
                // Staggered grids can leave gaps when item heights differ; recomputing which
                // column each item uses whenever scrolling starts or stops closes them.
                staggeredLayoutManager.invalidateSpanAssignments();
            }
        });
        // The dialog must exist before showCallPhoneTips runs, since that method only fills it and
        // shows it.
        initCallPhonePopup();
    }

    /**
     * Copied from the KEY_SELECTED extra in initView only when a non-"1" tag is present; otherwise
     * it stays false.
     */
    public boolean isSelected;

    @Override
    public void initView() {
        // showDoctorInfo, showZalleLiaVideos and showCallPhoneTips use the adapters and
        // dialog built here. They must exist before any presenter response arrives.
        initRv();
        initRefresh();
        // Tag "1" hides rl2. Any other non-empty tag keeps the select button and labels it
        // "deselect" or "select" from KEY_SELECTED. No tag hides the select button and shows the
        // call button.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("tag"))) {
            if (getIntent().getStringExtra("tag").equals("1")) {
                rl2.setVisibility(View.GONE);
            } else {
                isSelected = getIntent().getBooleanExtra(KEY_SELECTED, false);
                if (isSelected) {
                    selectedBt.setText("取消选择");
                } else {
                    selectedBt.setText("选择");
                }
            }

        } else {
            selectedBt.setVisibility(View.GONE);
            callPhoneBt.setVisibility(View.VISIBLE);
        }

        // A non-empty "team" extra is checked last, so it overrides the tag branch and always
        // leaves only the call button visible.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("team"))) {
            callPhoneBt.setVisibility(View.VISIBLE);
            selectedBt.setVisibility(View.GONE);
        }


    }

    public Dialog callDialog;
    public TextView popupTipsTv, patientPhoneTv;
    @BindView(R.id.ll4)
    public LinearLayout ll4;
    public Button popupCallPhoneBt;
    public TextView phoneCancelTv;

    /**
     * Builds the secret-number call dialog once per activity. It cannot be dismissed by back or by
     * touching outside, so it closes only through a successful unbind (onCallBindResult) or a
     * dialled call.
     */
    public final void initCallPhonePopup() {
        View callPhoneView = LayoutInflater.from(this).inflate(R.layout.call_phone_tips_popup_layout, null);
        popupTipsTv = callPhoneView.findViewById(R.id.popup_tips_tv);
        patientPhoneTv = callPhoneView.findViewById(R.id.patient_phone_tv);
        popupCallPhoneBt = callPhoneView.findViewById(R.id.call_phone_bt);
        phoneCancelTv = callPhoneView.findViewById(R.id.phone_cancel_tv);
        callDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        callDialog.setContentView(callPhoneView);
        callDialog.setCancelable(false);
        callDialog.setCanceledOnTouchOutside(false);
        Window window = callDialog.getWindow();
        // Anchored to the bottom and stretched to full width so it looks like an action sheet.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        phoneCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // callPhoneEntity is set in showCallPhoneTips before the dialog is shown, so its
                // bind id is available whenever this button can be tapped. The dialog is not
                // closed here; onCallBindResult closes it once the server confirms.
                presenter.unbindCallPhone(callPhoneEntity.getBindId());

            }
        });
        popupCallPhoneBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored flag is refreshed from the live permission state on each tap, so a
                // grant or revoke made in system settings is picked up before the check below.
                SpHelper.getInstance().putBoolean("is_call_phone_permission",
                        new RxPermissions(DoctorHomePageActivity.this).isGranted(Manifest.permission.CALL_PHONE));
                if (!SpHelper.getInstance().getBoolean("is_call_phone_permission")) {
                    long callPhoneTime = SpHelper.getInstance().getLong("call_phone_time");
                    // 172800000 ms is 48 hours. If the permission was requested less than 48 hours
                    // ago, the user is sent to the app's settings page instead of being asked
                    // again. For example, a request made 1 hour ago leads to settings, while one
                    // made 3 days ago leads to requestCallPermission.
                    if (System.currentTimeMillis() - callPhoneTime < 172800000) {
                        ToastUtils.show(DoctorHomePageActivity.this, "请前往权限管理打开拨打电话权限", Toast.LENGTH_SHORT);
                        Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        mIntent.setData(Uri.fromParts("package", AppUtils.getPackageName(DoctorHomePageActivity.this), null));
                        try {
                            // Opening the settings page can fail on some devices; the exception is
                            // printed and the method still returns without dialling.
                            startActivity(mIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    // Requesting only records the result; the user has to tap the call button
                    // again to dial once permission is granted.
                    requestCallPermission();
                } else {
                    // 直接拨打保存的虚拟号码
                    Intent dialIntent = new Intent(Intent.ACTION_CALL);
                    // ACTION_CALL dials immediately and needs CALL_PHONE. The number is the one
                    // showCallPhoneTips saved under "patient_fictitous_phone".
                    dialIntent.setData(Uri.parse("tel:" + SpHelper.getInstance().getString("patient_fictitous_phone")));
                    startActivity(dialIntent);
                    callDialog.dismiss();
                }
            }
        });
    }

    public final void requestCallPermission() {
        final RxPermissions requester = new RxPermissions(this);
        // The timestamp is written before the request, so the 48-hour window in the call button
        // starts when the user is asked, whatever they answer.
        SpHelper.getInstance().putLong("call_phone_time", System.currentTimeMillis());

        // requestEach emits one result per permission, so the handler below runs twice; the result
        // for ANSWER_PHONE_CALLS is skipped.
        requester.requestEach(Manifest.permission.CALL_PHONE, Manifest.permission.ANSWER_PHONE_CALLS)
                .subscribe(permission -> {
                    // The stored flag follows the call permission's result. When the request errors, the
                    // flag is left as it was.
                    if (!Manifest.permission.CALL_PHONE.equals(permission.name)) {
                        return;
                    }
                    if (!permission.granted) {
                        SpHelper.getInstance().putBoolean("is_call_phone_permission", false);
                    } else {
                        SpHelper.getInstance().putBoolean("is_call_phone_permission", true);
                    }
                }, throwable -> {

                });
    }

    @Override
    public void showDoctorInfo(DoctorHomePageEntity entity) {
        hideLoading();
        if (entity != null) {
            doctorAccountId = entity.getDoctorAccountId();
            // Status 1 and status 3 each restyle the certification panel. Any other non-null
            // status keeps the layout's default look, and a null status hides the panel so it
            // cannot be tapped.
            if (entity.getAuthStatus() != null) {
                if (entity.getAuthStatus() == 1) {//待认证
                    authenticationTv.setText("该医生待认证中...");
                    authenticationRl.setBackground(getResources().getDrawable(R.drawable.doctor_home_not_certified_bg));
                    authenticationIv.setImageDrawable(getResources().getDrawable(R.mipmap.doctor_home_not_certified_icon));
                } else if (entity.getAuthStatus() == 3) {//已认证
                    authenticationTv.setText("已通过实名认证");
                    authenticationIv.setImageDrawable(getResources().getDrawable(R.mipmap.doctor_home_certified_icon));
                    authenticationTv2.setText("执业资质已审核通过");
                    authenticationTv2.setTextColor(getResources().getColor(R.color.green_new));
                    authenticationTv.setTextColor(getResources().getColor(R.color.green_new));
                }
            } else {
                authenticationRl.setVisibility(View.GONE);
            }
            // The title is the doctor's name with a "doctor" suffix; department and title share
            // one line joined by " / ".
            barTitle.setText(entity.getName() + "医生");
            doctorNameTv.setText(entity.getName());
            doctorHospitalTv.setText(entity.getHospital());
            doctorDepartmentTv.setText(entity.getDept() + " / " + entity.getTitle());
            // The level badge is only made visible here; with an empty level it keeps the
            // visibility set in the layout.
            if (!TextUtils.isEmpty(entity.getHospitalLevel())) {
                hospitalLevelTv.setVisibility(View.VISIBLE);
                hospitalLevelTv.setText(entity.getHospitalLevel());
            }
            // An empty specialty or summary is shown as a "none" placeholder rather than left
            // blank.
            if (TextUtils.isEmpty(entity.getExpert())) {
                doctorProfessionalTv.setText("暂无");
            } else {
                doctorProfessionalTv.setText(entity.getExpert());
            }
            if (TextUtils.isEmpty(entity.getSummary())) {
                doctorBriefTv.setText("暂无");
            } else {
                doctorBriefTv.setText(entity.getSummary());
            }

            Glide.with(this).load(entity.getHeadImg()).into(doctorHeadIv);
            // The service list must be non-null. A non-empty list replaces the adapter's data; an
            // empty one hides the list and shows the "no online consultation" message instead.
            if (entity.getDoctorHomePageServerList().size() > 0) {
                inquiriesAdapter.setNewData(entity.getDoctorHomePageServerList());
                inquiriesAdapter.notifyDataSetChanged();
            } else {
                recyclerView.setVisibility(View.GONE);
                nullServiceTv.setVisibility(View.VISIBLE);
                nullServiceTv.setText("医生暂未开通在线问诊服务");
            }
        }
    }

    @Override
    public void onDoctorInfoError(Throwable throwable) {
        hideLoading();
        // The cause, not the wrapper, goes to handleLoginError, as in the other error callbacks.
        handleLoginError(throwable.getCause());
    }

    @Override
    public void showAuthCertInfo(AuthCertInfoEntity entity) {
        if (entity != null) {
            LDialog dialog = LDialog.with(this);
            dialog.setContentView(R.layout.doctor_home_authentication_layout);
            dialog.setMaskValue(0.5f);
            dialog.setGravity(Gravity.CENTER);
            dialog.show();
            TextView careerToExamineTv = dialog.getView(R.id.career_to_examine_tv);
            TextView careerCertificateNumberTv = dialog.getView(R.id.career_certificate_number_tv);
            TextView qualificationsToExamineTv = dialog.getView(R.id.qualifications_to_examine_tv);
            TextView faceToExamineTv = dialog.getView(R.id.face_to_examine_tv);
            TextView faceTipTv = dialog.getView(R.id.face_tip_tv);
            RelativeLayout rl = dialog.getView(R.id.rl);
            // This local rl2 is the dialog's row and shadows the activity field of the same name,
            // so the page's rl2 is not touched.
            RelativeLayout rl2 = dialog.getView(R.id.rl2);
            RelativeLayout rl3 = dialog.getView(R.id.rl3);
            dialog.getView(R.id.back_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            if (entity.getAuthStatus() == 3) {
                rl.setBackground(getResources().getDrawable(R.drawable.doctor_home_page_certified_bg));
                rl2.setBackground(getResources().getDrawable(R.drawable.doctor_home_page_certified_bg));
                rl3.setBackground(getResources().getDrawable(R.drawable.doctor_home_page_certified_bg));
                careerToExamineTv.setBackground(getResources().getDrawable(R.drawable.doctor_home_to_examine_bg2));
                // Horizontal padding is converted from 4 dp to pixels; the vertical padding of 2
                // is passed as raw pixels.
                careerToExamineTv.setPadding(NetworkUtils.dp2px(this, 4.0f), 2, NetworkUtils.dp2px(this, 4.0f), 2);
                careerToExamineTv.setTextColor(getResources().getColor(R.color.white));
                careerToExamineTv.setText("审核通过");

                qualificationsToExamineTv.setBackground(getResources().getDrawable(R.drawable.doctor_home_to_examine_bg2));
                qualificationsToExamineTv.setPadding(NetworkUtils.dp2px(this, 4.0f), 2, NetworkUtils.dp2px(this, 4.0f), 2);
                qualificationsToExamineTv.setTextColor(getResources().getColor(R.color.white));
                qualificationsToExamineTv.setText("审核通过");

                faceToExamineTv.setBackground(getResources().getDrawable(R.drawable.doctor_home_to_examine_bg2));
                faceToExamineTv.setPadding(NetworkUtils.dp2px(this, 4.0f), 2, NetworkUtils.dp2px(this, 4.0f), 2);
                faceToExamineTv.setTextColor(getResources().getColor(R.color.white));
                faceToExamineTv.setText("审核通过");
                faceTipTv.setVisibility(View.VISIBLE);
                // The certificate-number line is made visible in both branches; only its text
                // changes, either to the number or to a "none" label.
                if (!TextUtils.isEmpty(entity.getPracticingCertNo())) {
                    careerCertificateNumberTv.setVisibility(View.VISIBLE);
                    careerCertificateNumberTv.setText("执业证书编号：" + entity.getPracticingCertNo());
                } else {
                    careerCertificateNumberTv.setVisibility(View.VISIBLE);
                    careerCertificateNumberTv.setText("执业证书编号:无");
                }
            }
        }
    }

    @Override
    public void onAuthCertInfoError(Throwable throwable) {
        // A cause whose message is "50000" shows the outer throwable's message as a toast; any
        // other cause goes to handleLoginError. The cause and its message must both be non-null
        // for this check.
        if (throwable.getCause().getMessage().equals("50000")) {
            ToastUtils.show(this, throwable.getMessage(), Toast.LENGTH_SHORT);
        } else {
            handleLoginError(throwable.getCause());
        }
    }

    @Override
    public void showDoctorInfoWithLineCount(DoctorHomePageEntity entity) {
        hideLoading();
        if (entity != null) {
            doctorAccountId = entity.getDoctorAccountId();
            if (entity.getAuthStatus() != null) {
                if (entity.getAuthStatus() == 1) {//待认证
                    authenticationTv.setText("该医生待认证中...");
                    authenticationRl.setBackground(getResources().getDrawable(R.drawable.doctor_home_not_certified_bg));
                    authenticationIv.setImageDrawable(getResources().getDrawable(R.mipmap.doctor_home_not_certified_icon));
                } else if (entity.getAuthStatus() == 3) {//已认证
                    authenticationTv.setText("已通过实名认证");
                    authenticationIv.setImageDrawable(getResources().getDrawable(R.mipmap.doctor_home_certified_icon));
                    authenticationTv2.setText("执业资质已审核通过");
                    authenticationTv2.setTextColor(getResources().getColor(R.color.green_new));
                    authenticationTv.setTextColor(getResources().getColor(R.color.green_new));
                }
            } else {
                authenticationRl.setVisibility(View.GONE);
            }
            barTitle.setText(entity.getName() + "医生");
            doctorNameTv.setText(entity.getName());
            doctorHospitalTv.setText(entity.getHospital());
            doctorDepartmentTv.setText(entity.getDept() + " / " + entity.getTitle());
            if (!TextUtils.isEmpty(entity.getHospitalLevel())) {
                hospitalLevelTv.setVisibility(View.VISIBLE);
                hospitalLevelTv.setText(entity.getHospitalLevel());
            }
            if (TextUtils.isEmpty(entity.getExpert())) {
                doctorProfessionalTv.setText("暂无");
            } else {
                doctorProfessionalTv.setText(entity.getExpert());
            }
            doctorProfessionalTv.getLineCount();
            if (TextUtils.isEmpty(entity.getSummary())) {
                doctorBriefTv.setText("暂无");
            } else {
                doctorBriefTv.setText(entity.getSummary());
            }
            Glide.with(this).load(entity.getHeadImg()).into(doctorHeadIv);
            if (entity.getDoctorHomePageServerList().size() > 0) {
                inquiriesAdapter.setNewData(entity.getDoctorHomePageServerList());
                inquiriesAdapter.notifyDataSetChanged();
            } else {
                recyclerView.setVisibility(View.GONE);
                nullServiceTv.setVisibility(View.VISIBLE);
                nullServiceTv.setText("医生暂未开通在线问诊服务");
            }
        }
    }

    @Override
    public void onDoctorLoadError(Throwable throwable) {
        // Same split as onAuthCertInfoError: "50000" becomes a toast and everything else goes to
        // handleLoginError.
        if (throwable.getCause().getMessage().equals("50000")) {
            ToastUtils.show(this, throwable.getMessage(), Toast.LENGTH_SHORT);
        } else {
            handleLoginError(throwable.getCause());
        }
    }

    /**
     * Index of the last tapped video, written by the grid's click listener and read when the
     * presenter answers checkVideo.
     */
    public int clickedPosition;

    @Override
    public void onVideoDeleted(Boolean isEmpty) {
        if (isEmpty != null) {
            if (isEmpty) {
                zalleLiaAdapter.getData().remove(clickedPosition);
                zalleLiaAdapter.notifyDataSetChanged();
            } else {
                DoctorHomeSmallVideoActivity.start(this, zalleLiaAdapter.getData(), clickedPosition,
                        getIntent().getIntExtra("doctor_account_id", 0));

            }
        }

    }

    @Override
    public void onVideoOpenError(Throwable throwable) {
        // Both "50000" and "50001" are shown as a toast. Other errors pass their cause, which holds
        // the code, to handleLoginError.
        if (throwable.getCause().getMessage().equals("50000")
                || throwable.getCause().getMessage().equals("50001")) {
            ToastUtils.showMessage(this, throwable.getMessage(), Toast.LENGTH_SHORT);
        } else {
            handleLoginError(throwable.getCause());
        }
    }

    /**
     * Kept so the cancel button can send its bind id for unbinding.
     */
    public CallPhoneEntity callPhoneEntity;
    @BindView(R.id.null_service_tv)
    public TextView nullServiceTv;
    @BindView(R.id.null_video_tv)
    public TextView nullVideoTv;

    @Override
    public void showCallPhoneTips(CallPhoneEntity entity) {
        if (entity != null) {
            callPhoneEntity = entity;
            String tips = "请使用您登录的手机号<font color='#0FC285'>" + entity.getSecretA().substring(0, 3) + "****" + entity.getSecretA().substring(7, 11) + "</font>" +
                    "进行拨打，否则会打不通医生电话，我们将绝对保证您的隐私，不会对外展示您的手机号码，下方展示的为医生的虚拟号码";
            // Saved to SpHelper because the call button reads the number from there, not from the
            // entity.
            SpHelper.getInstance().putString("patient_fictitous_phone", entity.getSecretNo());
            // Html.fromHtml is needed so the font tag colours the masked number.
            popupTipsTv.setText(Html.fromHtml(tips));
            patientPhoneTv.setText("+86  " + entity.getSecretNo());
            callDialog.show();
        }
    }

    @Override
    public void onCallPhoneError(Throwable throwable) {
        handleLoginError(throwable.getCause());
    }

    @Override
    public void onCallBindError(Throwable throwable) {
        if (throwable.getCause().getMessage().equals("50000")) {
            ToastUtils.show(this, throwable.getMessage(), Toast.LENGTH_SHORT);
        } else {
            handleLoginError(throwable.getCause());
        }
    }

    @Override
    public void onCallBindResult(DataBean result) {
        // The dialog closes only when the server reports success; otherwise it stays open and the
        // user can try to cancel again.
        if (result.isResult()) {
            callDialog.dismiss();
        }
    }

    @Override
    public void showZalleLiaVideos(List<HomePagePopularSciencesEntity> entities) {
        if (entities != null && entities.size() > 0) {
            if (lastId > 0) {
                zalleLiaAdapter.addData(entities);
            } else {
                zalleLiaAdapter.setNewData(entities);
            }
            zalleLiaAdapter.notifyDataSetChanged();
        } else {
            if (lastId <= -1) {
                smartRefresh.setVisibility(View.GONE);
                nullVideoTv.setVisibility(View.VISIBLE);
                nullVideoTv.setText("医生暂未发布科普视频");
            }
        }
    }

    @Override
    public void onVideoListError(Throwable throwable) {
        if (throwable.getCause().getMessage().equals("50000") ||
                throwable.getCause().getMessage().equals("50001")) {
            ToastUtils.showMessage(this, throwable.getMessage(), Toast.LENGTH_SHORT);
        } else {
            handleLoginError(throwable.getCause());
        }
    }

    public final void initRefresh() {
        // Pull-to-refresh is turned off; the layout is used only for its load-more footer.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setRefreshFooter(new ClassicsFooter(this));
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                int loc = 0;
                //找到最后一项的下标
                for (int i = 0; i < zalleLiaAdapter.getData().size(); i++) {
                    loc = i;
                }
                lastId = zalleLiaAdapter.getData().get(loc).getId();
                // Later pages ask for 10 items after lastId, and showZalleLiaVideos then appends
                // them because lastId is now positive.
                presenter.getPopularSciences(false,
                        getIntent().getIntExtra("doctor_account_id", 0),
                        lastId, 10, 2);
                // The footer is closed after a fixed 500 ms delay without waiting for the
                // response.
                smartRefresh.finishLoadMore(500);
            }
        });
    };
    @BindView(R.id.selected_bt)
    public Button selectedBt;
    @BindView(R.id.authentication_tv)
    public TextView authenticationTv;
    @BindView(R.id.authentication_tv2)
    public TextView authenticationTv2;
    @BindView(R.id.authentication_iv)
    public ImageView authenticationIv;

    @OnClick({R.id.back, R.id.doctor_professional_tv, R.id.doctor_brief_tv,R.id.authentication_rl, R.id.selected_bt, R.id.call_phone_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.authentication_rl:
                if (!NetworkUtils.canClick()) {
                    return;
                }
                presenter.getAuthCertInfo(doctorAccountId);
                break;
            case R.id.doctor_brief_tv:
                if (!NetworkUtils.canClick()) {
                    return;
                }
                DoctorDetailedIntroductionActivity.start(this,doctorAccountId);
                break;
            case R.id.doctor_professional_tv:
                if (!NetworkUtils.canClick()) {
                    return;
                }
                DoctorDetailedIntroductionActivity.start(this,doctorAccountId);
                break;
            case R.id.call_phone_bt:
                if (!NetworkUtils.canClick()) {
                    return;
                }
                // A bizId of 10304 sends no business id and type 99; any other value, including
                // the default 0, sends the bizId with type 3.
                if (getIntent().getIntExtra("bizId", 0) == 10304) {
                    presenter.getCallPhone(null, 99,
                            getIntent().getIntExtra("doctor_account_id", 0), 1);
                } else {
                    presenter.getCallPhone(getIntent().getIntExtra("bizId", 0), 3,
                            getIntent().getIntExtra("doctor_account_id", 0), 1);
                }
                break;
            case R.id.selected_bt:
                // Selection results go back to the caller as a SELECT_DOCTOR event carrying the
                // caller's list index, and the page then closes. Selecting is refused once the
                // caller's "size" extra reaches 3, matching the toast's limit of three doctors.
                if (isSelected) {
                    NetworkUtils.postEvent(ResultCodes.SELECT_DOCTOR, false,
                            getIntent().getIntExtra(KEY_INDEX, 0));
                    finish();
                } else {
                    if (getIntent().getIntExtra("size", 0) >= 3) {
                        ToastUtils.show(this, "最多可选择三位医生", Toast.LENGTH_SHORT);
                        return;
                    }
                    NetworkUtils.postEvent(ResultCodes.SELECT_DOCTOR, true,
                            getIntent().getIntExtra(KEY_INDEX, 0));
                    finish();
                }
                break;
        }
    }

    /**
     * Taken from the "size" extra in initData and handed to the services adapter; it is -1 when
     * the extra is absent.
     */
    public Integer size;

    public static void start(Context context, Integer doctorId,
                             boolean selected, int index, String tag, int size, Integer bizId) {
        Intent intent = new Intent();
        intent.setClass(context, DoctorHomePageActivity.class);
        intent.putExtra("doctor_account_id", doctorId);
        intent.putExtra(KEY_SELECTED, selected);
        intent.putExtra(KEY_INDEX, index);
        intent.putExtra("tag", tag);
        intent.putExtra("size", size);
        intent.putExtra("bizId", bizId);
        context.startActivity(intent);
    }
}

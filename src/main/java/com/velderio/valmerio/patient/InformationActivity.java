/*
 * Shows one patient's summary screen: the patient id from the launching intent drives presenter
 * requests, and the callbacks onBasics and onResourceCount store basicsEntity and
 * resourceCountEntity and fill the count labels. The click handler needs those stored entities
 * before it opens PatientInformationActivity or warns about an empty report list. Sharing starts
 * in a bottom dialog whose row asks the presenter for share data, and onShareInfo posts a web card
 * through the Umeng share library. Calling starts with a presenter request, and onCallPhone fills
 * and shows a dialog built once in initView, whose call button checks, requests or redirects for
 * the call permission before dialing.
 */
package com.velderio.valmerio.patient;

import app.api.callback.DoctorApiCallbacks;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.BasicsEntity;
import com.velderio.valmerio.bean.CallPhoneEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.ResourceCountEntity;
import com.velderio.valmerio.bean.ShareInfoEntity;
import com.velderio.valmerio.bean.ViewPagerEntity;
import com.velderio.valmerio.patient.adapter.ViewPagerAdapter;
import com.velderio.valmerio.widget.NoScrollViewPager;
import com.liys.dialoglib.LDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.presenter.HomePresenterImpl;

import utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import tools.AppUtils;
import util.SpHelper;
import toast.ToastUtils;

public class InformationActivity extends BaseActivity<DoctorApiCallbacks.ValueCallback> implements DoctorApiCallbacks.ShareCallback {
    public static final String TAG = "InformationActivity";

    @BindView(R.id.data_summary_number_tv)
    public TextView dataSummaryNumberTv;
    @BindView(R.id.enter_file_number_tv)
    public TextView enterFileNumberTv;
    @BindView(R.id.inspection_report_number_tv)
    public TextView inspectionReportNumberTv;
    @BindView(R.id.image_data_number_tv)
    public TextView imageDataNumberTv;
    @BindView(R.id.medical_records_number_tv)
    public TextView medicalRecordsNumberTv;
    @BindView(R.id.view_pager)
    public NoScrollViewPager viewPager;
    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.diagnosis_tv)
    public TextView diagnosisTv;
    @BindView(R.id.share_ll)
    public LinearLayout shareLl;
    @BindView(R.id.basics_name_tv)
    public TextView basicsNameTv;
    @BindView(R.id.call_phone_ll)
    public LinearLayout callPhoneLl;
    /**
     * These fields are not bound by ButterKnife; initCallPhoneDialog fills them from the dialog
     * layout, so they stay null until initView runs.
     */
    public TextView popupTipsTv;
    public TextView patientPhoneTv;
    public Button callPhoneBt;
    public TextView phoneCancelTv;
    public ViewPagerAdapter viewPagerAdapter;
    public CommonNavigator commonNavigator;
    public List<ViewPagerEntity> viewPagerEntities;
    public Dialog callPhoneDialog;
    /**
     * Set in onCallPhone just before the call dialog is shown, so the dialog's buttons read a
     * non-null value.
     */
    public CallPhoneEntity callPhoneEntity;
    public LDialog shareDialog;
    public BasicsEntity basicsEntity;
    public ResourceCountEntity resourceCountEntity;
    /**
     * Kept as the string from the intent and parsed with Integer.valueOf wherever the presenter
     * needs a number.
     */
    public String patientId;

    /**
     * Only "patient_id" and the src under key "InformationActivity" are put; "bizId" and
     * "bizScene" are not, so the call request reads 0 for both when the screen is opened this way.
     */
    public static void launch(Context context, String patientId, String src) {
        Intent intent = new Intent();
        intent.setClass(context, InformationActivity.class);
        intent.putExtra("patient_id", patientId);
        intent.putExtra("InformationActivity", src);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_information;
    }

    @Override
    public void initData() {
        // The id must be a numeric string: Integer.valueOf below throws NumberFormatException on a
        // missing or non-digit extra. It stays in SpHelper under "patientId" until onDestroy
        // removes it.
        patientId = getIntent().getStringExtra("patient_id");
        SpHelper.getInstance().putString("patientId", patientId);
        // Every click handler and dialog button uses presenter, so it must be assigned here before
        // any of them can run.
        presenter = new HomePresenterImpl(this);
        presenter.onPrepared(patientId);
        presenter.onValue(Integer.valueOf(patientId));
        viewPagerEntities = new ArrayList<>();
    }

    @Override
    public void initView() {
        barTitle.setText("详细资料");
        shareLl.setVisibility(View.VISIBLE);
        // The call dialog is built once here and reused; onCallPhone only changes its text and
        // shows it.
        initCallPhoneDialog();
    }


    @Override
    public void initListener() {

    }

    @Override
    public void onLoadError(Throwable throwable) {

    }

    @OnClick({2131296441, 2131296523, 2131297868, 2131297254, 2131297018, 2131297063, 2131296683, 2131297233,
            2131296464, 2131296831})
    public void onClick(View view) {
        // Each row passes a different number as the third argument of
        // PatientInformationActivity.launch, and each row does nothing while basicsEntity is still
        // null. Ids without a case fall through to default and are ignored.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share_ll:
                // Without a network the tap is dropped silently, and no dialog or message appears.
                boolean isNetworkConnected = NetworkUtils.isNetworkConnected();
                if (!isNetworkConnected) {
                    return;
                }
                showShareDialog();
                break;
            case R.id.basic_information_rl://跳转详细资料页
                if (basicsEntity != null) PatientInformationActivity.launch(this, basicsEntity.getPatientId(), 1, basicsEntity);
                break;
            case R.id.medical_records_rl://跳转病历记录页
                if (basicsEntity != null) PatientInformationActivity.launch(this, basicsEntity.getPatientId(), 2, basicsEntity);
                break;
            case R.id.image_data_rl:
                if (basicsEntity != null) PatientInformationActivity.launch(this, basicsEntity.getPatientId(), 3, basicsEntity);
                break;
            case R.id.inspection_report_rl:
                // A null report count and a zero count both lead to the same empty-report toast.
                if (resourceCountEntity == null) break;
                if (resourceCountEntity.getInspectionReportCount() != null) {
                    if (resourceCountEntity.getInspectionReportCount() > 0) {
                    } else {
                        //弹窗提示
                        ToastUtils.show(InformationActivity.this, "患者检查报告为空", Toast.LENGTH_SHORT);
                    }
                } else {
                    // 弹窗警告
                    ToastUtils.show(InformationActivity.this, "患者检查报告为空", Toast.LENGTH_SHORT);
                }
                break;
            case R.id.enter_file_rl:
                if (basicsEntity != null) PatientInformationActivity.launch(this, basicsEntity.getPatientId(), 6, basicsEntity);
                break;
            case R.id.data_summary_rl:
                if (basicsEntity != null) PatientInformationActivity.launch(this, basicsEntity.getPatientId(), 5, basicsEntity);
                break;
            case R.id.call_phone_ll://点击打电话
                boolean isNetn = NetworkUtils.isNetworkConnected();
                if (!isNetn) {
                    return;
                }
                // bizId and bizScene fall back to 0 when absent. The dialog is not opened here; it
                // is shown later in onCallPhone.
                presenter.onRangeChanged(getIntent().getIntExtra("bizId", 0), getIntent().getIntExtra("bizScene", 0), Integer.valueOf(patientId), 2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onData(DataBean data) {
        // Only a true result closes the call dialog; a false result leaves it open.
        if (data.isResult()) {
            callPhoneDialog.dismiss();//关闭弹窗
        }
    }


    @Override
    public void onError2(Throwable throwable) {
        // Needs a non-null cause. Codes "50000" and "50001" toast the outer throwable's message,
        // and any other cause goes to handleLoginError. The constant-first equals keeps a null
        // message from throwing.
        if ("50000".equals(throwable.getCause().getMessage()) || "50001".equals(throwable.getCause().getMessage())) {
            ToastUtils.show(InformationActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT);
        } else {
            handleLoginError(throwable.getCause());
        }
    }

    @Override
    public void onSaveError(Throwable throwable) {
        // Only "50000" is toasted here, and because equals is called on the message itself, the
        // cause's message must be non-null.
        if (throwable.getCause().getMessage().equals("50000")) {
            ToastUtils.show(InformationActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT);
        } else {
            handleLoginError(throwable.getCause());
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        handleLoginError(throwable.getCause());
    }

    @Override
    public void onTimeout(Throwable throwable) {
        handleLoginError(throwable.getCause());
    }

    @Override
    public void onBasics(BasicsEntity data) {
        // A null result keeps the previous basicsEntity, so the detail rows keep using the older
        // data.
        if (data != null) {
            this.basicsEntity = data;
        }
    }

    @Override
    public void onResourceCount(ResourceCountEntity data) {
        if (data != null) {
            this.resourceCountEntity = data;

            String sex;
            // Any sex code other than 1, including 0, shows 女. Example: sex 1 and age 30 give
            // "<name>、男、30岁".
            if (data.getSex() == 1) {
                sex = "男";
            } else {
                sex = "女";
            }
            basicsNameTv.setText(data.getPatientName() + "、" + sex + "、" + data.getAge() + "岁");

            if (!TextUtils.isEmpty(data.getLastDiagnose())) {
                diagnosisTv.setText("最近诊断：" + data.getLastDiagnose());
            } else {
                diagnosisTv.setText("最近诊断：无");
            }

            // Every count below follows one rule: a positive value is shown as digits, and zero or
            // null is shown as 无. For example, 3 shows "3" and 0 shows "无".
            if (data.getMedicalRecordCount() != null && data.getMedicalRecordCount() > 0) {
                medicalRecordsNumberTv.setText(String.valueOf(data.getMedicalRecordCount()));
            } else {
                medicalRecordsNumberTv.setText("无");
            }

            if (data.getImageCount() != null && data.getImageCount() > 0) {
                imageDataNumberTv.setText(String.valueOf(data.getImageCount()));
            } else {
                imageDataNumberTv.setText("无");
            }
            if (data.getInspectionReportCount() != null) {
                if (data.getInspectionReportCount() > 0) {
                    inspectionReportNumberTv.setText(String.valueOf(data.getInspectionReportCount()));
                } else {
                    inspectionReportNumberTv.setText("无");
                }
            } else {
                inspectionReportNumberTv.setText("无");
            }

            if (data.getProfileCount() != null && data.getProfileCount() > 0) {
                enterFileNumberTv.setText(String.valueOf(data.getProfileCount()));
            } else {
                enterFileNumberTv.setText("无");
            }
            if (data.getDiseaseArchivesCount() != null && data.getDiseaseArchivesCount() > 0) {
                dataSummaryNumberTv.setText(String.valueOf(data.getDiseaseArchivesCount()));
            } else {
                dataSummaryNumberTv.setText("无");
            }
        }
    }

    //分享患者基础资料
    @Override
    public void onShareInfo(ShareInfoEntity data) {
        if (data != null) {
            // The card's link, title, thumbnail and description all come from the returned share
            // entity.
            UMWeb web = new UMWeb(data.getLink());
            web.setTitle(data.getTitle());
            web.setThumb(new UMImage(this, data.getImg()));
            web.setDescription(data.getDesc());

            ShareAction shareAction = new ShareAction(this);
            shareAction.withMedia(web);
            shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
            // The share dialog is closed when sharing starts or is cancelled.
            shareAction.setCallback(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA platform) {
                    shareDialog.dismiss();
                }

                @Override
                public void onResult(SHARE_MEDIA platform) {

                }

                @Override
                public void onError(SHARE_MEDIA platform, Throwable t) {

                }

                @Override
                public void onCancel(SHARE_MEDIA platform) {
                    shareDialog.dismiss();
                }
            });
            shareAction.share();
        }
    }

    //展示一键拨打订单弹窗
    @Override
    public void onCallPhone(CallPhoneEntity data) {
        if (data != null) {
            this.callPhoneEntity = data;
            // The tip shows characters 0–2 and 7–10 of getSecretA with four asterisks in between,
            // so the value must have at least 11 characters or substring throws. For example,
            // "abcdefghijk" becomes "abc****hijk". Html.fromHtml turns the font tag into colored
            // text.
            String tip = "请使用您登录的手机号" + "<font color='#0FC285'>" + data.getSecretA().substring(0, 3) + "****" + data.getSecretA().substring(7, 11) + "</font>" 
                + "进行拨打，否则会打不通患者电话，我们将绝对保证您的隐私，不会对外展示您的手机号码，下方展示的为患者的虚拟号码";
            popupTipsTv.setText(Html.fromHtml(tip));
            // This is the same number that callPhoneBt later dials through "tel:".
            patientPhoneTv.setText("+86" + "  " + data.getSecretNo());
            callPhoneDialog.show();
        }
    }

    /**
     * 封装详情信息Adapter
     */
    public final void initViewPager(List<ViewPagerEntity> viewPagerEntities) {
        // The adapter gets the fragment manager and the given list. An offscreen limit of 2 keeps
        // up to two pages on each side of the current one alive.
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), viewPagerEntities);
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setScroll(true);
        //创建indicator
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.25F);
        magicIndicator.setNavigator(initNavigator(viewPagerEntities));
        //将indicator和viewpager关联
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * 封装导航栏adapter
     */
    public final CommonNavigator initNavigator(List<ViewPagerEntity> viewPagerEntities) {
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The tab count always equals the size of the list passed to initViewPager.
                return viewPagerEntities.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {

                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // Each tab inflates its own layout with no parent, so titleTv belongs to that one
                // tab, and the listener below recolors only that tab.
                @SuppressLint("InflateParams") final View view = LayoutInflater.from(context).inflate(R.layout.item_navigator_layout, null);
                TextView titleTv = view.findViewById(R.id.title_tv);
                titleTv.setText(viewPagerEntities.get(index).getTitle());
                commonPagerTitleView.setContentView(view);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected tab is green and fake-bold, and onDeselected returns it to
                        // black normal weight.
                        titleTv.setTextColor(getResources().getColor(R.color.green_new));
                        titleTv.getPaint().setFakeBoldText(true);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleTv.setTextColor(getResources().getColor(R.color.black));
                        titleTv.getPaint().setFakeBoldText(false);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }
                });
                // Tapping a title moves the pager to that index, and the ViewPagerHelper binding
                // then updates the indicator.
                commonPagerTitleView.setOnClickListener(v -> selectPage(index, v));

                return commonPagerTitleView;
            }

            /**
             * 切换页面
             */
            private void selectPage(int index, View v) {
                viewPager.setCurrentItem(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // MODE_EXACTLY draws a fixed line, 12dp wide and 3dp high with a 1.5dp corner
                // radius, in green, under the selected title.
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 12));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(getResources().getColor(R.color.green_new));
                return linePagerIndicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return super.getTitleWeight(context, index);
            }
        });
        return commonNavigator;
    }

    /**
     * 分享dialog
     */
    public final void showShareDialog() {
        // A new dialog is built on every tap of the share row, and it replaces the field that
        // onShareInfo's listener later dismisses.
        shareDialog = LDialog.newInstance(this, R.layout.information_share_patient_data_layout);
        shareDialog.setGravity(Gravity.BOTTOM);//显示在底部
        shareDialog.setMaskValue(0.5f);//灰度深浅
        shareDialog.setAnimationsStyle(R.style.ActionSheetDialogAnimation);//进场和退场动画
        // Neither the back key nor an outside tap closes it; only the cancel button or the share
        // listener does.
        shareDialog.setCancelable(false);//返回键不消失
        shareDialog.setCancelableOutside(false);//是否点击周围消失
        LinearLayout shareWxLl = (LinearLayout) shareDialog.getView(R.id.share_wx_ll);
        Button cancelShareBt = (Button) shareDialog.getView(R.id.cancel_share_bt);
        shareWxLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row only asks the presenter for share data; the dialog stays up until the
                // share in onShareInfo starts.
                presenter.onChanged(patientId, 2);
            }
        });
        cancelShareBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });
        shareDialog.show();
    }

    /**
     * 初始化拨打电话弹窗
     */
    public final void initCallPhoneDialog() {
        // The layout is inflated with no parent because the dialog supplies its own window.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.call_phone_tips_popup_layout, null);
        popupTipsTv = view.findViewById(R.id.popup_tips_tv);
        patientPhoneTv = view.findViewById(R.id.patient_phone_tv);
        callPhoneBt = view.findViewById(R.id.call_phone_bt);
        phoneCancelTv = view.findViewById(R.id.phone_cancel_tv);
        callPhoneDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //设置dialog加载不同布局
        callPhoneDialog.setContentView(view);
        //设置点击空白区域不能取消dialog
        callPhoneDialog.setCancelable(false);
        callPhoneDialog.setCanceledOnTouchOutside(false);
        //设置弹出dialog在底部，设置宽度
        Window window = callPhoneDialog.getWindow();
        // The dialog is placed at the bottom and stretched to the full screen width.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        //关闭呼叫电话弹窗
        phoneCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Cancel does not dismiss the dialog itself; it sends the bind id to the presenter,
              // and onData closes the dialog on a true result.
              presenter.onSelected(callPhoneEntity.getBindId());
            }
        });

        //立即呼叫
        callPhoneBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored flag is refreshed from the live grant state on every tap, so a
                // permission revoked in settings is noticed now, and the read just below matches
                // what was written.
                SpHelper.getInstance().putBoolean("is_call_phone_permission",
                        new RxPermissions(InformationActivity.this).isGranted(Manifest.permission.CALL_PHONE));
                boolean isBookPermission = SpHelper.getInstance().getBoolean("is_call_phone_permission");
                if (!isBookPermission) {
                        //距上次申请权限不足两天时不再申请
                        long timeCalendar = SpHelper.getInstance().getLong("call_phone_time");
                        long currentTimeCalendar = System.currentTimeMillis();
                        long difference = currentTimeCalendar - timeCalendar;
                        if (difference < 172800000L) {
                            //跳转应用详情设置页
                            ToastUtils.showTip(InformationActivity.this, "请前往权限管理打开拨打电话权限", Toast.LENGTH_SHORT);
                            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", AppUtils.getPackageName(InformationActivity.this), null);
                            intent.setData(uri);
                            // If no activity handles the settings intent, the exception is caught
                            // and printed after the toast has already been shown.
                            try {
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                        //申请拨打电话权限
                        requestCallPermission();
                } else {
                    // ACTION_CALL dials without further confirmation and needs CALL_PHONE, which
                    // this branch has just confirmed. The dialog closes after the call starts.
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + callPhoneEntity.getSecretNo()));
                    startActivity(intent);
                    callPhoneDialog.dismiss();
                }
            }
        });
    }

    /**
     * 动态请求拨打电话权限
     */
    public final void requestCallPermission() {
        RxPermissions instance = new RxPermissions(this);
        // The timestamp is saved before the prompt, so the two-day window starts even if the user
        // dismisses the prompt.
        SpHelper.getInstance().putLong("call_phone_time", System.currentTimeMillis());
        // requestEach emits one result per permission name. Only the CALL_PHONE result is saved,
        // and the ANSWER_PHONE_CALLS result is ignored.
        instance.requestEach(Manifest.permission.CALL_PHONE, Manifest.permission.ANSWER_PHONE_CALLS)
                .subscribe(permission -> {
                    if (Manifest.permission.CALL_PHONE.equals(permission.name)) saveCallPhonePermission(permission);
                }, throwable -> {
                    onCallPermissionError(throwable);
                });
    }

    /**
     * 保存拨打电话权限授权结果
     */
    public static void saveCallPhonePermission(Permission permission) throws Exception {
        // The saved flag is replaced anyway on the next tap of the call button, which rewrites it
        // from the live grant state.
        if (!permission.granted) {
            SpHelper.getInstance().putBoolean("is_call_phone_permission", false);
        } else {
            SpHelper.getInstance().putBoolean("is_call_phone_permission", true);
        }
    }

    public static void onCallPermissionError(Throwable throwable) throws Exception {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the patient id that initData stored, so it does not outlive this screen.
        SpHelper.getInstance().remove("patientId");
    }
}

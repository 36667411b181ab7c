/*
 * Lets a user file a chat message (text, picture or video) into a patient's profile record. Launch
 * extras carry the account id, message type, content and, optionally, a patient id. initData reads
 * them and asks the presenter for the id tied to the account; that callback then requests the
 * account's patient list, which preselects a patient. The user picks a date, a profile type loaded
 * from a dictionary, and optionally another patient, and the complete button submits all of it
 * through the presenter. Presenter results return on the FlockContract.View callbacks, which fill
 * shared fields such as selectedPatientId, createdPatientId and jobTitleCode that onClick reads
 * later.
 */
package com.velderio.valmerio.patientmanagement;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.JobTitleEntity;
import com.velderio.valmerio.bean.UserPatientListEntity;
import com.velderio.valmerio.patientmanagement.adapter.JobTitleAdapter;
import com.velderio.valmerio.patientmanagement.patient.UserPatientListActivity;
import com.velderio.valmerio.publishvideo.VideoStartActivity;
import com.liys.dialoglib.LDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import contract.FlockContract;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.doctor.constants.ResultCodes;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

import lombok.SneakyThrows;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.lxj.xpopup.XPopup;

import presenter.EnterPatientFilePresenter;

import com.bumptech.glide.Glide;
import event.MessageEvent;

import toast.ToastUtils;

import utils.DateUtils2;
import utils.NetworkUtils;

/**
 * 录入患者档案
 */

public class EnterPatientFileActivity extends BaseActivity<FlockContract.Presenter> implements FlockContract.View {

    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.bar_complete)
    public TextView barComplete;
    @BindView(R.id.patient_name_tv)
    public TextView patientNameTv;
    @BindView(R.id.patient_sex_age_tv)
    public TextView patientSexAgeTv;
    @BindView(R.id.content_tv)
    public TextView contentTv;
    @BindView(R.id.image)
    public RoundedImageView image;
    @BindView(R.id.image_icon_iv)
    public ImageView imageIconIv;
    @BindView(R.id.choice_time_tv)
    public TextView choiceTimeTv;
    @BindView(R.id.choice_type_tv)
    public TextView choiceTypeTv;
    @BindView(R.id.image_rl)
    public RelativeLayout imageRl;
    @BindView(R.id.rl)
    public RelativeLayout rl;
    @BindView(R.id.get_into_iv)
    public ImageView getIntoIv;


    /**
     * Bottom sheet for choosing the profile type; held in a field so the item listener and the
     * close button can dismiss it.
     */
    public LDialog dialog;
    /**
     * Only the date picker callback sets this. The complete button refuses to submit until it is
     * true, because choiceTimeTv's text is sent as the date.
     */
    public boolean dateChosen;
    /**
     * Dictionary code of the chosen profile type, set from the dialog; it must be non-empty before
     * a submit.
     */
    public String jobTitleCode;
    public String jobTitleName;


    public String accId;
    public String msgType;//消息类型
    public Integer patientId;//患者id，未传入时为-1
    public String content;   //消息内容
    /**
     * Set from the loaded patient list or from a SELECT_PATIENT event, and sent as the patient of
     * the submission.
     */
    public Integer selectedPatientId;//选择的患者id
    /**
     * Assigned in initView from msgType and passed unchanged to submitPatientFile.
     */
    public Integer mediaType;//1 : "文本", 2 : "图片", 4 : "视频"
    /**
     * Id returned for the account id; it is passed to UserPatientListActivity when the patient row
     * is tapped.
     */
    public Integer createdPatientId;
    public String allowedImageTypes = "png、jpg、jpeg";

    /**
     * Starts the screen with no patient extra, so initData falls back to -1 and the first patient
     * of the loaded list is preselected.
     */
    public static void launch(Context context, String accId, String msgType, String content) {
        Intent intent = new Intent();
        intent.setClass(context, EnterPatientFileActivity.class);
        intent.putExtra("accid", accId);
        intent.putExtra("msgTypeEnum", msgType);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    /**
     * Like launch, but also passes patientId. If that id is in the loaded list, it is selected and
     * the patient row is locked.
     */
    public static void launchForPatient(Context context, String accId, String msgType, String content, Integer patientId) {
        Intent intent = new Intent();
        intent.setClass(context, EnterPatientFileActivity.class);
        intent.putExtra("accid", accId);
        intent.putExtra("msgTypeEnum", msgType);
        intent.putExtra("content", content);
        intent.putExtra("patientId", patientId);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_enter_patient_file;
    }

    @Override
    public void initData() {
        accId = getIntent().getStringExtra("accid");
        msgType = getIntent().getStringExtra("msgTypeEnum");
        content = getIntent().getStringExtra("content");
        // -1 marks an absent extra. The int is boxed into an Integer, and the later comparison
        // with -1 unboxes it.
        patientId = getIntent().getIntExtra("patientId", -1);
        presenter = new EnterPatientFilePresenter(this);
        // Starts the load chain: onIdByAccidLoaded then requests the patient list, so the patient
        // row fills in only after two round trips.
        presenter.getIdByAccid(accId);
    }

    @SneakyThrows
    @Override
    public void initView() {
        barTitle.setText("");
        barComplete.setText("");
        barComplete.setTextColor(getResources().getColor(R.color.green_new));
        barComplete.setVisibility(View.VISIBLE);
        // msgType decides how content is shown and which mediaType is submitted. Text shows
        // content as text (1). The next branch reads content as a video source and shows a frame
        // with imageIconIv visible (4). Other types load content as an image (2). msgType must not
        // be null, since equals is called on it.
        if (msgType.equals("text")) {
            contentTv.setVisibility(View.VISIBLE);
            imageRl.setVisibility(View.GONE);
            contentTv.setText(content);
            mediaType = 1;
        } else if (msgType.equals("")) {
            imageRl.setVisibility(View.VISIBLE);
            imageIconIv.setVisibility(View.VISIBLE);
            contentTv.setVisibility(View.GONE);
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            Map<String, String> headers = new HashMap<String, String>();
            media.setDataSource(content, headers);
            // getFrameAtTime takes microseconds, so 1000000 asks for the sync frame closest to 1 s
            // into the video to use as the preview.
            Bitmap bitmap = media.getFrameAtTime(1000000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            image.setImageBitmap(bitmap);
            // Released right after the frame is taken, because the retriever holds native
            // resources.
            media.release();
            mediaType = 4;
        } else if (!msgType.equals("")) {
            imageRl.setVisibility(View.VISIBLE);
            imageIconIv.setVisibility(View.GONE);
            contentTv.setVisibility(View.GONE);
            Glide.with(this).load(content).into(image);
            mediaType = 2;
        }
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.back, R.id.bar_complete, R.id.choice_date_rl, R.id.choive_type_rl, R.id.image_rl, R.id.rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bar_complete://完成
                // The network checks return silently; no message is shown when offline.
                if (!NetworkUtils.isAvailable()) {
                    return;
                }
                // Checks run in order: network, then date, then type. The first failure stops the
                // submit.
                if (!dateChosen) {
                    ToastUtils.show(this, "", 0);
                    return;
                }
                if (TextUtils.isEmpty(jobTitleCode)) {
                    ToastUtils.show(this, "", 0);
                    return;
                }
                // The date goes as choiceTimeTv's text in yyyy-MM-dd, the format that
                // showDatePicker writes.
                presenter.submitPatientFile(content, choiceTimeTv.getText().toString(), selectedPatientId, mediaType, jobTitleCode);
                break;
            case R.id.image_rl://点击图片
                // Taps on the preview open the video player for the video branch's type, or the
                // image viewer only for png, jpg or jpeg. Other types do nothing.
                if (msgType.equals("")) {
                    //跳转到视频详情
                    VideoStartActivity.start(this, content, 2);
                } else if (msgType.equals("png") || msgType.equals("jpg") || msgType.equals("jpeg")) {
                    showImage(content);
                }
                break;
            case R.id.choice_date_rl://选择时间
                showDatePicker();
                break;
            case R.id.choive_type_rl://选择类型
                if (!NetworkUtils.isAvailable()) {
                    return;
                }
                presenter.getDictList("PATIENT_PROFILE_TYPE");
                break;
            case R.id.rl://进入患者列表
                if (!NetworkUtils.isAvailable()) {
                    return;
                }
                // createdPatientId is still null here if onIdByAccidLoaded has not yet delivered
                // an id.
                UserPatientListActivity.start(this, createdPatientId, 1);
                break;
            default:
                break;
        }

    }

    /**
     * 展示图片
     *
     * @param content 图片地址
     */
    public final void showImage(String content) {
        // Opens a viewer for one image, anchored on the preview view. The loader draws the image
        // with Glide, and getImageFile returns null, so no local file is offered for it.
        new XPopup.Builder(this).asImageViewer(image, content, true, Color.parseColor(""), Color.WHITE, 0, false, new XPopupImageLoader() {
            @Override
            public void loadImage(int i, @NonNull Object o, @NonNull ImageView imageView) {
                Glide.with(EnterPatientFileActivity.this).load(o).into(imageView);
            }

            @Override
            public File getImageFile(@NonNull Context context, @NonNull Object o) {
                return null;
            }
        }).show();
    }


    public final void showDatePicker() {
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                dateChosen = true;
                choiceTimeTv.setText(DateUtils2.format(date, "yyyy-MM-dd"));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setTitleText("").build().show();
    }

    /**
     * Stream and Collectors need API 24 (N), hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onUserPatientListLoaded(List<UserPatientListEntity> userPatientListEntities) {
        if (userPatientListEntities != null && userPatientListEntities.size() > 0) {
            // Without a patientId extra, the first entry is preselected. Otherwise only a matching
            // id is used, and no match leaves the row blank and still tappable.
            if (patientId == -1) {
                selectedPatientId = userPatientListEntities.get(0).getId();
                patientNameTv.setText(userPatientListEntities.get(0).getPatientName());
                patientSexAgeTv.setText(userPatientListEntities.get(0).getSexDesc() + " / " + userPatientListEntities.get(0).getAgeDesc());
            } else {
                // Collectors.toMap throws IllegalStateException if two entries share an id.
                Map<Integer, UserPatientListEntity> map = userPatientListEntities.stream().collect(Collectors.toMap(UserPatientListEntity::getId, item -> item));
                if (map.containsKey(patientId)) {
                    UserPatientListEntity entity = map.get(patientId);
                    selectedPatientId = entity.getId();
                    patientNameTv.setText(entity.getPatientName());
                    patientSexAgeTv.setText(entity.getSexDesc() + " / " + entity.getAgeDesc());
                    // Locks the choice: the row stops taking clicks and getIntoIv is hidden, so
                    // the passed patient cannot be changed here.
                    rl.setClickable(false);
                    getIntoIv.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onDictListLoaded(List<JobTitleEntity> jobTitleEntities) {
        if (jobTitleEntities != null && jobTitleEntities.size() > 0) {
            showJobTitleDialog(jobTitleEntities);
        }
    }

    @Override
    public void handleMessageEvent(MessageEvent messageEvent) {
        // A SELECT_PATIENT event carries a UserPatientListEntity. It replaces the current
        // selection and the row text, including any preselected patient.
        if (messageEvent.getCode() == ResultCodes.SELECT_PATIENT) {
            //选择完患者
            UserPatientListEntity entity = (UserPatientListEntity) messageEvent.getData();
            selectedPatientId = entity.getId();
            patientNameTv.setText(entity.getPatientName());
            patientSexAgeTv.setText(entity.getSexDesc() + " / " + entity.getAgeDesc());
        }
    }

    @Override
    public void onIdByAccidLoaded(Integer patientId) {
        // A null id stops the chain, which leaves the patient list unloaded and createdPatientId
        // null.
        if (patientId != null) {
            createdPatientId = patientId;
            presenter.getUserPatientList(patientId);
        }

    }

    @Override
    public void onPatientFileSubmitted(DataBean dataBean) {
        // The screen closes only on a true result; otherwise it stays open with its inputs kept.
        if (dataBean != null && dataBean.isResult()) {
            finish();
        }

    }

    @Override
    public void onUserPatientListError(Throwable e) {
        // All four error callbacks follow the same rule. If the cause's message is "50000", the
        // error's own message is toasted; otherwise the cause goes to handleLoginError. e must
        // have a cause with a non-null message, or this line throws NullPointerException.
        if (e.getCause().getMessage().equals("50000")) {
            ToastUtils.show(this, e.getMessage(), 0);
        } else {
            handleLoginError(e.getCause());
        }
    }

    @Override
    public void onDictListError(Throwable e) {
        if (e.getCause().getMessage().equals("50000")) {
            ToastUtils.show(this, e.getMessage(), 0);
        } else {
            handleLoginError(e.getCause());
        }

    }

    @Override
    public void onIdByAccidError(Throwable e) {
        if (e.getCause().getMessage().equals("50000")) {
            ToastUtils.show(this, e.getMessage(), 0);
        } else {
            handleLoginError(e.getCause());
        }

    }

    @Override
    public void onSubmitPatientFileError(Throwable e) {
        if (e.getCause().getMessage().equals("50000")) {
            ToastUtils.show(this, e.getMessage(), 0);
        } else {
            handleLoginError(e.getCause());
        }

    }

    /**
     * 展示类型选择弹窗
     */
    public final void showJobTitleDialog(List<JobTitleEntity> jobTitleEntities) {
        // A new dialog is built on each tap of the type row and replaces the field. Back and
        // outside taps cannot dismiss it; only an item click or jobtitle_bt can.
        dialog = LDialog.newInstance(this, R.layout.layout_attestation_jobtitle_dialog);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.setMaskValue(0.5f);
        dialog.setAnimationsStyle(R.style.ActionSheetDialogAnimation);
        dialog.setCancelable(false);
        dialog.setCancelableOutside(false);
        TextView tv = (TextView) dialog.getView(R.id.tv);
        ImageView jobTitleBt = (ImageView) dialog.getView(R.id.jobtitle_bt);
        RecyclerView jobTitleRv = (RecyclerView) dialog.getView(R.id.jobtitle_rv);
        tv.setText("");
        jobTitleRv.setLayoutManager(new LinearLayoutManager(this));
        JobTitleAdapter jobTitleAdapter = new JobTitleAdapter(R.layout.layout_jobtitle_pop_tiem, jobTitleEntities);
        jobTitleRv.setAdapter(jobTitleAdapter);
        jobTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the entry from the adapter's data at the clicked position and keeps both
                // its code and its name; only the code is checked at submit.
                jobTitleCode = jobTitleAdapter.getData().get(position).getDictCode();
                jobTitleName = jobTitleAdapter.getData().get(position).getDictName();
                choiceTypeTv.setText(jobTitleAdapter.getData().get(position).getDictName());
                dialog.dismiss();
            }
        });
        jobTitleBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }


}

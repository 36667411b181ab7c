/*
 * Shows the records a patient entered on one date, grouped by their type description. start passes
 * the date and patient id as extras. initData reads them and calls presenter.onFieldSaved;
 * initView sets the date text and creates the adapter. onFileDetails groups the returned entries
 * into one group entity per profileTypeDesc. Tapping an image in a row opens a video player for
 * profile type 4 or an image preview for type 2; other types do nothing.
 */
package com.velderio.valmerio.patient.ui;

import app.api.callback.DoctorApiCallbacks;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.presenter.EnterFileDetailPresenter;

import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.PatientEnterFileDetailEntity;
import com.velderio.valmerio.bean.PatientEnterFileDetailGroupingByEntity;
import com.velderio.valmerio.patient.adapter.PatientEnterFileDetailAdaptter;
import com.velderio.valmerio.publishvideo.VideoStartActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import com.lxj.xpopup.XPopup;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

import com.bumptech.glide.Glide;

import toast.ToastUtils;

/**
 * 患者病例类型的档案详情
 */
public class PatientEnterFileDetailActivity extends BaseActivity<DoctorApiCallbacks.FileDetailPresenter> implements DoctorApiCallbacks.EnterFileDetailView {

    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.date_tv)
    public TextView dateTv;
    /**
     * Created in initRv from initView. onFileDetails writes into it, so initView must run before
     * results arrive.
     */
    public PatientEnterFileDetailAdaptter adapter;

    public String contentDate;//当天日期
    /**
     * Read with getIntExtra, so an intent without this extra gives 0.
     */
    public Integer patientId;//患者id

    /**
     * The extra keys "contentDate" and "patientId" must match the ones initData reads.
     */
    public static void start(Context mContext, String contentDate, Integer patientId) {
        Intent starter = new Intent();
        starter.setClass(mContext, PatientEnterFileDetailActivity.class);
        starter.putExtra("contentDate", contentDate);
        starter.putExtra("patientId", patientId);
        mContext.startActivity(starter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_patient_enter_file_detail;
    }

    @Override
    public void initData() {
        contentDate = getIntent().getStringExtra("contentDate");
        patientId = getIntent().getIntExtra("patientId", 0);
        presenter = new EnterFileDetailPresenter(this);
        // The response comes back through onFileDetails or onError.
        presenter.onFieldSaved(contentDate, patientId);
    }

    /**
     * 初始化Adapter
     */
    public final void initRv() {
        //设置RecyclerView Manager
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data. Rows report image taps through the listener with the
        // path, the profile type and the tapped image view.
        adapter = new PatientEnterFileDetailAdaptter(R.layout.item_patient_enter_file_detail_layout, null);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new PatientEnterFileDetailAdaptter.ImageClickListener() {
            @Override
            public void onImageClick(String imagePath, int profileType, RoundedImageView roundedImageView) {

                // Type 4 passes the path to VideoStartActivity. Type 2 opens a preview anchored on
                // the tapped image view. A tap with profileType 1 or 3 is ignored.
                if (profileType == 4) {
                    VideoStartActivity.start(PatientEnterFileDetailActivity.this, imagePath, 2);
                } else if (profileType == 2) {
                    openImagePreview(imagePath, roundedImageView);
                }
            }
        });
    }


    @Override
    public void initView() {
        // The title is deliberately empty; only the date label carries text.
        barTitle.setText("");
        dateTv.setText(contentDate);
        initRv();
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onFileDetails(List<PatientEnterFileDetailEntity> entityList) {
        // Every entry needs a non-null profileTypeDesc, because groupingBy rejects null keys. For
        // example, entries typed A, B, A become two groups, A with two items and B with one.
        // groupingBy builds a HashMap, so group order need not follow input order. Streams are why
        // API level N is required.
        if (entityList != null && entityList.size() > 0) {
            Map<String, List<PatientEnterFileDetailEntity>> convertConfigurationList =
                    entityList.stream().collect(Collectors.groupingBy(entity -> getModuleType(entity)));

            List<PatientEnterFileDetailGroupingByEntity> list = convertConfigurationList.
                    entrySet().stream().map(entry -> toGroupingEntity(entry)).collect(Collectors.toList());
            adapter.setNewData(list);
            adapter.notifyDataSetChanged();
        } else {
            //数据为空
            View emptyView = LayoutInflater.from(this).inflate(R.layout.common_null_data_layout, null);
            TextView tips_tv = emptyView.findViewById(R.id.tips_tv);
            tips_tv.setText("暂无录入档案");
            adapter.setEmptyView(emptyView);
        }
    }


    /**
     * The preview opens from the tapped view. The loader hands the path object to Glide, and
     * getImageFile returns null, so the viewer gets no local file.
     */
    public final void openImagePreview(String filePath, RoundedImageView img_preview) {
        new XPopup.Builder(this)
                .asImageViewer(img_preview, filePath, true, Color.parseColor(""), -1, 0, false, new XPopupImageLoader() {
                    @Override
                    public void loadImage(int i, @NonNull Object o, @NonNull ImageView imageView) {
                        Glide.with(PatientEnterFileDetailActivity.this).load(o).into(imageView);
                    }

                    @Override
                    public File getImageFile(@NonNull Context context, @NonNull Object o) {
                        return null;
                    }
                }).show();
    }


    /**
     * Turns one map entry into a group. The key becomes the group's description, and each entry in
     * the group is replaced by a copy from copyEntity.
     */
    public static PatientEnterFileDetailGroupingByEntity toGroupingEntity(Map.Entry<String, List<PatientEnterFileDetailEntity>> entity) {
        PatientEnterFileDetailGroupingByEntity bean = new PatientEnterFileDetailGroupingByEntity();
        bean.setProfileTypeDesc(entity.getKey());
        bean.setEntityList(entity.getValue()
                .stream()
                .map(item -> copyEntity(item))
                .collect(Collectors.toList()));
        return bean;
    }

    /**
     * Builds a new entity with only these seven properties copied. Any other property keeps the
     * value a fresh entity has.
     */
    public static PatientEnterFileDetailEntity copyEntity(PatientEnterFileDetailEntity entity) {

        PatientEnterFileDetailEntity bean = new PatientEnterFileDetailEntity();

        bean.setEnterTime(entity.getEnterTime());
        bean.setContent(entity.getContent());
        bean.setPatientId(entity.getPatientId());
        bean.setContentDate(entity.getContentDate());
        bean.setId(entity.getId());
        bean.setProfileCategory(entity.getProfileCategory());
        bean.setProfileTypeDesc(entity.getProfileTypeDesc());

        return bean;
    }

    /**
     * Grouping key for onFileDetails: an entry's profileTypeDesc.
     */
    public static String getModuleType(PatientEnterFileDetailEntity entity) {

        return entity.getProfileTypeDesc();
    }


    @Override
    public void initListener() {

    }


    /**
     * A null cause is ignored without any message. A cause message of "50000" or "50001" toasts
     * e's message. Any other non-null cause goes to handleLoginError.
     */
    @Override
    public void onError(Throwable e) {
        Throwable error = e.getCause();
        if (error != null && ("50000".equals(error.getMessage()) || "50001".equals(error.getMessage()))) {
            ToastUtils.show(this, e.getMessage(), Toast.LENGTH_SHORT);
        } else if (error != null) {
            handleLoginError(e.getCause());
        }
    }


}

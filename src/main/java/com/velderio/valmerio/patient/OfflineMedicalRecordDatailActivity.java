/*
 * Shows one offline medical record fetched by its id. start puts the id in the intent, initData
 * hands it to OfflineRecordDetailPresenter through onCount, and the presenter answers through
 * onRecordDetail or onError. onRecordDetail fills the text rows, borrowing
 * RecordDetailActivity.orNone for empty values. It then rebuilds imagesLl with one titled
 * three-column grid for each examination kind that has images.
 */
package com.velderio.valmerio.patient;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.OfflineMedicalRecordDetailedEntity;
import com.velderio.valmerio.patient.adapter.OfflineMediacalRecordAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.api.callback.DoctorApiCallbacks;
import app.presenter.OfflineRecordDetailPresenter;
import utils.DateUtils2;

/**
 * One medical record the doctor entered from an offline visit (AddMedicalRecordActivity): the
 * visit, the diagnosis and a grid of images for each kind of examination.
 */
public class OfflineMedicalRecordDatailActivity extends BaseActivity<DoctorApiCallbacks.CountCallback> implements DoctorApiCallbacks.OfflineRecordDetailCallback {
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.record_patient_tv)
    public TextView recordPatientTv;
    @BindView(R.id.record_time_tv)
    public TextView recordTimeTv;
    @BindView(R.id.visit_hospital_tv)
    public TextView visitHospitalTv;
    @BindView(R.id.record_department_tv)
    public TextView recordDepartmentTv;
    @BindView(R.id.diagnose_tv)
    public TextView diagnoseTv;
    @BindView(R.id.present_history_tv)
    public TextView presentHistoryTv;
    @BindView(R.id.treatment_opinions_tv)
    public TextView treatmentOpinionsTv;
    @BindView(R.id.images_ll)
    public LinearLayout imagesLl;

    /**
     * The id goes into the extras under "id". initData reads it back, getting 0 when it is absent.
     */
    public static void start(Context context, Integer id) {
        Intent intent = new Intent(context, OfflineMedicalRecordDatailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_offline_medical_record_detail;
    }

    @Override
    public void initData() {
        presenter = new OfflineRecordDetailPresenter(this);
        // The record id travels through the presenter's onCount call; a missing extra sends 0.
        presenter.onCount(getIntent().getIntExtra("id", 0));
    }

    @Override
    public void initView() {
        barTitle.setText("病历详情");
    }

    @Override
    public void initListener() {
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    @Override
    public void onRecordDetail(OfflineMedicalRecordDetailedEntity entity) {
        if (entity == null) {
            return;
        }
        // Name, sex and age share one line, separated by two spaces. The age gets its unit suffix
        // only when present; a null age leaves just the trailing spaces.
        recordPatientTv.setText(entity.getPatientName() + "  " + RecordDetailActivity.orNone(entity.getPatientSex()) + "  "
                + (entity.getPatientAge() == null ? "" : entity.getPatientAge() + "岁"));
        // Only the date part of the consult time is shown, in yyyy-MM-dd form.
        recordTimeTv.setText("就诊时间：" + DateUtils2.formatTime(entity.getConsultTime(), "yyyy-MM-dd"));
        visitHospitalTv.setText("就诊医院：" + RecordDetailActivity.orNone(entity.getVisitHospital()));
        recordDepartmentTv.setText("就诊科室：" + RecordDetailActivity.orNone(entity.getDepartment()));
        diagnoseTv.setText("诊断：" + RecordDetailActivity.orNone(entity.getDiagnoseDesc()));
        presentHistoryTv.setText("现病史：" + RecordDetailActivity.orNone(entity.getPresentHistory()));
        treatmentOpinionsTv.setText("诊疗意见：" + RecordDetailActivity.orNone(entity.getTreatmentOpinions()));
        // Cleared first so that a second answer does not stack a second copy of every grid.
        imagesLl.removeAllViews();
        // Sections appear in this fixed order, and a kind with no images adds nothing.
        addImages("CT", entity.getCt());
        addImages("MRI", entity.getMri());
        addImages("PET-CT", entity.getPetCt());
        addImages("B超", entity.getBscan());
        addImages("X光", entity.getXray());
        addImages("其他", entity.getOther());
    }

    /**
     * Adds a titled grid of the comma-separated image addresses; nothing when there are none.
     */
    public final void addImages(String title, String urls) {
        if (TextUtils.isEmpty(urls)) {
            return;
        }
        // Splits on commas, so "a.jpg,b.jpg" gives two cells. split drops trailing empty pieces
        // but keeps an empty piece between two commas.
        List<String> paths = new ArrayList<>(Arrays.asList(urls.split(",")));
        TextView titleTv = new TextView(this);
        titleTv.setText(title);
        imagesLl.addView(titleTv);
        RecyclerView grid = new RecyclerView(this);
        // Three columns, so seven images fill three rows, the last row holding one.
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter gets its own copy of the list, keeping paths (which goes to the viewer on a
        // tap) apart from the adapter's data.
        OfflineMediacalRecordAdapter adapter = new OfflineMediacalRecordAdapter(R.layout.item_offline_mediacal_record_layout, new ArrayList<>(paths));
        grid.setAdapter(adapter);
        // The viewer gets every path of this kind and opens at the tapped one, so it can page
        // within the CT images, for example, but not across kinds.
        adapter.setOnItemClickListener((a, view, position) -> ImagingReportActivity.start(this, paths, position));
        imagesLl.addView(grid);
    }

    @Override
    public void onError(Throwable throwable) {
        handleRequestError(throwable);
    }
}

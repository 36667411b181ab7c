/*
 * Keeps a grid of uploaded picture URLs and a count of uploads still running, and uses both to cap
 * a summary at MAX_PICTURES pictures. Pictures go from the album into onActivityResult, start one
 * presenter upload each, and come back through onUploaded or onUploadError, which both lower the
 * count. Saving sends the patient id, disease, text and the comma-joined URLs through the
 * presenter; onData then posts a refresh event and closes the screen.
 */
package com.velderio.valmerio.patient;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hulujianyi.picmodule.picture.entity.LocalMedia;
import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.UploadEntity;
import com.velderio.valmerio.patient.adapter.DetailImgAdapter;

import java.io.File;

import app.api.callback.DoctorApiCallbacks;
import app.doctor.constants.ResultCodes;
import app.presenter.DataSummarizeEditPresenter;
import picker.PickerResults;
import toast.ToastUtils;
import util.PicturePicker;
import util.SpHelper;
import utils.NetworkUtils;

/**
 * Writes a new data summary for the patient whose details are open (the "patientId" setting): the
 * disease, the summary text and pictures picked from the album. Saving refreshes the summary list.
 */
public class AddPatientDataSummarizeActivity extends BaseActivity<DoctorApiCallbacks.DataSummarizeEditPresenter> implements DoctorApiCallbacks.UploadResultCallback {
    /**
     * onActivityResult matches this code to pick out album results.
     */
    public static final int REQUEST_ALBUM = 1460;
    public static final int MAX_PICTURES = 9;

    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.bar_complete)
    public TextView barComplete;
    @BindView(R.id.disease_et)
    public EditText diseaseEt;
    @BindView(R.id.describe_et)
    public EditText describeEt;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Holds the URLs of finished uploads only; its data is what save sends.
     */
    public DetailImgAdapter adapter;
    public Integer patientId;
    /**
     * Uploads started but not yet answered; counted against the limit so pictures still uploading
     * cannot push the grid past MAX_PICTURES.
     */
    private int pendingUploads;

    public static void start(Context context) {
        Intent intent = new Intent(context, AddPatientDataSummarizeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_patient_data_summarize;
    }

    @Override
    public void initData() {
        String id = SpHelper.getInstance().getString("patientId");
        // An empty or absent setting leaves patientId null, and it is passed to saveSummary as it
        // is.
        patientId = TextUtils.isEmpty(id) ? null : Integer.valueOf(id);
        presenter = new DataSummarizeEditPresenter(this);
    }

    @Override
    public void initView() {
        barTitle.setText("患者资料总结");
        // Three columns, so nine pictures fill three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new DetailImgAdapter(R.layout.item_detail_img_layout, null);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
    }

    @OnClick({R.id.back, R.id.bar_complete, R.id.add_image_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add_image_bt:
                // Example: 4 pictures shown and 2 uploading leave 9 - 4 - 2 = 3 for the picker; at
                // 9 the toast shows and the album does not open.
                if (adapter.getData().size() + pendingUploads >= MAX_PICTURES) {
                    ToastUtils.show(this, "最多添加" + MAX_PICTURES + "张图片", Toast.LENGTH_SHORT);
                    return;
                }
                PicturePicker.openAlbum(this, REQUEST_ALBUM, MAX_PICTURES - adapter.getData().size() - pendingUploads);
                break;
            case R.id.bar_complete:
                // Without a network the tap does nothing here.
                if (!NetworkUtils.isNetworkAvailable()) {
                    return;
                }
                // Only the disease name is required; the description may be empty.
                if (TextUtils.isEmpty(diseaseEt.getText().toString().trim())) {
                    ToastUtils.show(this, "请输入疾病名称", Toast.LENGTH_SHORT);
                    return;
                }
                // The grid's URLs are joined with commas into one string, e.g. u1 and u2 become
                // "u1,u2".
                presenter.saveSummary(patientId, diseaseEt.getText().toString().trim(),
                        describeEt.getText().toString().trim(), TextUtils.join(",", adapter.getData()));
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or any other request code is ignored.
        if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK) {
            // One upload per picked picture; each finished upload adds its picture to the grid.
            for (LocalMedia media : PickerResults.getSelectedMedia(data)) {
                // The compressed file is used when the picker produced one, the original path
                // otherwise.
                String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
                // Counted before the upload starts, so a tap on add while it runs already sees the
                // slot as taken.
                pendingUploads++;
                presenter.uploadFile(new File(path), "patientDiseaseArchives");
            }
        }
    }

    @Override
    public void onUploaded(UploadEntity uploadEntity) {
        // Guarded so an extra callback cannot drive the count below zero.
        if (pendingUploads > 0) {
            pendingUploads--;
        }
        // A result without a URL frees its slot but adds nothing to the grid.
        if (uploadEntity != null && !TextUtils.isEmpty(uploadEntity.getUrl())) {
            adapter.addData(uploadEntity.getUrl());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUploadError(Throwable e) {
        if (pendingUploads > 0) {
            pendingUploads--;
        }
        // The slot is freed before the error is handled, so the user can pick a replacement
        // picture.
        onError(e);
    }

    @Override
    public void onData(DataBean dataBean) {
        // A null result keeps the screen open with the form as it was.
        if (dataBean != null) {
            // Tells the summary list to reload before this screen closes.
            NetworkUtils.postEvent(ResultCodes.DATA_SUMMARY_REFRESH);
            finish();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        handleRequestError(throwable);
    }
}

/*
 * Shows a patient's imaging records in a list and opens a chosen image in a viewer. initView reads
 * the BasicsEntity from the arguments, creates the presenter and requests the list by patient id
 * through onCount. The list arrives in onImagingList, which switches between the list and the
 * empty layout rl. Tapping a row stores its position and either shows the 2D/3D choice dialog,
 * when the row has a 3D url, or requests the 2D image at once. imageType records that choice so
 * that onImaging and onLoadError open the viewer with the matching title.
 */
package com.velderio.valmerio.patient.ui;

import app.api.callback.DoctorApiCallbacks;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.doctor.constants.ResultCodes;

import utils.NetworkUtils;

import butterknife.BindView;
import butterknife.OnClick;

import app.presenter.ImagingPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderio.base.base.BaseFragment;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.BasicsEntity;
import com.velderio.valmerio.bean.ImagingDataListEntity;
import com.velderio.valmerio.login.privacy.PrivacyActivity;
import com.velderio.valmerio.patient.AddImageDataActivity;
import com.velderio.valmerio.patient.ImagingReportActivity;
import com.velderio.valmerio.patient.UploadImageDataFileActivity;
import com.velderio.valmerio.patient.adapter.ImagingDataListAdapter;
import com.liys.dialoglib.LDialog;

import java.util.ArrayList;
import java.util.List;

import event.MessageEvent;

public class ImagingDataFragment extends BaseFragment<DoctorApiCallbacks.StringPairCallback> implements DoctorApiCallbacks.ImagingCallback {
    /**
     * Also serves as the Bundle key under which newInstance stores the BasicsEntity and initView
     * reads it back.
     */
    public static final String TAG = ImagingDataFragment.class.getName();
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.add_image_data_bt)
    Button addImageDataBt;
    /**
     * The choice dialog is built once in showImageTypeDialog and shown again on each tap of a row
     * that has a 3D url; its handlers dismiss it but keep the instance.
     */
    private LDialog dialog;
    private ImagingDataListAdapter adapter;
    /**
     * Holds 1 for the flat image and 2 for 3D, and is set before each image request so the
     * callbacks can pick the viewer title; at its starting value of 0 neither callback opens
     * anything.
     */
    private int imageType;
    private BasicsEntity entity;
    /**
     * Index of the last tapped row; the choice dialog's handlers read it to find which record's
     * image code to request.
     */
    private int selectedPosition;

    /**
     * The entity is stored as Serializable in the arguments, so it is still there when the
     * fragment is recreated.
     */
    public static ImagingDataFragment newInstance(BasicsEntity entity) {
        ImagingDataFragment fragment = new ImagingDataFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TAG, entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only builds and wires the dialog; the row click handler shows it. Back presses and outside
     * taps don't close it, so one of its three buttons must be pressed.
     */
    private void showImageTypeDialog() {
        dialog = LDialog.newInstance(hostContext, R.layout.image_data_dialog_layout);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.setMaskValue(0.5f);
        dialog.setAnimationsStyle(R.style.ActionSheetDialogAnimation);
        dialog.setCancelable(false);
        dialog.setCancelableOutside(false);
        dialog.setOnClickListener(new LDialog.DialogOnClickListener() {
            @Override
            public void onClick(View view, LDialog dialog) {
                switch (view.getId()) {
                    case R.id.cancel_bt:
                        ImagingDataFragment.this.dialog.dismiss();
                        break;
                    case R.id.plane_tv:
                        // imageType is assigned before the request so that the result callbacks
                        // open the viewer with the flat-image title.
                        imageType = 1;
                        presenter.onPairSaved(adapter.getData().get(selectedPosition).getImageCode(), "dimension2");

                        ImagingDataFragment.this.dialog.dismiss();

                        break;
                    case R.id.threeD_tv:
                        imageType = 2;
                        presenter.onPairSaved(adapter.getData().get(selectedPosition).getImageCode(), "dimension3");
                        ImagingDataFragment.this.dialog.dismiss();

                        break;
                }
            }
        }, R.id.plane_tv, R.id.threeD_tv, R.id.cancel_bt);
    }


    @Override
    public void initData() {

    }


    @Override
    public void onImaging(String url) {
        // A null or empty url opens nothing, and so does any imageType other than 1 or 2.
        if (!TextUtils.isEmpty(url)) {
            if (imageType == 1) {
                PrivacyActivity.open(hostContext, "影像资料", url);
            } else if (imageType == 2) {
                PrivacyActivity.open(hostContext, "3D影像", url);

            }
        }
    }


    @Override
    public void onError(Throwable throwable) {
        handleRequestError(throwable);
    }

    @Override
    public void onLoadError(Throwable throwable) {
        // Only a cause whose message is "35001" still opens the viewer for the current imageType,
        // passing "2" where a url would go. Every other error goes to handleRequestError.
        if (throwable.getCause() != null && "35001".equals(throwable.getCause().getMessage())) {
            if (imageType == 1) {
                PrivacyActivity.open(hostContext, "影像资料", "2");

            } else if (imageType == 2) {
                PrivacyActivity.open(hostContext, "3D影像", "2");

            }
        } else {
            handleRequestError(throwable);

        }
    }


    /**
     * Builds a new dialog on every call, unlike the cached choice dialog. The first option opens
     * the file upload screen and the second opens the add screen for the current patient id; each
     * option also closes the dialog.
     */
    private void showAddImageDialog() {
        final LDialog dialog = LDialog.newInstance(hostContext, R.layout.add_image_data_dialog_layout);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.setMaskValue(0.5f);
        dialog.setAnimationsStyle(R.style.ActionSheetDialogAnimation);
        dialog.setCancelable(false);
        dialog.setCancelableOutside(false);
        TextView upload_image_data_tv = (TextView) dialog.getView(R.id.upload_image_data_tv);
        TextView upload_cloud_disk_tv = (TextView) dialog.getView(R.id.upload_cloud_disk_tv);
        Button cancel_bt = (Button) dialog.getView(R.id.cancel_bt);
        upload_image_data_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UploadImageDataFileActivity.start(hostContext, "上传影像资料文件");
                dialog.dismiss();
            }
        });
        upload_cloud_disk_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddImageDataActivity.launch(hostContext, entity.getPatientId());
                dialog.dismiss();
            }
        });
        cancel_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void initRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(hostContext));
        // The adapter starts with no data; rows appear only once onImagingList passes a non-empty
        // list.
        adapter = new ImagingDataListAdapter(R.layout.item_imaging_data_layout, null);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                selectedPosition = position;
                // A row with a non-empty 3D url lets the user choose 2D or 3D in the prebuilt
                // dialog; otherwise the 2D image is requested at once with imageType 1.
                if (!TextUtils.isEmpty(((ImagingDataListEntity) adapter.getData().get(position)).getThreeDUrl())) {

                    dialog.show();
                } else {
                    imageType = 1;
                    presenter.onPairSaved(((ImagingDataListEntity) adapter.getData().get(position)).getImageCode(), "dimension2");
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.view_report_bt:
                        // Without a network the tap is ignored and nothing is shown.
                        if (!NetworkUtils.isAvailable()) {
                            return;
                        }
                        List<String> reports = new ArrayList<>();
                        // The report field holds comma-separated entries: for example
                        // "a.jpg,b.jpg" becomes two entries, and a value with no comma becomes a
                        // single entry.
                        if (((ImagingDataListEntity) adapter.getData().get(position)).getInspectionReport().contains(",")) {
                            String[] split = ((ImagingDataListEntity) adapter.getData().get(position)).getInspectionReport().split(",");
                            for (String s : split) {
                                reports.add(s);
                            }
                        } else {
                            reports.add(((ImagingDataListEntity) adapter.getData().get(position)).getInspectionReport());

                        }

                        // Opens the report viewer at index 0, the first report.
                        ImagingReportActivity.start(hostContext, reports, 0);
                        break;
                }
            }
        });
    }

    @Override
    public void onImagingList(List<ImagingDataListEntity> list) {
        // A null list leaves the views as they were; an empty list shows rl and hides the list
        // without clearing old adapter data.
        if (list != null) {
            if (list.size() > 0) {
                rl.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
                adapter.setNewData(list);
                adapter.notifyDataSetChanged();
            } else {
                rl.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void initView() {
        // The entity must be read before the presenter's first request, which uses its patient id.
        entity = (BasicsEntity) getArguments().getSerializable(TAG);
        presenter = new ImagingPresenter(this);
        presenter.onCount(entity.getPatientId());

    }

    @Override
    public void initListener() {
        // The row click handler shows the dialog built next, so both the adapter and the dialog
        // must exist before the list can be tapped.
        initRecyclerView();
        showImageTypeDialog();
    }

    @OnClick(R.id.add_image_data_bt)
    public void onClick() {
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        showAddImageDialog();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_imaging_data;
    }

    @Override
    public void handleMessageEvent(MessageEvent messageEvent) {
        // Only CODE_122 reloads the list, using the same onCount request as initView.
        if (messageEvent.getCode() == ResultCodes.CODE_122) {
            presenter.onCount(entity.getPatientId());
        }
    }
}

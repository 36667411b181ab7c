/*
 * Collects a new medical record for one patient: a visit date, five required text fields, and up
 * to nine uploaded images in each of six image grids, then submits it through the presenter. Each
 * grid keeps a trailing placeholder entry with an empty URL, and tapping it opens a
 * camera-or-album sheet. The tapped grid is remembered in pendingAdapterIndex. Each photo the
 * camera or album returns is uploaded through the presenter, and onUploaded inserts the returned
 * URL just before that grid's placeholder. Saving validates the fields, joins each grid's
 * non-empty URLs with commas and hands everything to the presenter, and onData closes the screen
 * once the bean reports success. Camera and album access are gated by runtime permissions, and a
 * stored request timestamp decides whether to ask again or send the user to the app settings page.
 */
package com.velderio.valmerio.patient;

import app.api.callback.DoctorApiCallbacks;
import app.presenter.RecordPresenterImpl;
import app.doctor.constants.ResultCodes;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.DateUtils2;
import utils.NetworkUtils;
import util.PicturePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.MedicalRecordInspectEntity;
import com.velderio.valmerio.bean.UploadEntity;
import com.velderio.valmerio.patient.adapter.InspectImageAdapter;
import com.hulujianyi.picmodule.picture.entity.LocalMedia;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.makeramen.roundedimageview.RoundedImageView;

import com.lxj.xpopup.XPopup;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;

import picker.PickerResults;

import com.bumptech.glide.Glide;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import tools.AppUtils;
import util.SpHelper;
import toast.ToastUtils;

/**
 * Views are bound by annotation, and this activity is the callback handed to the presenter built
 * in initData; results come back through onData, onUploaded, onError and onUploadError.
 */
public class AddMedicalRecordActivity extends BaseActivity<DoctorApiCallbacks.ImageSaveCallback> implements DoctorApiCallbacks.ImageSaveResultCallback {
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.visit_time_tv)
    public TextView visitTimeTv;
    @BindView(R.id.visit_hospital_et)
    public EditText visitHospitalEt;
    @BindView(R.id.visit_department_et)
    public EditText visitDepartmentEt;
    @BindView(R.id.diagnosis_et)
    public EditText diagnosisEt;
    @BindView(R.id.present_illness_et)
    public EditText presentIllnessEt;
    @BindView(R.id.treatment_opinions_et)
    public EditText treatmentOpinionsEt;
    @BindView(R.id.ct_recyclerView)
    public RecyclerView ctRecyclerView;
    @BindView(R.id.mri_recyclerView)
    public RecyclerView mriRecyclerView;
    @BindView(R.id.pet_recyclerView)
    public RecyclerView petRecyclerView;
    @BindView(R.id.b_recyclerView)
    public RecyclerView bRecyclerView;
    @BindView(R.id.x_recyclerView)
    public RecyclerView xRecyclerView;
    @BindView(R.id.other_recyclerView)
    public RecyclerView otherRecyclerView;
    @BindView(R.id.save_bt)
    public Button saveBt;
    /**
     * Visit date in epoch milliseconds; it stays null until a date is picked, and the save check
     * rejects null or non-positive values.
     */
    public Long visitTime;
    /**
     * Sheet from the most recent showImageSourceDialog call; each call replaces it, and the
     * sheet's click handlers dismiss whichever sheet this field holds at that moment.
     */
    public Dialog bottomDialog;
    /**
     * One adapter per image grid, created in initRv over the matching list below; the save, delete
     * and upload handlers all read and edit grid data through getData.
     */
    public InspectImageAdapter ctAdapter;
    public InspectImageAdapter mriAdapter;
    public InspectImageAdapter petAdapter;
    public InspectImageAdapter bAdapter;
    public InspectImageAdapter xAdapter;
    public InspectImageAdapter otherAdapter;
    /**
     * Read from the launching intent in initData, 0 when the extra is absent, and sent with the
     * record on save.
     */
    public Integer patientId;
    /**
     * Output Uri of the last capture started by startCameraCapture; on scoped storage
     * uploadCapturedFile resolves it back to a file.
     */
    public Uri photoUri;
    public Uri photoFileUri; // 拍照得到原图的Uri
    /**
     * Target file written by launchCameraLegacy; uploadCapturedFile uploads this file when scoped
     * storage is off.
     */
    public File photoFile;   // 拍照得到原图
    /**
     * Selects the grid that uploaded URLs go to: 1 to 6 map to ctAdapter, mriAdapter, petAdapter,
     * bAdapter, xAdapter and otherAdapter in that order. It is set when a placeholder is tapped,
     * and while it is still 0 onUploaded adds nothing.
     */
    public int pendingAdapterIndex = 0;
    /**
     * Set only on the non-scoped branch of startCameraCapture, with imagePath holding its absolute
     * path.
     */
    public File capturedFile;
    public String imagePath;
    /**
     * Backing lists for the six grids, each starting with one placeholder entry; initInspectLists
     * must build them before initRv passes them to the adapters.
     */
    public List<MedicalRecordInspectEntity> ctInspectList;
    public List<MedicalRecordInspectEntity> mriInspectList;
    public List<MedicalRecordInspectEntity> petInspectList;
    public List<MedicalRecordInspectEntity> bInspectList;
    public List<MedicalRecordInspectEntity> xInspectList;
    public List<MedicalRecordInspectEntity> otherInspectList;
    /**
     * True on Android 10 (API 29) and above; it picks between capture into a MediaStore Uri and
     * the file-based legacy capture, and tells uploadCapturedFile where the photo is.
     */
    public boolean useScopedStorage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    /**
     * Launch helper; the patient id travels as the patientId extra that initData reads back.
     */
    public static void start(Context context, Integer patientId) {
        Intent intent = new Intent();
        intent.setClass(context, AddMedicalRecordActivity.class);
        intent.putExtra("patientId", patientId);
        context.startActivity(intent);
    }

    /**
     * Handles the back button, the visit-time row and the save button.
     */
    @OnClick({R.id.back, R.id.save_bt, R.id.visit_time_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.visit_time_rl:
                showVisitTimePicker();
                break;
            case R.id.save_bt:
                // Without a network the save stops before any validation, and this method shows no
                // message.
                if (!NetworkUtils.isNetworkAvailable()) {
                    return;
                }
                // Fields are checked in a fixed order and only the first missing one is reported,
                // so the user fixes them one toast at a time.
                if (visitTime == null || visitTime <= 0) {
                    ToastUtils.show(AddMedicalRecordActivity.this, "请选择就诊时间", 0);
                    return;
                }
                if (TextUtils.isEmpty(visitHospitalEt.getText().toString())) {
                    ToastUtils.show(AddMedicalRecordActivity.this, "请输入患者就诊医院", 0);
                    return;
                }
                if (TextUtils.isEmpty(visitDepartmentEt.getText().toString())) {
                    ToastUtils.show(AddMedicalRecordActivity.this, "请输入患者就诊科室", 0);
                    return;
                }
                if (TextUtils.isEmpty(diagnosisEt.getText().toString())) {
                    ToastUtils.show(AddMedicalRecordActivity.this, "请输入诊断结果", 0);
                    return;
                }
                if (TextUtils.isEmpty(presentIllnessEt.getText().toString())) {
                    ToastUtils.show(AddMedicalRecordActivity.this, "请输入患者现病史", 0);
                    return;
                }
                if (TextUtils.isEmpty(treatmentOpinionsEt.getText().toString())) {
                    ToastUtils.show(AddMedicalRecordActivity.this, "请输入医生诊疗意见", 0);
                    return;
                }
                // Builds this grid's uploaded URLs as one comma-separated string, skipping the
                // placeholder and any other entry with an empty URL. For entries a, b and a
                // placeholder the result is "a,b", and a grid holding only the placeholder yields
                // an empty string. The five blocks below repeat this for the other grids.
                String ctImageUrls = "";
                if (ctAdapter.getData().size() > 0) {
                    for (MedicalRecordInspectEntity medicalRecordInspectEntity : ctAdapter.getData()) {
                        if (!TextUtils.isEmpty(medicalRecordInspectEntity.getUrl())) {
                            if (!TextUtils.isEmpty(ctImageUrls)) {
                                ctImageUrls += "," + medicalRecordInspectEntity.getUrl();
                            } else {
                                ctImageUrls = medicalRecordInspectEntity.getUrl();
                            }
                        }
                    }
                }
                String mriImageUrls = "";
                if (mriAdapter.getData().size() > 0) {
                    for (MedicalRecordInspectEntity medicalRecordInspectEntity : mriAdapter.getData()) {
                        if (!TextUtils.isEmpty(medicalRecordInspectEntity.getUrl())) {
                            if (!TextUtils.isEmpty(mriImageUrls)) {
                                mriImageUrls += "," + medicalRecordInspectEntity.getUrl();
                            } else {
                                mriImageUrls = medicalRecordInspectEntity.getUrl();
                            }
                        }
                    }
                }
                String petImageUrls = "";
                if (petAdapter.getData().size() > 0) {
                    for (MedicalRecordInspectEntity medicalRecordInspectEntity : petAdapter.getData()) {
                        if (!TextUtils.isEmpty(medicalRecordInspectEntity.getUrl())) {
                            if (!TextUtils.isEmpty(petImageUrls)) {
                                petImageUrls += "," + medicalRecordInspectEntity.getUrl();
                            } else {
                                petImageUrls = medicalRecordInspectEntity.getUrl();
                            }
                        }
                    }
                }
                String bImageUrls = "";
                if (bAdapter.getData().size() > 0) {
                    for (MedicalRecordInspectEntity medicalRecordInspectEntity : bAdapter.getData()) {
                        if (!TextUtils.isEmpty(medicalRecordInspectEntity.getUrl())) {
                            if (!TextUtils.isEmpty(bImageUrls)) {
                                bImageUrls += "," + medicalRecordInspectEntity.getUrl();
                            } else {
                                bImageUrls = medicalRecordInspectEntity.getUrl();
                            }
                        }
                    }
                }
                String xImageUrls = "";
                if (xAdapter.getData().size() > 0) {
                    for (MedicalRecordInspectEntity medicalRecordInspectEntity : xAdapter.getData()) {
                        if (!TextUtils.isEmpty(medicalRecordInspectEntity.getUrl())) {
                            if (!TextUtils.isEmpty(xImageUrls)) {
                                xImageUrls += "," + medicalRecordInspectEntity.getUrl();
                            } else {
                                xImageUrls = medicalRecordInspectEntity.getUrl();
                            }
                        }
                    }
                }
                String otherImageUrls = "";
                if (otherAdapter.getData().size() > 0) {
                    for (MedicalRecordInspectEntity medicalRecordInspectEntity : otherAdapter.getData()) {
                        if (!TextUtils.isEmpty(medicalRecordInspectEntity.getUrl())) {
                            if (!TextUtils.isEmpty(otherImageUrls)) {
                                otherImageUrls += "," + medicalRecordInspectEntity.getUrl();
                            } else {
                                otherImageUrls = medicalRecordInspectEntity.getUrl();
                            }
                        }
                    }
                }
                // Sends the date, the five texts, the six URL strings and the patient id, with
                // null as the last argument; onData finishes the screen when the returned bean
                // reports success.
                presenter.onRecordSaved(visitTime, visitHospitalEt.getText().toString(), visitDepartmentEt.getText().toString(),
                        diagnosisEt.getText().toString(), presentIllnessEt.getText().toString(), treatmentOpinionsEt.getText().toString(),
                        ctImageUrls, mriImageUrls, petImageUrls, bImageUrls, xImageUrls, otherImageUrls, patientId, null);
                break;
            default:
                break;
        }
    }

    /**
     * Clicks are wired by the OnClick annotation and in initRv, so nothing is registered here.
     */
    @Override
    public void initListener() {

    }

    /**
     * A cause whose message is "50000" or "50001" shows the exception's own message as a toast;
     * any other cause goes to handleLoginError. The cause is read without a null check, so it is
     * expected to be present.
     */
    @Override
    public void onError(Throwable throwable) {
        if (throwable.getCause().getMessage().equals("50000") || throwable.getCause().getMessage().equals("50001")) {
            ToastUtils.show(this, throwable.getMessage(), 0);
        } else {
            handleLoginError(throwable.getCause());
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_medical_record;
    }

    /**
     * Creates the presenter with this activity as its callback and builds the six backing lists
     * that initRv hands to the adapters.
     */
    @Override
    public void initData() {
        patientId = getIntent().getIntExtra("patientId", 0);
        presenter = new RecordPresenterImpl(this);
        initInspectLists();
    }

    /**
     * Gives every grid a single placeholder, an add icon with an empty URL. The empty URL is what
     * the click, delete, upload and save code use to tell the placeholder apart from an uploaded
     * image.
     */
    public final void initInspectLists() {
        ctInspectList = new ArrayList<>();
        ctInspectList.add(new MedicalRecordInspectEntity(R.mipmap.flock_data_add_personal_icon, ""));
        mriInspectList = new ArrayList<>();
        mriInspectList.add(new MedicalRecordInspectEntity(R.mipmap.flock_data_add_personal_icon, ""));
        petInspectList = new ArrayList<>();
        petInspectList.add(new MedicalRecordInspectEntity(R.mipmap.flock_data_add_personal_icon, ""));
        bInspectList = new ArrayList<>();
        bInspectList.add(new MedicalRecordInspectEntity(R.mipmap.flock_data_add_personal_icon, ""));
        xInspectList = new ArrayList<>();
        xInspectList.add(new MedicalRecordInspectEntity(R.mipmap.flock_data_add_personal_icon, ""));
        otherInspectList = new ArrayList<>();
        otherInspectList.add(new MedicalRecordInspectEntity(R.mipmap.flock_data_add_personal_icon, ""));
    }

    /**
     * initRv dereferences the lists from initInspectLists, so those must exist before this runs.
     */
    @Override
    public void initView() {
        barTitle.setText("新建病历");
        initRv();
    }

    /**
     * Sets up six three-column grids with identical handlers that differ only in their adapter,
     * their recycler view and the pendingAdapterIndex value they write. Each grid holds at most
     * nine images, and while there is room the placeholder is its last entry.
     */
    public final void initRv() {
        ctRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mriRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        petRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        bRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        xRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        otherRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        ctAdapter = new InspectImageAdapter(R.layout.item_add_medical_record_pic_layout, ctInspectList);
        ctRecyclerView.setAdapter(ctAdapter);
        mriAdapter = new InspectImageAdapter(R.layout.item_add_medical_record_pic_layout, mriInspectList);
        mriRecyclerView.setAdapter(mriAdapter);
        petAdapter = new InspectImageAdapter(R.layout.item_add_medical_record_pic_layout, petInspectList);
        petRecyclerView.setAdapter(petAdapter);
        bAdapter = new InspectImageAdapter(R.layout.item_add_medical_record_pic_layout, bInspectList);
        bRecyclerView.setAdapter(bAdapter);
        xAdapter = new InspectImageAdapter(R.layout.item_add_medical_record_pic_layout, xInspectList);
        xRecyclerView.setAdapter(xAdapter);
        otherAdapter = new InspectImageAdapter(R.layout.item_add_medical_record_pic_layout, otherInspectList);
        otherRecyclerView.setAdapter(otherAdapter);
        ctAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An empty URL means the placeholder was tapped, so this grid is remembered and
                // the source sheet opens with the number of images still allowed.
                if (TextUtils.isEmpty(ctAdapter.getData().get(position).getUrl())) {
                    pendingAdapterIndex = 1;
                    // With the placeholder last, the free slots are 9 minus the images already
                    // present. One entry gives 9, and four entries (three images plus the
                    // placeholder) give 9 - 3 = 6; the size == 1 case yields the same 9 the
                    // formula would.
                    if (TextUtils.isEmpty(ctAdapter.getData().get(ctAdapter.getData().size() - 1).getUrl())) {
                        if (ctAdapter.getData().size() == 1) {
                            showImageSourceDialog(9);
                        } else {
                            showImageSourceDialog(9 - (ctAdapter.getData().size() - 1));
                        }
                    } else {
                        // Taken only when an empty entry was tapped but the last entry has a URL;
                        // the current size is then passed as the limit.
                        showImageSourceDialog(ctAdapter.getData().size());
                    }
                } else {
                    // Tapping an uploaded image opens the viewer over all non-empty URLs. Because
                    // the placeholder sits at the end, the tapped position is also that image's
                    // index in this list.
                    RoundedImageView imageView = view.findViewById(R.id.item_pic_iv);
                    List<Object> list = ctAdapter.getData()
                            .stream()
                            .map(MedicalRecordInspectEntity::getUrl)
                            .filter(it -> !TextUtils.isEmpty(it))
                            .collect(Collectors.toList());
                    showImageViewer(position, imageView, list, ctRecyclerView);
                }
            }
        });
        ctAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped entry is removed. If the grid was full (nine images, no placeholder)
                // it drops to eight with an image last, so a placeholder is appended back; when
                // the placeholder is already last, nothing is added.
                if (view.getId() == R.id.item_delete_iv) {
                    ctAdapter.getData().remove(position);
                    if (ctAdapter.getData().size() < 9 && !TextUtils.isEmpty(ctAdapter.getData().get(ctAdapter.getData().size() - 1).getUrl())) {
                        ctAdapter.getData().add(new MedicalRecordInspectEntity(R.mipmap.flock_data_add_personal_icon, ""));
                    }
                    // The list was edited directly rather than through adapter methods, so a full
                    // refresh is needed.
                    ctAdapter.notifyDataSetChanged();
                }
            }
        });
        mriAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same placeholder and viewer logic as the CT grid, with index 2 for the MRI grid.
                if (TextUtils.isEmpty(mriAdapter.getData().get(position).getUrl())) {
                    pendingAdapterIndex = 2;
                    if (TextUtils.isEmpty(mriAdapter.getData().get(mriAdapter.getData().size() - 1).getUrl())) {
                        if (mriAdapter.getData().size() == 1) {
                            showImageSourceDialog(9);
                        } else {
                            showImageSourceDialog(9 - (mriAdapter.getData().size() - 1));
                        }
                    } else {
                        showImageSourceDialog(mriAdapter.getData().size());
                    }
                } else {
                    RoundedImageView imageView = view.findViewById(R.id.item_pic_iv);
                    List<Object> list = mriAdapter.getData()
                            .stream()
                            .map(MedicalRecordInspectEntity::getUrl)
                            .filter(it -> !TextUtils.isEmpty(it))
                            .collect(Collectors.toList());
                    showImageViewer(position, imageView, list, mriRecyclerView);
                }
            }
        });
        mriAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_delete_iv) {
                    // Same delete-and-restore-placeholder rule as the CT grid.
                    mriAdapter.getData().remove(position);
                    if (mriAdapter.getData().size() < 9 && !TextUtils.isEmpty(mriAdapter.getData().get(mriAdapter.getData().size() - 1).getUrl())) {
                        mriAdapter.getData().add(new MedicalRecordInspectEntity(R.mipmap.flock_data_add_personal_icon, ""));
                    }
                    mriAdapter.notifyDataSetChanged();
                }
            }
        });
        petAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same placeholder and viewer logic, with index 3 for the PET grid.
                if (TextUtils.isEmpty(petAdapter.getData().get(position).getUrl())) {
                    pendingAdapterIndex = 3;
                    if (TextUtils.isEmpty(petAdapter.getData().get(petAdapter.getData().size() - 1).getUrl())) {
                        if (petAdapter.getData().size() == 1) {
                            showImageSourceDialog(9);
                        } else {
                            showImageSourceDialog(9 - (petAdapter.getData().size() - 1));
                        }
                    } else {
                        showImageSourceDialog(petAdapter.getData().size());
                    }
                } else {
                    RoundedImageView imageView = view.findViewById(R.id.item_pic_iv);
                    List<Object> list = petAdapter.getData()
                            .stream()
                            .map(MedicalRecordInspectEntity::getUrl)
                            .filter(it -> !TextUtils.isEmpty(it))
                            .collect(Collectors.toList());
                    showImageViewer(position, imageView, list, petRecyclerView);
                }
            }
        });
        petAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_delete_iv) {
                    // Same delete-and-restore-placeholder rule as the CT grid.
                    petAdapter.getData().remove(position);
                    if (petAdapter.getData().size() < 9 && !TextUtils.isEmpty(petAdapter.getData().get(petAdapter.getData().size() - 1).getUrl())) {
                        petAdapter.getData().add(new MedicalRecordInspectEntity(R.mipmap.flock_data_add_personal_icon, ""));
                    }
                    petAdapter.notifyDataSetChanged();
                }
            }
        });
        bAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same placeholder and viewer logic, with index 4 for bAdapter.
                if (TextUtils.isEmpty(bAdapter.getData().get(position).getUrl())) {
                    pendingAdapterIndex = 4;
                    if (TextUtils.isEmpty(bAdapter.getData().get(bAdapter.getData().size() - 1).getUrl())) {
                        if (bAdapter.getData().size() == 1) {
                            showImageSourceDialog(9);
                        } else {
                            showImageSourceDialog(9 - (bAdapter.getData().size() - 1));
                        }
                    } else {
                        showImageSourceDialog(bAdapter.getData().size());
                    }
                } else {
                    RoundedImageView imageView = view.findViewById(R.id.item_pic_iv);
                    List<Object> list = bAdapter.getData()
                            .stream()
                            .map(MedicalRecordInspectEntity::getUrl)
                            .filter(it -> !TextUtils.isEmpty(it))
                            .collect(Collectors.toList());
                    showImageViewer(position, imageView, list, bRecyclerView);
                }
            }
        });
        bAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_delete_iv) {
                    // Same delete-and-restore-placeholder rule as the CT grid.
                    bAdapter.getData().remove(position);
                    if (bAdapter.getData().size() < 9 && !TextUtils.isEmpty(bAdapter.getData().get(bAdapter.getData().size() - 1).getUrl())) {
                        bAdapter.getData().add(new MedicalRecordInspectEntity(R.mipmap.flock_data_add_personal_icon, ""));
                    }
                    bAdapter.notifyDataSetChanged();
                }
            }
        });
        xAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same placeholder and viewer logic, with index 5 for xAdapter.
                if (TextUtils.isEmpty(xAdapter.getData().get(position).getUrl())) {
                    pendingAdapterIndex = 5;
                    if (TextUtils.isEmpty(xAdapter.getData().get(xAdapter.getData().size() - 1).getUrl())) {
                        if (xAdapter.getData().size() == 1) {
                            showImageSourceDialog(9);
                        } else {
                            showImageSourceDialog(9 - (xAdapter.getData().size() - 1));
                        }
                    } else {
                        showImageSourceDialog(xAdapter.getData().size());
                    }
                } else {
                    RoundedImageView imageView = view.findViewById(R.id.item_pic_iv);
                    List<Object> list = xAdapter.getData()
                            .stream()
                            .map(MedicalRecordInspectEntity::getUrl)
                            .filter(it -> !TextUtils.isEmpty(it))
                            .collect(Collectors.toList());
                    showImageViewer(position, imageView, list, xRecyclerView);
                }
            }
        });
        xAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_delete_iv) {
                    // Same delete-and-restore-placeholder rule as the CT grid.
                    xAdapter.getData().remove(position);
                    if (xAdapter.getData().size() < 9 && !TextUtils.isEmpty(xAdapter.getData().get(xAdapter.getData().size() - 1).getUrl())) {
                        xAdapter.getData().add(new MedicalRecordInspectEntity(R.mipmap.flock_data_add_personal_icon, ""));
                    }
                    xAdapter.notifyDataSetChanged();
                }
            }
        });
        otherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same placeholder and viewer logic, with index 6 for the other grid.
                if (TextUtils.isEmpty(otherAdapter.getData().get(position).getUrl())) {
                    pendingAdapterIndex = 6;
                    if (TextUtils.isEmpty(otherAdapter.getData().get(otherAdapter.getData().size() - 1).getUrl())) {
                        if (otherAdapter.getData().size() == 1) {
                            showImageSourceDialog(9);
                        } else {
                            showImageSourceDialog(9 - (otherAdapter.getData().size() - 1));
                        }
                    } else {
                        showImageSourceDialog(otherAdapter.getData().size());
                    }
                } else {
                    RoundedImageView imageView = view.findViewById(R.id.item_pic_iv);
                    List<Object> list = otherAdapter.getData()
                            .stream()
                            .map(MedicalRecordInspectEntity::getUrl)
                            .filter(it -> !TextUtils.isEmpty(it))
                            .collect(Collectors.toList());
                    showImageViewer(position, imageView, list, otherRecyclerView);
                }
            }
        });
        otherAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_delete_iv) {
                    // Same delete-and-restore-placeholder rule as the CT grid.
                    otherAdapter.getData().remove(position);
                    if (otherAdapter.getData().size() < 9 && !TextUtils.isEmpty(otherAdapter.getData().get(otherAdapter.getData().size() - 1).getUrl())) {
                        otherAdapter.getData().add(new MedicalRecordInspectEntity(R.mipmap.flock_data_add_personal_icon, ""));
                    }
                    otherAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Opens a date-only picker, since the flag array shows year, month and day and hides hour,
     * minute and second. A choice later than the current time is rejected with a toast and
     * visitTime keeps its old value. Otherwise the epoch milliseconds are stored and shown as
     * yyyy-MM-dd.
     */
    public final void showVisitTimePicker() {
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date.getTime() > System.currentTimeMillis()) {
                    ToastUtils.show(AddMedicalRecordActivity.this, "不可选择大于当前的时间", 0);
                    return;
                }
                visitTime = date.getTime();
                visitTimeTv.setText(DateUtils2.formatTime(date.getTime(), "yyyy-MM-dd"));
            }
        }).setTitleText("选择就诊时间")
                .setType(new boolean[]{true, true, true, false, false, false})
                .build()
                .show();
    }

    /**
     * Names a file by the current time in yyyyMMdd_HHmmss form, with no extension, inside the
     * app's external pictures directory. Only the File object is made here and the camera writes
     * the content. It returns null when that storage is not in the mounted state.
     */
    public final File createImageFile() {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // mkdir creates only the last directory level.
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        File tempFile = new File(storageDir, timeStamp);
        if ("mounted".equals(EnvironmentCompat.getStorageState(tempFile))) {
            return tempFile;
        } else {
            return null;
        }
    }

    /**
     * Inserts an empty row into the MediaStore image collection and returns its content Uri for
     * the camera to fill. The external collection is used when external storage is mounted, and
     * the internal one otherwise. A null result keeps startCameraCapture from launching the
     * camera.
     */
    public final Uri createImageUri() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    /**
     * maxSelectNum is used only by the album option, where it caps how many images the picker may
     * return.
     */
    public final void showImageSourceDialog(int maxSelectNum) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_bottom_dialog, null);
        //初始化控件
        TextView photographTv = inflate.findViewById(R.id.dialog_photograph_tv);
        TextView albumTv = inflate.findViewById(R.id.dialog_album_tv);
        Button dismissBt = inflate.findViewById(R.id.dialog_dismiss_bt);
        //将布局设置给Dialog
        bottomDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        bottomDialog.setContentView(inflate);
        bottomDialog.setCancelable(false);
        bottomDialog.setCanceledOnTouchOutside(false);
        //获取Dialog所在的窗体
        Window dialogWindow = bottomDialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Stretches the sheet across the full screen width.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        bottomDialog.show();
        photographTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The camera needs both camera and storage-write permission. The single |
                // evaluates both checks, and if either is denied the permission branch runs and
                // the sheet stays open.
                if ((ContextCompat.checkSelfPermission(AddMedicalRecordActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) |
                        (ContextCompat.checkSelfPermission(AddMedicalRecordActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED)) {
                    // Time of the last permission request, stored by requestCameraPermissions.
                    long lastRequestTime = SpHelper.getInstance().getLong("camera_and_read_external_storage_time");
                    // 两天内已申请过权限，则引导去设置页
                    if (System.currentTimeMillis() - lastRequestTime < 172800000L) {
                        ToastUtils.showTip(AddMedicalRecordActivity.this, "请前往权限管理打开相机和存储权限", 0);
                        // Opens this app's details page in system settings; if starting it throws,
                        // the error is only logged.
                        Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        Uri uri = Uri.fromParts("package", AppUtils.getPackageName(AddMedicalRecordActivity.this), null);
                        localIntent.setData(uri);
                        try {
                            startActivity(localIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        requestCameraPermissions();
                    }
                } else {
                    // Makes sure the image directory exists before the capture starts.
                    prepareImageDirectory();

                    // Android 10 and above capture into a MediaStore Uri, and older versions go
                    // through launchCameraLegacy.
                    if (useScopedStorage) {
                        startCameraCapture();
                    } else {
                        launchCameraLegacy();  // 兼容旧设备
                    }

                    bottomDialog.dismiss();
                }
            }

        });
        albumTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The album checks only storage-write permission but shares the camera's timestamp
                // and request flow, so a recent camera request also sends an album tap to
                // settings.
                if (ContextCompat.checkSelfPermission(AddMedicalRecordActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                    long lastRequestTime = SpHelper.getInstance().getLong("camera_and_read_external_storage_time");
                    // 两天内已申请过权限，则引导去设置页
                    if (System.currentTimeMillis() - lastRequestTime < 172800000L) {
                        ToastUtils.showTip(AddMedicalRecordActivity.this, "请前往权限管理打开相机和存储权限", 0);
                        Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        Uri uri = Uri.fromParts("package", AppUtils.getPackageName(AddMedicalRecordActivity.this), null);
                        localIntent.setData(uri);
                        try {
                            startActivity(localIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        requestCameraPermissions();
                    }
                } else {
                    // The picker result returns to onActivityResult under request code 1450,
                    // capped at maxSelectNum items.
                    PicturePicker.openAlbum(AddMedicalRecordActivity.this, 1450, maxSelectNum);
                    bottomDialog.dismiss();
                }

            }
        });
        dismissBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
    }

    /**
     * The request time is saved before asking, so a denial within the next two days routes the
     * next tap to settings. Camera, write and read storage permissions are requested together. The
     * subscriber takes no action on the results, so the user taps an option again to go on.
     */
    public final void requestCameraPermissions() {
        RxPermissions pr = new RxPermissions(this);
        SpHelper.getInstance().putLong("camera_and_read_external_storage_time", System.currentTimeMillis());
        pr.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    String name = permission.name;
                }, throwable -> {

                });
    }

    /**
     * Returns false without storage-write permission. Otherwise it makes sure an image directory
     * exists: under the app's external files directory on Android 10 and above, and under the
     * shared external storage root on older versions. mkdirs also creates missing parents, and the
     * method returns true whether or not creation succeeds.
     */
    public final boolean prepareImageDirectory() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        File dir;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 以上：应用私有目录
            String privateDir = getExternalFilesDir("") + "/image";
            dir = new File(privateDir);
        } else {
            // 旧版本：外部公共目录
            String path = Environment.getExternalStorageDirectory() + "/CustomPath/image";
            dir = new File(path);
        }

        if (!dir.exists()) {
            dir.mkdirs();
        }

        return true;
    }

    /**
     * Launches the camera only when some activity can handle the capture intent. The output Uri
     * comes from MediaStore on scoped storage, or from a timestamped file otherwise. If neither
     * can be produced, no camera is started.
     */
    public final void startCameraCapture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            capturedFile = null;
            // This local shadows the field and is copied back to this.photoUri below, so
            // uploadCapturedFile can find the photo after the camera returns.
            Uri photoUri = null;

            if (useScopedStorage) {
                photoUri = createImageUri();
            } else {
                try {
                    capturedFile = createImageFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (capturedFile != null) {
                    imagePath = capturedFile.getAbsolutePath();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        photoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", capturedFile);
                    } else {
                        photoUri = Uri.fromFile(capturedFile);
                    }
                }
            }

            this.photoUri = photoUri;
            if (photoUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // Grants the camera app write access to the content Uri.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, 1451);
            }
        }
    }

    // 兼容旧版拍照
    public final void launchCameraLegacy() {
        // Names the photo by the current milliseconds plus .jpg. On API 29 and above it goes in
        // the app's external files directory, and below that in the shared CustomPath/image folder
        // that prepareImageDirectory creates. photoFile is kept for uploadCapturedFile.
        int sdkInt = Build.VERSION.SDK_INT;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String timeStamp = System.currentTimeMillis() + ".jpg";
        if (sdkInt >= 29) {
            String path = getExternalFilesDir(null).getAbsolutePath();
            photoFile = new File(path, timeStamp);
        } else {
            String path = Environment.getExternalStorageDirectory() + "/CustomPath/image";
            photoFile = new File(path, timeStamp);
            photoFileUri = Uri.fromFile(photoFile);
        }
        // Below API 24 the file Uri goes straight to the camera. From 24 on, the content Uri of a
        // new MediaStore row whose DATA column is set to photoFile's path is passed instead.
        if (sdkInt < 24) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        } else {
            ContentValues values = new ContentValues(1);
            values.put(MediaStore.Images.Media.DATA, photoFile.getAbsolutePath());
            intent.putExtra(MediaStore.Images.Media.ORIENTATION, 0);
            Uri uri = getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        // Uses the same request code 1451 as startCameraCapture, so both captures return through
        // the same branch of onActivityResult.
        startActivityForResult(intent, 1451);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1451 is the camera capture and 1450 the album picker.
        switch (requestCode) {
            case 1451:
                // 从相机返回
                if (resultCode == RESULT_OK) {
                    // A cancelled capture uploads nothing.
                    uploadCapturedFile();
                }
                break;

            case 1450:
                // 从相册或多图选择返回
                handlePickedImages(data);
                break;

            default:
                break;
        }
    }

    /**
     * Uploads the captured photo with the tag medicineRecordPdf, and the returned URL goes through
     * onUploaded to the grid in pendingAdapterIndex. On scoped storage the MediaStore Uri is first
     * turned back into a file through its DATA path.
     */
    public final void uploadCapturedFile() {
        if (useScopedStorage) {
            presenter.onFileSaved(getFileFromUri(photoUri), "medicineRecordPdf");
        } else {
            presenter.onFileSaved(photoFile, "medicineRecordPdf");
        }
    }

    /**
     * Each picked image is uploaded on its own, so a selection of n images makes n calls to
     * presenter.onFileSaved. Every URL that comes back through onUploaded lands in the grid that
     * pendingAdapterIndex names.
     */
    public final void handlePickedImages(Intent data) {
        List<LocalMedia> mediaList = PickerResults.getSelectedMedia(data);
        if (mediaList != null && mediaList.size() > 0) {
            for (LocalMedia media : mediaList) {
                String path = "";
                // Uses media.getCompressPath() when it is non-empty and falls back to media.getPath() otherwise.
                if (!TextUtils.isEmpty(media.getCompressPath())) {
                    path = media.getCompressPath();
                } else {
                    path = media.getPath();
                }
                File file = new File(path);
                presenter.onFileSaved(file, "medicineRecordPdf");
            }
        }
    }

    /**
     * Queries the DATA column, the file path, of the row behind the Uri, and managedQuery ties the
     * cursor to the activity's lifecycle. When no cursor comes back, the Uri's own path is used
     * instead.
     */
    public final File getFileFromUri(Uri uri) {
        String path = null;
        String[] pros = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, pros, null, null, null);
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // Only the first row is read, as the Uri names a single image.
            cursor.moveToFirst();
            path = cursor.getString(columnIndex);
        } else {
            path = uri.getPath();
        }
        return new File(path);
    }

    /**
     * Only a non-null bean whose isResult is true counts as saved: MEDICAL_RECORD_ADDED is passed
     * to NetworkUtils.sendEvent, a toast is shown and the screen closes. In any other case the
     * screen stays open with no message.
     */
    @Override
    public void onData(DataBean dataBean) {
        if (dataBean != null && dataBean.isResult()) {
            NetworkUtils.sendEvent(ResultCodes.MEDICAL_RECORD_ADDED);
            ToastUtils.show(AddMedicalRecordActivity.this, "添加成功", 0);
            finish();
        }
    }

    /**
     * Opens a full-screen viewer over mSrcList at the given position, using sourceView as the view
     * it opens from. Glide loads each entry, the save button is hidden and getImageFile returns
     * null.
     */
    public final void showImageViewer(int position, RoundedImageView sourceView, List<Object> mSrcList, RecyclerView rcyView) {
        new XPopup.Builder(this)
                .asImageViewer(
                        sourceView,
                        position,
                        mSrcList,
                        new OnSrcViewUpdateListener() {
                            @Override
                            public void onSrcViewUpdate(
                                    @NonNull ImageViewerPopupView popupView,
                                    int position
                            ) {
                                // Posting to the recycler view defers the lookup until pending
                                // layout is done. When the cell for the current page is not laid
                                // out, for example because it is scrolled off, the originally
                                // tapped sourceView is used instead.
                                rcyView.post(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                View cell = rcyView.getLayoutManager().findViewByPosition(position);
                                                popupView.updateSrcView(cell != null ? (ImageView) cell.findViewById(R.id.item_pic_iv) : sourceView);
                                            }
                                        }
                                );
                            }
                        },
                        new XPopupImageLoader() {
                            @Override
                            public void loadImage(
                                    int position,
                                    @NonNull Object url,
                                    @NonNull ImageView imageView
                            ) {
                                Glide.with(AddMedicalRecordActivity.this).load(url).into(imageView);
                            }

                            @Override
                            public File getImageFile(
                                    @NonNull Context context,
                                    @NonNull Object uri
                            ) {
                                return null;
                            }

                        }
                )
                .isShowSaveButton(false)
                .show();
    }

    /**
     * Inserts the uploaded URL just before the last entry, the placeholder, of the grid named by
     * pendingAdapterIndex. When the grid reaches ten entries every empty-URL entry is removed,
     * which caps it at nine images. For example, eight images plus the placeholder make nine
     * entries, one upload makes ten, and the placeholder is dropped. A null entity or an index
     * outside 1 to 6 changes nothing.
     */
    @Override
    public void onUploaded(UploadEntity uploadEntity) {
        if (uploadEntity != null) {
            if (pendingAdapterIndex == 1) {
                // Image entries carry 0 as the icon resource together with the uploaded URL.
                ctAdapter.addData(ctAdapter.getData().size() - 1, new MedicalRecordInspectEntity(0, uploadEntity.getUrl()));
                if (ctAdapter.getData().size() >= 10) {
                    // Removing through the iterator lets the list be edited while it is being
                    // walked.
                    for (Iterator<MedicalRecordInspectEntity> it = ctAdapter.getData().iterator(); it.hasNext(); ) {
                        MedicalRecordInspectEntity obj = it.next();
                        if (TextUtils.isEmpty(obj.getUrl())) {
                            it.remove();
                        }
                    }
                }
                // The direct list edits above need a full refresh.
                ctAdapter.notifyDataSetChanged();
            } else if (pendingAdapterIndex == 2) {
                // Same insertion and nine-image cap for the MRI grid.
                mriAdapter.addData(mriAdapter.getData().size() - 1, new MedicalRecordInspectEntity(0, uploadEntity.getUrl()));
                if (mriAdapter.getData().size() >= 10) {
                    for (Iterator<MedicalRecordInspectEntity> it = mriAdapter.getData().iterator(); it.hasNext(); ) {
                        MedicalRecordInspectEntity obj = it.next();
                        if (TextUtils.isEmpty(obj.getUrl())) {
                            it.remove();
                        }
                    }
                }
                mriAdapter.notifyDataSetChanged();
            } else if (pendingAdapterIndex == 3) {
                // Same insertion and nine-image cap for the PET grid.
                petAdapter.addData(petAdapter.getData().size() - 1, new MedicalRecordInspectEntity(0, uploadEntity.getUrl()));
                if (petAdapter.getData().size() >= 10) {
                    for (Iterator<MedicalRecordInspectEntity> it = petAdapter.getData().iterator(); it.hasNext(); ) {
                        MedicalRecordInspectEntity obj = it.next();
                        if (TextUtils.isEmpty(obj.getUrl())) {
                            it.remove();
                        }
                    }
                }
                petAdapter.notifyDataSetChanged();
            } else if (pendingAdapterIndex == 4) {
                // Same insertion and nine-image cap for bAdapter.
                bAdapter.addData(bAdapter.getData().size() - 1, new MedicalRecordInspectEntity(0, uploadEntity.getUrl()));
                if (bAdapter.getData().size() >= 10) {
                    for (Iterator<MedicalRecordInspectEntity> it = bAdapter.getData().iterator(); it.hasNext(); ) {
                        MedicalRecordInspectEntity obj = it.next();
                        if (TextUtils.isEmpty(obj.getUrl())) {
                            it.remove();
                        }
                    }
                }
                bAdapter.notifyDataSetChanged();
            } else if (pendingAdapterIndex == 5) {
                // Same insertion and nine-image cap for xAdapter.
                xAdapter.addData(xAdapter.getData().size() - 1, new MedicalRecordInspectEntity(0, uploadEntity.getUrl()));
                if (xAdapter.getData().size() >= 10) {
                    for (Iterator<MedicalRecordInspectEntity> it = xAdapter.getData().iterator(); it.hasNext(); ) {
                        MedicalRecordInspectEntity obj = it.next();
                        if (TextUtils.isEmpty(obj.getUrl())) {
                            it.remove();
                        }
                    }
                }
                xAdapter.notifyDataSetChanged();
            } else if (pendingAdapterIndex == 6) {
                // Same insertion and nine-image cap for the other grid.
                otherAdapter.addData(otherAdapter.getData().size() - 1, new MedicalRecordInspectEntity(0, uploadEntity.getUrl()));
                if (otherAdapter.getData().size() >= 10) {
                    for (Iterator<MedicalRecordInspectEntity> it = otherAdapter.getData().iterator(); it.hasNext(); ) {
                        MedicalRecordInspectEntity obj = it.next();
                        if (TextUtils.isEmpty(obj.getUrl())) {
                            it.remove();
                        }
                    }
                }
                otherAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Same split as onError: a cause message of "50000" or "50001" shows the exception's message,
     * and anything else goes to handleLoginError. The grids and pendingAdapterIndex are left as
     * they were, so the placeholder stays for another try.
     */
    @Override
    public void onUploadError(Throwable throwable) {
        if (throwable.getCause().getMessage().equals("50000") || throwable.getCause().getMessage().equals("50001")) {
            ToastUtils.show(AddMedicalRecordActivity.this, throwable.getMessage(), 0);
        } else {
            handleLoginError(throwable.getCause());
        }
    }
}

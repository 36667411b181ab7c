/*
 * Runs a screen where the user types a cloud-drive viewing link, attaches up to nine images and
 * submits both for one patient. Images come from the camera or the album, picked in a bottom
 * sheet. Each chosen file goes to presenter.onFileUploaded, and onUploaded inserts the returned
 * URL into the grid's list just ahead of an empty-URL add tile. Submitting joins the non-empty
 * URLs with commas and calls presenter.onUploadProgress, and a successful onData closes the
 * screen. Permission prompts share one timestamp in SpHelper, which limits how often the system
 * dialog is shown.
 */
package com.velderio.valmerio.patient;

import app.api.callback.DoctorApiCallbacks;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import app.doctor.constants.ResultCodes;
import app.presenter.UploadPresenterImpl;
import com.lxj.xpopup.XPopup;
import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;
import picker.PickerResults;
import tools.AppUtils;
import util.SpHelper;
import toast.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Collectors;

import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;

/**
 * The inherited presenter field is set in initData, and upload and submit results come back
 * through the overridden callbacks below.
 */
public class AddImageDataActivity extends BaseActivity<DoctorApiCallbacks.FileUploadCallback> implements DoctorApiCallbacks.UploadResultCallback {
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.extracted_code_et)
    EditText extractedCodeEt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Set only on the launchCamera path without scoped storage, and reset to null on each launch.
     */
    private File tempFile;
    private Dialog dialog;
    private List<MedicalRecordInspectEntity> inspectList;
    private InspectImageAdapter imageAdapter;
    private Integer patientId;
    /**
     * Photo target used by openCameraWithOutput and read back in handleCameraResult when
     * scopedStorage is false; it is saved across recreation because the camera app may cause this
     * activity to be destroyed.
     */
    private File captureFile;
    private int pageIndex = 0;
    private Uri fileUri;
    /**
     * Fixed when the activity is built: true from Android 10 (API 29). It picks launchCamera or
     * openCameraWithOutput and decides how the captured file is found.
     */
    private boolean scopedStorage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    /**
     * The URI handed to the camera by launchCamera, either a MediaStore row or a FileProvider URI.
     * It is resolved to a file after capture, or its row is deleted when capture is cancelled
     * under scoped storage.
     */
    private Uri captureUri;
    private Long pendingSize;
    private String imagePath;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_image_data;
    }

    public static void launch(Context context, Integer patientId) {
        Intent intent = new Intent();
        intent.setClass(context, AddImageDataActivity.class);
        intent.putExtra("patientId", patientId);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // Falls back to 0 when the extra is absent.
        patientId = getIntent().getIntExtra("patientId", 0);
        // Must exist before any upload or submit, since every upload and the submit go through it.
        presenter = new UploadPresenterImpl(this);
        // initRv hands inspectList to the adapter, so the list must be built before initRv runs.
        initImageList();
    }

    @Override
    public void initView() {
        barTitle.setText("上传云盘链接");

        initRv();
    }

    /**
     * 调用系统相机取指定目录的图片
     */
    private void openCameraWithOutput() {
        int sdkInt = Build.VERSION.SDK_INT;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Named by the current time in milliseconds, e.g. 1234567890123.jpg.
        String fileName = System.currentTimeMillis() + ".jpg";
        //Android 10 及以上改为应用私有的沙盒目录 /storage/emulated/0/Android/data/包名/files
        if (sdkInt >= Build.VERSION_CODES.Q) {
            captureFile = new File(getExternalFilesDir(null).getAbsolutePath(), fileName);
        } else {
            //Android 10 以下 /storage/emulated/0/CustomPath/image/图片名称.jpg
            captureFile = new File(Environment.getExternalStorageDirectory() + "/CustomPath/image", fileName);
            fileUri = Uri.fromFile(captureFile);
        }
        // Below API 24 a file URI goes straight to the camera. From API 24 on, a MediaStore row
        // whose DATA column is the capture path is inserted, and its content URI is passed
        // instead.
        if (sdkInt < Build.VERSION_CODES.N) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(captureFile));
        } else {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, captureFile.getAbsolutePath());
            intent.putExtra("orientation", 0);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues));
        }
        // 1451 is the camera request code that onActivityResult matches.
        startActivityForResult(intent, 1451);
    }

    /**
     * 相机拍照返回
     */
    private void handleCameraResult() {
        // With scoped storage, the MediaStore URI is looked up to get a file path. Otherwise the
        // file chosen in openCameraWithOutput is uploaded directly, with the same tag as album
        // uploads.
        if (scopedStorage) {
            presenter.onFileUploaded(getFileFromUri(captureUri), "inspectionReport");
        } else {
            presenter.onFileUploaded(captureFile, "inspectionReport");
        }
    }

    /**
     * 创建文件
     */
    private File createImageFile() {
        // The name follows the yyyyMMdd_HHmmss pattern with no extension, so two captures in the
        // same second get the same name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            // mkdir creates only the last directory level.
            storageDir.mkdir();
        }
        File photoFile = new File(storageDir, timeStamp);
        String state = EnvironmentCompat.getStorageState(photoFile);
        // Returns null when that storage is not mounted, and launchCamera then starts no camera.
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            return null;
        }
        return photoFile;
    }

    /**
     * 创建媒体文件
     */
    private Uri insertImageUri() {
        // Inserts an empty image row on the external volume when it is mounted, else on the
        // internal one. A null result makes launchCamera start nothing.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        }
        return getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
    }


    /**
     * A new dialog is built on every call, and the field keeps the latest one so the click
     * handlers can dismiss it. Because it is not cancelable, only the three buttons react.
     */
    private void showBottomDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_bottom_dialog, null);
        TextView photographTv = dialogView.findViewById(R.id.dialog_photograph_tv);
        TextView albumTv = dialogView.findViewById(R.id.dialog_album_tv);
        Button button = dialogView.findViewById(R.id.dialog_dismiss_bt);
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        //设置窗口宽度为充满全屏
        params.width = width;
        dialogWindow.setAttributes(params);
        dialog.show();
        photographTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The non-short-circuit | runs both checks. The prompt is needed if either the
                // camera or the write-storage permission is denied.
                boolean isNeed = (ContextCompat.checkSelfPermission(AddImageDataActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) | (ContextCompat.checkSelfPermission(AddImageDataActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED);
                if (isNeed) {
                    long lastRequestTime = SpHelper.getInstance().getLong("camera_and_read_external_storage_time");

                    long elapsed = System.currentTimeMillis() - lastRequestTime;
                    //两天选择一次
                    if (elapsed < 172800000) {
                        ToastUtils.showNotice(AddImageDataActivity.this, "请前往权限管理打开相机和存储权限", 0);
                        Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        localIntent.setData(Uri.fromParts("package", AppUtils.getPackageName(AddImageDataActivity.this), null));
                        // Starting the settings page can throw when no activity handles it, so the
                        // exception is caught and the dialog stays open.
                        try {
                            startActivity(localIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        requestCameraAndStoragePermissions();
                    }
                } else {
                    // Creates the photo directory before the camera starts; the boolean result is
                    // not used.
                    ensureImageDirectory();
                    if (scopedStorage) {
                        launchCamera();
                    } else {
                        openCameraWithOutput();
                    }
                    // The dialog is dismissed only when a camera flow starts. On the permission
                    // branches it stays open, so the user can tap again after granting.
                    dialog.dismiss();
                }

            }
        });
        albumTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The album checks only write storage, but it shares the camera's timestamp key
                // and permission request.
                if (ContextCompat.checkSelfPermission(AddImageDataActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                    long lastRequestTime = SpHelper.getInstance().getLong("camera_and_read_external_storage_time");

                    long elapsed = System.currentTimeMillis() - lastRequestTime;
                    //两天选择一次
                    if (elapsed < 172800000) {
                        ToastUtils.showNotice(AddImageDataActivity.this, "请前往权限管理打开相机和存储权限", 0);
                        Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        localIntent.setData(Uri.fromParts("package", AppUtils.getPackageName(AddImageDataActivity.this), null));
                        try {
                            startActivity(localIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        requestCameraAndStoragePermissions();
                    }
                } else {
                    // 1450 is the album request code, and 9 is the most items selectable in one
                    // pick.
                    PicturePicker.openAlbum(AddImageDataActivity.this, 1450,9);
                    dialog.dismiss();
                }


            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    private void initImageList() {
        inspectList = new ArrayList<>();
        // An entry with a null URL is the add tile: it shows the placeholder icon, and a tap on it
        // opens the picker.
        inspectList.add(new MedicalRecordInspectEntity(R.mipmap.flock_data_add_personal_icon, null));
    }

    private void initRv() {
        // Three columns, so nine images fill three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new InspectImageAdapter(R.layout.item_add_medical_record_pic_layout, inspectList);
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_delete_iv) {
                    imageAdapter.getData().remove(position);
                    List<MedicalRecordInspectEntity> remaining = imageAdapter.getData();
                    // Re-adds the add tile when the list is empty or its last entry holds a URL,
                    // meaning the tile had been removed at nine images. For example, deleting one
                    // of nine images leaves eight with no tile, so a tile is appended.
                    if (remaining.isEmpty() || !TextUtils.isEmpty(remaining.get(remaining.size() - 1).getUrl())) {
                        remaining.add(new MedicalRecordInspectEntity(R.mipmap.flock_data_add_personal_icon, null));
                    }
                    imageAdapter.notifyDataSetChanged();
                }
            }
        });
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on an empty-URL entry (the add tile) opens the source dialog; a tap on an
                // image opens the viewer.
                if (TextUtils.isEmpty(((MedicalRecordInspectEntity) imageAdapter.getData().get(position)).getUrl())) {
                    showBottomDialog();
                } else {
                    RoundedImageView imageView = view.findViewById(R.id.item_pic_iv);
                    // Null URLs are filtered out. Since the tile sits at the end, each image's
                    // position still matches its index in urls.
                    List<Object> urls = imageAdapter.getData().stream().map(MedicalRecordInspectEntity::getUrl).filter(Objects::nonNull).collect(Collectors.toList());
                    showImageViewer(position, imageView, urls);
                }
            }
        });
    }

    private boolean ensureImageDirectory() {
        // Returns false without creating anything when write permission is missing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            //Android 10 及以上使用应用私有目录，以下为 /storage/emulated/0/CustomPath/image/
            File storageDir = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                storageDir = new File(getExternalFilesDir("") + "/image");
            } else {
                storageDir = new File(Environment.getExternalStorageDirectory() + "/CustomPath/image");
            }
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }
            return true;
        }
    }


    @Override
    public void initListener() {

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are optional; onRestoreInstanceState reads them back so the result of a
        // camera launch can still be handled after recreation.
        if (captureUri != null) {
            outState.putParcelable("captureUri", captureUri);
        }
        if (captureFile != null) {
            outState.putString("captureFile", captureFile.getAbsolutePath());
        }
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Left null when nothing was saved.
        captureUri = savedInstanceState.getParcelable("captureUri");
        String capturePath = savedInstanceState.getString("captureFile");
        if (capturePath != null) {
            captureFile = new File(capturePath);
        }
    }

    @OnClick({R.id.back, R.id.commint_bt})
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.commint_bt:
                // When offline, it returns without any message here.
                if (!NetworkUtils.isNetworkAvailable()) {
                    return;
                } else if (TextUtils.isEmpty(extractedCodeEt.getText().toString())) {
                    ToastUtils.show(AddImageDataActivity.this, "请输入云盘的查看地址", 0);
                    return;
                }
                String urls = "";
                // When the first entry has no URL, no image has been uploaded and urls stays
                // empty. Otherwise non-empty URLs are joined, e.g. images a and b give "a,b".
                if (!TextUtils.isEmpty(imageAdapter.getData().get(0).getUrl())) {
                    urls = imageAdapter.getData().stream().map(MedicalRecordInspectEntity::getUrl).filter(s1 -> isNotEmpty(s1)).collect(Collectors.joining(","));
                }
                // Sends the link text, the joined URLs and patientId; the reply arrives in onData
                // or onError.
                presenter.onUploadProgress(extractedCodeEt.getText().toString(), urls, patientId);
                break;
        }
    }

    @Override
    public void onData(DataBean data) {
        if (data != null) {
            // A false result or a null bean does nothing. Only success shows the notice, posts
            // event CODE_122 and closes the screen.
            if (data.isResult()) {
                ToastUtils.show(AddImageDataActivity.this, "提交成功", 0);
                NetworkUtils.sendEvent(ResultCodes.CODE_122);
                finish();
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Expects a cause with a non-null message. For the two listed codes the throwable's own
        // message is shown; any other cause goes to handleLoginError.
        if (throwable.getCause().getMessage().equals("50000") || throwable.getCause().getMessage().equals("50001")) {
            ToastUtils.show(AddImageDataActivity.this, throwable.getMessage(), 0);
        } else {
            handleLoginError(throwable.getCause());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            /**
             * 图库返回
             */
            case 1450:
                // Handled whatever the resultCode; handlePickerResult accepts a null or empty
                // selection.
                handlePickerResult(data);
                break;
            /**
             * 相机拍照返回
             */
            case 1451:
                if (resultCode == RESULT_OK) {
                    handleCameraResult();
                } else if (scopedStorage && captureUri != null) {
                    getContentResolver().delete(captureUri, null, null);
                }
                break;
        }
    }

    private void handlePickerResult(Intent data) {
        // Each selected item is uploaded on its own, and each success adds one entry through
        // onUploaded.
        List<LocalMedia> selectList = PickerResults.getSelectedMedia(data);
        if (selectList != null && selectList.size() > 0) {
            for (LocalMedia localMedia : selectList) {
                // Uses getCompressPath() when it is non-empty, otherwise getPath().
                String finalPath = TextUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getPath() : localMedia.getCompressPath();
                File compressLocalFile = new File(finalPath);
                presenter.onFileUploaded(compressLocalFile, "inspectionReport");
            }
        }
    }


    private static boolean isNotEmpty(String s) {
        return !TextUtils.isEmpty(s);
    }


    private void launchCamera() {
        Uri photoUri = null;
        //加载一个专门处理媒体文件的意图
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without an app that handles image capture, nothing happens.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            tempFile = null;
            if (scopedStorage) {
                //创建媒体对象
                photoUri = insertImageUri();
            } else {
                try {
                    tempFile = createImageFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (tempFile != null) {
                    imagePath = tempFile.getAbsolutePath();
                    //判断是否是android7.0及以上的版本
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //authorities 需与清单文件中 FileProvider 的配置一致
                        photoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", tempFile);
                    } else {
                        photoUri = Uri.fromFile(tempFile);
                    }
                }
            }
            // Assigned even when null, so an earlier capture's URI is not reused for this result.
            captureUri = photoUri;
            if (photoUri != null) {
                // The camera can write to the URI only because of the write-grant flag added next.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                //添加写入权限
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(takePictureIntent, 1451);
            }
        }
    }


    /**
     * 根据 Uri 获取文件
     */
    private File getFileFromUri(Uri uri) {
        // Reads the DATA column to get a filesystem path and falls back to the URI's own path when
        // no cursor comes back. managedQuery ties the cursor to the activity, so it is not closed
        // here.
        Cursor cursor = this.managedQuery(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        String path;
        if (cursor == null) {
            path = uri.getPath();
        } else {
            int colum_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            path = cursor.getString(colum_index);

        }
        return new File(path);
    }

    @Override
    public void onUploaded(UploadEntity uploadEntity) {
        if (uploadEntity != null) {
            // Inserts before the last entry, the add tile, so images keep their upload order ahead
            // of it. For example, with two images and the tile (size 3), the new entry lands at
            // index 2.
            imageAdapter.addData(imageAdapter.getData().size() - 1, new MedicalRecordInspectEntity(0, uploadEntity.getUrl()));
            // 10 entries means 9 images plus the add tile. Every empty-URL entry is then removed,
            // so no further image can be added until one is deleted.
            if (imageAdapter.getData().size() >= 10) {
                Iterator<MedicalRecordInspectEntity> iterator = imageAdapter.getData().iterator();
                while (iterator.hasNext()) {
                    MedicalRecordInspectEntity next = iterator.next();
                    if (TextUtils.isEmpty(next.getUrl())) {
                        iterator.remove();
                    }
                }
            }
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUploadError(Throwable throwable) {
        // Same rule as onError: the two listed codes show the message, and anything else goes to
        // handleLoginError.
        if (throwable.getCause().getMessage().equals("50000") || throwable.getCause().getMessage().equals("50001")) {
            ToastUtils.show(AddImageDataActivity.this, throwable.getMessage(), 0);
        } else {
            handleLoginError(throwable.getCause());
        }
    }


    //先弹出申请权限的弹窗
    private void requestCameraAndStoragePermissions() {
        // The timestamp is stored before the prompt, which starts the two-day window checked in
        // showBottomDialog. Grant results are ignored, so the user must tap the option again.
        RxPermissions permissionRequester = new RxPermissions(this);
        SpHelper.getInstance().putLong("camera_and_read_external_storage_time", System.currentTimeMillis());
        permissionRequester.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(permission -> {
        }, throwable -> {
        });
    }

    private void showImageViewer(int position, final RoundedImageView imageView, List<Object> urls) {
        new XPopup.Builder(this).asImageViewer(imageView, position, urls, new OnSrcViewUpdateListener() {
            @Override
            public void onSrcViewUpdate(@NonNull ImageViewerPopupView popupView, int position) {
                // Runs after the next layout pass, then points the viewer's return animation at
                // the grid cell for the swiped-to page. When that cell is off-screen, it falls
                // back to the originally tapped view.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        View cell = recyclerView.getLayoutManager().findViewByPosition(position);
                        popupView.updateSrcView(cell != null ? (ImageView) cell.findViewById(R.id.item_pic_iv) : imageView);
                    }
                });
            }
        }, new XPopupImageLoader() {
            @Override
            public void loadImage(int position, @androidx.annotation.NonNull Object url, @androidx.annotation.NonNull ImageView imageView) {
                Glide.with(AddImageDataActivity.this)
                        .load(url)
                        .into(imageView);
            }

            @Override
            public File getImageFile(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull Object uri) {
                // With no file source and the save button hidden, the viewer only displays images
                // loaded by Glide.
                return null;
            }
        }).isShowSaveButton(false).show();

    }

}

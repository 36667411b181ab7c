/*
 * Lets the assistant view their avatar and name, and replace the avatar with a camera photo or an
 * album picture uploaded through a FilePresenter. The user arrives as a serialized intent extra
 * from start, and initListener displays it. Tapping the head row opens a bottom dialog whose
 * camera and album options check permissions first. If a permission request was made in the last
 * 48 hours, the user is sent to the app's settings page instead. Camera results (request code
 * 1451) are cropped, the crop result (REQUEST_CROP) is uploaded, album picks (1450) are uploaded
 * directly, and onUploaded shows the new URL and passes it to the presenter.
 */
package com.velderio.valmerio.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;

import common.FileHelper;
import utils.NetworkUtils;
import util.PicturePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.UploadEntity;
import com.velderio.valmerio.bean.UserDataEntity;
import com.hulujianyi.picmodule.picture.entity.LocalMedia;
import com.newki.circle_round.RoundCircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import picker.PickerResults;

import app.contract3.ViewContracts;

import app.doctor.constants.ResultCodes;

import com.bumptech.glide.Glide;

import app.ui.BottomDialog;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import tools.AppUtils;
import util.SpHelper;
import toast.ToastUtils;

import app.presenter6.FilePresenter;

public class PersonalInformationActivity extends BaseActivity<ViewContracts.FileUploadView> implements ViewContracts.UploadResultView {

    public UserDataEntity userData;
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.assistant_head_iv)
    public RoundCircleImageView assistantHeadIv;
    @BindView(R.id.assistant_name_tv)
    public TextView assistantNameTv;

    /**
     * Request code for the crop step. The camera uses 1451 and the album uses 1450, both written
     * as literals.
     */
    public static final int REQUEST_CROP = 3;
    public static final int REQUEST_CODE_EXTRA = 16;
    /**
     * On Android Q and later, this is the MediaStore entry the camera writes to. cropImage,
     * onActivityResult and getFileFromUri all read it back.
     */
    public Uri imageUri;
    /**
     * Fixed when the object is built. It decides how the photo is taken (takePhoto or openCamera)
     * and whether the crop and upload read imageUri or photoFile, so those two paths must stay
     * paired.
     */
    public boolean isAndroidQ = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q;

    public static void start(Context context, UserDataEntity userData){
        Intent intent = new Intent();
        intent.setClass(context,PersonalInformationActivity.class);
        intent.putExtra("userData",userData);
        context.startActivity(intent);
    }


    @SuppressLint("CheckResult")
    public final void requestCameraPermission() {
        RxPermissions requester = new RxPermissions(this);
        // The request time is saved before asking, so the click handlers can tell a recent request
        // from a first one.
        SpHelper.getInstance().putLong("camera_and_read_external_storage_time", System.currentTimeMillis());
        // Each per-permission result goes to handlePermissionResult, which only reads the name.
        // Nothing here acts on a grant, so the user must tap the option again.
        requester.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(PersonalInformationActivity::handlePermissionResult, PersonalInformationActivity::onPermissionError);
    }
    public File tempFile;

    public static void handlePermissionResult(Permission result) throws Exception {
        String permissionName = result.name;
    }

    public static void onPermissionError(Throwable result) throws Exception {

    }



    /**
     * Returns false without touching storage when write permission is missing. Otherwise it makes
     * sure the CustomPath folder exists on external storage and returns true.
     */
    public final boolean prepareStorageDir() {
        int hasStoragePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasStoragePermission != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        File avatarDir = new File(Environment.getExternalStorageDirectory() + "/CustomPath");
        if (!avatarDir.exists()) {
            avatarDir.mkdirs();
        }
        return true;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_personal_information;
    }

    @Override
    public void initView() {
        barTitle.setText("个人信息");
        // The dialog is built once here, so clicks on the head row only need to show it.
        initBottomDialog();
    }

    public TextView photographTv, albumTv;
    public Button dismissBt;
    public View dialogView;
    public BottomDialog bottomDialog;

    public final void initBottomDialog() {
        dialogView = LayoutInflater.from(this).inflate(R.layout.layout_bottom_dialog, null);
        bottomDialog = new BottomDialog(this, dialogView, false, false);
        photographTv = dialogView.findViewById(R.id.dialog_photograph_tv);
        albumTv = dialogView.findViewById(R.id.dialog_album_tv);
        dismissBt = dialogView.findViewById(R.id.dialog_dismiss_bt);

        photographTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //1.先检查权限
                int checkCameraPermission = ContextCompat.checkSelfPermission(PersonalInformationActivity.this, Manifest.permission.CAMERA);   //检测 拍照权限
                int checkWritePermission = ContextCompat.checkSelfPermission(PersonalInformationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // -1 is PackageManager.PERMISSION_DENIED, and if either permission is missing the
                // stored request time decides what happens. For a request made 3600000 ms ago,
                // 3600000 < 172800000 ms (48 hours), so the user is sent to the app's settings
                // page instead of being asked again.
                if (checkCameraPermission==-1 | checkWritePermission==-1){
                    long times = SpHelper.getInstance().getLong("camera_and_read_external_storage_time");
                    if (System.currentTimeMillis() - times < 172800000L) {
                        ToastUtils.showToast(PersonalInformationActivity.this, "请前往权限管理打开相机和存储权限", Toast.LENGTH_SHORT);
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", AppUtils.getPackageName(PersonalInformationActivity.this), null);
                        intent.setData(uri);
                        try {
                            // If the settings page cannot be opened, the error is only logged and
                            // the handler still returns.
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    // With no request in the last 48 hours, RxPermissions asks again, which also
                    // refreshes the stored time.
                    requestCameraPermission(); //第一次请求权限  请求相机和存储卡权限
                } else {   //已经有权限啦
                    prepareStorageDir();
                    // On Q and later, takePhoto inserts a MediaStore entry. Older versions use
                    // openCamera with a file under CustomPath.
                    if (isAndroidQ){
                        takePhoto();
                    }else {
                        openCamera();
                    }
                    bottomDialog.dismiss();
                }
            }
        });
        albumTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int checkWritePermission = ContextCompat.checkSelfPermission(PersonalInformationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // Only write permission gates the album, but the same camera-and-storage request
                // and the same 48-hour rule apply.
                if (checkWritePermission == -1) {
                    long times = SpHelper.getInstance().getLong("camera_and_read_external_storage_time");
                    if (System.currentTimeMillis() - times < 172800000L) {
                        ToastUtils.showToast(PersonalInformationActivity.this, "请前往权限管理打开相机和存储权限", Toast.LENGTH_SHORT);
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", AppUtils.getPackageName(PersonalInformationActivity.this), null);
                        intent.setData(uri);
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    requestCameraPermission(); //第一次请求权限  请求相机和存储卡权限

                } else {   //已经有权限啦
                    // 1450 is the request code that onActivityResult routes to handlePickResult.
                    PicturePicker.openAlbum(PersonalInformationActivity.this, 1450);  //选择照片
                    bottomDialog.dismiss();
                }
            }
        });
        dismissBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
    }

    public int sourceType;
    /**
     * On the pre-Q camera path, photoFile is the output file and photoUri is the URI handed to the
     * camera and the crop.
     */
    public Uri photoUri;
    public File photoFile;
    public String photoPath;

    public final void openCamera() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//隐式意图打开相机
        // The file is named by the current time in milliseconds, for example 1234567890123.jpg.
        String filename = System.currentTimeMillis() + ".jpg";
        if (currentapiVersion >= 29) {
            photoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), filename);
        } else {
            photoFile = new File(Environment.getExternalStorageDirectory() + "/CustomPath", filename);
        }
        photoUri = Uri.fromFile(photoFile);
        //给Intent添加额外参数，Key：：MediaStore.EXTRA_OUTPUT(目前拍的照片需要保存的位置);Value:一个Uri对象
        if (currentapiVersion < 24) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        } else {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, photoFile.getAbsolutePath());
            intent.putExtra("orientation", 0);
            Uri uri = getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            photoUri = uri;
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        //开启窗口
        //reqCode:识别码
        startActivityForResult(intent, 1451);
    }

    @Override
    public void initData() {
        presenter = new FilePresenter(this);
        // initListener reads userData, so initData must run before it.
        userData = (UserDataEntity)getIntent().getSerializableExtra("userData");
    }

    @Override
    public void initListener() {
        Glide.with(this).load(userData.getHeadImg()).placeholder(R.mipmap.doctor_assistant_default_head).into(assistantHeadIv);
        assistantNameTv.setText(userData.getUserName());
    }

    @OnClick({R.id.back, R.id.update_head_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.update_head_ll:
                bottomDialog.show();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled camera or crop result is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        // Album results (1450) are not filtered by resultCode here and always reach
        // handlePickResult.
        if (resultCode != RESULT_OK && (requestCode == 1451 || requestCode == REQUEST_CROP)) return;
        switch(requestCode) {
            case 1451: {
                if (isAndroidQ){
                    // cropImage chooses its own source from isAndroidQ, so both branches make the
                    // same call.
                    cropImage();
                }else {
                    cropImage();
                }
                return;
            }
            case 1450: {
                    handlePickResult(data);
                    return;
            }
            case REQUEST_CROP:
                if (isAndroidQ){
                    // On the Q path, the cropped image is read back as a File through imageUri's
                    // DATA column.
                    presenter.uploadFile(getFileFromUri(imageUri), "userHeadImg");
                }else {
                    // Without a photoFile there is no camera output on this path, so nothing is
                    // uploaded.
                    if (photoFile==null)return;
                    File file = FileHelper.getImageFile(this, photoFile.getPath());
                    presenter.uploadFile(file, "userHeadImg");
                }
                return;
        }
    }

    public final void handlePickResult(Intent data) {
        // Only the first selected item is uploaded, and it is not cropped. A null or empty
        // selection does nothing.
        List<LocalMedia> localMedia = PickerResults.getSelectedMedia(data);
        if (localMedia != null && localMedia.size() > 0) {
            File file = new File(localMedia.get(0).getPath());
            presenter.uploadFile(file, "userHeadImg");
        }
    }

    /**
     * 裁剪图片
     */
    public final void cropImage() {
        if (isAndroidQ){
            // Asks a system crop activity for a 1:1 crop. The read and write grants let that
            // activity access the MediaStore entry behind imageUri.
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setDataAndType(imageUri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, getFileFromUri(imageUri));
            intent.putExtra("outputFormat", "JPEG");//返回格式
            // Intent extras are keyed, so this put replaces the File set for the same key above,
            // and the crop output goes to imageUri.
            intent.putExtra(MediaStore.EXTRA_OUTPUT,imageUri);
            intent.putExtra("return-data", false);
            try {
                startActivityForResult(intent, REQUEST_CROP);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }else {
            // Stops when FileHelper returns null for photoFile's path, so no crop is requested
            // without an image.
            if (FileHelper.getImageFile(PersonalInformationActivity.this, photoFile.getPath()) == null) {
                return;
            }
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(photoUri, "image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            intent.putExtra("outputFormat", "JPEG");
            try {
                startActivityForResult(intent, REQUEST_CROP);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Inserts an empty MediaStore image row, using external storage when it is mounted and
     * internal storage otherwise. The returned URI is where the camera writes, and it may be null.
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
     * 创建用于保存图片的文件
     */
    public final File createImageFile() {
        // The file is named by a yyyyMMdd_HHmmss time stamp with no extension. The method returns
        // null when that location's storage is not mounted.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        File tmpFile = new File(storageDir, timeStamp);
        String state = EnvironmentCompat.getStorageState(tmpFile);
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return tmpFile;
        }
        return null;
    }

    public final void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Nothing happens if no installed app can handle the capture intent.
        if (intent.resolveActivity(getPackageManager()) != null) {
            Uri uri =null;
            tempFile = null;
            if (isAndroidQ){
                uri = createImageUri(); //创建了存储空间

            }else {
                try {
                    tempFile = createImageFile();
                }catch (Exception e){
                    e.printStackTrace();
                }
                if (tempFile != null) {
                    photoPath = tempFile.getAbsolutePath();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", tempFile);
                    } else {
                        uri = Uri.fromFile(tempFile);
                    }
                }
            }
            // imageUri is assigned even when uri is null. A failed lookup therefore clears any
            // earlier value, and the camera is not started.
            imageUri = uri;
            if (uri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, 1451);
            }
        }
    }

    @Override
    public void onUploaded(UploadEntity data) {
        if (data!=null){
            Glide.with(this).load(data.getUrl()).placeholder(R.mipmap.doctor_assistant_default_head).into(assistantHeadIv);
            // The avatar is shown from the uploaded URL before the presenter call, so the view
            // changes regardless of what the presenter does next.
            presenter.onUploadStarted(data.getUrl(),"");
        }
    }

    public final File getFileFromUri(Uri uri) {
        String path = null;
        String[] pojo = new String[]{MediaStore.Images.Media.DATA};
        // managedQuery ties the cursor to the activity's lifecycle. With no cursor, the URI's own
        // path is used as the file path.
        Cursor cursor = managedQuery(uri, pojo, null, null, null);
        if (cursor == null) {
            path = uri.getPath();
        } else {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // Only the first row's DATA column, the stored file path, is read.
            cursor.moveToFirst();
            path = cursor.getString(columnIndex);
        }
        File file = new File(path);
        return file;
    }

    @Override
    public void onDataSaved(DataBean data) {
        // A successful result posts USER_INFO_UPDATED, and MineFragment.onMessageEvent reloads the
        // user when it receives that code.
        if (data.isResult()){
            NetworkUtils.postEvent(ResultCodes.USER_INFO_UPDATED);
        }
    }

    @Override
    public void onSaveFailed(Throwable e) {
        handleLoginError(e.getCause());
    }

    @Override
    public void onUploadError(Throwable error) {
        handleLoginError(error.getCause());
    }
}

/*
 * Lets the user record or pick a video of at most 300 seconds, shows a frame from it, and
 * publishes it with a typed description. initView opens the source dialog, and capture or gallery
 * results come back through onActivityResult, which checks the duration and sets videoPath. Glide
 * decodes the video only to learn the cover width and height. On publish, a frame is saved as an
 * image, hashed and sized, then uploaded through the presenter. showUploadResult stores the upload
 * result and starts a second request, and showToken then passes the cover URL, path, cover
 * metrics, description and token entity to UploadVideoservice and closes the page.
 */
package com.velderio.valmerio.publishvideo;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;

import utils.NetworkUtils;
import util.PicturePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.LoadTokenEntity;
import com.velderio.valmerio.bean.UploadEntity;
import com.velderio.valmerio.publishvideo.service.UploadVideoservice;
import com.hulujianyi.picmodule.picture.entity.LocalMedia;
import com.liys.dialoglib.LDialog;
import com.lxj.xpopup.core.BasePopupView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.contract2.ViewContracts;
import app.doctor.constants.ResultCodes;
import app.presenter5.FileUploadPresenter;

import com.lxj.xpopup.XPopup;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import event.MessageEvent;

import com.tbruyelle.rxpermissions2.RxPermissions;

import picker.PickerResults;

import tools.AppUtils;
import util.SpHelper;
import toast.ToastUtils;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.Glide;

/**
 * Serves as both the upload view (the BaseActivity type argument) and the token view, so one
 * presenter, created in initData, drives the cover upload and the follow-up request.
 */
public class PublishVideoActivity extends BaseActivity<ViewContracts.UploadView> implements ViewContracts.TokenView {


    /**
     * Request code given to the gallery picker and matched in onActivityResult; camera capture
     * uses the literal 1451 instead.
     */
    public static final int REQUEST_CODE_CHOOSE_VIDEO = 1240;
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.cancel_tv)
    public TextView cancelTv;
    @BindView(R.id.bar_complete)
    public TextView barComplete;
    @BindView(R.id.video_iv)
    public ImageView videoIv;
    @BindView(R.id.video_start_iv)
    public ImageView videoStartIv;
    @BindView(R.id.video_rl)
    public RelativeLayout videoRl;
    @BindView(R.id.feed_back_et)
    public EditText feedBackEt;
    /**
     * An empty value means no video is selected; the publish and preview clicks test it with
     * TextUtils.isEmpty, which also accepts the null that initData stores when the intent has no
     * extra.
     */
    public String videoPath = "";
    /**
     * Built once by showChooseVideoDialog from initView; a preview-area tap shows it again while
     * no video is selected.
     */
    public LDialog videoDialog;
    /**
     * Set in showUploadResult and read by showToken for the cover URL, so the cover upload must
     * succeed before the token step runs.
     */
    public UploadEntity uploadEntity;
    public BasePopupView popupView;
    public File videoFile;

    /**
     * Absolute path of the app file the camera writes into before Android Q; the capture branch of
     * onActivityResult reads it back.
     */
    public String capturedVideoPath;
    /**
     * Output target handed to the camera; on Android Q and later it is a MediaStore row, which
     * getFileFromUri turns back into a file path.
     */
    public Uri videoUri;

    public RxPermissions permissionHelper;

    //网络断开
    public boolean networkDisconnected;
    /**
     * Filled asynchronously by the Glide callbacks; a publish tap before the decode finishes sends
     * the previous values, 0 at first.
     */
    public int coverWidth;
    public int coverHeight;
    /**
     * Lowercase hex MD5 of the saved cover file, or "" when hashing fails; coverSize is that
     * file's length in bytes.
     */
    public String coverMd5;
    public long coverSize;
    //是否是android Q
    public boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    /**
     * Set by saveImageToGallery to the current millisecond count followed by ".jpg".
     */
    public String imageFileName;

    /**
     * The path travels under the "videoPath" extra, which initData reads back; an absent extra
     * opens the page with no video selected.
     */
    public static void start(Context context, String filePath) {
        Intent intent = new Intent();
        intent.setClass(context, PublishVideoActivity.class);
        intent.putExtra("videoPath", filePath);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_publish_video;
    }

    @Override
    public void initData() {
        immersionEnabled = false;
        presenter = new FileUploadPresenter(this);
        // initView expects this value to be in place, since it decides whether to show a preview
        // right away.
        videoPath = getIntent().getStringExtra("videoPath");
    }

    @Override
    public void initView() {
        // The preview frame is shown synchronously, while Glide decodes the same file a second
        // time only to record the bitmap's width and height.
        if (!TextUtils.isEmpty(videoPath)) {
            Bitmap videoFrame = getVideoFrame(videoPath);
            Glide.with(this)
                    .asBitmap()
                    .load(videoPath)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            coverWidth = resource.getWidth();
                            coverHeight = resource.getHeight();
                        }
                    });
            // getVideoFrame returns null for an unreadable path, which leaves the preview empty
            // while the play icon is still shown.
            videoIv.setImageBitmap(videoFrame);
            videoStartIv.setVisibility(View.VISIBLE);
        }
        barTitle.setText("发布作品");
        back.setVisibility(View.GONE);
        cancelTv.setVisibility(View.VISIBLE);
        cancelTv.setText("取消");
        barComplete.setVisibility(View.VISIBLE);
        barComplete.setText("发布");
        // The source dialog opens even when a path arrived through the intent, so the user can
        // replace it.
        showChooseVideoDialog();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the capture target across activity recreation, so the 1451 branch still finds the
        // recorded file when the result arrives.
        outState.putParcelable("videoUri", videoUri);
        outState.putString("capturedVideoPath", capturedVideoPath);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        videoUri = savedInstanceState.getParcelable("videoUri");
        capturedVideoPath = savedInstanceState.getString("capturedVideoPath");
    }

    @Override
    public void onOffline() {
        super.onOffline();
        networkDisconnected = true;
    }

    @Override
    public void onMobileConnected() {
        super.onMobileConnected();
        networkDisconnected = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_VIDEO:
                // Only the first selected item is used, and only if its media type is 2, which the
                // branch marks as video; anything else is silently ignored.
                List<LocalMedia> localMediaList = PickerResults.getSelectedMedia(data);
                if (localMediaList != null && localMediaList.size() > 0) {
                    LocalMedia loaclMedia = localMediaList.get(0);
                    if (loaclMedia.getMediaType() == 2) {
                        //视频
                        String path = loaclMedia.getPath();
                        // Duration is in whole truncated seconds: a 300.9 s clip gives 300 and
                        // passes, a 301 s clip is rejected; -1 means the player could not open the
                        // file.
                        int videoDuration = getVideoDuration(path);
                        if (videoDuration < 0) {
                            ToastUtils.showToast(this, "该视频无法读取，请重新选择", Toast.LENGTH_SHORT);
                            return;
                        }
                        if (videoDuration > 300) {
                            ToastUtils.showToast(this, "您不可选择超过5分钟的视频", Toast.LENGTH_SHORT);
                            return;
                        }
                        Bitmap videoFrame = getVideoFrame(path);
                        videoIv.setImageBitmap(videoFrame);
                        videoStartIv.setVisibility(View.VISIBLE);
                        videoPath = path;
                        Glide.with(this)
                                .asBitmap()
                                .load(videoPath)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        coverWidth = resource.getWidth();
                                        coverHeight = resource.getHeight();
                                    }
                                });
                        // Posts CODE_61 with the accepted path once the selection has been
                        // applied.
                        NetworkUtils.postEvent(ResultCodes.CODE_61,path);
                    }
                }

                break;
            case 1451:    //视频拍摄返回
                // Any result other than RESULT_OK, for example backing out of the camera, ends
                // here with a prompt to record a video.
                if (resultCode != RESULT_OK) {
                    ToastUtils.showToast(this, "请您拍摄视频后上传", Toast.LENGTH_SHORT);
                    return;
                }
                String recordedPath;
                // The path source must match the one startCaptureVideo used: the MediaStore row on
                // Android Q and later, the app-owned file before that.
                if (isAndroidQ) {
                    recordedPath = getFileFromUri(videoUri).getPath();
                } else {
                    recordedPath = capturedVideoPath;
                }
                int videoDuration = getVideoDuration(recordedPath);
                // Unlike the gallery branch, this one uses <= 0, so clips shorter than one second
                // (0 after truncation) are refused together with unreadable ones.
                if (videoDuration <= 0) {
                    ToastUtils.showToast(this, "请您拍摄视频后上传", Toast.LENGTH_SHORT);
                    return;
                }
                if (videoDuration > 300) {
                    ToastUtils.showToast(this, "您拍摄的视频不可超过5分钟", Toast.LENGTH_SHORT);
                    return;
                }
                videoPath = recordedPath;
                Glide.with(this)
                        .asBitmap()
                        .load(videoPath)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                coverWidth = resource.getWidth();
                                coverHeight = resource.getHeight();
                            }
                        });
                Bitmap videoFrame = getVideoFrame(videoPath);
                videoIv.setImageBitmap(videoFrame);
                videoStartIv.setVisibility(View.VISIBLE);
                NetworkUtils.postEvent(ResultCodes.CODE_61,videoPath);
                break;
            default:
                break;
        }
    }


    @OnClick({R.id.back, R.id.bar_complete, R.id.cancel_tv, R.id.video_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bar_complete:
                // Checks run in order: the offline flag, a non-empty description,
                // NetworkUtils.isNetworkAvailable (which returns silently), a selected path, and a
                // decodable frame.
                if (networkDisconnected) {
                    ToastUtils.showToast(this, "网络已断开，请检查网络", Toast.LENGTH_SHORT);
                    return;
                }
                if (TextUtils.isEmpty(feedBackEt.getText().toString())) {
                    ToastUtils.showToast(this, "请输入作品描述", Toast.LENGTH_SHORT);
                    return;
                }
                if (!NetworkUtils.isNetworkAvailable()) return;
                if (!TextUtils.isEmpty(videoPath)) {
                    NetworkUtils.postEvent(ResultCodes.CODE_67);
                    //获取第一帧做封面
                    Bitmap videoFrame = getVideoFrame(videoPath);
                    if (videoFrame == null) {
                        ToastUtils.showToast(this, "请添加发布的科普视频", Toast.LENGTH_SHORT);
                        return;
                    }
                    // The button is disabled to block double submits, and only showToken enables
                    // it again, so a flow that stops earlier leaves it disabled.
                    barComplete.setClickable(false);
                    requestPermissions();
                    // Both branches save the frame, hash it, record its size and upload it with
                    // the same tag; they differ only in where the file goes and whether it is
                    // compressed first.
                    if (isAndroidQ) {
                        File coverFile = saveImageToGallery(this, videoFrame);
                        coverMd5 = computeMd5(coverFile);
                        coverSize = coverFile.length();
                        presenter.onFileUploaded(coverFile, "doctorAuth");
                    } else {
                        File coverFile = saveBitmapToFile(videoFrame);
                        coverMd5 = computeMd5(coverFile);
                        coverSize = coverFile.length();
                        presenter.onFileUploaded(coverFile, "doctorAuth");
                    }

                } else {
                    ToastUtils.showToast(this, "请添加发布的科普视频", Toast.LENGTH_SHORT);
                }
                break;
            case R.id.cancel_tv:
                showCancelDialog();
                break;
            case R.id.video_rl:
                if (TextUtils.isEmpty(videoPath)) {
                    // With no video selected, the tap reopens the source dialog; otherwise it
                    // plays the selected file.
                    videoDialog.show();
                } else {
                    VideoStartActivity.start(this, videoPath, 1);
                }
                break;
        }
    }

    /**
     * Confirm posts CODE_68 and closes the page; the cancel button has a null listener, so it only
     * dismisses the popup.
     */
    public final void showCancelDialog() {
        // 是否确认取消科普视频的发布
        popupView = new XPopup.Builder(this)
                .asConfirm("", "是否确认取消科普视频的发布\n\n",
                        "取消", "确认",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                NetworkUtils.postEvent(ResultCodes.CODE_68);
                                new Thread() {
                                    @Override
                                    public void run() {
                                        super.run();
                                        try {
                                            sleep(200);
                                            finish();
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                };
                                // The page is closed directly inside the confirm callback.
                                finish();
                            }
                        }, null, false)
                .show();
    }

    /**
     * 创建用于存储拍摄视频的临时文件
     */
    public final File createVideoFile() {
        // The name has one-second resolution, so two captures in the same second would target the
        // same file name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        String filename = dateFormat.format(new Date()) + ".mp4";

        // Uses the app-specific external Podcasts directory and returns null unless that storage
        // reports MEDIA_MOUNTED, in which case startCaptureVideo starts no capture.
        File movies = this.getExternalFilesDir(Environment.DIRECTORY_PODCASTS);
        if (!movies.exists()) {
            movies.mkdir();
        }
        File file = new File(movies, filename);
        String state = EnvironmentCompat.getStorageState(file);
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return file;
        }
        return null;

    }

    /**
     * Inserts an empty row into the external video collection when shared storage is mounted, and
     * the internal one otherwise; the returned URI becomes the camera's output target.
     */
    public final Uri insertVideoUri() {
        String status = Environment.getExternalStorageState();
        // 判断是否有SD卡,优先使用SD卡存储,当没有SD卡时使用手机存储
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return this.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return this.getContentResolver().insert(MediaStore.Video.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    /**
     * Writes a full-quality JPEG into the Pictures folder under the external storage root, asks
     * the media scanner to index it and shows a toast; a failed write is only printed, and the
     * file is returned anyway.
     */
    public File saveImageToGallery(Context context, Bitmap bmp) {
        // 获取SD卡根目录
        File discFile = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
        if (!discFile.exists()) {
            discFile.mkdir();
        }
        // 文件名为时间
        long timeStamp = System.currentTimeMillis();
        imageFileName = timeStamp + ".jpg";
        // 获取文件
        File file = new File(discFile, imageFileName);
        // 获取文件输出流对象
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 通过压缩将图片输出到指定文件输出流中
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            // 输出流刷新
            out.flush();
            // 关闭输出流
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 把数据更新到相册
        //通过发送广播的方式
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
        Toast.makeText(context, "保存成功！", Toast.LENGTH_SHORT).show();
        return file;
    }

    /**
     * Each byte becomes two lowercase hex digits; the & 0xff turns a negative byte such as -1 into
     * 255, giving "ff" instead of a sign-extended value, so a 16-byte MD5 yields 32 characters.
     */
    public static String toHex(byte[] digest) {
        StringBuilder v = new StringBuilder();
        for (byte by : digest) {
            v.append(String.format("%02x", by & 0xff));
        }
        return v.toString();
    }

    /**
     * Streams the file through the digest in 8 KB chunks, so the image is never held in memory at
     * once; any exception, including a missing file, yields "".
     */
    public final String computeMd5(File path) {
        String result = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            try (InputStream in = new FileInputStream(path)) {
                byte[] buf = new byte[8192];
                int len;
                // read returns -1 at end of stream, which ends the loop.
                while ((len = in.read(buf)) > 0) {
                    md.update(buf, 0, len);
                }
            }
            result = toHex(md.digest());
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * Compresses the frame as JPEG, starting at quality 100 and dropping by 10 while the output is
     * over 500 KB, then writes the bytes into CustomPath under the external storage root.
     */
    public static File saveBitmapToFile(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Integer division is used here, so 512,000 bytes gives 500 and stops the loop, while
        // 513,024 gives 501 and triggers another pass.
        while (baos.toByteArray().length / 1024 > 500) {//判断如果图片大于500k,进行压缩
            baos.reset();//重置baos即清空baos
            options -= 10;//每次都减少10
            bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            int length = baos.toByteArray().length;
        }
        // Files are named by hour, minute and second only, so saves made in the same second share
        // one name.
        SimpleDateFormat format = new SimpleDateFormat("HHmmss");
        String time = format.format(new Date(System.currentTimeMillis()));
        File newFile = new File(Environment.getExternalStorageDirectory() + "/CustomPath", time + ".png");
        newFile.getParentFile().mkdirs();
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(newFile);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return newFile;
    }


    /**
     * Returns whole seconds, truncated; 299500 ms gives 299. Returns -1 when setDataSource or
     * prepare fails.
     */
    public final Integer getVideoDuration(String videoUri) {
        // prepare is synchronous, and the player is released on both the failure path and the
        // success path.
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(videoUri);
            player.prepare();
        } catch (Exception e) {
            String error = "getDuration: " + e.toString();
            player.release();
            return -1;
        }
        Integer msc = player.getDuration();
        String duration = "getDuration: " + msc;
        player.release();
        // getDuration reports milliseconds, and integer division drops the remainder.
        return msc / 1000;
    }

    /**
     * Returns whatever frame the retriever picks when no time is given; it returns null if
     * setDataSource rejects the path, and the retriever is released in every case.
     */
    public static Bitmap getVideoFrame(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } finally {
            try { retriever.release(); } catch (IOException e) { }
        }
        return null;
    }

    /**
     * Looks up the DATA column for the URI to get a filesystem path; if the query returns no
     * cursor, the URI's own path is used as the file name.
     */
    public final File getFileFromUri(Uri fileUri) {
        String fileName = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor actualimagecursor = this.managedQuery(fileUri, proj, null,
                null, null);
        if (actualimagecursor == null) {
            fileName = fileUri.getPath();
        } else {
            // 获取数据列的索引值
            int actual_image_column_index = actualimagecursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // 将光标移至开头 ，这个很重要，不小心很容易引起越界
            actualimagecursor.moveToFirst();
            // 最后根据索引值获取文件路径
            fileName = actualimagecursor.getString(actual_image_column_index);
        }
        File file = new File(fileName);
        return file;
    }

    public final void showChooseVideoDialog() {

        // A bottom sheet that neither the back key nor an outside tap can close; only its cancel
        // button or a chosen action dismisses it.
        videoDialog = LDialog.newInstance(this, R.layout.video_diaolig_layout);
        videoDialog.setGravity(Gravity.BOTTOM);
        videoDialog.setMaskValue(0.5f);
        videoDialog.setAnimationsStyle(R.style.ActionSheetDialogAnimation);
        videoDialog.setCancelable(false);
        videoDialog.setCancelableOutside(false);
        videoDialog.setOnClickListener(new LDialog.DialogOnClickListener() {
            @Override
            public void onClick(View view, LDialog dialog) {
                switch (view.getId()) {
                    case R.id.shot_video_rl:
                        //拍摄视频
                        boolean cameraPermissionDenied = ContextCompat.checkSelfPermission(PublishVideoActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED;
                        boolean recordAudioPermissionDenied = ContextCompat.checkSelfPermission(PublishVideoActivity.this,
                                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED;
                        // If either permission is missing, the time of the last request is
                        // checked. Within 172,800,000 ms (48 hours) the user is sent to the app
                        // settings page; otherwise the permissions are requested again. Example:
                        // last asked 10 hours ago goes to settings, 50 hours ago asks again.
                        if (cameraPermissionDenied | recordAudioPermissionDenied) {//没有相机和录音的权限
                            long cameraRecordAudioPermission = SpHelper.getInstance().getLong("permission_camera_recode_audio");
                            if ((System.currentTimeMillis() - cameraRecordAudioPermission) < 172800000) {
                                ToastUtils.showMessage(PublishVideoActivity.this,"请前往权限管理打开相机和音频权限",Toast.LENGTH_SHORT);
                                //跳转应用
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", AppUtils.getPackageName(PublishVideoActivity.this), null);
                                intent.setData(uri);
                                try {
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                requestCameraAndAudioPermission();
                            }
                        } else {
                            startCaptureVideo();
                            videoDialog.dismiss();
                        }
                        break;
                    case R.id.choice_video_rl:
                        // The picked media comes back to onActivityResult under
                        // REQUEST_CODE_CHOOSE_VIDEO.
                        PicturePicker.openVideoGallery(PublishVideoActivity.this, REQUEST_CODE_CHOOSE_VIDEO);
                        videoDialog.dismiss();
                        break;
                    case R.id.cancel_bt:
                        videoDialog.dismiss();
                        break;
                }
            }
        }, R.id.choice_video_rl, R.id.shot_video_rl, R.id.cancel_bt);
    }

    /**
     * The timestamp is stored before asking, so the 48-hour window starts at the request. Capture
     * is not started here, so the shoot option checks permissions again on its next tap.
     */
    public final void requestCameraAndAudioPermission() {
        permissionHelper = new RxPermissions(this);
        SpHelper.getInstance().putLong("permission_camera_recode_audio", System.currentTimeMillis());
        permissionHelper.requestEach(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .subscribe(permissionEvent -> {
                    String name = permissionEvent.name;
                }, throwable -> {
                });
    }

    /**
     * Does nothing unless some app handles ACTION_VIDEO_CAPTURE, and starts nothing if no output
     * URI could be made.
     */
    public final void startCaptureVideo() {
        Intent captureVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (captureVideoIntent.resolveActivity(getPackageManager()) != null) {
            Uri uri = null;
            // Clearing this first keeps a file from an earlier capture from being reused if
            // createVideoFile fails.
            videoFile = null;
            if (isAndroidQ) {
                uri = insertVideoUri();
            } else {
                try {
                    videoFile = createVideoFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (videoFile != null) {
                    //key--必须与manifest保存一直
                    capturedVideoPath = videoFile.getAbsolutePath();
                    //android 7.0及以上
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(this,
                                getPackageName() + ".fileprovider", videoFile);
                    } else {
                        uri = Uri.fromFile(videoFile);
                    }
                }
            }
            videoUri = uri;
            if (videoUri != null) {
                // Limits recording to 300 seconds, matching the check in onActivityResult, and
                // grants the camera app write access to the output URI.
                captureVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 300);
                captureVideoIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                captureVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                captureVideoIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(captureVideoIntent, 1451);
            }
        }
    }

    @Override
    public void showUploadResult(UploadEntity entity) {
        if (entity != null) {
            uploadEntity = entity;
            NetworkUtils.postEvent(ResultCodes.CODE_64,true);
            presenter.onUploadStarted("zalleLia", false);
        }
    }

    @Override
    public void showTokenError(Throwable e) {
        // Both token failure callbacks go to handleLoginError, the failure variant with the
        // exception's cause.
        handleLoginError(e);
    }

    @Override
    public void showTokenFailure(Throwable e) {
        handleLoginError(e.getCause());
    }

    /**
     * Posts CODE_59 and closes the page only when the result flag is true.
     */
    @Override
    public void showTokenResult(DataBean entity) {
        if (entity != null) {
            if (entity.isResult()) {
                NetworkUtils.postEvent(ResultCodes.CODE_59);
                finish();
            }
        }
    }

    @Override
    public void showTokenRetry(Throwable throwable) {
    }

    @Override
    public void showToken(LoadTokenEntity entity) {
        // Passes the cover URL, video path, cover size and hash, description and token entity to
        // UploadVideoservice, re-enables the button and closes the page.
        if (entity != null) {
            Intent intent=new Intent(this,UploadVideoservice.class);
            intent.putExtra("imageUrl",uploadEntity.getUrl());
            intent.putExtra("videoPath",videoPath);
            intent.putExtra("frontCoverImgHeight",coverHeight);
            intent.putExtra("frontCoverImgWidth",coverWidth);
            intent.putExtra("copywriting",feedBackEt.getText().toString());
            intent.putExtra("frontCoverImgMd5",coverMd5);
            intent.putExtra("frontCoverImgSize",coverSize);
            intent.putExtra("videoEntity",entity);
            startService(intent);
            barComplete.setClickable(true);
            hideLoading();
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key never closes the page directly: it shows the confirm popup and posts
        // CODE_68 at once, before the user chooses.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showCancelDialog();
            NetworkUtils.postEvent(ResultCodes.CODE_68);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void handleMessageEvent(MessageEvent event) {
        // CODE_69 clears the selection: the path is emptied and the placeholder is restored, so
        // the next preview tap reopens the source dialog.
        if(event.getCode()== ResultCodes.CODE_69){

            videoPath="";
            videoStartIv.setVisibility(View.GONE);
            videoIv.setImageDrawable(getResources().getDrawable(R.mipmap.popular_science_add_video));
        }
    }
}

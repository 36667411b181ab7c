/*
 * Uploads a local video file to an Alibaba Cloud OSS bucket from a started Android service, then
 * publishes it with its cover data through ZalleLiaApi. onStartCommand hands the start intent to
 * startUploadFromIntent on a worker thread. That method reads the video's size, dimensions and
 * MD5, builds an OSS client from the STS token in the intent, and starts a resumable upload. On
 * success, submitVideoInfo sends the object URL to the publish call. Progress and outcomes go out
 * as NetworkUtils events, while pause/resume local broadcasts and EventBus messages act on the
 * shared imageTask and videoTask fields.
 */
package com.velderio.valmerio.publishvideo.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import utils.NetworkUtils;

import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.LoadTokenEntity;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;

import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import org.greenrobot.eventbus.ThreadMode;

import app.doctor.constants.ResultCodes;

import zallelia.ZalleLiaApi;

import event.MessageEvent;

import util.SpHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.functions.Consumer;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;

/**
 * Keeps the current upload's inputs and metadata in fields that both upload paths and the publish
 * call read; each start overwrites them, and a resume reuses whatever the last start left.
 */
public class UploadVideoservice extends Service {
    /**
     * Action strings for LocalBroadcastManager intents; onCreate registers the receiver for both,
     * so a sender must use these same strings.
     */
    public static String PAUSE_ACTION = "video_upload_pause";
    public static String RESUME_ACTION = "video_upload_resume";

    /**
     * Holds the STS credentials, endpoint, bucket and directory for the resumable path; it is set
     * only by an intent carrying videoEntity, so a resume with no extras depends on an earlier
     * start having set it.
     */
    public LoadTokenEntity loadTokenEntity;
    /**
     * Holds the resumable upload started by startUploadFromIntent; the pause broadcast and all
     * three EventBus stop codes cancel it.
     */
    public OSSAsyncTask<ResumableUploadResult> imageTask;//OSSAsyncTask用来控制上传过程如暂停等操作
    /**
     * Holds the plain put upload from startVideoUpload; of the shown handlers only
     * STOP_VIDEO_PUBLISH cancels it.
     */
    public OSSAsyncTask<PutObjectResult> videoTask;
    public String recordDirectory;
    /**
     * Local path of the video file; submitVideoInfo reads it again for the duration after the
     * upload has finished.
     */
    public String videoPath;

    public String copywriting;
    public String imageUrl;
    public int videoHeight;//视频高
    public int videoWidth;//视频宽
    public String videoMd5;//视频md5
    public long videoSize;//视频大小
    /**
     * Stay null until an intent carries frontCoverImgMd5, and are passed unchanged to the publish
     * call.
     */
    public Integer frontCoverHeight;//封面高
    public Integer frontCoverWidth;//封面宽
    public String frontCoverMd5;//封面md5
    public long frontCoverSize;//封面大小

    /**
     * Percentage reported with the resumable and put failure events; set from STOP_VIDEO_PUBLISH
     * data and reset to 0 in each failure callback that stops the service.
     */
    public int uploadProgress = 0;

    /**
     * Streams the file through MD5 in 4096-byte chunks, so memory use does not grow with the video
     * size, and returns the digest as 32 lowercase hex digits.
     */
    public static String computeFileMd5(String path) throws NoSuchAlgorithmException, IOException {

        MessageDigest digest = MessageDigest.getInstance("MD5");
        FileInputStream inputStream = new FileInputStream(new File(path));
        byte[] buff = new byte[4096];
        int len;
        while ((len = inputStream.read(buff)) != -1) {
            digest.update(buff, 0, len);
        }
        byte[] result = digest.digest();

        // Signum 1 makes the digest read as a positive number even when its top bit is set.
        String MD5 = new BigInteger(1, result).toString(16);
        // BigInteger drops leading zeros: a digest whose first byte is 0x00 prints as at most 30
        // digits, and this loop pads it back to 32.
        while (MD5.length() < 32) {
            MD5 = "0" + MD5;
        }

        return MD5;
    }

    /**
     * 监听上传状态，暂停上传
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the resumable task is cancelled here; a put upload held in videoTask keeps
            // running.
            if (intent.getAction().equals(PAUSE_ACTION)) {
                if (imageTask != null)
                    imageTask.cancel();
            } else if (intent.getAction().equals(RESUME_ACTION)) {
                // Runs startUploadFromIntent with the broadcast intent on a new thread, because
                // onReceive runs on the main thread and the method hashes the whole file.
                new Thread(() -> startUploadFromIntent(intent)).start();
            }
        }
    };
    /**
     * Evaluated once when the service object is constructed; it decides where the resumable record
     * files go.
     */
    public boolean isAndroid10OrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    /**
     * 上传
     */
    public final void startUploadFromIntent(Intent intent) {
        // Each start brings its own image, path and text; a resume broadcast, which has none,
        // reuses those of the upload it resumes.
        if (intent.hasExtra("imageUrl")) {
            imageUrl = intent.getStringExtra("imageUrl");
        }
        if (intent.hasExtra("videoPath")) {
            videoPath = intent.getStringExtra("videoPath");
        }
        if (intent.hasExtra("copywriting")) {
            copywriting = intent.getStringExtra("copywriting");
        }
        // Cover data comes with the first start; a resume broadcast, which has none, keeps it.
        if (intent.hasExtra("frontCoverImgMd5")) {
            frontCoverHeight = intent.getIntExtra("frontCoverImgHeight", 0);
            frontCoverWidth = intent.getIntExtra("frontCoverImgWidth", 0);
            frontCoverMd5 = intent.getStringExtra("frontCoverImgMd5");
            frontCoverSize = intent.getLongExtra("frontCoverImgSize", 0);
        }
        // File.length gives 0 for a path that does not exist, so a missing file is not caught
        // here.
        videoSize = new File(videoPath).length();

        //获取视频宽高。
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        retr.setDataSource(videoPath);
        // The retriever returns width and height as decimal strings, which are parsed to int.
        int width = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int height = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        videoWidth = width;
        videoHeight = height;

        //获取视频MD5
        try {
            // On failure videoMd5 keeps its previous value, null on the first run, and the upload
            // still goes ahead.
            videoMd5 = computeFileMd5(videoPath);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 重新开始上传时沿用第一次传入的上传凭证
        if (intent.hasExtra("videoEntity")) {
            loadTokenEntity = (LoadTokenEntity) intent.getSerializableExtra("videoEntity");
        }
        // Removed again on publish success and in each failure callback that stops the service.
        SpHelper.getInstance().putString("upload_video_image_path",imageUrl);
        String endPoint = loadTokenEntity.getUphost().replace("\\", "");

        // Object key is the token directory plus the file name, e.g. directory a/b and file v.mp4
        // give a/b/v.mp4; the same file and token give the same key, so a resume targets the same
        // object.
        String objectKey = loadTokenEntity.getDir().replace("\\", "") + "/" + new File(videoPath).getName();

        //配置刚断点续传的记录文件的存储目录（绝对路径）
        recordDirectory = "";
        // From Android 10, scoped storage limits access to the shared external root, so the record
        // goes into the app's own files directory.
        if (isAndroid10OrLater) {
            recordDirectory = getApplication().getFilesDir().getAbsolutePath() + "/oss_jyzl_record/";
        } else {
            recordDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/oss_jyzl_record/";
        }
        File recordDir = new File(recordDirectory);
        if (!recordDir.exists()) {
            // mkdirs also creates missing parent directories; its result is not checked.
            recordDir.mkdirs();
        }

        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(loadTokenEntity.getAccessKey(), loadTokenEntity.getAccessSecret(), loadTokenEntity.getToken());
        ClientConfiguration conf = new ClientConfiguration();
        // Allows 15 s to connect and a 2 × 3600 × 1000 = 7,200,000 ms (2 h) socket timeout, with
        // up to 5 concurrent requests and 2 retries per failed request.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(2 * 3600 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        OSSClient oss = new OSSClient(this, endPoint, credentialProvider, conf);

        // 断点续传
        ResumableUploadRequest resumableUploadRequest = new ResumableUploadRequest(loadTokenEntity.getBucket(), objectKey, videoPath, recordDirectory);
        // Keeps the uploaded parts and the record on cancel, so a pause followed by a resume
        // continues from the last completed part instead of starting over.
        resumableUploadRequest.setDeleteUploadOnCancelling(false);
        resumableUploadRequest.setProgressCallback(new OSSProgressCallback() {
            @Override
            public void onProgress(Object request, long currentSize, long totalSize) {
                // Multiplies before dividing so integer division does not drop to 0: 512 of 2048
                // bytes gives 51200 / 2048 = 25, computed in long.
                int localProgress = (int) ((currentSize * 100) / totalSize);
                NetworkUtils.postEventWithData(ResultCodes.UPLOAD_PROGRESS, localProgress);
            }
        });

        // Returns at once with a task handle; success and failure arrive later through this
        // callback, not on the calling thread.
        imageTask = oss.asyncResumableUpload(resumableUploadRequest, new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {
            @Override
            public void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {
                String url = "https" + "://" + loadTokenEntity.getBucket() + "." + endPoint.replaceFirst("https://", "") + "/" + request.getObjectKey();
                submitVideoInfo(url);
            }

            @Override
            public void onFailure(ResumableUploadRequest request, ClientException clientException, ServiceException serviceException) {
                // A pause cancels the task; the service stays for the resume broadcast.
                if (clientException != null && clientException.isCanceledException()) {
                    return;
                }
                // 服务异常
                // A client-side failure, such as a file that is gone, comes without one.
                if (serviceException != null) {
                    serviceException.a();
                }

                // Reports the last stored progress rather than the callback's; with no earlier
                // STOP_VIDEO_PUBLISH that value is 0.
                NetworkUtils.postEventWithData(ResultCodes.RESUMABLE_UPLOAD_FAILED,uploadProgress);
                SpHelper.getInstance().remove("upload_video_image_path");
                uploadProgress = 0;
                stopSelf();
            }
        });
    }

    /**
     * 获取视频时长
     */
    public final Integer getVideoDuration(String videoPath) {
        // Prepares a player on the local file only to read its length; the player is released
        // before returning.
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.prepare();
        } catch (Exception e) {
            // 准备失败时仍读取播放器给出的时长
        }
        Integer totolTime = mediaPlayer.getDuration();
        mediaPlayer.release();
        // Integer division truncates to whole seconds: 95,400 ms gives 95.
        return totolTime / 1000;
    }

    /**
     * The parameter is the uploaded object's URL and hides the field of the same name, which is
     * why the duration is read from this.videoPath.
     */
    public final void submitVideoInfo(String videoPath) {
        //2为视频
        Integer duration = getVideoDuration(this.videoPath);

        ZalleLiaApi.getInstance().publish(imageUrl, copywriting, 2, videoPath, duration,
                frontCoverHeight, frontCoverWidth, frontCoverMd5, frontCoverSize, videoHeight, videoWidth, videoSize, videoMd5).subscribe(new Consumer<DataBean>() {
            @Override
            public void accept(DataBean bean) throws Exception {
                // A true result ends the service; a false result leaves it running, an error ends
                // it as a failed upload.
                if (bean.isResult()) {
                    NetworkUtils.postEvent(ResultCodes.PUBLISH_SUCCESS);
                    SpHelper.getInstance().remove("upload_video_image_path");
                    stopSelf();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // This path reports 1 as the data value instead of uploadProgress.
                NetworkUtils.postEventWithData(ResultCodes.RESUMABLE_UPLOAD_FAILED, 1);
                SpHelper.getInstance().remove("upload_video_image_path");
                uploadProgress = 0;
                stopSelf();
            }
        });
    }

    /**
     * Single-request variant: one PutObject call with no record directory. Its token stays local
     * and is not stored in loadTokenEntity, and it does not set the video's size, dimensions or
     * MD5, so submitVideoInfo sends whatever those fields already hold.
     */
    public final void startVideoUpload(Intent intent) {
        imageUrl = intent.getStringExtra("imageUrl");
        videoPath = intent.getStringExtra("videoPath");
        copywriting = intent.getStringExtra("copywriting");
        LoadTokenEntity tokenEntity = (LoadTokenEntity) intent.getSerializableExtra("videoEntity");

        SpHelper.getInstance().putString("upload_video_image_path",imageUrl);

        // Same backslash removal and key layout as the resumable path.
        String endPoint = tokenEntity.getUphost().replace("\\", "");
        String objectKey = tokenEntity.getDir().replace("\\", "") + "/" + new File(videoPath).getName();


        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(tokenEntity.getAccessKey(), tokenEntity.getAccessSecret(), tokenEntity.getToken());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(2 * 3600 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        OSSClient oss = new OSSClient(this, endPoint, credentialProvider, conf);

        // 上传
        PutObjectRequest put = new PutObjectRequest(tokenEntity.getBucket(), objectKey, videoPath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                int localProgress = (int) ((currentSize * 100) / totalSize);
                NetworkUtils.postEventWithData(ResultCodes.UPLOAD_PROGRESS, localProgress);
            }
        });
        videoTask = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                String url = "https" + "://" + tokenEntity.getBucket() + "." + endPoint.replaceFirst("https://", "") + "/" + request.getObjectKey();

                submitVideoInfo(url);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Posts VIDEO_UPLOAD_FAILED instead of the resumable path's code, and has no
                // cancel check, so a cancel also ends here and stops the service.
                NetworkUtils.postEventWithData(ResultCodes.VIDEO_UPLOAD_FAILED,uploadProgress);
                SpHelper.getInstance().remove("upload_video_image_path");
                uploadProgress = 0;

                stopSelf();
            }
        });

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // EventBus throws when the same subscriber registers twice; the check avoids that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(PAUSE_ACTION);
        intentFilter.addAction(RESUME_ACTION);
        // Registered here and unregistered in onDestroy, so pause and resume broadcasts reach the
        // service only while it exists.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * MAIN delivery runs this on the main thread, while the tasks it cancels report back on SDK
     * threads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Cancel and network stop act on imageTask and end the service. STOP_VIDEO_PUBLISH cancels
        // either task, keeps the service alive for the resume and expects Integer data.
        if (messageEvent.getCode() == ResultCodes.CANCEL_PUBLISH) {
            if (imageTask != null) {
                imageTask.cancel();
            }
            this.stopSelf();
        } else if (messageEvent.getCode() == ResultCodes.STOP_VIDEO_PUBLISH){
            if (imageTask != null) {
                imageTask.cancel();
            }
            if (videoTask != null) {
                videoTask.cancel();
            }
            // The stored value is what the next failure event of either upload path reports.
            uploadProgress = (Integer)messageEvent.getData();
        } else if (messageEvent.getCode() == ResultCodes.NETWORK_STOP_PUBLISH){
            if (imageTask != null) {
                imageTask.cancel();
            }
            this.stopSelf();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Hashing and reading a large video take long, so they run off the main thread.
        new Thread(() -> startUploadFromIntent(intent)).start();
        // START_REDELIVER_INTENT asks the system to restart the service after it is killed, with
        // the intent that started the upload.
        return START_REDELIVER_INTENT;
    }

    /**
     * Returning null means the service can only be started, not bound.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

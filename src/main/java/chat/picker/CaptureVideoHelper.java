/*
 * Helps record, pick and store video for chat. Static methods start capture, open a video picker
 * after the storage permission is granted, and store a finished file under a name taken from its
 * content MD5. An instance wraps VideoPickHelper and forwards its results. Results reach a
 * VideoPickedListener as a File plus its MD5. Instance methods do nothing while the helper is
 * null, and the two result handlers ignore null Intents.
 */
package chat.picker;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.netease.nimlib.net.http.util.AttachmentStore;
import com.netease.nimlib.util.MD5;
import com.qiyukf.unicorn.ysfkit.R;
import com.qiyukf.unicorn.ysfkit.uikit.session.activity.CaptureVideoActivity;

import files.FileUtil;

import java.io.File;

import media.VideoPickHelper;

import permission.PermissionGroups;

import selector.MediaSelector;
import selector.MimeTypes;

import storage.StorageType;
import storage.StorageUtil;

import util.PermissionRequest;
import util.ToastUtil;

/**
 * 拍摄辅助类
 */
public class CaptureVideoHelper {
    public VideoPickHelper helper;

    public VideoPickedListener listener;

    /**
     * 拍摄辅助类
     *
     * @param activity 对应的activity
     * @param listener 拍摄视频完成回调
     */
    public CaptureVideoHelper(Activity activity, final VideoPickedListener listener) {
        this.listener = listener;
        // VideoPickHelper reports each video here, and it is passed on to the listener given to
        // the constructor; it is dropped while the listener field is null.
        helper = new VideoPickHelper(activity, new VideoPickHelper.OnVideoPickedListener() {
            @Override
            public void onVideoPicked(File file, String md5) {
                if (CaptureVideoHelper.this.listener != null) {
                    listener.onVideoPicked(file, md5);
                }
            }
        });
    }

    /**
     * 启动视频拍摄
     *
     * @param fragment      当前界面
     * @param videoFilePath 路径
     * @param requestCode   请求码
     */
    public static void startCapture(Fragment fragment, String videoFilePath, int requestCode) {
        CaptureVideoActivity.start(fragment, videoFilePath, requestCode);
    }

    public static void pickVideo(final Fragment fragment, final int requestCode) {
        // The storage permission is requested first. Only when it is granted does MediaSelector
        // open for video with the caller's request code; otherwise a no-permission toast is shown.
        PermissionRequest.fromFragment(fragment)
                .permissions(PermissionGroups.STORAGE)
                .callback(new PermissionRequest.Callback() {
                    @Override
                    public void onGranted() {
                        // 获取权限成功
                        MediaSelector.open(fragment, MimeTypes.video(), 1, requestCode);
                    }

                    @Override
                    public void onDenied() {
                        // 获取权限失败
                        ToastUtil.showToast(R.string.ysf_no_permission_photo);
                    }
                })
                .request();
    }

    /**
     * 处理拍摄结果
     *
     * @param videoFilePath 文件路径
     * @param listener      监听
     */
    public static void handleRecordedVideo(String videoFilePath, VideoPickedListener listener) {
        // The MD5 of the file content becomes the stored name, so identical content gives the same
        // path, for example <md5>.mp4 in video storage.
        String videoMD5 = MD5.getStreamMD5(videoFilePath);
        String filename = videoMD5 + ".mp4";
        String videoPath = StorageUtil.getWritePath(filename, StorageType.TYPE_VIDEO);
        // The recorded file is moved, not copied. If the move fails, the listener is not called
        // and an error message is shown instead.
        if (AttachmentStore.move(videoFilePath, videoPath)) {
            if (listener != null) {
                listener.onVideoPicked(new File(videoPath), videoMD5);
            }
        } else {
            ToastUtil.showMessage(R.string.ysf_video_exception);
        }
    }

    public static void handleVideoFile(String videoFilePath, VideoPickedListener listener) {
        String videoMD5 = MD5.getStreamMD5(videoFilePath);
        // Keeps the source file's own extension instead of forcing .mp4, and copies the file
        // rather than moving it.
        String filename = videoMD5 + "." + FileUtil.getExtension(videoFilePath);
        String videoPath = StorageUtil.getWritePath(filename, StorageType.TYPE_VIDEO);
        // A copy result of -1 counts as failure; any other value is treated as success.
        if (AttachmentStore.copy(videoFilePath, videoPath) != -1) {
            if (listener != null) {
                listener.onVideoPicked(new File(videoPath), videoMD5);
            }
        } else {
            ToastUtil.showToast(R.string.ysf_video_exception);
        }
    }

    public void requestCapture(int requestCode) {
        if (helper != null) {
            helper.requestCapture(requestCode);
        }
    }

    public void requestPick(int requestCode) {
        if (helper != null) {
            helper.requestPick(requestCode);
        }
    }

    /**
     * 处理选择结果
     */
    public void handlePickResult(Intent data) {
        // A null Intent returns here, before VideoPickHelper is reached.
        if (data == null) {
            return;
        }
        if (helper != null) {
            helper.handlePickResult(data);
        }
    }

    /**
     * 处理拍摄结果
     */
    public void handleCaptureResult(Intent data) {
        if (data == null) {
            return;
        }

        if (helper != null) {
            helper.handleCaptureResult(data);
        }
    }

    public interface VideoPickedListener {
        /**
         * 拍摄结果
         *
         * @param file 视频文件
         * @param md5  文件md5
         */
        void onVideoPicked(File file, String md5);
    }
}

/*
 * Lets an activity pick or shoot images and get the resulting file back through PickImageCallback.
 * pickImage and openCamera first ask for the storage or camera permission, then start
 * PickImageActivity with a fresh temporary .jpg path. The host passes the returned Intent to one
 * of the handle methods, which run it through ImageResultHandler and then call onImageReady. Every
 * start and handle method does nothing while activity or callback is null.
 */
package chat.picker;

import android.app.Activity;
import android.content.Intent;

import com.netease.nimlib.util.StringUtil;
import com.qiyukf.unicorn.ysfkit.R;
import com.qiyukf.unicorn.ysfkit.uikit.session.activity.PickImageActivity;

import java.io.File;

import media.ImageResultHandler;

import permission.PermissionGroups;

import storage.StorageType;
import storage.StorageUtil;

import util.PermissionRequest;
import util.ToastUtil;

/**
 * 图片上传
 */
public class PickImageHelper {

    /**
     * 当前界面
     */
    public Activity activity;

    /**
     * 回调
     */
    public PickImageCallback callback;

    /**
     * 构造器
     *
     * @param activity 当前页面
     * @param callback 回调
     */
    public PickImageHelper(Activity activity, PickImageCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * 选择图片
     *
     * @param requestCode 请求码
     */
    public void pickImage(final int requestCode) {
        // Both fields are public and can be null, so the request is dropped rather than starting a
        // picker with no callback to report to.
        if (activity == null || callback == null) {
            return;
        }

        // 请求权限后选择图片
        PermissionRequest.fromActivity(activity)
                .permissions(PermissionGroups.STORAGE)
                .callback(new PermissionRequest.Callback() {
                    // The temporary path is created only once permission is granted, so each pick
                    // gets a new file name. This call differs from openCamera's only in the third
                    // and sixth arguments.
                    @Override
                    public void onGranted() {
                        // 获取权限成功
                        PickImageActivity.start(activity, requestCode, 1, createTempImagePath(), true, 9, false, false, 0, 0);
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
     * 打开摄像头
     *
     * @param requestCode 请求码
     */
    public void openCamera(final int requestCode) {
        if (activity == null || callback == null) {
            return;
        }

        // 拍照
        PermissionRequest.fromActivity(activity)
                .permissions(PermissionGroups.CAMERA)
                .callback(new PermissionRequest.Callback() {
                    @Override
                    public void onGranted() {
                        // 获取权限成功
                        PickImageActivity.start(activity, requestCode, 2, createTempImagePath(), true, 1, false, false, 0, 0);
                    }

                    // A denial shows the camera message here, where pickImage shows the photo one.
                    @Override
                    public void onDenied() {
                        // 获取权限失败
                        ToastUtil.showToast(R.string.ysf_no_permission_camera);
                    }
                })
                .request();
    }

    /**
     * 处理选择图片结果
     */
    public void handlePickResult(Intent data) {
        if (activity == null || callback == null || data == null) {
            return;
        }

        // The third argument is fixed at 6 here, while handleCropResult passes its caller's
        // request code in the same position.
        ImageResultHandler.handlePicked(activity, data, 6, new ImageResultHandler.ResultCallback() {
            @Override
            public void onResult(File file, String origName, boolean isOrig) {
                // callback is checked again because the public field may be set to null before
                // ImageResultHandler calls back.
                if (callback != null) {
                    callback.onImageReady(file, origName, isOrig);
                }
            }
        });
    }

    /**
     * 处理图片结果，可重新拍摄
     *
     * @param data       intent对象
     * @param reTakeCode 重新拍摄请求码
     */
    public void handleRetakeResult(Intent data, final int reTakeCode) {
        // Unlike the other handlers, data is not checked for null here; it goes to
        // ImageResultHandler.handleRetake as is, together with reTakeCode.
        if (activity == null || callback == null) {
            return;
        }

        ImageResultHandler.handleRetake(activity, data, 6, reTakeCode, new ImageResultHandler.ResultCallback() {
            @Override
            public void onResult(File file, String origName, boolean isOrig) {
                if (callback == null) {
                    return;
                }

                callback.onImageReady(file, origName, isOrig);
            }
        });
    }

    /**
     * 处理图片结果
     *
     * @param data        intent对象
     * @param requestCode 请求码
     */
    public void handleCropResult(Intent data, final int requestCode) {
        if (activity == null || callback == null || data == null) {
            return;
        }

        // Follows the same path as handlePickResult, but with the caller's requestCode in place of
        // the fixed 6.
        ImageResultHandler.handlePicked(activity, data, requestCode, new ImageResultHandler.ResultCallback() {
            @Override
            public void onResult(File file, String origName, boolean isOrig) {
                if (callback == null) {
                    return;
                }
                callback.onImageReady(file, origName, isOrig);
            }
        });
    }

    /**
     * 创建临时图片文件路径
     *
     * @return 文件路径
     */
    public final String createTempImagePath() {
        // Each call yields a new name from StringUtil.get32UUID plus .jpg under TYPE_TEMP storage.
        // Being final, the method cannot be overridden by a subclass.
        String fileName = StringUtil.get32UUID() + ".jpg";
        return StorageUtil.getWritePath(fileName, StorageType.TYPE_TEMP);
    }

    /**
     * 回调
     */
    public interface PickImageCallback {
        /**
         * 图片处理完成
         *
         * @param file        图片文件
         * @param displayName 原文件名
         * @param isOriginal  是否原图
         */
        void onImageReady(File file, String displayName, boolean isOriginal);
    }
}

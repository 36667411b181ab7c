/*
 * Shows custom-layout toasts: one with a fixed warning icon, one with a fixed success icon, one
 * with a caller-chosen icon, and a text-only one. Each public method drops empty messages and,
 * when called off the main thread, posts the work to the main looper, so the private builders run
 * on the main thread. Each builder cancels the previous toast held in its static slot, inflates a
 * layout, sets text, gravity and duration, and passes the toast to hookToast before showing it. On
 * API 24 and 25, hookToast swaps the toast's internal handler for a SafelyHandlerWarpper that logs
 * exceptions instead of letting them propagate.
 */
package com.netease.nim.uikit.api;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.highavailable.LogUtils;
import com.netease.nim.uikit.R;

import java.lang.reflect.Field;

public final class IMToastUtils {

    private static final String FIELD_NAME_TN = "mTN";
    private static final String FIELD_NAME_HANDLER = "mHandler";
    /**
     * These are reflection handles for Toast.mTN and its mHandler, looked up once and then reused.
     * sIsHookFieldInit is set only after both lookups succeed, so a failed lookup is tried again
     * on the next toast.
     */
    private static Field sField_TN;
    private static Field sField_TN_Handler;
    private static boolean sIsHookFieldInit = false;
    private static Toast toastImgSuc;
    /**
     * Each slot holds the last toast its builders showed, so the next call can cancel it.
     * toastImgSuc is shared by showsSucToast and showToastByRes, so either one cancels the other's
     * toast.
     */
    private static Toast toastImgFail;
    private static Toast toastNoImg;
    private static final String TAG = "ToastUtils";

    // Wraps the toast's internal handler so exceptions thrown while showing it are caught (API 24/25)
    private static void hookToast(Toast toast) {
        if (!isNeedHook())
            return;
        try {
            if (!sIsHookFieldInit) {
                sField_TN = Toast.class.getDeclaredField(FIELD_NAME_TN);
                sField_TN.setAccessible(true);
                sField_TN_Handler = sField_TN.getType().getDeclaredField(FIELD_NAME_HANDLER);
                sField_TN_Handler.setAccessible(true);
                sIsHookFieldInit = true;
            }
            // The handler is read for each toast because every Toast has its own mTN. Any
            // reflection failure is logged, and the toast is still shown without the wrapper.
            Object tn = sField_TN.get(toast);
            Handler preHandler = (Handler) sField_TN_Handler.get(tn);
            sField_TN_Handler.set(tn, new SafelyHandlerWarpper(preHandler));
        } catch (Exception e) {
            LogUtils.e(TAG, "Hook toast exception=" + e);
        }
    }

    /**
     * Only API levels 24 and 25 return true. On every other level hookToast leaves the toast
     * unchanged.
     */
    private static boolean isNeedHook() {
        int sdkInt = Build.VERSION.SDK_INT;
        return sdkInt == 25 || sdkInt == 24;
    }


    public static void showFailedImgToast(final Context context, final String message, final int duration) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // Comparing loopers tells whether the caller is on the main thread. When it is not, the
        // Runnable captures the final arguments, so the method returns before the toast appears.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showFailedToast(context, message, duration);
                }
            });
        } else {
            showFailedToast(context, message, duration);
        }
    }

    private static void showFailedToast(Context context, String message, int duration) {
        if (toastImgFail != null) {
            toastImgFail.cancel();
            toastImgFail = null;
        }
        // Each full-width comma becomes a line break, so "A，B" shows as two lines beside the icon.
        message = message.replace("，", "\n");
        View view = LayoutInflater.from(context).inflate(R.layout.im_base_toast, null);
        TextView textView = (TextView) view.findViewById(R.id.message);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv);
        textView.setText(message);
        imageView.setImageResource(R.drawable.im_base_ic_zhuyi);
        toastImgFail = new Toast(context);
        toastImgFail.setView(view);
        toastImgFail.setGravity(Gravity.CENTER, 0, 0);
        // A duration of 0 maps to LENGTH_SHORT; any other value is passed to setDuration
        // unchanged.
        if (duration == 0)
            toastImgFail.setDuration(Toast.LENGTH_SHORT);
        else
            toastImgFail.setDuration(duration);
        hookToast(toastImgFail);
        toastImgFail.show();
    }

    private static void showNoToast(Context context, final String message, int duration) {
        if (toastNoImg != null) {
            toastNoImg.cancel();
            toastNoImg = null;
        }
        // The text-only variant uses the corner layout and vertical centring only, and it leaves
        // full-width commas in the message.
        View view = LayoutInflater.from(context).inflate(R.layout.im_base_toast_corner, null);
        TextView textView = (TextView) view.findViewById(R.id.message);
        textView.setText(message);
        toastNoImg = new Toast(context);
        toastNoImg.setView(view);
        toastNoImg.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        if (duration == 0)
            toastNoImg.setDuration(Toast.LENGTH_SHORT);
        else
            toastNoImg.setDuration(duration);
        hookToast(toastNoImg);
        toastNoImg.show();
    }

    public static void showSuccessImgToast(final Context context, final String message, final int duration) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (Looper.getMainLooper() != Looper.myLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showsSucToast(context, message, duration);
                }
            });
        } else {
            showsSucToast(context, message, duration);
        }
    }

    /**
     * resId becomes the icon's image resource. The toast goes into the same slot as success
     * toasts.
     */
    public static void showToastByImg(final Context context, final String message, final int duration, final int resId) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (Looper.getMainLooper() != Looper.myLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showToastByRes(context, message, duration, resId);
                }
            });
        } else {
            showToastByRes(context, message, duration, resId);
        }
    }

    private static void showToastByRes(Context context, String message, int duration, int id) {
        if (toastImgSuc != null) {
            toastImgSuc.cancel();
            toastImgSuc = null;
        }
        message = message.replace("，", "\n");
        View view = LayoutInflater.from(context).inflate(R.layout.im_base_toast, null);
        TextView textView = (TextView) view.findViewById(R.id.message);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv);
        textView.setText(message);
        imageView.setImageResource(id);
        toastImgSuc = new Toast(context);
        toastImgSuc.setView(view);
        toastImgSuc.setGravity(Gravity.CENTER, 0, 0);
        if (duration == 0)
            toastImgSuc.setDuration(Toast.LENGTH_SHORT);
        else
            toastImgSuc.setDuration(duration);
        hookToast(toastImgSuc);
        toastImgSuc.show();
    }

    public static void showToastNoImg(final Context context, final String message, final int duration) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (Looper.getMainLooper() != Looper.myLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showNoToast(context, message, duration);
                }
            });
        } else {
            showNoToast(context, message, duration);
        }
    }

    private static void showsSucToast(Context context, String message, int duration) {
        if (toastImgSuc != null) {
            toastImgSuc.cancel();
            toastImgSuc = null;
        }
        // Unlike the other builders, this one puts a space before each inserted line break.
        message = message.replace("，", " \n");
        View view = LayoutInflater.from(context).inflate(R.layout.im_base_toast, null);
        TextView textView = (TextView) view.findViewById(R.id.message);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv);
        textView.setText(message);
        imageView.setImageResource(R.drawable.base_ic_suc);
        toastImgSuc = new Toast(context);
        toastImgSuc.setView(view);
        toastImgSuc.setGravity(Gravity.CENTER, 0, 0);
        if (duration == 0)
            toastImgSuc.setDuration(Toast.LENGTH_SHORT);
        else
            toastImgSuc.setDuration(duration);
        hookToast(toastImgSuc);
        toastImgSuc.show();

    }

    /**
     * This handler replaces the toast's own handler. dispatchMessage runs the normal dispatch
     * inside a try block: a message carrying a Runnable runs that Runnable, and any other message
     * reaches handleMessage, which forwards it to the original handler. Exceptions from either
     * path are logged and discarded. It is created without a looper argument, so it binds to the
     * thread that builds it, which is the main thread on the builder paths.
     */
    public static class SafelyHandlerWarpper extends Handler {

        private Handler originHandler;

        public SafelyHandlerWarpper(Handler originHandler) {
            this.originHandler = originHandler;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            } catch (Exception e) {
                LogUtils.e(TAG, "Catch system toast exception:" + e);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // With no original handler, messages that reach this method are dropped.
            if (originHandler != null) {
                originHandler.handleMessage(msg);
            }
        }


    }

}

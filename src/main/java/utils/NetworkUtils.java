package utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.velderio.base.MainApplication;

import org.greenrobot.eventbus.EventBus;

import java.util.regex.Pattern;

import app.base.ScreenUtils;
import event.MessageEvent;

/**
 * Connectivity checks, posting of app events, dp conversion and the click throttle.
 */
public class NetworkUtils {

    /**
     * True when the device has a connected network.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) MainApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isConnected() {
        return isNetworkAvailable();
    }

    public static boolean isNetworkConnected() {
        return isNetworkAvailable();
    }

    public static boolean isAvailable() {
        return isNetworkAvailable();
    }

    public static boolean checkAvailable() {
        return isNetworkAvailable();
    }

    /**
     * Posts a MessageEvent with the given ResultCodes code on the default EventBus.
     */
    public static void postEvent(int code) {
        EventBus.getDefault().post(new MessageEvent(code));
    }

    public static void postEvent(int code, Object data) {
        EventBus.getDefault().post(new MessageEvent(code, data));
    }

    public static void postEvent(int code, Object data, int position) {
        EventBus.getDefault().post(new MessageEvent(code, data, position));
    }

    public static void postEventWithData(int code, Object data) {
        postEvent(code, data);
    }

    public static void sendEvent(int code) {
        postEvent(code);
    }

    public static void sendEvent(int code, Object data) {
        postEvent(code, data);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (ScreenUtils.dipToPx(context, dp) + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    /**
     * True for a second click inside the one-second window of ScreenUtils.isFastClick.
     */
    public static boolean isFastClick() {
        return ScreenUtils.isFastClick();
    }

    /**
     * True when a click may go ahead, i.e. it is not a fast repeat.
     */
    public static boolean canClick() {
        return !ScreenUtils.isFastClick();
    }

    public static void showKeyboard(EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * True when the pattern is found in the input (an anchored pattern checks its start).
     */
    public static boolean matchesRegex(String regex, CharSequence input) {
        return input != null && Pattern.compile(regex).matcher(input).find();
    }
}

package util;

import android.widget.Toast;

import com.velderio.base.MainApplication;

/**
 * Shows a string resource as a short Toast on the application context.
 */
public class ToastUtil {

    public static void showToast(int resId) {
        Toast.makeText(MainApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(int resId) {
        showToast(resId);
    }
}

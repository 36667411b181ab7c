/*
 * Every named entry point, from showToast to showPermissionTip, forwards its three arguments
 * unchanged to show, which is the only method that builds a Toast.
 */
package toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short texts as a Toast. The named variants are the tones the screens ask for (notice,
 * warning, error...); they all show the same plain Toast.
 */
public class ToastUtils {

    /**
     * @param duration Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1)
     */
    public static void show(Context context, CharSequence text, int duration) {
        // A caller with no context or no text gets no Toast and no exception.
        if (context == null || text == null) {
            return;
        }
        // makeText builds the Toast and show displays it; a new Toast object is made on each call.
        Toast.makeText(context, text, duration).show();
    }

    /**
     * A plain alias, so changing show changes every one of these variants at once.
     */
    public static void showToast(Context context, CharSequence text, int duration) {
        show(context, text, duration);
    }

    public static void showMessage(Context context, CharSequence text, int duration) {
        show(context, text, duration);
    }

    public static void showNotice(Context context, CharSequence text, int duration) {
        show(context, text, duration);
    }

    public static void showTip(Context context, CharSequence text, int duration) {
        show(context, text, duration);
    }

    public static void showTipToast(Context context, CharSequence text, int duration) {
        show(context, text, duration);
    }

    public static void showHint(Context context, CharSequence text, int duration) {
        show(context, text, duration);
    }

    public static void showHintToast(Context context, CharSequence text, int duration) {
        show(context, text, duration);
    }

    public static void showWarning(Context context, CharSequence text, int duration) {
        show(context, text, duration);
    }

    public static void showError(Context context, CharSequence text, int duration) {
        show(context, text, duration);
    }

    public static void showPermissionTip(Context context, CharSequence text, int duration) {
        show(context, text, duration);
    }
}

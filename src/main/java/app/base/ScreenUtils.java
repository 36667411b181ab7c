/*
 * Static helpers for screen sizing, user-agent text, click debouncing, and finding the Activity
 * behind a Context. scaleToPx combines getScreenWidth, pxToDp and dipToPx to scale design sizes to
 * the screen, and isFastClick keeps its state in the shared lastClickTime.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.os.Build;
import android.util.TypedValue;
import android.view.WindowManager;

import com.velderio.base.MainApplication;

import java.math.BigDecimal;

import tools.AppUtils;
import utils.DeviceUtils;

public class ScreenUtils {
    public static long lastClickTime = 0L;
    public static final long CLICK_INTERVAL_MILLIS = 1000L;

    /**
     * Scales a value from a 375 dp wide design to this screen. For a 1080 px screen at density 3
     * the width is 360 dp and the scale is 0.96, so 10 becomes 9.6 dp, then 28.8 px, rounded half
     * up to 29.
     */
    public static int scaleToPx(float value, Context context) {
        int screenWidth = ScreenUtils.getScreenWidth(context);
        float density = ScreenUtils.pxToDp(context, screenWidth);
        float scale = density / 375;
        value *= scale;
        float px = ScreenUtils.dipToPx(context, value);
        BigDecimal b = new BigDecimal(px);
        return (int) b.setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public static float dipToPx(Context context, float dip) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so dip is multiplied by the display density.
        float value = TypedValue.applyDimension(1, dip, context.getResources().getDisplayMetrics());
        return value;
    }

    public static String getUserAgent() {
        String appInfo = "";
        Context context = MainApplication.getInstance();
        int sdkVersionCode = Build.VERSION.SDK_INT;
        String c = AppUtils.getAppName(context);
        appInfo = "Young/1.0(" + c + "; build:" + 1 + "; Android:" + sdkVersionCode + "; " + DeviceUtils.getModel() + "; phone)";
        return appInfo;
    }

    public static int getScreenWidth(Context activity) {
        Point point = new Point();
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return activity.getResources().getDisplayMetrics().widthPixels;
        // From API 17 the real size includes the system bars; older versions use the usable
        // display size.
        if (Build.VERSION.SDK_INT >= 17) {
            wm.getDefaultDisplay().getRealSize(point);
        } else {
            wm.getDefaultDisplay().getSize(point);
        }
        return point.x;
    }

    public static boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        // Only an accepted click moves lastClickTime. Clicks at 5000, 5600 and 6000 ms return
        // false, true and false, because 5600 is within 1000 ms of 5000.
        if ((currentClickTime - lastClickTime) >= CLICK_INTERVAL_MILLIS) {
            flag = false;
            lastClickTime = currentClickTime;
        }
        return flag;
    }

    public static float pxToDp(Context context, float pxValue) {
        return pxValue / context.getResources().getDisplayMetrics().density;
    }

    /**
     * Walks nested ContextWrapper base contexts until it reaches an Activity, and returns null if
     * the chain has none.
     */
    public static Activity getActivity(Context context) {
        if (context == null)
            return null;
        else if (context instanceof Activity)
            return (Activity) context;
        else if (context instanceof ContextWrapper)
            return getActivity(((ContextWrapper) context).getBaseContext());

        return null;
    }
}

package tools;

import android.content.Context;
import android.content.pm.PackageManager;

import app.base.ScreenUtils;

/**
 * Facts about the installed app, and a dp helper.
 */
public class AppUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * The versionName of the installed package, or "" when it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The application label shown on the launcher.
     */
    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static int dipToPx(Context context, float dip) {
        return (int) (ScreenUtils.dipToPx(context, dip) + 0.5f);
    }
}

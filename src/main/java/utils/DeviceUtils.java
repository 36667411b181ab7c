package utils;

import android.os.Build;

/**
 * Facts about the device.
 */
public class DeviceUtils {

    public static String getModel() {
        return Build.MODEL;
    }
}

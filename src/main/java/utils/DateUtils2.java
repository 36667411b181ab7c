package utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.Collator;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.base.ScreenUtils;

/**
 * Date formatting, plus a few screen, keyboard and device helpers.
 */
public class DateUtils2 {

    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm";

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Formats epoch milliseconds with the given pattern; null gives "".
     */
    public static String formatTime(Long millis, String pattern) {
        return millis == null ? "" : format(new Date(millis), pattern);
    }

    /**
     * Formats epoch milliseconds as "yyyy-MM-dd HH:mm"; null gives "".
     */
    public static String formatTime(Long millis) {
        return formatTime(millis, DEFAULT_PATTERN);
    }

    /**
     * Re-formats a date text from one pattern to another, e.g. "2024-05-01 09:30" to "09:30".
     * Text that does not match fromPattern is returned as it is.
     */
    public static String convertFormat(String date, String fromPattern, String toPattern) {
        try {
            return format(new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(date), toPattern);
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    /**
     * Orders names the way a Chinese reader sorts them; null counts as "".
     */
    public static int compareString(String first, String second) {
        return Collator.getInstance(Locale.CHINA).compare(first == null ? "" : first, second == null ? "" : second);
    }

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }

    public static float getScreenWidthDp(Context context) {
        return ScreenUtils.pxToDp(context, getScreenWidth(context));
    }

    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * The maker's brand, e.g. "Xiaomi" or "HUAWEI".
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}

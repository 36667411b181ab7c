package com.velderio.base.im.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Date and time helpers for the IM screens. Times are in the device's time zone. */
public class DateUtils {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    /** The time as "yyyy-MM-dd HH:mm:ss". */
    public static String millis2String(long millis) {
        return new SimpleDateFormat(PATTERN, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Whether today is a later calendar day than the day of time ("yyyy-MM-dd HH:mm:ss"), e.g.
     * true for yesterday 23:59, false for earlier today.
     */
    public static boolean isNextDay(String time) throws ParseException {
        Calendar then = Calendar.getInstance();
        then.setTime(new SimpleDateFormat(PATTERN, Locale.getDefault()).parse(time));
        Calendar today = Calendar.getInstance();
        if (today.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            return today.get(Calendar.YEAR) > then.get(Calendar.YEAR);
        }
        return today.get(Calendar.DAY_OF_YEAR) > then.get(Calendar.DAY_OF_YEAR);
    }

    /** Milliseconds as "mm:ss", or "H:mm:ss" from one hour on; e.g. 65000 gives "01:05". */
    public static String millSecToTime(int millis) {
        int seconds = Math.max(millis, 0) / 1000;
        int hours = seconds / 3600;
        int minutes = seconds / 60 % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds % 60);
    }
}

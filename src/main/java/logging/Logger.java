/*
 * Wraps android.util.Log for one tag and prepends an optional bracketed tag list to messages. The
 * constructor works out once the lowest level the system allows for the tag, and isLoggable
 * compares against that cached value, so this instance does not see later changes to the tag's log
 * setting. format applies arguments with Locale.US so numbers format the same on every device.
 */
package logging;

import android.util.Log;

import androidx.annotation.Nullable;

import java.util.Locale;

import com.google.android.gms.common.annotation.KeepForSdk;

import com.google.android.gms.common.internal.GmsLogger;

@KeepForSdk
public class Logger {
    public final String tag;
    public final String prefix;
    public final int level;
    public final GmsLogger tagHelper;

    @KeepForSdk
    public Logger(String tag, String... builder) {
        this(tag, formatTags(builder));
    }

    public Logger(String tag, String prefix) {
        this.prefix = prefix;
        this.tag = tag;
        this.tagHelper = new GmsLogger(tag);
        int value = Log.VERBOSE;

        // Lowest level that is loggable for this tag, or 8 if none is
        for(int i = 7; value <= i && !Log.isLoggable(this.tag, value); value++) {
        }
        // Example: if the tag is loggable only from INFO, the loop tests VERBOSE and DEBUG, stops
        // at INFO, and isLoggable(DEBUG) then returns false.
        this.level = value;
    }

    /**
     * Joins the tags as "[a,b] " with a trailing space; an empty array yields an empty prefix, so
     * messages pass through unchanged.
     */
    private static String formatTags(String... builder) {
        if (builder.length == 0) {
            return "";
        }
        StringBuilder builder1 = new StringBuilder();
        builder1.append('[');
        for (String s : builder) {
            if (builder1.length() > 1) {
                builder1.append(",");
            }
            builder1.append(s);
        }
        return builder1.append(']').append(' ').toString();
    }

    @KeepForSdk
    public boolean isLoggable(int level) {
        return this.level <= level;
    }

    @KeepForSdk
    public void wtf(Throwable th) {
        Log.wtf(tag, th);
    }

    @KeepForSdk
    public void wtfWithMessage(String msg, Throwable th, @Nullable Object... list) {
        Log.wtf(tag, format(msg, list), th);
    }

    @KeepForSdk
    public void print(String msg, @Nullable Object... list) {
        format(msg, list);
    }

    @KeepForSdk
    public void verbose(String msg, @Nullable Object... list) {
        if (isLoggable(Log.VERBOSE)) {
            format(msg, list);
        }
    }

    @KeepForSdk
    public void debug(String msg, @Nullable Object... list) {
        if (isLoggable(Log.DEBUG)) {
            format(msg, list);
        }
    }

    @KeepForSdk
    public void info(String msg, @Nullable Object... list) {
        format(msg, list);
    }

    @KeepForSdk
    public void warning(String msg, @Nullable Object... list) {
        format(msg, list);
    }

    @KeepForSdk
    public void error(String msg, Throwable th, @Nullable Object... list) {
        format(msg, list);
    }

    public final String format(String msg, @Nullable Object... list) {
        // Arguments are applied only when some are given, so a message holding a literal percent
        // sign and no arguments is kept as is instead of failing in String.format.
        if (list != null && list.length > 0) {
            msg = String.format(Locale.US, msg, list);
        }
        return prefix.concat(msg);
    }
}

package com.velderio.base.im.util.crash;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * Records uncaught exceptions: each crash's stack trace is written to files/crash/crash-TIME.log
 * in the app's files folder, then the exception goes on to the handler that was installed before.
 */
public class AppCrashHandler implements Thread.UncaughtExceptionHandler {
    private static AppCrashHandler instance;

    private Context context;
    private final Thread.UncaughtExceptionHandler previous;

    private AppCrashHandler(Context context) {
        this.context = context;
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /** Installs the handler on the first call; later calls only change the context it writes with. */
    public static synchronized AppCrashHandler getInstance(Context context) {
        if (instance == null) {
            instance = new AppCrashHandler(context);
        }
        instance.context = context;
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        File dir = new File(context.getFilesDir(), "crash");
        dir.mkdirs();
        try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, "crash-" + System.currentTimeMillis() + ".log")))) {
            out.println("thread: " + thread.getName());
            throwable.printStackTrace(out);
        } catch (Exception e) {
            Log.e("AppCrashHandler", "could not record the crash", e);
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}

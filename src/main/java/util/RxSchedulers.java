package util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The loading dialog of the tab fragments: one dialog, shown for the context it was last asked
 * for.
 */
public class RxSchedulers {

    private static RxSchedulers instance;

    private final Context context;
    private final ProgressDialog dialog;

    private RxSchedulers(Context context) {
        this.context = context;
        dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.setCancelable(false);
    }

    /**
     * A new dialog is made when the last one was dismissed or its context differs from the given one.
     */
    public static synchronized RxSchedulers getInstance(Context context) {
        if (instance == null || instance.context != context) {
            if (instance != null) {
                instance.dismiss();
            }
            instance = new RxSchedulers(context);
        }
        return instance;
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        synchronized (RxSchedulers.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}

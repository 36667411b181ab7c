/*
 * Shows a caller-supplied view in a dialog pinned to the bottom of the screen and nearly as wide
 * as the display. The constructor only stores its arguments. They are applied in onCreate, which
 * the platform calls the first time the dialog is created or shown.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.velderio.valmerio.R;

/**
 * <p>
 *     自定义从底部弹出的对话框
 * </p>
 *
 */

public class BottomDialog extends Dialog {

    private boolean cancelable;
    private boolean canceledOnTouchOutside;
    private View contentView;
    private Context context;

    public BottomDialog(Context context, View contentView, boolean cancelable, boolean canceledOnTouchOutside) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.contentView = contentView;
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Width is the display width in pixels minus 2, so 1080 becomes 1078. The height keeps the
        // window's existing setting.
        layoutParams.width = dm.widthPixels-2;
        window.setAttributes(layoutParams);
    }

}

package com.liys.dialoglib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Stand-in for liys DialogLib's LDialog (com.liys.dialoglib): only the members the app calls. A
 * plain android.app.Dialog showing a layout, with setters for its window and a click listener for
 * chosen view ids.
 */
public class LDialog extends Dialog {
    private final GradientDrawable background = new GradientDrawable();

    /** Receives clicks on the views named in {@link #setOnClickListener}. */
    public interface DialogOnClickListener {
        void onClick(View v, LDialog dialog);
    }

    public LDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** A dialog whose layout is set later with setContentView. */
    public static LDialog with(Context context) {
        return new LDialog(context);
    }

    public static LDialog newInstance(Context context, int layoutId) {
        LDialog dialog = new LDialog(context);
        dialog.setContentView(layoutId);
        return dialog;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return (T) findViewById(viewId);
    }

    public LDialog setGravity(int gravity) {
        getWindow().setGravity(gravity);
        return this;
    }

    /** How dark the screen behind the dialog gets, from 0 to 1. */
    public LDialog setMaskValue(float value) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setDimAmount(value);
        return this;
    }

    /** Width in dp. */
    public LDialog setWidth(int width) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = dp(width);
        getWindow().setAttributes(params);
        return this;
    }

    /** Height in dp. */
    public LDialog setHeight(int height) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = dp(height);
        getWindow().setAttributes(params);
        return this;
    }

    public LDialog setBgColor(int color) {
        background.setColor(color);
        getWindow().setBackgroundDrawable(background);
        return this;
    }

    /** Corner radius in dp. */
    public LDialog setBgRadius(float radius) {
        background.setCornerRadius(dp(radius));
        getWindow().setBackgroundDrawable(background);
        return this;
    }

    public LDialog setAnimationsStyle(int style) {
        getWindow().setWindowAnimations(style);
        return this;
    }

    public LDialog setCancelableOutside(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    /** Calls the listener with this dialog when one of the given views is tapped. */
    public LDialog setOnClickListener(DialogOnClickListener listener, int... viewIds) {
        for (int viewId : viewIds) {
            View view = findViewById(viewId);
            if (view != null) {
                view.setOnClickListener(v -> listener.onClick(v, this));
            }
        }
        return this;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}

package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Stand-in for XPopup's BasePopupView (com.lxj:xpopup): the popup is shown in an android.app.Dialog
 * whose content is this view holding the inflated getImplLayoutId() layout.
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    public BasePopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The layout shown in the popup; 0 when the subclass builds its views itself. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the layout has been inflated, so subclasses can look up their views. */
    protected void onCreate() {
    }

    /** Places the dialog's window; centred unless a subclass says otherwise. */
    protected void placeWindow(Window window) {
    }

    public BasePopupView show() {
        if (dialog == null) {
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            onCreate();
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onCreated();
            }
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setCancelable(!Boolean.FALSE.equals(popupInfo.isDismissOnBackPressed));
            dialog.setCanceledOnTouchOutside(!Boolean.FALSE.equals(popupInfo.isDismissOnTouchOutside));
            dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_UP
                    && popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed());
            dialog.setOnDismissListener(d -> {
                if (popupInfo.xPopupCallback != null) {
                    popupInfo.xPopupCallback.onDismiss();
                }
            });
            Window window = dialog.getWindow();
            if (window != null) {
                // The shadow is the Dialog's own dim, cleared when hasShadowBg is false; XPopup
                // paints its own shadow layer instead.
                if (Boolean.FALSE.equals(popupInfo.hasShadowBg)) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
                if (Boolean.TRUE.equals(popupInfo.autoOpenSoftInput)) {
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                }
                placeWindow(window);
            }
        }
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeShow();
        }
        dialog.show();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow();
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            // Closes at once, with no exit animation, and onDismiss comes from the Dialog's
            // listener; XPopup animates out first.
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }
}

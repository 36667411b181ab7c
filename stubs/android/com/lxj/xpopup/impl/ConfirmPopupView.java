package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Stand-in for XPopup's ConfirmPopupView (com.lxj:xpopup): a title, a message and cancel/confirm
 * buttons; a button tap calls its listener and closes the popup.
 */
public class ConfirmPopupView extends BasePopupView {
    private CharSequence title;
    private CharSequence content;
    private CharSequence cancelText;
    private CharSequence confirmText;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;
    public boolean isHideCancel;

    public ConfirmPopupView(Context context) {
        super(context);
    }

    public ConfirmPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitleContent(CharSequence title, CharSequence content) {
        this.title = title;
        this.content = content;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public void setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }

    @Override
    protected void onCreate() {
        // Views are built in code with default Android styles, not from XPopup's own styled
        // confirm layout.
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        box.addView(titleView);
        TextView contentView = new TextView(getContext());
        contentView.setText(content);
        box.addView(contentView);
        LinearLayout buttons = new LinearLayout(getContext());
        Button cancel = new Button(getContext());
        cancel.setText(TextUtils.isEmpty(cancelText) ? "取消" : cancelText);
        cancel.setVisibility(isHideCancel ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            if (!Boolean.FALSE.equals(popupInfo.autoDismiss)) {
                dismiss();
            }
        });
        buttons.addView(cancel);
        Button confirm = new Button(getContext());
        confirm.setText(TextUtils.isEmpty(confirmText) ? "确定" : confirmText);
        confirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            if (!Boolean.FALSE.equals(popupInfo.autoDismiss)) {
                dismiss();
            }
        });
        buttons.addView(confirm);
        box.addView(buttons);
        addView(box);
    }
}

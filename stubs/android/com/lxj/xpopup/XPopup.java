package com.lxj.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

/** Stand-in for XPopup's XPopup (com.lxj:xpopup): only the members the app calls. */
public class XPopup {

    /** Collects popup settings and hands them to the popup it builds. */
    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder hasShadowBg(Boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismissOnTouchOutside) {
            popupInfo.isDismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public Builder dismissOnBackPressed(Boolean dismissOnBackPressed) {
            popupInfo.isDismissOnBackPressed = dismissOnBackPressed;
            return this;
        }

        public Builder isRequestFocus(boolean isRequestFocus) {
            popupInfo.isRequestFocus = isRequestFocus;
            return this;
        }

        public Builder autoOpenSoftInput(Boolean autoOpenSoftInput) {
            popupInfo.autoOpenSoftInput = autoOpenSoftInput;
            return this;
        }

        /**
         * Stored only: BasePopupView.show never reads it, so the dialog is not lifted above the
         * soft keyboard as XPopup does.
         */
        public Builder moveUpToKeyboard(Boolean isMoveUpToKeyboard) {
            popupInfo.isMoveUpToKeyboard = isMoveUpToKeyboard;
            return this;
        }

        /**
         * Stored only; show() never reads it, so no popup here can be dragged away, unlike
         * XPopup's drag-to-close.
         */
        public Builder enableDrag(boolean enableDrag) {
            popupInfo.enableDrag = enableDrag;
            return this;
        }

        public Builder atView(View atView) {
            popupInfo.atView = atView;
            return this;
        }

        public Builder popupPosition(PopupPosition popupPosition) {
            popupInfo.popupPosition = popupPosition;
            return this;
        }

        public Builder isCenterHorizontal(boolean isCenterHorizontal) {
            popupInfo.isCenterHorizontal = isCenterHorizontal;
            return this;
        }

        /**
         * Stored only: show() opens a plain Dialog without reading it, so the chosen XPopup
         * animation never plays.
         */
        public Builder popupAnimation(PopupAnimation popupAnimation) {
            popupInfo.popupAnimation = popupAnimation;
            return this;
        }

        public Builder offsetX(int offsetX) {
            popupInfo.offsetX = offsetX;
            return this;
        }

        public Builder offsetY(int offsetY) {
            popupInfo.offsetY = offsetY;
            return this;
        }

        public Builder autoDismiss(Boolean autoDismiss) {
            popupInfo.autoDismiss = autoDismiss;
            return this;
        }

        public Builder hasStatusBarShadow(boolean hasStatusBarShadow) {
            popupInfo.hasStatusBarShadow = hasStatusBarShadow;
            return this;
        }

        /**
         * Stored only: the Dialog that show() builds is kept and reused after dismissal, not
         * destroyed as XPopup does when this is true.
         */
        public Builder isDestroyOnDismiss(boolean isDestroyOnDismiss) {
            popupInfo.isDestroyOnDismiss = isDestroyOnDismiss;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            popupInfo.xPopupCallback = callback;
            return this;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText,
                                          CharSequence confirmText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel) {
            ConfirmPopupView popupView = new ConfirmPopupView(context);
            popupView.setTitleContent(title, content);
            popupView.setCancelText(cancelText);
            popupView.setConfirmText(confirmText);
            popupView.setListener(confirmListener, cancelListener);
            popupView.isHideCancel = isHideCancel;
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public LoadingPopupView asLoading() {
            LoadingPopupView popupView = new LoadingPopupView(context);
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public ImageViewerPopupView asImageViewer(ImageView srcView, Object url, XPopupImageLoader imageLoader) {
            ImageViewerPopupView popupView = new ImageViewerPopupView(context);
            popupView.setSingleSrcView(srcView, url).setXPopupImageLoader(imageLoader);
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        /** The placeholder and save-button settings are accepted and not drawn. */
        public ImageViewerPopupView asImageViewer(ImageView srcView, Object url, boolean isInfinite, int placeholderColor,
                                                  int placeholderStroke, int placeholderRadius, boolean isShowSaveBtn,
                                                  XPopupImageLoader imageLoader) {
            // isInfinite is dropped here; XPopup uses it to let the pages wrap around endlessly.
            return asImageViewer(srcView, url, imageLoader).isShowSaveButton(isShowSaveBtn);
        }

        public ImageViewerPopupView asImageViewer(ImageView srcView, int currentPosition, List<?> urls,
                                                  OnSrcViewUpdateListener srcViewUpdateListener,
                                                  XPopupImageLoader imageLoader) {
            ImageViewerPopupView popupView = new ImageViewerPopupView(context);
            popupView.setSrcView(srcView, currentPosition).setImageUrls(urls)
                    .setSrcViewUpdateListener(srcViewUpdateListener).setXPopupImageLoader(imageLoader);
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        /** The placeholder and save-button settings are accepted and not drawn. */
        public ImageViewerPopupView asImageViewer(ImageView srcView, int currentPosition, List<?> urls,
                                                  boolean isInfinite, boolean isShowPlaceHolder, int placeholderColor,
                                                  int placeholderStroke, int placeholderRadius, boolean isShowSaveBtn,
                                                  OnSrcViewUpdateListener srcViewUpdateListener,
                                                  XPopupImageLoader imageLoader) {
            // isInfinite and isShowPlaceHolder are dropped too.
            return asImageViewer(srcView, currentPosition, urls, srcViewUpdateListener, imageLoader)
                    .isShowSaveButton(isShowSaveBtn);
        }
    }
}

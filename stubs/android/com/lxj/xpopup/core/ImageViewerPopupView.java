package com.lxj.xpopup.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.photoview.PhotoView;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for XPopup's ImageViewerPopupView (com.lxj:xpopup): shows the image at the start
 * position full screen through the image loader; a tap closes it. Paging is not simulated.
 */
public class ImageViewerPopupView extends BasePopupView {
    private List<?> urls = Collections.emptyList();
    private int position;
    private ImageView srcView;
    private XPopupImageLoader imageLoader;
    private OnSrcViewUpdateListener srcViewUpdateListener;
    private boolean isShowSaveButton = true;

    public ImageViewerPopupView(Context context) {
        super(context);
    }

    public ImageViewerPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewerPopupView setSingleSrcView(ImageView srcView, Object url) {
        this.srcView = srcView;
        this.urls = Collections.singletonList(url);
        this.position = 0;
        return this;
    }

    public ImageViewerPopupView setSrcView(ImageView srcView, int position) {
        this.srcView = srcView;
        this.position = position;
        return this;
    }

    public ImageViewerPopupView setImageUrls(List<?> urls) {
        this.urls = urls;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /**
     * Stored and never called, since this viewer cannot page; XPopup calls it when the user swipes
     * to another image.
     */
    public ImageViewerPopupView setSrcViewUpdateListener(OnSrcViewUpdateListener listener) {
        this.srcViewUpdateListener = listener;
        return this;
    }

    public ImageViewerPopupView isShowSaveButton(boolean isShowSaveButton) {
        this.isShowSaveButton = isShowSaveButton;
        return this;
    }

    public ImageViewerPopupView enableDrag(boolean enableDrag) {
        // Stored only; swipe-down to close is not simulated.
        popupInfo.enableDrag = enableDrag;
        return this;
    }

    /** The thumbnail the viewer belongs to, handed back after the list it sits in has changed. */
    public void updateSrcView(ImageView srcView) {
        // Only stored: no open or close transition starts from the thumbnail here, unlike XPopup.
        this.srcView = srcView;
    }

    @Override
    protected void onCreate() {
        PhotoView photoView = new PhotoView(getContext());
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(photoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (imageLoader != null && position >= 0 && position < urls.size()) {
            imageLoader.loadImage(position, urls.get(position), photoView);
        }
        photoView.setOnClickListener(v -> dismiss());
    }

    @Override
    protected void placeWindow(Window window) {
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }
}

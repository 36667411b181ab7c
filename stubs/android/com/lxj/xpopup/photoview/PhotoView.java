package com.lxj.xpopup.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Stand-in for XPopup's PhotoView (com.lxj:xpopup): a plain ImageView; zooming is not simulated. */
public class PhotoView extends ImageView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

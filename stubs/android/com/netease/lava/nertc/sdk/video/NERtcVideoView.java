package com.netease.lava.nertc.sdk.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for NERtc's NERtcVideoView: the view a video stream would be drawn in (here it stays empty). */
public class NERtcVideoView extends FrameLayout {
    private int scalingType;

    public NERtcVideoView(Context context) {
        super(context);
    }

    public NERtcVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScalingType(int scalingType) {
        this.scalingType = scalingType;
    }
}

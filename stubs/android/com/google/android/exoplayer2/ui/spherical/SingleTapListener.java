package com.google.android.exoplayer2.ui.spherical;

import android.view.MotionEvent;

/** Stand-in for ExoPlayer's SingleTapListener (exoplayer-ui): the one callback the app's copy of its touch tracker calls. */
public interface SingleTapListener {
    boolean onSingleTapUp(MotionEvent e);
}

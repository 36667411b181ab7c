package com.velderio.valmerio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Player for the short-video pages. A double tap is handed to the DoubleClickListener (the pages
 * use it for "like"); taps are ignored while the page is not visible to the user.
 */
public class SmallVideoGSYVideoPlayer extends StandardGSYVideoPlayer {

    private DoubleClickListener doubleClickListener;
    private boolean userVisible = true;
    private final GestureDetector gestureDetector;

    public SmallVideoGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public SmallVideoGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (userVisible && doubleClickListener != null) {
                    doubleClickListener.onDoubleClick();
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /** Whether the page holding this player is the one the user sees. */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisible = isVisibleToUser;
    }

    public void setDoubleClickListener(DoubleClickListener doubleClickListener) {
        this.doubleClickListener = doubleClickListener;
    }

    /** Told when the player is tapped twice in quick succession. */
    public interface DoubleClickListener {
        void onDoubleClick();
    }
}

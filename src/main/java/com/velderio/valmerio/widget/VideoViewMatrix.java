package com.velderio.valmerio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.netease.lava.nertc.sdk.video.NERtcVideoView;

/**
 * Video view for a shared screen that the user can zoom: pinch to scale it (up to four times),
 * drag to move a zoomed picture, double tap to go back to the whole screen. A single tap is a
 * click.
 */
public class VideoViewMatrix extends NERtcVideoView {

    private static final float MAX_SCALE = 4f;

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private float scale = 1f;
    private float lastRawX;
    private float lastRawY;
    private boolean skipNextMove;

    public VideoViewMatrix(Context context) {
        this(context, null);
    }

    public VideoViewMatrix(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                moveBy(0, 0);
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                scale = 1f;
                setScaleX(1f);
                setScaleY(1f);
                setTranslationX(0);
                setTranslationY(0);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Moves use screen coordinates: the view's own scale and offset change the local ones.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                skipNextMove = false;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The raw position may belong to the lifted finger; take the next one as a fresh start.
                skipNextMove = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (skipNextMove) {
                    skipNextMove = false;
                } else if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    moveBy(event.getRawX() - lastRawX, event.getRawY() - lastRawY);
                }
                break;
            default:
                break;
        }
        lastRawX = event.getRawX();
        lastRawY = event.getRawY();
        return true;
    }

    /** Moves the zoomed picture, never so far that an edge shows inside the view's bounds. */
    private void moveBy(float dx, float dy) {
        float maxX = (scale - 1f) * getWidth() / 2f;
        float maxY = (scale - 1f) * getHeight() / 2f;
        setTranslationX(Math.max(-maxX, Math.min(maxX, getTranslationX() + dx)));
        setTranslationY(Math.max(-maxY, Math.min(maxY, getTranslationY() + dy)));
    }
}

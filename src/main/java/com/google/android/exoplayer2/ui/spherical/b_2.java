package com.google.android.exoplayer2.ui.spherical;

import android.content.Context;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.BinderThread;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ui.spherical.SingleTapListener;

/**
 * A touch tracking gesture listener that updates a PointF with x and y offsets.
 */
public class b_2 extends GestureDetector.SimpleOnGestureListener
    implements View.OnTouchListener {

    /**
     * Receives rotation events.
     */
    public interface a_2 {
        /**
         * Called when the user rotates the scene.
         *
         * @param offset Accumulated x and y offsets in degrees.
         */
        void a(PointF offset);
    }

    /** Limits the pitch to +/-45 degrees. */

    public static final float h = 45;
    /**
     * Detects scrolls and taps from raw touch events forwarded by onTouch; this object is its
     * listener.
     */
    public final GestureDetector e;
    @Nullable public SingleTapListener g;
    public final a_2 c;
    public final PointF a = new PointF();
    /**
     * Touch pixels per degree of rotation; divides every drag distance in onScroll.
     */
    public final float d;
    /**
     * Accumulated rotation in degrees, passed to the listener on every scroll; only y is clamped.
     */
    public final PointF b = new PointF();
    //角度标记
    public volatile float f;

    /**
     * Creates a GestureListener.
     *
     * @param context The context.
     * @param rotateListener Receives drag events.
     * @param pixelsPerDegree The sensitivity of touch drags.
     */
    public b_2(
            Context context, a_2 rotateListener, float pixelsPerDegree) {
        this.c = rotateListener;
        this.d = pixelsPerDegree;
        this.e = new GestureDetector(context, this);
        //角度  180度
        f = (float) Math.PI;
    }

    /**
     * May be called off the UI thread; f is volatile so onScroll reads the latest yaw.
     */
    @BinderThread
    public void a(float yaw) {
        this.f = -yaw;
    }

    /** Sets a single tap listener that will be called from {@link #onSingleTapUp(MotionEvent)}. */
    public void b(@Nullable SingleTapListener singleTapListener) {
        this.g = singleTapListener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true marks the DOWN as handled, so the view keeps receiving the rest of the
        // gesture.
        a.set(e.getX(), e.getY());
        return true;
    }

    @Override
    public boolean onScroll(
            MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Measured from the previous event rather than from distanceX, e.g. a 100 px drag with d =
        // 25 adds 4 degrees.
        float touchXOffset = (e2.getX() - a.x) / d;
        float touchYOffset = (e2.getY() - a.y) / d;
        a.set(e2.getX(), e2.getY());

        // Rotates the touch vector by f radians; with the initial f = PI, cos is -1 and sin is
        // about 0, so both offsets flip sign.
        double yawRad = f;
        float cosYaw = (float)Math.cos(yawRad);
        float sinYaw = (float)Math.sin(yawRad);

        float offsetX = cosYaw * touchXOffset - sinYaw * touchYOffset;
        float offsetY = sinYaw * touchXOffset + cosYaw * touchYOffset;

        b.x -= offsetX;
        b.y += offsetY;

        // Pitch stays within +/-h, e.g. 50 becomes 45; yaw in b.x grows without bound.
        b.y = Math.max(-h, Math.min(h, b.y));
        // The same PointF instance is passed each time.
        c.a(b);
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // With no tap listener set, taps are reported as unhandled.
        return g != null && g.onSingleTapUp(e);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return this.e.onTouchEvent(event);
    }
}

package com.velderio.valmerio.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image that first fits the view and can then be zoomed: pinch to scale (up to four times the
 * fitted size), drag to move, double tap to zoom in twice or back to the fitted size.
 */
public class ZoomImageView extends ImageView {

    private static final float MAX_ZOOM = 4f;
    private static final float DOUBLE_TAP_ZOOM = 2f;

    private final Matrix imageMatrix = new Matrix();
    private final float[] matrixValues = new float[9];
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /** The scale at which the image fits the view. */
    private float fitScale = 1f;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(currentScale() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                imageMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (currentScale() > fitScale) {
                    fitImage();
                } else {
                    zoomTo(fitScale * DOUBLE_TAP_ZOOM, e.getX(), e.getY());
                }
                return true;
            }
        });
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // While zoomed the drag moves the image, not the page around it.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(currentScale() > fitScale);
        }
        return true;
    }

    /** Scales the image to fit the view, centred. */
    private void fitImage() {
        // setImageDrawable also runs from ImageView's constructor, before the fields are set.
        if (imageMatrix == null) {
            return;
        }
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || getWidth() == 0 || getHeight() == 0) {
            imageMatrix.reset();
            fitScale = 1f;
        } else {
            imageMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
            fitScale = currentScale();
        }
        setImageMatrix(imageMatrix);
    }

    private void zoomTo(float scale, float focusX, float focusY) {
        float target = Math.max(fitScale, Math.min(fitScale * MAX_ZOOM, scale));
        float factor = target / currentScale();
        imageMatrix.postScale(factor, factor, focusX, focusY);
        applyMatrix();
    }

    private float currentScale() {
        imageMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    /** Keeps the image over the view (centred where it is smaller) and shows it. */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            imageMatrix.mapRect(bounds);
            imageMatrix.postTranslate(edgeShift(bounds.left, bounds.right, getWidth()),
                    edgeShift(bounds.top, bounds.bottom, getHeight()));
        }
        setImageMatrix(imageMatrix);
    }

    /** How far to move an image span [start, end] so it covers, or is centred in, [0, size]. */
    private static float edgeShift(float start, float end, int size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }
}

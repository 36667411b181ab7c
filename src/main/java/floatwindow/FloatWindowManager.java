/*
 * Puts a single view on screen as a system overlay window and takes it off again. show first
 * removes any view it added earlier and builds window parameters from a Config. It can install a
 * drag listener that moves the window by editing those same parameters, then it adds the view. If
 * adding throws, the owning service is told to finish through FloatWindowCallback. The view field
 * holds what is currently shown, and it is what hide removes.
 */
package floatwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * Shows one view as an overlay window above other apps, at a given place, optionally draggable.
 */
public class FloatWindowManager {

    /**
     * Where and how the window appears.
     */
    public static class Config {
        /** Left edge, in pixels from the screen's left. */
        public int x;
        /** Top edge, in pixels from the screen's top. */
        public int y;
        /** Gap kept to the screen edges while dragging; may be negative. */
        public int edgeMargin;
        public boolean draggable;
    }

    private final Context context;
    private final FloatWindowCallback callback;
    private final WindowManager windowManager;
    /**
     * Set only after addView succeeds, so hide never tries to remove a view the system refused.
     */
    private View view;

    public FloatWindowManager(Context context, FloatWindowCallback callback) {
        this.context = context;
        this.callback = callback;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Adds the view as an overlay. If the system refuses (e.g. no overlay permission), the
     * callback's finishService is called.
     */
    public void show(View view, Config config) {
        // Removing the earlier view first keeps at most one overlay from this manager on screen.
        hide();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // With START and TOP gravity, x and y are offsets from those edges, matching Config.
        params.gravity = Gravity.START | Gravity.TOP;
        params.x = config.x;
        params.y = config.y;
        if (config.draggable) {
            // The listener keeps this params object and changes it on every move, so it must be
            // the same object that is passed to addView.
            makeDraggable(view, params, config.edgeMargin);
        }
        try {
            windowManager.addView(view, params);
            this.view = view;
        } catch (RuntimeException e) {
            callback.finishService();
        }
    }

    public void hide() {
        if (view != null) {
            windowManager.removeViewImmediate(view);
            view = null;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void makeDraggable(final View view, final WindowManager.LayoutParams params, final int edgeMargin) {
        view.setOnTouchListener(new View.OnTouchListener() {
            private float lastX;
            private float lastY;
            private boolean moved;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        moved = false;
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                        // The finger's travel since the last event moves the window, kept within
                        // the margins. For example, on a 1080-pixel-wide screen with a 200-pixel
                        // view and a margin of 16, x can reach at most 864, so 850 plus a 30-pixel
                        // move gives 864.
                        params.x = clamp(params.x + (int) (event.getRawX() - lastX), edgeMargin,
                                metrics.widthPixels - v.getWidth() - edgeMargin);
                        params.y = clamp(params.y + (int) (event.getRawY() - lastY), edgeMargin,
                                metrics.heightPixels - v.getHeight() - edgeMargin);
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        moved = true;
                        windowManager.updateViewLayout(v, params);
                        return true;
                    default:
                        // Returning moved consumes the release after a drag, so it does not count
                        // as a click, while a plain tap still passes to the view.
                        return moved;
                }
            }
        });
    }

    private static int clamp(int value, int min, int max) {
        // Raising max to at least min covers a view wider than the space between the margins: min
        // 16 and max -40 give 16.
        return Math.max(min, Math.min(value, Math.max(min, max)));
    }
}

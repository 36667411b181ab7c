package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for SwipeBackLayout (me.imid.swipebacklayout.lib): only the members the app calls. The
 * swipe gesture is not simulated; the layout keeps the enable flag and can finish its activity.
 */
public class SwipeBackLayout extends FrameLayout {
    private Activity activity;
    private boolean enableGesture = true;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachToActivity(Activity activity) {
        this.activity = activity;
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    /** Closes the activity, as a completed swipe would. */
    public void scrollToFinishActivity() {
        if (activity != null) {
            activity.finish();
        }
    }
}

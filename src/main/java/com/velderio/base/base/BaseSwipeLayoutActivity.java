/*
 * Base activity that wires in the swipe-back gesture. onCreate builds a SwipeBackActivityHelper
 * and forwards the create and post-create calls to it; the swipe-back methods and the findViewById
 * fallback go through that helper. On API 26, a translucent or floating window has its recorded
 * screen orientation set to unspecified by reflection, before super.onCreate.
 */
package com.velderio.base.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

import me.imid.swipebacklayout.lib.app.SwipeBackActivityBase;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;
import me.imid.swipebacklayout.lib.Utils;

public abstract class BaseSwipeLayoutActivity extends RxAppCompatActivity
        implements SwipeBackActivityBase {

    public SwipeBackActivityHelper sx;

    /**
     * Reads Activity's private mActivityInfo by reflection. Any failure, such as a missing field,
     * is swallowed and leaves the orientation as it was.
     */
    public static void unlockScreenOrientation(Activity activity) {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo info = (ActivityInfo) field.get(activity);
            info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } catch (Exception e) {
        }
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        this.getSwipeBackLayout().setEnableGesture(enable);
    }

    public final boolean isTranslucentOrFloating() {
        boolean result = false;
        TypedArray typedArray = null;
        try {
            // The internal Window styleable and ActivityInfo.isTranslucentOrFloating are both
            // reached by reflection; any exception leaves the result false.
            int[] stylableArray = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            typedArray = this.obtainStyledAttributes(stylableArray);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            result = (boolean) m.invoke(null, typedArray);
            m.setAccessible(false);
        } catch (Exception e) {
        } finally {
            // The TypedArray is recycled in finally whether or not the lookup succeeded.
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
        return result;
    }

    @Override
    public <T extends View> T findViewById(int id) {
        T v = super.findViewById(id);
        // Falls back to sx.findViewById(id) only when the normal lookup finds nothing and sx has been
        // created.
        return v == null && this.sx != null ? this.sx.findViewById(id) : v;
    }

    @Override
    public void scrollToFinishActivity() {
        // The window is made translucent first, so the activity beneath shows while this layout
        // scrolls off.
        Utils.convertActivityToTranslucent(this);
        this.getSwipeBackLayout().scrollToFinishActivity();
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return this.sx.getSwipeBackLayout();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Checked only on API 26, and only for translucent or floating windows.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && this.isTranslucentOrFloating()) {
            unlockScreenOrientation(this);
        }

        super.onCreate(savedInstanceState);
        // Created after super.onCreate; the three swipe-back methods rely on it.
        this.sx = new SwipeBackActivityHelper(this);
        this.sx.onActivityCreate();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Uses the sx created in onCreate; the activity lifecycle always calls onPostCreate after
        // onCreate.
        this.sx.onPostCreate();
    }
}

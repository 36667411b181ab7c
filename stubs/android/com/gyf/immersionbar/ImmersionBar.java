package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Stand-in for ImmersionBar (com.gyf.immersionbar): only the members the app calls. It collects the
 * settings and applies them to the activity's window on init().
 */
public class ImmersionBar {
    private final Activity activity;
    private Integer statusBarColor;
    private Integer navigationBarColor;
    private boolean statusBarDarkFont;
    private Boolean fitsSystemWindows;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    /**
     * Makes a new bar on each call; ImmersionBar returns one cached instance per activity, so its
     * settings carry over between calls.
     */
    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar transparentStatusBar() {
        statusBarColor = Color.TRANSPARENT;
        return this;
    }

    public ImmersionBar transparentNavigationBar() {
        navigationBarColor = Color.TRANSPARENT;
        return this;
    }

    /** The colour is a colour resource id. */
    public ImmersionBar statusBarColor(int statusBarColor) {
        this.statusBarColor = activity.getResources().getColor(statusBarColor, activity.getTheme());
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean statusBarDarkFont) {
        this.statusBarDarkFont = statusBarDarkFont;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fitsSystemWindows) {
        this.fitsSystemWindows = fitsSystemWindows;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (statusBarColor != null) {
            window.setStatusBarColor(statusBarColor);
        }
        if (navigationBarColor != null) {
            window.setNavigationBarColor(navigationBarColor);
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = statusBarDarkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
        if (fitsSystemWindows != null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content != null && content.getChildCount() > 0) {
                content.getChildAt(0).setFitsSystemWindows(fitsSystemWindows);
            }
        }
    }
}

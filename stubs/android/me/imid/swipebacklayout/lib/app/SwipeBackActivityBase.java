package me.imid.swipebacklayout.lib.app;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

/** Stand-in for SwipeBackLayout's SwipeBackActivityBase (me.imid.swipebacklayout.lib): what a swipe-back activity offers. */
public interface SwipeBackActivityBase {
    SwipeBackLayout getSwipeBackLayout();

    void setSwipeBackEnable(boolean enable);

    void scrollToFinishActivity();
}

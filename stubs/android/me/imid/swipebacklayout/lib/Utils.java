package me.imid.swipebacklayout.lib;

import android.app.Activity;

/** Stand-in for SwipeBackLayout's Utils (me.imid.swipebacklayout.lib): only the members the app calls. */
public class Utils {
    private Utils() {
    }

    /** Leaves the window as it is: without a simulated swipe nothing shows through it. */
    public static void convertActivityToTranslucent(Activity activity) {
    }
}

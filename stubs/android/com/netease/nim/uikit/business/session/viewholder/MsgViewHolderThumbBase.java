package com.netease.nim.uikit.business.session.viewholder;

import android.content.res.Resources;

/** Stand-in for NIM UIKit's MsgViewHolderThumbBase: the size rule of picture bubbles. */
public abstract class MsgViewHolderThumbBase {

    /** The longest edge a picture bubble may have: about half the screen width. */
    public static int getImageMaxEdge() {
        return (int) (165.0 / 320.0 * Resources.getSystem().getDisplayMetrics().widthPixels);
    }
}

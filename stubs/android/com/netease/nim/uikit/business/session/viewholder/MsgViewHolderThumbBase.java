package com.netease.nim.uikit.business.session.viewholder;

import android.content.res.Resources;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/** Stand-in for NIM UIKit's MsgViewHolderThumbBase: the base of picture bubbles. */
public abstract class MsgViewHolderThumbBase extends MsgViewHolderBase {

    public MsgViewHolderThumbBase(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /** The longest edge a picture bubble may have: about half the screen width. */
    public static int getImageMaxEdge() {
        return (int) (165.0 / 320.0 * Resources.getSystem().getDisplayMetrics().widthPixels);
    }
}

package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Stand-in for MagicIndicator's CommonNavigatorAdapter (com.github.hackware1993:MagicIndicator): the
 * number of tabs, each tab's title view and the indicator.
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);

    /** A tab's share of the width in adjust mode. */
    public float getTitleWeight(Context context, int index) {
        return 1;
    }
}

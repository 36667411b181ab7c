package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/** Stand-in for MagicIndicator's PositionData (com.github.hackware1993:MagicIndicator): a tab title's bounds. */
public class PositionData {
    public int mLeft;
    public int mRight;

    public int horizontalCenter() {
        return mLeft + (mRight - mLeft) / 2;
    }
}

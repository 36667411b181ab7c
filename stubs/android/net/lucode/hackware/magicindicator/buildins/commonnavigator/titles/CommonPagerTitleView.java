/*
 * Holds one content view that fills the title and passes selection changes to its listener; unlike
 * MagicIndicator's CommonPagerTitleView, nothing here ever calls the listener's onLeave or onEnter
 * during a swipe.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Stand-in for MagicIndicator's CommonPagerTitleView (com.github.hackware1993:MagicIndicator): a tab
 * title made of any content view; selection changes go to its listener.
 */
public class CommonPagerTitleView extends FrameLayout implements IPagerTitleView {

    private OnPagerTitleChangeListener onPagerTitleChangeListener;

    public CommonPagerTitleView(Context context) {
        super(context);
    }

    public CommonPagerTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContentView(View contentView) {
        removeAllViews();
        if (contentView != null) {
            addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setOnPagerTitleChangeListener(OnPagerTitleChangeListener onPagerTitleChangeListener) {
        this.onPagerTitleChangeListener = onPagerTitleChangeListener;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (onPagerTitleChangeListener != null) {
            onPagerTitleChangeListener.onSelected(index, totalCount);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (onPagerTitleChangeListener != null) {
            onPagerTitleChangeListener.onDeselected(index, totalCount);
        }
    }

    /**
     * Told when the title is selected or deselected; onLeave and onEnter report the progress of a
     * page swipe.
     */
    public interface OnPagerTitleChangeListener {
        void onSelected(int index, int totalCount);

        void onDeselected(int index, int totalCount);

        void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

        void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
    }
}

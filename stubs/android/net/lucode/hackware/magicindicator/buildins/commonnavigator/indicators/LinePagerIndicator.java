/*
 * Paints a rounded bar at the bottom of the view under the selected tab, using the bounds given to
 * onPositionDataProvide; the bar jumps between tabs and is never animated.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MagicIndicator's LinePagerIndicator (com.github.hackware1993:MagicIndicator): a line
 * under the selected tab title, as wide as the title (MODE_MATCH_EDGE) or of a fixed width
 * (MODE_EXACTLY).
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private final List<PositionData> positions = new ArrayList<>();
    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private float yOffset;
    private int[] colors = new int[0];
    /** Kept for the swipe animation, which this stand-in does not run. */
    private Interpolator startInterpolator;
    private Interpolator endInterpolator;
    private int selected;

    public LinePagerIndicator(Context context) {
        this(context, null);
    }

    public LinePagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
        invalidate();
    }

    public void setColors(Integer... colors) {
        this.colors = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            this.colors[i] = colors[i];
        }
        invalidate();
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
    }

    @Override
    public void onPageSelected(int position) {
        // MagicIndicator's LinePagerIndicator leaves onPageSelected empty and moves and recolours
        // the line in onPageScrolled; here this call alone picks the tab and its colour.
        selected = position;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions.clear();
        positions.addAll(dataList);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (selected < 0 || selected >= positions.size()) {
            return;
        }
        PositionData current = positions.get(selected);
        float left = current.mLeft;
        float right = current.mRight;
        if (mode == MODE_EXACTLY) {
            left = current.horizontalCenter() - lineWidth / 2;
            right = current.horizontalCenter() + lineWidth / 2;
        }
        float bottom = getHeight() - yOffset;
        lineRect.set(left, bottom - lineHeight, right, bottom);
        if (colors.length > 0) {
            paint.setColor(colors[selected % colors.length]);
        }
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }
}

/** Stand-in for AndroidX's CardView (androidx.cardview:cardview): a plain FrameLayout, no corners or shadow. */
package androidx.cardview.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The default colour is painted flat. AndroidX CardView tints its rounded drawable with the whole
 * list.
 */
public class CardView extends FrameLayout {
    private ColorStateList cardBackgroundColor = ColorStateList.valueOf(Color.WHITE);

    public CardView(Context context) {
        super(context);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCardBackgroundColor(int color) {
        setCardBackgroundColor(ColorStateList.valueOf(color));
    }

    public void setCardBackgroundColor(ColorStateList color) {
        cardBackgroundColor = color;
        setBackgroundColor(color.getDefaultColor());
    }

    public ColorStateList getCardBackgroundColor() {
        return cardBackgroundColor;
    }
}

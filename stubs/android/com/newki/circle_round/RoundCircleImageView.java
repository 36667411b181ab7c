package com.newki.circle_round;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Stand-in for RoundCircleImageView (com.newki.circle_round): only the members the app calls. */
public class RoundCircleImageView extends ImageView {

    public RoundCircleImageView(Context context) {
        super(context);
    }

    public RoundCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

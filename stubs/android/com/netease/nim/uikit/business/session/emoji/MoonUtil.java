package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for NIM UIKit's MoonUtil. The kit's emoji pictures are not part of the stand-in, so
 * emoji tags stay as the text they are written in.
 */
public class MoonUtil {

    public static void identifyFaceExpression(Context context, View textView, String value, int align) {
        if (textView instanceof TextView) {
            ((TextView) textView).setText(value);
        }
    }
}

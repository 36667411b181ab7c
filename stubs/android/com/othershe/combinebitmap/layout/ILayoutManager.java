package com.othershe.combinebitmap.layout;

import android.graphics.Bitmap;

/** Stand-in for CombineBitmap's ILayoutManager (com.othershe.combinebitmap): arranges the tiles. */
public interface ILayoutManager {

    /** Draws the bitmaps, each subSize square, on a size square of gapColor with gap between them. */
    Bitmap combineBitmap(int size, int subSize, int gap, int gapColor, Bitmap[] bitmaps);
}

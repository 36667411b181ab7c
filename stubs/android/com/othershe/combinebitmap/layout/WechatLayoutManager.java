package com.othershe.combinebitmap.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Stand-in for CombineBitmap's WechatLayoutManager (com.othershe.combinebitmap): up to nine tiles in
 * rows of one, two or three, the short row on top, centred.
 */
public class WechatLayoutManager implements ILayoutManager {

    /** The number of tiles in a row for count tiles. */
    public static int columns(int count) {
        return count < 2 ? 1 : count < 5 ? 2 : 3;
    }

    @Override
    public Bitmap combineBitmap(int size, int subSize, int gap, int gapColor, Bitmap[] bitmaps) {
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(gapColor);
        int count = Math.min(bitmaps.length, 9);
        if (count == 0) {
            return result;
        }
        int columns = columns(count);
        int rows = (count + columns - 1) / columns;
        int firstRow = count - (rows - 1) * columns;
        int top = (size - rows * subSize - (rows - 1) * gap) / 2;
        Rect dst = new Rect();
        for (int i = 0; i < count; i++) {
            int row = i < firstRow ? 0 : 1 + (i - firstRow) / columns;
            int inRow = row == 0 ? firstRow : columns;
            int column = row == 0 ? i : (i - firstRow) % columns;
            int left = (size - inRow * subSize - (inRow - 1) * gap) / 2 + column * (subSize + gap);
            int y = top + row * (subSize + gap);
            dst.set(left, y, left + subSize, y + subSize);
            canvas.drawBitmap(bitmaps[i], null, dst, null);
        }
        return result;
    }
}

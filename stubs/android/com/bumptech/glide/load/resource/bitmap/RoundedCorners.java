package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.Transformation;

/** Stand-in for Glide's RoundedCorners: draws the bitmap with rounded corners of the given radius. */
public class RoundedCorners implements Transformation<Bitmap> {
    private final int roundingRadius;

    /**
     * Takes any radius here; Glide's RoundedCorners constructor throws when the radius is zero or
     * less.
     */
    public RoundedCorners(int roundingRadius) {
        this.roundingRadius = roundingRadius;
    }

    @Override
    public Bitmap transform(Bitmap resource) {
        Bitmap result = Bitmap.createBitmap(resource.getWidth(), resource.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(resource, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, result.getWidth(), result.getHeight()),
                roundingRadius, roundingRadius, paint);
        return result;
    }
}

/*
 * Supplies an Html.ImageGetter that returns an empty drawable at once and fills it when Glide
 * finishes loading the image from the source string. When a bitmap arrives, the drawable's bounds
 * are set to the image size and the TextView's text is set again. createImageGetter is the entry
 * point, and each getter is tied to one context and one TextView.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.Glide;

/**
 * 为Html.fromHtml提供用Glide异步加载图片的ImageGetter。
 */
public class HtmlUtils {
    public static HtmlImageGetter createImageGetter(Context context, TextView textView) {
        return new HtmlImageGetter(context, textView);
    }

    /**
     * 先返回占位drawable，图片加载完成后再刷新TextView。
     */
    public static class HtmlImageGetter implements Html.ImageGetter {
        TextView textView;
        private Context context;
        /**
         * Holds only the most recently created drawable; earlier ones stay reachable through their
         * own Glide callbacks.
         */
        private BitmapHolderDrawable drawable = null;

        public HtmlImageGetter(Context context, TextView textView) {
            this.textView = textView;
            this.context = context;
        }

        @Override
        public Drawable getDrawable(String source) {
            // A fresh drawable per image starts with empty bounds, so it takes no space in the
            // text until its bitmap loads.
            drawable = new BitmapHolderDrawable();
            // each request updates the drawable it returned
            final BitmapHolderDrawable target = drawable;
            Glide.with(context)
                    .asBitmap()
                    .load(source)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // only the bitmap inside the returned drawable is replaced
                            target.bitmap = copyBitmap(resource);
                            // Bounds come from a copy of the loaded bitmap, which has the source's
                            // size, so a 300x200 image gets bounds 0,0,300,200.
                            target.setBounds(0, 0, copyBitmap(resource).getWidth(), copyBitmap(resource).getHeight());
                            textView.invalidate();
                            // setting the text again lays out the new image size
                            textView.setText(textView.getText());
                        }
                    });
            return drawable;
        }

        /**
         * 按原尺寸复制bitmap
         *
         * @param bitmap 原bitmap
         * @return 复制后的bitmap
         */
        private Bitmap copyBitmap(Bitmap bitmap) {
            int bitW = bitmap.getWidth();
            int bitH = bitmap.getHeight();
            float newWidth = bitW;
            float newHeight = bitH;
            // Both scale factors work out to 1.0 because the new size equals the old one, for
            // example 300/300 and 200/200.
            float scaleWidth = newWidth / bitW;
            float scaleHeight = newHeight / bitH;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            Bitmap bit = Bitmap.createBitmap(bitmap, 0, 0, bitW, bitH, matrix, true);
            int weight = bit.getWidth();
            int h = bit.getHeight();
            return bit;
        }

        /**
         * 持有异步加载的bitmap并将其绘制出来。
         */
        private class BitmapHolderDrawable extends BitmapDrawable {
            public Bitmap bitmap;

            @Override
            public void draw(Canvas canvas) {
                super.draw(canvas);
                if (bitmap != null) {
                    // Draws at the drawable's local origin with its paint. Before loading, bitmap
                    // is null and only the base class drawing runs.
                    canvas.drawBitmap(bitmap, 0, 0, getPaint());
                }
            }
        }
    }


}

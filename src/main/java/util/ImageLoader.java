package util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image address into an ImageView through Glide.
 */
public class ImageLoader {

    public static void load(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}

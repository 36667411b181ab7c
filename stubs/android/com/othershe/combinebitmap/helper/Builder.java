package com.othershe.combinebitmap.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ImageView;

import com.othershe.combinebitmap.layout.ILayoutManager;
import com.othershe.combinebitmap.layout.WechatLayoutManager;

import java.io.File;

/**
 * Stand-in for CombineBitmap's Builder (com.othershe.combinebitmap): collects the options and sets
 * the combined image on the ImageView. Images are read from local files only; an address that is no
 * local file (a web address, or none) gets a plain grey tile. Nothing is fetched from the network.
 */
public class Builder {

    private static final int PLACEHOLDER_COLOR = Color.rgb(0xBD, 0xBD, 0xBD);

    private final Context context;
    private ILayoutManager layoutManager = new WechatLayoutManager();
    private int size = 100;
    private int gap;
    private int gapColor = Color.WHITE;
    private String[] urls = new String[0];
    private ImageView imageView;

    public Builder(Context context) {
        this.context = context;
    }

    public Builder setLayoutManager(ILayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    /** The combined image's side, in dp. */
    public Builder setSize(int size) {
        this.size = size;
        return this;
    }

    /** The space between tiles, in dp. */
    public Builder setGap(int gap) {
        this.gap = gap;
        return this;
    }

    public Builder setGapColor(int gapColor) {
        this.gapColor = gapColor;
        return this;
    }

    public Builder setUrls(String... urls) {
        this.urls = urls == null ? new String[0] : urls;
        return this;
    }

    public Builder setImageView(ImageView imageView) {
        this.imageView = imageView;
        return this;
    }

    public void build() {
        float density = context.getResources().getDisplayMetrics().density;
        int sizePx = Math.max(1, (int) (size * density + 0.5f));
        int gapPx = (int) (gap * density + 0.5f);
        int count = Math.min(urls.length, 9);
        int columns = WechatLayoutManager.columns(count);
        int subSize = count < 2 ? sizePx : Math.max(1, (sizePx - (columns + 1) * gapPx) / columns);
        Bitmap[] bitmaps = new Bitmap[count];
        for (int i = 0; i < count; i++) {
            bitmaps[i] = tile(urls[i], subSize);
        }
        Bitmap combined = layoutManager.combineBitmap(sizePx, subSize, count < 2 ? 0 : gapPx, gapColor, bitmaps);
        if (imageView != null) {
            imageView.setImageBitmap(combined);
        }
    }

    /** The local image at the address, or a grey tile. */
    private static Bitmap tile(String url, int subSize) {
        String path = url == null ? null : url.startsWith("file:") ? Uri.parse(url).getPath() : url;
        if (path != null && new File(path).isFile()) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                return bitmap;
            }
        }
        Bitmap placeholder = Bitmap.createBitmap(subSize, subSize, Bitmap.Config.ARGB_8888);
        placeholder.eraseColor(PLACEHOLDER_COLOR);
        return placeholder;
    }
}

/*
 * Holds the settings for one compression run: maximum width and height, output format and quality,
 * target path and file name, and a Dimensions value. All of these are set once through the
 * constructor and exposed both as public fields and through getters.
 */
package image.compress;

import android.graphics.Bitmap;

/**
 * 压缩配置项
 */

public class CompressConfig {
    //压缩最大的宽度
    public int maxWidth;
    public int maxHeight;
    public Bitmap.CompressFormat format;//压缩格式
    public int quality;//压缩质量，值为0-100
    public String path;//压缩图片的保存路径
    public String name;//压缩后图片的名称
    public Dimensions dimensions;

    /**
     * Stores every value as given, with no range or null checks, so a quality outside 0-100 or a
     * null format is kept as is.
     */
    public CompressConfig(int maxWidth, int maxHeight, Bitmap.CompressFormat format, int quality, String path, String name, Dimensions dimensions) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.format = format;
        this.quality = quality;
        this.path = path;
        this.name = name;
        this.dimensions = dimensions;
    }

    public Bitmap.CompressFormat getFormat() {
        return format;
    }

    public int getQuality() {
        return quality;
    }

    public Dimensions getDimensions() {
        return dimensions;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }
}

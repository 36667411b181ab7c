/*
 * Carries the settings for placing text on an image: the text, its padding from each edge, a scale
 * factor, an enabled flag and a key. It is Serializable but declares no serialVersionUID, so the
 * JVM derives one from the class shape. Adding or removing fields therefore makes previously
 * serialized forms unreadable.
 */
package image.compress;

import java.io.Serializable;

/**
 * 图片配置项
 */

public class ImageOptions implements Serializable {
    public String key;
    public String text;//文字
    public int right;//文字距离图片右边的padding
    public int bottom;//文字距离图片底部的padding
    public int left;//文字距离图片左边的padding
    public int top;//文字距离图片顶部的padding

    public boolean enabled;
    //缩放比例
    public float scale;

    /**
     * Leaves key and text null, all paddings 0, scale 0f and enabled false until the setters are
     * called.
     */
    public ImageOptions() {
    }

    public String getText() {
        return text;
    }

    public int getBottom() {
        return bottom;
    }

    public int getRight() {
        return right;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public String getKey() {
        return key;
    }

    public float getScale() {
        return scale;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setText(String text) {
        this.text = text;
    }


    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * Sets only key and enabled; text, the paddings and scale keep their defaults of null, 0 and
     * 0f.
     */
    public ImageOptions(String key, boolean enabled) {
        this.key = key;
        this.enabled = enabled;
    }
}

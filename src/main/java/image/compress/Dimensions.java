/*
 * A mutable width, height and depth triple with value equality. Two instances are equal only when
 * all three numbers match and both have exactly the same runtime class, so a subclass instance
 * never equals a Dimensions.
 */
package image.compress;

/**
 * 尺寸类
 */

public class Dimensions {
    public int width;
    public int height;
    public int depth;

    public Dimensions(int width, int height, int depth) {
        this.width = width;
        this.height = height;
        this.depth = depth;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getDepth() {
        return depth;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Dimensions dimensions = (Dimensions) o;

        if (width != dimensions.width) return false;
        if (height != dimensions.height) return false;
        return depth == dimensions.depth;

    }

    @Override
    public int hashCode() {
        // Combines the fields by multiplying by 31 at each step; for example, (2, 3, 4) gives
        // (2*31+3)*31+4 = 2019. The setters change these fields, so an instance must not be
        // mutated while it is a key in a hash-based collection.
        int result = width;
        result = 31 * result + height;
        result = 31 * result + depth;
        return result;
    }
}

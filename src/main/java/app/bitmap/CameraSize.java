/*
 * Immutable width-height pair: equality and hashing use both dimensions, while ordering uses pixel
 * area only.
 */
package app.bitmap;

public final class CameraSize implements Comparable {

    public final int width;
    public final int height;

    public CameraSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        if (this == o) return true;
        if (o instanceof CameraSize) {
            CameraSize size = (CameraSize) o;
            return this.width == size.width && this.height == size.height;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Swaps the two 16-bit halves of width before the XOR with height, so 1920x1080 gives
        // 0x07800000 ^ 0x438 = 0x07800438.
        return (this.width >>> 16 | this.width << 16) ^ this.height;
    }

    @Override
    public String toString() {
        return this.width + "x" + this.height;
    }

    @Override
    public int compareTo(Object o) {
        CameraSize size = (CameraSize) o;
        // Sorts ascending by area, so 640x480 and 480x640 compare as 0 even though equals()
        // returns false for them.
        return this.width * this.height - size.width * size.height;
    }
}

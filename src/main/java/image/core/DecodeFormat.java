/*
 * Bitmap decode preferences; DEFAULT is an alias for PREFER_ARGB_8888, not a third value.
 */
package image.core;

public enum DecodeFormat {
    PREFER_ARGB_8888,

    PREFER_RGB_565;
    public static final DecodeFormat DEFAULT = PREFER_ARGB_8888;
}

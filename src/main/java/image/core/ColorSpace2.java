package image.core;

/**
 * Target colour space: sRGB or the wider Display P3.
 */
public enum ColorSpace2 {
    SRGB,

    DISPLAY_P3;
}

/*
 * Color space choices for decoding: sRGB or Display P3.
 */
package image.core;

public enum PreferredColorSpace {
    SRGB,

    DISPLAY_P3;
}

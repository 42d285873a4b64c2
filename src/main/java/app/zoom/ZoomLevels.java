/*
 * Holds six preset zoom factors from 2.0 down to 0.67, plus mutable integer bounds and size
 * fields.
 */
package app.zoom;

public final class ZoomLevels {
    public static final float[] ZOOM_STEPS = new float[6];
    public int bottom;
    public int height;
    public int left;
    public int right;
    public int top;
    public int width;

    static {
        ZOOM_STEPS[0] = 2.0f;
        ZOOM_STEPS[1] = 1.5f;
        ZOOM_STEPS[2] = 1.17f;
        ZOOM_STEPS[3] = 1.0f;
        ZOOM_STEPS[4] = 0.83f;
        ZOOM_STEPS[5] = 0.67f;
    }
}

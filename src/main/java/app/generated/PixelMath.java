package app.generated;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/** Index and error-spread arithmetic of the dithering loops, and the canvases they draw on. */
public final class PixelMath {
    private PixelMath() {
    }

    /** Index of pixel x in the row dy below row y. */
    public static int index(int y, int dy, int width, int x) {
        return (y + dy) * width + x;
    }

    /** (count - less) gaps of gap each, plus rest: e.g. the height of stacked lines. */
    public static int span(int count, int less, int gap, int rest) {
        return (count - less) * gap + rest;
    }

    /** Adds weight/divisor of the quantisation error to a neighbour's value. */
    public static int spread(int error, int weight, int divisor, int current) {
        return current + error * weight / divisor;
    }

    public static Canvas filledCanvas(Bitmap bitmap, int color) {
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(color);
        return canvas;
    }

    /** (a - b) / by + offset: e.g. half the spare room plus the start edge. */
    public static float centred(float a, float b, float by, float offset) {
        return (a - b) / by + offset;
    }

    /** value * times / by + offset. */
    public static float scaled(float value, float times, float by, float offset) {
        return value * times / by + offset;
    }

    /** a * aWeight + b * bWeight, written (a, aWeight, bWeight, b) as the callers pass them. */
    public static float weighted(float a, float aWeight, float bWeight, float b) {
        return a * aWeight + b * bWeight;
    }

    public static float scaled(int value, float times, float by, float offset) {
        return value * times / by + offset;
    }
}

package ninepatch;

import android.graphics.Rect;

/**
 * The fields of a compiled nine-patch chunk that DecorativeView reads from a bitmap: stretch
 * divisions, region colors and content padding.
 */
public final class NinePatchChunk {
    public final Rect padding = new Rect();
    public int[] xDivs;
    public int[] yDivs;
    public int[] colors;
}

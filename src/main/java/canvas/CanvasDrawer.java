/*
 * Contract for painting onto a Canvas of a given size, with a touch flag.
 */
package canvas;

import android.graphics.Canvas;

public interface CanvasDrawer {
    void draw(Canvas canvas, boolean isTouch, int width, int height);
}

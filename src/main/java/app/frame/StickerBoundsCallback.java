package app.frame;

import android.graphics.RectF;

/**
 * Told by an auto-sizing panel's frame each time it lays out its grid: first is true on the first
 * layout only, bounds is the content area, columns and rows count its cells of cellSize px.
 */
public interface StickerBoundsCallback {
    void updateStickerBounds(boolean first, RectF bounds, int columns, int rows, float cellSize);
}

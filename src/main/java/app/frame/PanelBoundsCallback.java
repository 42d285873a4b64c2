package app.frame;

import android.graphics.RectF;

/**
 * Told by a panel's overlay each time it lays out the label area: first is true on the first
 * layout only, bounds is the label area, size the label's size in mm.
 */
public interface PanelBoundsCallback {
    void updateStickerPanel(boolean first, RectF bounds, int[] size);
}

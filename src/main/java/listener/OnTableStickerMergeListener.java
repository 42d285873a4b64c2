package listener;

import android.graphics.Point;

import java.util.ArrayList;

/** The selected cells of a table changed; single is true for a one-cell selection. */
public interface OnTableStickerMergeListener {
    void onSelectedCellsChanged(ArrayList<Point> cells, boolean single);
}

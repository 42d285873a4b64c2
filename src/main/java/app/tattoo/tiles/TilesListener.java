/*
 * Callback for TileCropTask's saved tile paths in row-major order; failed saves appear as null.
 */
package app.tattoo.tiles;

import java.util.ArrayList;

public interface TilesListener {
    void onTilesReady(ArrayList<String> tiles);
}

package app.tattoo.tiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import com.pelvelix.newprint.base.CachePathProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * Split printing of a large tattoo: the design is cut into rows × columns tiles, one file per
 * cell, numbered in row order, none written over another.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TileCropTaskTest {

    @Test
    public void twoRowsOfThreeGiveSixSeparateTiles() {
        Application app = RuntimeEnvironment.getApplication();
        CachePathProvider.instance.context = app;
        Bitmap design = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);

        // A 300 x 200 grid of 3 columns and 2 rows has 100 x 100 cells, each printed 80 x 80.
        ArrayList<String> tiles = new TileCropTask(app, design, 2, 3, 300, 200, 80, 80, null).doInBackground();

        assertEquals(6, tiles.size());
        assertEquals(6, new HashSet<>(tiles).size());
        for (int i = 0; i < tiles.size(); i++) {
            String tile = tiles.get(i);
            assertTrue(tile, new File(tile).length() > 0);
            // Tiles are numbered in row order: row 1's first tile is number 3.
            assertTrue(tile, tile.endsWith("_" + i + ".jpg"));
        }
    }
}

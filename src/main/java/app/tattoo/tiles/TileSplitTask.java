/*
 * Splits a bitmap into a rows × columns grid of in-memory tiles on a background thread and shows
 * them in the host activity's preview list. Callers set directory, rows, columns, source and host
 * before execute. doInBackground empties the files in directory, then cuts tiles in row-major
 * order. onPostExecute gives each tile a random UUID name, passes the list to the activity's
 * preview adapter and dismisses its loading dialog.
 */
package app.tattoo.tiles;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;

import app.model3.NamedBitmap;
import app.tattoo.ai.TattooPrintTextInputListener;

import com.pelvelix.newprint.tattoo.TattooPrintNewActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

/**
 * 纹身贴
 */
public final class TileSplitTask extends AsyncTask<String, Void, ArrayList<Bitmap>> {
    /**
     * Its files are deleted at the start of each run; nothing is written to it here.
     */
    public String directory;

    public int rows;
    public int columns;
    public Bitmap source;

    public TattooPrintTextInputListener host;

    @Override
    public ArrayList<Bitmap> doInBackground(String... params) {
        File file = new File(directory);
        if (file.exists()) {
            File[] files = file.listFiles();
            for (File f : files) {
                f.delete();
            }
        }

        ArrayList<Bitmap> tiles = new ArrayList<>();

        // Floor division gives every tile one size and leaves out any remainder on the right or
        // bottom edge, e.g. 901 pixels over 3 columns gives 300-wide tiles. rows and columns must
        // be positive.
        int tileWidth = source.getWidth() / columns;
        int tileHeight = source.getHeight() / rows;
        for (int h = 0; h < rows; h++) {
            for (int w = 0; w < columns; w++) {
                int startX = w * tileWidth;
                int startY = h * tileHeight;

                if (startX >= source.getWidth() || startY >= source.getHeight()) {
                    continue;
                }

                int currentTileWidth = startX + tileWidth >= source.getWidth() ? source.getWidth() - startX : tileWidth;
                int currentTileHeight = startY + tileHeight >= source.getHeight() ? source.getHeight() - startY : tileHeight;

                // Each tile is a new bitmap copied from source through an identity matrix.
                Bitmap tile = Bitmap.createBitmap(source, startX, startY, currentTileWidth, currentTileHeight, new Matrix(), false);
                tiles.add(tile);
            }
        }

        return tiles;
    }

    @Override
    public void onPostExecute(ArrayList<Bitmap> bitmaps) {
        super.onPostExecute(bitmaps);
        // Without a host, the tiles are produced but not used.
        if (null != host) {
            TattooPrintNewActivity activity = host.activity;
            ArrayList<NamedBitmap> items = new ArrayList<>();
            for (Bitmap bitmap : bitmaps) {
                items.add(new NamedBitmap(bitmap, "" + UUID.randomUUID()));
            }
            activity.previewAdapter.setItemsWithPositions(items);
            activity.dismissLoadingDialog();
        }
    }
}

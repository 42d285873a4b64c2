/*
 * Cuts a bitmap into a rows × columns grid of tiles on a background thread. Each tile is placed
 * centered on a white canvas whose size follows the ratio of display size to grid cell size, then
 * saved as a JPEG. The constructor fixes all inputs. doInBackground first empties the tattoo_crop
 * external files directory, then writes tiles in row-major order into the print-preview directory
 * from CachePathProvider. onPostExecute hands the list of paths to the listener on the UI thread.
 */
package app.tattoo.tiles;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.AsyncTask;

import com.pelvelix.newprint.base.CachePathProvider;

import java.io.File;
import java.io.IOException;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * 裁边
 */
public final class TileCropTask extends AsyncTask<String, Void, ArrayList<String>> {
    public final TilesListener listener;

    public final int rows;
    public final int columns;
    /**
     * Size of the whole grid; dividing by columns and rows gives one cell.
     */
    public final int gridWidth;
    public final int gridHeight;
    /**
     * Target size for one cell; together with the cell size it sets the output tile size.
     */
    public final int displayWidth;
    public final int displayHeight;
    public final Bitmap source;
    public final String cacheDir;

    public TileCropTask(Context context, Bitmap snapshot, int rows, int columns, int gridWidth, int gridHeight, int displayWidth, int displayHeight, TilesListener listener) {
        this.listener = listener;

        this.source = snapshot;
        this.rows = rows;
        this.columns = columns;
        this.gridWidth = gridWidth;
        this.gridHeight = gridHeight;
        this.displayWidth = displayWidth;
        this.displayHeight = displayHeight;

        cacheDir = context.getExternalFilesDir("tattoo_crop").getAbsolutePath();
    }

    @Override
    public ArrayList<String> doInBackground(String... params) {

        //小网格宽高、高度
        int tempWidth = gridWidth / columns;
        // rows and columns must be positive, or these integer divisions throw ArithmeticException.
        int tempHeight = gridHeight / rows;

        //原图压缩后的宽、高
        int tileWidth = source.getWidth() / columns;
        int tileHeight = source.getHeight() / rows;

        //根据比例算出裁边后的尺寸
        int newTileWidth = (int) (tileWidth * ((1.0f * displayWidth) / tempWidth));
        // Example: a grid 600 wide with 3 columns gives cells of 200, a 900-wide source gives
        // tiles of 300, and displayWidth 180 makes newTileWidth 300 × 0.9 = 270.
        int newTileHeight = (int) (tileHeight * ((1.0f * displayHeight) / tempHeight));

        // Deletes the files directly inside cacheDir; the tiles below are written to a different
        // directory.
        File file = new File(cacheDir);
        if (file.exists()) {
            File[] files = file.listFiles();
            for (File f : files) {
                f.delete();
            }
        }

        ArrayList<String> tiles = new ArrayList<>();
        for (int h = 0; h < rows; h++) {
            for (int w = 0; w < columns; w++) {
                // tileWidth is the floor of width / columns, so remainder pixels on the right and
                // bottom belong to no tile: 901 wide with 3 columns gives 300-wide tiles and drops
                // the last column.
                int startX = w * tileWidth;
                int startY = h * tileHeight;

                if (startX >= source.getWidth() || startY >= source.getHeight()) {
                    continue;
                }

                int currentTileWidth = startX + tileWidth >= source.getWidth() ? source.getWidth() - startX : tileWidth;
                int currentTileHeight = startY + tileHeight >= source.getHeight() ? source.getHeight() - startY : tileHeight;

                // Identity matrix with filtering off, so the tile is copied pixel for pixel.
                Bitmap src = Bitmap.createBitmap(source, startX, startY, currentTileWidth, currentTileHeight, new Matrix(), false);
                Bitmap dst = Bitmap.createBitmap(newTileWidth, newTileHeight, Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(dst);
                // -1 is 0xFFFFFFFF, opaque white, which fills any area the tile does not cover.
                c.drawColor(-1);
                Matrix matrix = new Matrix();

                // Translating by half the size difference centers the tile; for 270 against 300
                // this is −15, and integer division truncates odd differences toward zero.
                matrix.postTranslate((newTileWidth - tileWidth) / 2, (newTileHeight - tileHeight) / 2);

                // Only shrinks: when the tile is larger than the output on either axis, it is
                // scaled by the smaller ratio about the canvas center, keeping its aspect (270/300
                // = 0.9). A smaller tile stays at full size with white margins.
                if (tileWidth > newTileWidth || tileHeight > newTileHeight) {

                    //裁边后小网格尺寸 / 压缩后大网格尺寸

                    float f = Math.min(newTileWidth / (1.0f * tileWidth), newTileHeight / (1.0f * tileHeight));
                    matrix.postScale(f, f, newTileWidth / 2, newTileHeight / 2);
                }
                c.drawBitmap(src, matrix, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

                // Row-major tile number; with rows × columns tiles, h * columns + w is unique.
                int index = h * columns + w;

                String path = null;
                // Output directory, created if missing.
                String root = CachePathProvider.instance.getPrintPreviewDir();
                if (!new File(root).exists())
                    new File(root).mkdirs();
                // A millisecond timestamp plus the tile index; the index keeps names distinct
                // within one run.
                File f = new File(root, System.currentTimeMillis() + "_" + index + ".jpg");
                try {
                    FileOutputStream fos = new FileOutputStream(f);
                    dst.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.close();
                    path = f.getAbsolutePath();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // After an IOException, path stays null and is still added, so list positions keep
                // matching tile order.
                tiles.add(path);
            }
        }

        return tiles;
    }

    @Override
    public void onPostExecute(ArrayList<String> tiles) {
        super.onPostExecute(tiles);
        // Runs on the UI thread.
        if (listener != null) {
            listener.onTilesReady(tiles);
        }
    }
}

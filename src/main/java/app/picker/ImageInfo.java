/*
 * Records an image path and its pixel size, reading only the file header via inJustDecodeBounds so
 * no bitmap is allocated.
 */
package app.picker;

import android.graphics.BitmapFactory;


public final class ImageInfo {
    public final String path;

    public int width;
    public int height;

    /**
     * Width and height stay 0 when Paths.exists rejects the path.
     */
    public ImageInfo(final String requiredPath) {
        this.path = requiredPath;
        if (app.generated.Paths.exists(requiredPath)) {
            final BitmapFactory.Options opts = new BitmapFactory.Options();
            // Bounds-only decode fills outWidth and outHeight without loading pixels.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(requiredPath, opts);
            this.width = opts.outWidth;
            this.height = opts.outHeight;
        }
    }
}

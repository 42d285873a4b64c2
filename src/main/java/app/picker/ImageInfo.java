package app.picker;

import android.graphics.BitmapFactory;

import androidx.compose.ui.focus.c_2;

public final class ImageInfo {
    public final String path;

    public int width;
    public int height;

    /**
     * Width and height stay 0 when c_2.A rejects the path.
     */
    public ImageInfo(final String requiredPath) {
        this.path = requiredPath;
        if (c_2.A(requiredPath)) {
            final BitmapFactory.Options opts = new BitmapFactory.Options();
            // The bounds-only decode reads the dimensions without allocating pixels. If decoding
            // fails, BitmapFactory sets outWidth and outHeight to -1.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(requiredPath, opts);
            this.width = opts.outWidth;
            this.height = opts.outHeight;
        }
    }
}

/*
 * Immutable wrapper carrying one Bitmap set at construction.
 */
package app.model3;

import android.graphics.Bitmap;

public final class BitmapWrapper {

    public final Bitmap bitmap;

    public BitmapWrapper(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}

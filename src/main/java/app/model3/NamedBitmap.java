/*
 * Immutable pairing of a Bitmap with a name, both set at construction.
 */
package app.model3;

import android.graphics.Bitmap;

public final class NamedBitmap {

    public final Bitmap bitmap;

    public final String name;

    public NamedBitmap(Bitmap bitmap, String name) {
        this.name = name;
        this.bitmap = bitmap;
    }
}

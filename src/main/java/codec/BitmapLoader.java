package codec;

import android.graphics.drawable.Drawable;

/** Loads the picture a saved image sticker names by its path. */
public interface BitmapLoader {
    Drawable loadDrawable(String path);
}

package app.editor;

import android.graphics.Bitmap;

/** Receives the picture of a text panel drawn with no sticker selected. */
public interface EditorCallback {
    void onResult(Bitmap bitmap);
}

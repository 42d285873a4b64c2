package app.doodle;

import android.graphics.Bitmap;

/**
 * Stand-in for the hzw doodle library's doodle listener: ready once laid out, saved with the
 * painted picture.
 */
public interface DoodleListener {
    void onSaved(DoodleBase doodle, Bitmap bitmap, Runnable callback);

    void onReady(DoodleBase doodle);
}

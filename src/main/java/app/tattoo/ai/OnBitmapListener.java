/*
 * Callback that receives a single Bitmap through onBitmap.
 */
package app.tattoo.ai;

import android.graphics.Bitmap;

public interface OnBitmapListener {
    void onBitmap(Bitmap bitmap);
}

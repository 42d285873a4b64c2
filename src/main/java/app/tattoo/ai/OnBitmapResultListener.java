/*
 * Callback that receives a Bitmap result through onResult.
 */
package app.tattoo.ai;

import android.graphics.Bitmap;

public interface OnBitmapResultListener {
    void onResult(Bitmap bitmap);
}

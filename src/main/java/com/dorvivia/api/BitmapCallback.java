/*
 * Delivers a loaded Bitmap on success, or a bare error signal.
 */
package com.dorvivia.api;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onError();

    void onSuccess(Bitmap bitmap);
}

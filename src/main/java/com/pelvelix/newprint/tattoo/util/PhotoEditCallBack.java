/*
 * Single-method callback that hands a resulting Bitmap to its caller.
 */
package com.pelvelix.newprint.tattoo.util;

import android.graphics.Bitmap;

public interface PhotoEditCallBack {

    void onSuccess(Bitmap bitmap);
}

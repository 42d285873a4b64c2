package com.evrivia.sdk_new.callback;

import android.graphics.Bitmap;

/** Outcome of a multi-copy print, told page by page. */
public interface ResultPageCallback<T> extends ResultCallback<T> {
    default void onPageIndexStart(Bitmap bitmap, int index, int size) {}

    default void onPageIndexEnd(Bitmap bitmap, int index, int size) {}
}

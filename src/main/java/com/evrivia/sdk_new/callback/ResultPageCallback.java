package com.evrivia.sdk_new.callback;

import android.graphics.Bitmap;

/** A print job of several pages: the whole job's outcome, plus each page's start and end. */
public interface ResultPageCallback<T> {
    void onSuccess(T result);

    void onFail();

    default void onPageIndexStart(Bitmap bitmap, int pageIndex, int pageSize) {
    }

    default void onPageIndexEnd(Bitmap bitmap, int pageIndex, int pageSize) {
    }
}

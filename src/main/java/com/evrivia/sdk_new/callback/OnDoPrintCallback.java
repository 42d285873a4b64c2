package com.evrivia.sdk_new.callback;

/** Prints one page of a multi-copy job and reports it to the page callback. */
public interface OnDoPrintCallback {
    void onDoPrint(int pageIndex, ResultCallback<Integer> pageCallback);
}

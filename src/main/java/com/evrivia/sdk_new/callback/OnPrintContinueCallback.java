package com.evrivia.sdk_new.callback;

/** Asked when the printer is ready for the next page of a new-protocol job. */
public interface OnPrintContinueCallback {
    void onPrintContinue(int index, int allNum);
}

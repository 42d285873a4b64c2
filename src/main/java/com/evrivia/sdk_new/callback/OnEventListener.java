package com.evrivia.sdk_new.callback;

/** Events the printer reports on its own. */
public interface OnEventListener {
    void onLabelPaperError();
}

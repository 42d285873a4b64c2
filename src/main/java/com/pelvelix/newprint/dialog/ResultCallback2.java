package com.pelvelix.newprint.dialog;

/**
 * Callback that hands back a single string result.
 */
public interface ResultCallback2 {
    void onResult(String str);
}

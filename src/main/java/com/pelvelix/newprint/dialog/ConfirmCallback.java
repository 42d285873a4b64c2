package com.pelvelix.newprint.dialog;

/**
 * A confirm dialog's answer: true for the confirm button, false for the other choice. The banner
 * screen's BannerDialogCallback takes it.
 */
public interface ConfirmCallback {
    void onResult2(boolean confirmed);
}

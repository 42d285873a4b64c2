/*
 * Sets one of MultiModeDialog's two text lines, posted from setTexts once the view exists. Mode 0
 * writes firstView. Any other mode writes secondView.
 */
package com.pelvelix.newprint.dialog;

public final class TextUpdateRunnable implements Runnable {
    public final int mode;
    public final MultiModeDialog dialog;
    public final String text;

    public TextUpdateRunnable(MultiModeDialog multiModeDialog, String str, int mode) {
        this.mode = mode;
        this.dialog = multiModeDialog;
        this.text = str;
    }

    /**
     * Runs on the view's message queue, so the target view is already bound when the text is set.
     */
    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.dialog.firstView.setText(this.text);
                return;
            default:
                this.dialog.secondView.setText(this.text);
                return;
        }
    }
}

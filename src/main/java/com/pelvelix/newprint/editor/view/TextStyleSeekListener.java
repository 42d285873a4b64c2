/*
 * Turns slider events from the text style panel into style changes. Only the release of a slider
 * acts: mode 0 sets font size, mode 1 sets line spacing, and any other mode sets letter spacing.
 * Each mode stores the new value on the TextStyleView and tells its callback, but only when the
 * value differs from the stored one.
 */
package com.pelvelix.newprint.editor.view;

import app.imageview.ProgressListener;

public final class TextStyleSeekListener implements ProgressListener {
    public final int mode;
    public final TextStyleView styleView;

    public TextStyleSeekListener(TextStyleView styleView, int mode) {
        this.mode = mode;
        this.styleView = styleView;
    }

    private final void handleProgress(int a, int b) {
    }

    private final void handleRange(int a, int b) {
    }

    private final void handleOffset(int a, int b) {
    }

    private final void handleSingle(int a) {
    }

    private final void handleSteps(int a) {
    }

    private final void handleIndex(int a) {
    }

    @Override
    public void onProgressChanged(int progress, int other) {
        switch (mode) {
        }
    }

    @Override
    public void onStartTouch(int progress) {
        switch (mode) {
        }
    }

    /**
     * Comparing with the stored value first means that releasing a slider at an unchanged position
     * sends no callback.
     */
    @Override
    public void onStopTouch(int progress) {
        switch (mode) {
            case 0:
                if (styleView.textSize != progress) {
                    // The font size goes to the callback as the raw progress value.
                    styleView.textSize = progress;
                    TextStyleViewCallback listener = styleView.callback;
                    if (listener != null) {
                        listener.setFontSize(progress);
                    }
                }
                break;
            case 1:
                if (styleView.lineSpace != progress) {
                    styleView.lineSpace = progress;
                    TextStyleViewCallback listener = styleView.callback;
                    if (listener != null) {
                        // The stored line space stays in slider units, while the callback gets it
                        // divided by 20. For example, progress 30 gives spacing 1.5, and progress
                        // 20 gives 1.0.
                        listener.setLineSpacing(progress / 20f);
                    }
                }
                break;
            default:
                // Letter spacing is compared and sent as the progress value turned into a float,
                // unscaled: progress 3 gives 3.0.
                float value = (float) progress;
                if (styleView.letterSpace != value) {
                    styleView.letterSpace = value;
                    TextStyleViewCallback listener = styleView.callback;
                    if (listener != null) {
                        listener.setLetterSpacing(value);
                    }
                }
        }
    }
}

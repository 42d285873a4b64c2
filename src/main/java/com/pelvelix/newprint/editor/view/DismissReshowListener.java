package com.pelvelix.newprint.editor.view;

import android.content.DialogInterface;

/**
 * DismissReshowListener is a DialogInterface.OnDismissListener implementation
 * that is triggered when a dialog is dismissed. Upon dismissal, it shows the
 * text style dialog again.
 */
public final class DismissReshowListener implements DialogInterface.OnDismissListener {

    public final TextStyleDialog dialog;

    public DismissReshowListener(TextStyleDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Reopens the owning TextStyleDialog; "this." is needed because the parameter shadows the
     * field name.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.dialog.show();
    }
}

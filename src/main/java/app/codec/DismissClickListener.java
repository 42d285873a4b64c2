/*
 * Closes its EditorDialog on click; the kind is stored, but every value takes the same path.
 */
package app.codec;

import android.view.View;

import lannorex.dialog.EditorDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final EditorDialog dialog;
    public final int kind;

    public DismissClickListener(EditorDialog editorDialog, int kind) {
        this.kind = kind;
        this.dialog = editorDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
            default:
                this.dialog.dismiss();
                return;
        }
    }
}

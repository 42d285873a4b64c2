/*
 * Forwards a click on a NumberStyleView control to that view's callback as showEditorInput. Modes
 * 0, 1 and 2 pass themselves, and any other mode passes 3. Nothing happens while callback is null.
 * A callback that is not an EditorDialogListener fails the cast.
 */
package com.pelvelix.newprint.editor.view;

import android.view.View;

public final class NumberStyleClickListener implements View.OnClickListener {
    public final int mode;
    public final NumberStyleView styleView;

    public NumberStyleClickListener(NumberStyleView numberStyleView, int mode) {
        this.mode = mode;
        this.styleView = numberStyleView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StyleSelectListener styleSelectListener = this.styleView.callback;
        if (styleSelectListener != null) {
            switch (this.mode) {
                case 0:
                    ((EditorDialogListener) styleSelectListener).showEditorInput(0);
                    return;
                case 1:
                    ((EditorDialogListener) styleSelectListener).showEditorInput(1);
                    return;
                case 2:
                    ((EditorDialogListener) styleSelectListener).showEditorInput(2);
                    return;
                default:
                    ((EditorDialogListener) styleSelectListener).showEditorInput(3);
                    return;
            }
        }
    }
}

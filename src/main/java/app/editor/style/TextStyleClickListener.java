/*
 * Handles clicks on the text style panel's controls, with one instance per control selected by
 * kind. Kind 0 toggles the white-text flag, updates the first style button and forwards the new
 * value to the editor listener. Kind 1 turns rotation off, and any other kind turns it on; both
 * rotation paths go through updateRotation.
 */
package app.editor.style;

import android.view.View;

import textstyle.TextStyleCallback;

import com.pelvelix.newprint.editor.view.newdialog.TextStyleView;

public final class TextStyleClickListener implements View.OnClickListener {
    public final TextStyleView view;
    public final int kind;

    public TextStyleClickListener(TextStyleView textStyleView, int kind) {
        this.kind = kind;
        this.view = textStyleView;
    }

    @Override
    public final void onClick(View clickedView) {
        TextStyleView textStyleView = view;
        // Any nonzero kind other than 1, such as 2, enables rotation.
        if (kind != 0) {
            if (kind == 1) {
                textStyleView.rotation = false;
                textStyleView.updateRotation(false, true);
                return;
            }
            textStyleView.rotation = true;
            textStyleView.updateRotation(true, true);
            return;
        }
        boolean checked = !textStyleView.colorWhite;
        textStyleView.binding.firstStyleButton.setCheck(checked);
        if (textStyleView.colorWhite != checked) {
            textStyleView.colorWhite = checked;
            TextStyleCallback adjustmentsListener = textStyleView.callback;
            if (adjustmentsListener != null) {
                // The callback is cast to TextPanelCallbackAdapter to reach its panel's editor
                // listener. That listener may be null, in which case the change stays local.
                TextEditorListener textEditorListener = ((TextPanelCallbackAdapter) adjustmentsListener).panel.editorListener;
                if (textEditorListener != null) {
                    textEditorListener.setTextWhite(checked);
                }
            }
        }
    }
}

/*
 * Receives slider value changes for the text style panel: kind 0 drives line spacing and any other
 * kind drives letter spacing. Each path truncates the float to an int and stores it on the view
 * only when it differs from the stored value. It then forwards the value through the view's
 * callback to the panel's editor listener, doing nothing more when either is null.
 */
package app.editor.style;

import canvas.ValueChangeListener;
import textstyle.TextStyleCallback;

import com.pelvelix.newprint.editor.view.newdialog.TextStyleView;

public final class TextStyleSeekListener implements ValueChangeListener {
    public final TextStyleView view;
    public final int kind;

    public TextStyleSeekListener(TextStyleView textStyleView, int kind) {
        this.kind = kind;
        this.view = textStyleView;
    }

    @Override
    public final void onValueChanged(float value) {
        TextStyleView textStyleView = view;
        if (kind != 0) {
            // Truncation toward zero means 3.9 and 3.0 both store 3.0, so a move within one whole
            // step forwards nothing.
            int spacing = (int) value;
            if (textStyleView.letterSpace != ((float) spacing)) {
                textStyleView.letterSpace = (float) spacing;
                TextStyleCallback adjustmentsListener = textStyleView.callback;
                if (adjustmentsListener != null) {
                    TextEditorListener textEditorListener = ((TextPanelCallbackAdapter) adjustmentsListener).panel.editorListener;
                    if (textEditorListener != null) {
                        textEditorListener.setLetterSpace((float) spacing);
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        int spacing = (int) value;
        // lineSpace keeps the raw slider integer; only the forwarded value is scaled.
        if (textStyleView.lineSpace != spacing) {
            textStyleView.lineSpace = spacing;
            TextStyleCallback adjustmentsListener = textStyleView.callback;
            if (adjustmentsListener != null) {
                // Divides by 20 before forwarding, so a slider value of 40 reaches setLineSpace
                // as 2.0.
                float scaled = ((float) spacing) / 20.0f;
                TextEditorListener textEditorListener = ((TextPanelCallbackAdapter) adjustmentsListener).panel.editorListener;
                if (textEditorListener != null) {
                    textEditorListener.setLineSpace(scaled);
                }
            }
        }
    }
}

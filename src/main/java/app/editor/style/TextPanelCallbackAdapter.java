package app.editor.style;

import com.pelvelix.newprint.editor.view.FontCallback;
import com.pelvelix.newprint.editor.view.InputTextCallback;
import com.pelvelix.newprint.editor.view.PanelStateListener;
import com.dorvivia.api.bean.TextFont;
import textstyle.TextStyleCallback;

/**
 * One adapter type serves the font, style, sheet and input views. Each callback goes to
 * panel.editorListener and is dropped while that is null.
 */
public final class TextPanelCallbackAdapter implements FontCallback, TextStyleCallback, PanelStateListener, InputTextCallback {
    public final TextPanelView panel;

    public TextPanelCallbackAdapter(TextPanelView textPanelView) {
        this.panel = textPanelView;
    }

    @Override
    public void onFontSelected(TextFont textFont) {
        TextEditorListener textEditorListener = this.panel.editorListener;
        if (textEditorListener != null) {
            textEditorListener.setFont(textFont);
        }
    }

    /**
     * Download completion is accepted and ignored.
     */
    @Override
    public void onDownloadFinished() {
    }

    /**
     * Reset is accepted and ignored.
     */
    @Override
    public void onReset() {
    }

    @Override
    public void setLocked(boolean z) {
        TextEditorListener textEditorListener = this.panel.editorListener;
        if (textEditorListener != null) {
            textEditorListener.setLocked(z);
        }
    }

    @Override
    public void setSize(int i, int i2) {
        TextEditorListener textEditorListener = this.panel.editorListener;
        if (textEditorListener != null) {
            textEditorListener.setSize(i, i2);
        }
    }

    @Override
    public void onTextInput(String str) {
        TextEditorListener textEditorListener = this.panel.editorListener;
        if (textEditorListener != null) {
            textEditorListener.setText(str);
        }
    }

    @Override
    public void onConfirm() {
        // Confirming input switches the panel's tab bar to index 1.
        this.panel.tabLayout.setTabSelected(1);
    }

    /**
     * A scale value from a child view is sent on as letter spacing, not as text scale.
     */
    @Override
    public void setScale(float f) {
        TextEditorListener textEditorListener = this.panel.editorListener;
        if (textEditorListener != null) {
            textEditorListener.setLetterSpace(f);
        }
    }

    @Override
    public void setVisible(boolean z) {
        TextEditorListener textEditorListener = this.panel.editorListener;
        if (textEditorListener != null) {
            textEditorListener.setVisible(z);
        }
    }
}

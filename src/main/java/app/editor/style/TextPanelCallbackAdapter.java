/*
 * Bridges the text dialog's sub-views to its editor listener by implementing their four callback
 * interfaces and forwarding most calls to TextPanelView.editorListener. The listener is read from
 * the panel on every call, so one set later through setChangeListener is still used, and calls
 * made while it is null are dropped.
 */
package app.editor.style;

import com.pelvelix.newprint.editor.view.FontCallback;
import com.pelvelix.newprint.editor.view.InputTextCallback;
import com.pelvelix.newprint.editor.view.PanelStateListener;
import com.dorvivia.api.bean.TextFont;
import textstyle.TextStyleCallback;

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

    @Override
    public void onDownloadFinished() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void setLocked(boolean locked) {
        TextEditorListener textEditorListener = this.panel.editorListener;
        if (textEditorListener != null) {
            textEditorListener.setLocked(locked);
        }
    }

    @Override
    public void setSize(int width, int height) {
        TextEditorListener textEditorListener = this.panel.editorListener;
        if (textEditorListener != null) {
            textEditorListener.setSize(width, height);
        }
    }

    @Override
    public void onTextInput(String text) {
        TextEditorListener textEditorListener = this.panel.editorListener;
        if (textEditorListener != null) {
            textEditorListener.setText(text);
        }
    }

    @Override
    public void onConfirm() {
        // Index 1 is the style tab in the four-tab layout but the table tab in the five-tab layout
        // from showTabs; tabLayout must already exist here.
        this.panel.tabLayout.setTabSelected(1);
    }

    @Override
    public void setScale(float scale) {
        TextEditorListener textEditorListener = this.panel.editorListener;
        if (textEditorListener != null) {
            textEditorListener.setLetterSpace(scale);
        }
    }

    @Override
    public void setVisible(boolean visible) {
        TextEditorListener textEditorListener = this.panel.editorListener;
        if (textEditorListener != null) {
            textEditorListener.setVisible(visible);
        }
    }
}

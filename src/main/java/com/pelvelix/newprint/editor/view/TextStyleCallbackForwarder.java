/*
 * Reads the dialog's listener field again on every call rather than keeping it. A listener
 * assigned or replaced after the views are wired therefore still receives events, and events
 * arriving while it is null are dropped. Several forwarders can serve one dialog and all reach the
 * same listener. Font size travels as onStyleInt, and onReset and onDownloadFinished produce no
 * listener call.
 */
package com.pelvelix.newprint.editor.view;

import android.text.Layout;

import com.dorvivia.api.bean.TextFont;

/**
 * TextStyleCallbackForwarder implements FontCallback and TextStyleViewCallback and
 * forwards the calls to the TextStyleListener of the owning TextStyleDialog, if one is set.
 */
public final class TextStyleCallbackForwarder implements FontCallback, TextStyleViewCallback {

    public final TextStyleDialog dialog;

    public TextStyleCallbackForwarder(TextStyleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void setFontSize(int fontSize) {
        // Font size maps to onStyleInt, the listener's only int-valued style method.
        TextStyleListener listener = dialog.listener;
        if (listener != null) {
            listener.onStyleInt(fontSize);
        }
    }

    @Override
    public void setBold(boolean value) {
        final TextStyleListener listener = dialog.listener;
        if (listener != null) {
            listener.onBoldChanged(value);
        }
    }

    @Override
    public void setItalic(boolean value) {
        final TextStyleListener listener = dialog.listener;
        if (listener != null) {
            listener.onItalicChanged( value);
        }
    }

    @Override
    public void setUnderline(boolean value) {
        final TextStyleListener listener = dialog.listener;
        if (listener != null) {
            listener.onUnderlineChanged( value);
        }
    }

    @Override
    public void setLineSpacing(float value) {
        final TextStyleListener listener = dialog.listener;
        if (listener != null) {
            listener.setLineSpacing(value);
        }
    }


    /**
     * Reset and download-finished events are absorbed here and never reach the listener.
     */
    @Override
    public void onReset() {
    }

    @Override
    public void onDownloadFinished() {

    }

    @Override
    public void setAlignment(Layout.Alignment alignment) {
        final TextStyleListener listener = dialog.listener;
        if (listener != null) {
            listener.setAlignment( alignment );
        }
    }

    @Override
    public void setLetterSpacing(float value) {
        final TextStyleListener listener = dialog.listener;
        if (listener != null) {
            listener.setLetterSpacing( value );
        }
    }

    @Override
    public void onFontSelected(TextFont font) {
        final TextStyleListener listener = dialog.listener;
        if (listener != null) {
            listener.setFont(font );
        }
    }
}

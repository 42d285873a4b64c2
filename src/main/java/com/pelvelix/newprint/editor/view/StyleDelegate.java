/*
 * Adapter that receives font, text-style, panel-state and text-input events and forwards each one
 * to the owning SheetPanel's panelListener. The listener is read fresh on every call, so it can be
 * set or replaced after construction. Calls made while panelListener is null are dropped. onReset
 * and onDownloadFinished do nothing, and onConfirm switches the owner's tab layout to tab 1
 * instead of notifying the listener.
 */
package com.pelvelix.newprint.editor.view;

import android.text.Layout;

import com.dorvivia.api.bean.TextFont;

public final class StyleDelegate implements FontCallback, TextStyleViewCallback, PanelStateListener, InputTextCallback {

    /**
     * Must be non-null, because every method dereferences owner.
     */
    public final SheetPanel owner;

    public StyleDelegate(SheetPanel owner){
        this.owner = owner;
    }

    @Override
    public void setFontSize(int size) {
        if(owner.panelListener != null){
            owner.panelListener.onStyleInt(size);
        }
    }

    @Override
    public void setBold(boolean value) {
        if(owner.panelListener != null){
            owner.panelListener.onBoldChanged(value);
        }
    }

    @Override
    public void setItalic(boolean value) {
        if(owner.panelListener != null){
            owner.panelListener.onItalicChanged(value);
        }
    }

    @Override
    public void setUnderline(boolean value) {
        if(owner.panelListener != null){
            owner.panelListener.onUnderlineChanged(value);
        }
    }

    @Override
    public void setLineSpacing(float value) {
        if(owner.panelListener != null){
            owner.panelListener.setLetterSpacing(value);
        }
    }

    @Override
    public void setAlignment(Layout.Alignment alignment) {
        if(owner.panelListener != null){
            owner.panelListener.setAlignment(alignment);
        }
    }

    @Override
    public void setLetterSpacing(float value) {
        if(owner.panelListener != null){
            owner.panelListener.setLineSpacing(value);
        }
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onFontSelected(TextFont font) {
        if(owner.panelListener != null){
            owner.panelListener.setFont(font);
        }
    }

    /**
     * Panel-state events map to differently named listener methods: setScale to onTextSizeChanged,
     * setLocked to onEditModeChanged, setSize to onSelectionChanged and setVisible to
     * onFontMoreChanged.
     */
    @Override
    public void setScale(float value) {
        if(owner.panelListener != null){
            owner.panelListener.onTextSizeChanged(value);
        }
    }

    @Override
    public void setLocked(boolean value) {
        if(owner.panelListener != null){
            owner.panelListener.onEditModeChanged(value);
        }
    }

    @Override
    public void setSize(int dx, int dy) {
        if(owner.panelListener != null){
            owner.panelListener.onSelectionChanged(dx, dy);
        }
    }

    @Override
    public void setVisible(boolean value) {
        if(owner.panelListener != null){
            owner.panelListener.onFontMoreChanged(value);
        }
    }

    @Override
    public void onDownloadFinished() {

    }

    @Override
    public void onTextInput(String text) {
        if(owner.panelListener != null){
            owner.panelListener.onTextChanged(text);
        }
    }

    @Override
    public void onConfirm() {
        // Not guarded: tabLayout must already exist when input is confirmed.
        owner.tabLayout.setTabSelected(1);
    }
}

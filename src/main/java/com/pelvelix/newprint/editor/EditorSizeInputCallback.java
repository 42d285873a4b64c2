/*
 * Copies edit-field text into EditorSizeActivity: mode 0 stores it as fileName, and any other mode
 * parses it as the integer height. The other callbacks do nothing.
 */
package com.pelvelix.newprint.editor;

import android.text.TextUtils;

import app.imageview.EditFieldCallback;

public final class EditorSizeInputCallback implements EditFieldCallback {

    public final EditorSizeActivity activity;

    public final int mode;

    public EditorSizeInputCallback(EditorSizeActivity editorSizeActivity, int mode) {
        this.mode = mode;
        this.activity = editorSizeActivity;
    }

    private final void applyFixedWidth(boolean checked) {
    }

    private final void applyWidthText(String text) {
    }

    @Override
    public final void onTextEdited(String str) {
        switch (this.mode) {
            case 0:
                // Empty or null text keeps the previous file name.
                if (!TextUtils.isEmpty(str)) {
                    this.activity.fileName = str;
                }
                break;
            default:
                if (!TextUtils.isEmpty(str)) {
                    // Text such as "12a" or "99999999999" makes parseInt throw. The exception is
                    // caught and printed, and height keeps its previous value.
                    try {
                        this.activity.height = Integer.parseInt(str);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public final void onResult(String text) {
    }

    private final void applyHeightText(String text) {
    }

    private final void applyFixedHeight(boolean checked) {
    }

    @Override
    public final void onFocusedWithText(boolean focusedWithText) {
    }
}

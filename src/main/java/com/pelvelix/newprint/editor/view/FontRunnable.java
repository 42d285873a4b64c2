/*
 * Runnable with two jobs chosen by action. Action 0 makes a MultiModeDialog show the soft keyboard
 * for a given edit field, and any other action inserts a LocalTextFont through the database of the
 * target TextFontView's context. The font callbacks submit the second kind to TaskExecutor with
 * action 1.
 */
package com.pelvelix.newprint.editor.view;

import android.view.KeyEvent;

import com.pelvelix.newprint.dialog.MultiModeDialog;
import com.pelvelix.newprint.room.database.LIDLDatabase;
import com.pelvelix.newprint.room.entity.LocalTextFont;
import com.dorvivia.common.view.DrawableEditTextView;

public final class FontRunnable implements Runnable {
    public final int action;
    /**
     * Typed as KeyEvent.Callback because Android's Dialog and View both implement it, so one field
     * can hold either target.
     */
    public final KeyEvent.Callback target;
    public final Object data;

    /**
     * data must match action: a DrawableEditTextView for 0, and a LocalTextFont otherwise.
     */
    public FontRunnable(KeyEvent.Callback target, Object data, int action) {
        this.action = action;
        this.target = target;
        this.data = data;
    }

    @Override
    public void run() {
        KeyEvent.Callback view = target;
        Object font = data;
        switch (action) {
            case 0:
                MultiModeDialog dialog = (MultiModeDialog) view;
                dialog.showSoftInput((DrawableEditTextView) font);
                break;
            default:
                LIDLDatabase db = LIDLDatabase.getInstance(((TextFontView) view).getContext());
                db.localTextFontDao().insertFont((LocalTextFont) font);
                break;
        }
    }
}

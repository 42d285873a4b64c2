/*
 * Deferred task that either dismisses a TextAlignWindow (kind 0) or, for any other kind, moves
 * focus to an InputTextView's edit field. The target is cast to match the kind.
 */
package com.pelvelix.newprint.editor.view;

public final class DelayedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // Posted 150 ms after an alignment pick by TextAlignItemClickListener.
                TextAlignWindow window = (TextAlignWindow) target;
                window.dismiss();
                break;
            default:
                InputTextView call = (InputTextView) target;
                call.editText.requestFocus();
                break;
        }
    }
}

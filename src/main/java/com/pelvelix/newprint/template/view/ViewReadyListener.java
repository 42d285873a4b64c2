package com.pelvelix.newprint.template.view;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class ViewReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int kind;
    public final ViewGroup target;

    public ViewReadyListener(ViewGroup target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onGlobalLayout() {
        // kind must match the target's actual class; a mismatch fails the cast.
        switch (kind) {
            case 0: {
                final DecorativeView view = (DecorativeView) target;
                // The listener is removed before applying, so layout changes made by
                // applyBackground do not call it again.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                view.laidOut = true;
                view.applyBackground();
                break;
            }
            case 1: {
                final StickyNoteView view = (StickyNoteView) target;
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                view.laidOut = true;
                view.applyBackground();
                break;
            }
            default: {
                final ToDoListView view = (ToDoListView) target;
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                view.laidOut = true;
                view.applyBitmaps();
            }
        }
    }
}

package com.dorvivia.common.base;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Asks for the window insets once the view is attached, as a detached view gets none. */
public final class RequestInsetsOnAttachListener implements View.OnAttachStateChangeListener {
    @Override
    public void onViewAttachedToWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        ViewCompat.requestApplyInsets(view);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}

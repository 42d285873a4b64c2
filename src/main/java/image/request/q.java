/*
 * Attach-state listener that stores a view but does nothing when that view is attached or
 * detached.
 */
package image.request;

import android.view.View;

/**
 * 视图附加状态监听器
 */
public final class q implements View.OnAttachStateChangeListener {
    public final View a;

    public q(View view) {
        this.a = view;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}

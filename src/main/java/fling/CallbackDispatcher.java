package fling;

import android.view.View;

/**
 * Ties a panel's fling to the panel: view is the panel, target its last scroller position
 * (x, y), from which each frame's delta is measured.
 */
public final class CallbackDispatcher {
    public final View view;
    public final int[] target = new int[2];

    public CallbackDispatcher(View view) {
        this.view = view;
    }
}

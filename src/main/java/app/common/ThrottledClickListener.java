package app.common;

import android.view.View;

import kotlin.jvm.internal.Ref;

/**
 * Passes a click on only while the shared flag is set; the flag is cleared for a short while after
 * each click, so a double tap does not open a screen twice.
 */
public final class ThrottledClickListener implements View.OnClickListener {
    private static final long THROTTLE_MS = 500L;

    private final Ref.BooleanRef enabled;
    private final int type;
    private final View.OnClickListener listener;
    private final View view;

    public ThrottledClickListener(Ref.BooleanRef enabled, int type, View.OnClickListener listener, View view) {
        this.enabled = enabled;
        this.type = type;
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (!enabled.element) {
            return;
        }
        enabled.element = false;
        // Re-enabled from the view's queue, so the flag never stays cleared after a click.
        view.postDelayed(() -> enabled.element = true, THROTTLE_MS);
        listener.onClick(v);
    }
}

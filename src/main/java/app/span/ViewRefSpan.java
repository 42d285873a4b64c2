package app.span;

import android.widget.TextView;

import java.lang.ref.WeakReference;

/** Marks a text with the TextView showing it, held weakly so the span keeps no view alive. */
public final class ViewRefSpan {
    public final WeakReference<TextView> ref;

    public ViewRefSpan(TextView view) {
        this.ref = new WeakReference<>(view);
    }
}

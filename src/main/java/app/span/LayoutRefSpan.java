package app.span;

import android.text.Layout;

import java.lang.ref.WeakReference;

/** Marks a text with the Layout it is laid out in, held weakly so the span keeps no layout alive. */
public final class LayoutRefSpan {
    public final WeakReference<Layout> ref;

    public LayoutRefSpan(Layout layout) {
        this.ref = new WeakReference<>(layout);
    }
}

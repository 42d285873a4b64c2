package com.dorvivia.common.base;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads a view by the window insets of the given types (WindowInsetsCompat.Type bits), on top of
 * the padding it had to begin with.
 */
public final class InsetsHandler {
    public final int types;

    public InsetsHandler(int types) {
        this.types = types;
    }

    public OnApplyWindowInsetsListener listener(final InitialPadding padding) {
        return (View view, WindowInsetsCompat insets) -> {
            androidx.core.graphics.Insets inset = insets.getInsets(types);
            boolean rtl = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
            ViewCompat.setPaddingRelative(view, padding.start + (rtl ? inset.right : inset.left), padding.top + inset.top,
                    padding.end + (rtl ? inset.left : inset.right), padding.bottom + inset.bottom);
            return insets;
        };
    }
}

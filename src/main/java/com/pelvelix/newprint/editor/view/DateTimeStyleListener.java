/*
 * Callbacks for date-time text: bold, italic, underline, alignment, chosen date with pattern, and
 * a checked toggle.
 */
package com.pelvelix.newprint.editor.view;

import android.text.Layout;

public interface DateTimeStyleListener extends ValueChangeListener {
    void onBoldChanged(boolean z);

    void onDateChanged(long j, String str);

    void onItalicChanged(boolean z);

    void onStyleInt(int i);

    void onUnderlineChanged(boolean z);

    void setAlignment(Layout.Alignment alignment);

    void setChecked(boolean z);
}

/*
 * Immutable entry for one choice in the text alignment list: the drawable for its normal state,
 * the drawable for its selected state, a string label and the Layout.Alignment it applies.
 */
package com.pelvelix.newprint.editor.view;

import android.text.Layout;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public final class AlignOption {
    @DrawableRes
    public final int iconResId;
    /**
     * Shown in place of iconResId when this entry is the adapter's selected position.
     */
    @DrawableRes
    public final int selectedIconResId;
    @StringRes
    public final int labelResId;
    public final Layout.Alignment alignment;

    public AlignOption(int iconResId, int selectedIconResId, int labelResId, Layout.Alignment alignment) {
        this.iconResId = iconResId;
        this.selectedIconResId = selectedIconResId;
        this.labelResId = labelResId;
        this.alignment = alignment;
    }
}

/*
 * Bound to one paper category item and its adapter, it sends each changed float to the adapter's
 * static custom width or height handler, chosen by the action code, so width and height each use a
 * separate instance.
 */
package com.pelvelix.newprint.print.adapter;

import canvas.ValueChangeListener;

import com.pelvelix.newprint.print.bean.ChoosePaperCategoryItem;

public final class ChoosePaperTypeCallback implements ValueChangeListener {
    // Selects whether the value is applied as the custom width or height.
    public final int action;
    public final ChoosePaperTypeAdapter adapter;
    public final ChoosePaperCategoryItem item;

    public ChoosePaperTypeCallback(ChoosePaperCategoryItem item, ChoosePaperTypeAdapter adapter, int action) {
        this.action = action;
        this.item = item;
        this.adapter = adapter;
    }

    @Override // canvas.ValueChangeListener
    public final void onValueChanged(float value) {
        // Only 0 means width; any other code treats the value as a height.
        switch (this.action) {
            case 0:
                ChoosePaperTypeAdapter.customWidthChanged(this.item, this.adapter, value);
                break;
            default:
                ChoosePaperTypeAdapter.customHeightChanged(this.item, this.adapter, value);
                break;
        }
    }
}

/*
 * Adapts the NumberPicker scroll callback to the page dialog's static handlers. Mode 0 is used for
 * the first-page picker and mode 1 for the last.
 */
package com.pelvelix.newprint.print.newparam.dialog;

import android.widget.NumberPicker;

public final class PageSelectScrollListener implements NumberPicker.OnScrollListener {

    public final PageSelectDialog dialog;
    public final int mode;

    public PageSelectScrollListener(PageSelectDialog pageSelectDialog, int mode) {
        this.mode = mode;
        this.dialog = pageSelectDialog;
    }

    @Override // android.widget.NumberPicker.OnScrollListener
    public final void onScrollStateChange(NumberPicker numberPicker, int scrollState) {
        // Mode 0 also resets the last picker's minimum when scrolling stops; other modes only
        // track the scrolling flag.
        switch (this.mode) {
            case 0:
                PageSelectDialog.onStartScroll(this.dialog, numberPicker, scrollState);
                return;
            default:
                PageSelectDialog.onEndScroll(this.dialog, numberPicker, scrollState);
                return;
        }
    }
}

package com.pelvelix.newprint.print.dialog;

import android.view.View;

/**
 * Routes four views of the preview dialog by mode: 0 goes to the previous page, 1 to the next
 * page, and 2 dismisses on click. Any other value dismisses through the button handler.
 */
public final class PaperLegendPreviewClickListener implements View.OnClickListener {
    public final PaperLegendPreviewDialog dialog;
    public final int mode;

    public PaperLegendPreviewClickListener(PaperLegendPreviewDialog paperLegendPreviewDialog, int mode) {
        this.mode = mode;
        this.dialog = paperLegendPreviewDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                PaperLegendPreviewDialog.goToPreviousPage(this.dialog, view);
                return;
            case 1:
                PaperLegendPreviewDialog.goToNextPage(this.dialog, view);
                return;
            case 2:
                PaperLegendPreviewDialog.dismissDialogOnClick(this.dialog, view);
                return;
            default:
                PaperLegendPreviewDialog.dismissDialogFromButton(this.dialog, view);
                return;
        }
    }
}

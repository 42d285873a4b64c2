/*
 * Steps a ViewPager2 inside the preview dialog back or forward one page with smooth scrolling, or
 * closes the dialog. The action depends on a mode set at construction.
 */
package com.pelvelix.newprint.print.dialog;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;
import com.pelvelix.newprint.R;

/**
 * Routes four views of the preview dialog by mode: 0 goes to the previous page, 1 to the next
 * page, and 2 dismisses on click. Any other value dismisses too.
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
            case 0: {
                // The pager is looked up on every click, so the listener holds no view of its own.
                ViewPager2 viewPager = this.dialog.findViewById(R.id.vp_images);
                // On page 0 the click does nothing, so the pager never moves below the first page.
                if (viewPager.getCurrentItem() > 0) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
                }
                return;
            }
            case 1: {
                ViewPager2 viewPager = this.dialog.findViewById(R.id.vp_images);
                // With 5 pages the last index is 4, so a click on page 4 leaves the pager where it
                // is; the pager needs an adapter before this runs.
                if (viewPager.getCurrentItem() < viewPager.getAdapter().getItemCount() - 1) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                }
                return;
            }
            case 2:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}

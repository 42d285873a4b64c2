/*
 * Routes taps in PrintTitleActivity to one of eight static handlers (save, close, choose, font,
 * image, rotate, back, paper) according to a fixed action code, passing the clicked view through.
 * Because the code is final, each button uses its own listener instance.
 */
package com.pelvelix.newprint.print;

import android.view.View;

public final class TitleClickListener implements View.OnClickListener {
    // Selects which click handler of the activity this instance runs.
    public final int action;
    public final PrintTitleActivity activity;

    public TitleClickListener(PrintTitleActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 6 are matched exactly; 7 and every other value fall to onTitlePaperClick, so
        // a wrong code runs the paper handler rather than being ignored.
        switch (this.action) {
            case 0:
                PrintTitleActivity.onTitleSaveClick(this.activity, view);
                return;
            case 1:
                PrintTitleActivity.onTitleCloseClick(this.activity, view);
                return;
            case 2:
                PrintTitleActivity.onTitleChooseClick(this.activity, view);
                return;
            case 3:
                PrintTitleActivity.onTitleFontClick(this.activity, view);
                return;
            case 4:
                PrintTitleActivity.onTitleImageClick(this.activity, view);
                return;
            case 5:
                PrintTitleActivity.onTitleRotateClick(this.activity, view);
                return;
            case 6:
                PrintTitleActivity.onTitleBackClick(this.activity, view);
                return;
            default:
                PrintTitleActivity.onTitlePaperClick(this.activity, view);
                return;
        }
    }
}

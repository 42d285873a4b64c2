/*
 * Sets the paper type on a LabelPaperTypeParamView when clicked: action 0 selects type 0, and any
 * other action selects type 1, both with the flag true.
 */
package com.pelvelix.newprint.print.param;

import android.view.View;

public final class LabelPaperTypeParamClickListener implements View.OnClickListener {
    public final int action;
    public final LabelPaperTypeParamView target;

    public LabelPaperTypeParamClickListener(LabelPaperTypeParamView target, int i) {
        this.action = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (this.action != 0) {
            this.target.setPrintPaperType(1, true);
        } else {
            this.target.setPrintPaperType(0, true);
        }
    }
}

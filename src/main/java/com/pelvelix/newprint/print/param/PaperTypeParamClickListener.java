/*
 * Routes a click to PaperTypeParamView: action 0 goes to handleCoilClick, and any nonzero action
 * goes to handleFoldClick, passing the target and the clicked view.
 */
package com.pelvelix.newprint.print.param;

import android.view.View;

public final class PaperTypeParamClickListener implements View.OnClickListener {
    public final int action;
    public final PaperTypeParamView target;

    public PaperTypeParamClickListener(PaperTypeParamView target, int i) {
        this.action = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (this.action != 0) {
            PaperTypeParamView.handleFoldClick(this.target, view);
        } else {
            PaperTypeParamView.handleCoilClick(this.target, view);
        }
    }
}

/*
 * Turns a click into a call on AlignParamView, passing the target and the clicked view: any
 * nonzero action goes to onRightClick, and action 0 goes to onCenterClick.
 */
package com.pelvelix.newprint.print.param;

import android.view.View;

public final class AlignParamClickListener implements View.OnClickListener {
    public final int action;
    public final AlignParamView target;

    public AlignParamClickListener(AlignParamView target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (this.action != 0) {
            AlignParamView.onRightClick(this.target, view);
        } else {
            AlignParamView.onCenterClick(this.target, view);
        }
    }
}

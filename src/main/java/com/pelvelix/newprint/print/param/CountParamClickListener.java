/*
 * Forwards a click to CountParamView with the clicked view: action 0 calls onIncreaseClick, and
 * every other value, not just 1, calls onDecreaseClick.
 */
package com.pelvelix.newprint.print.param;

import android.view.View;

public final class CountParamClickListener implements View.OnClickListener {
    public final int action;
    public final CountParamView target;

    public CountParamClickListener(CountParamView target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (this.action != 0) {
            CountParamView.onDecreaseClick(this.target, view);
        } else {
            CountParamView.onIncreaseClick(this.target, view);
        }
    }
}

/*
 * Lets one listener class serve several views. The selector fixed at construction picks which
 * static CommonPrintActivity method gets the activity and the clicked view. Selectors 0 and 1 each
 * pick a set method, and any other value falls to the default.
 */
package com.pelvelix.newprint.print;

import android.view.View;

public final class CommonPrintClickListener implements View.OnClickListener {
    public final int selector;
    public final CommonPrintActivity activity;

    public CommonPrintClickListener(CommonPrintActivity commonPrintActivity, int index) {
        selector = index;
        activity = commonPrintActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                CommonPrintActivity.Q(activity, view);
                return;
            case 1:
                CommonPrintActivity.b0(activity, view);
                return;
            default:
                CommonPrintActivity.a0(activity, view);
                return;
        }
    }
}

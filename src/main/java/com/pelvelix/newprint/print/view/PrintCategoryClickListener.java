/*
 * Routes a click to one of two static PrintCategoryView handlers, passing the Context and the
 * clicked view given at construction.
 */
package com.pelvelix.newprint.print.view;

import android.content.Context;
import android.view.View;

public final class PrintCategoryClickListener implements View.OnClickListener {
    public final int kind;

    public final Context context;
    public PrintCategoryClickListener(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes to the device handler; every other value, including negatives, goes to the
        // user guide handler.
        switch (kind) {
            case 0:
                PrintCategoryView.onDeviceClick(context, view);
                break;
            default:
                PrintCategoryView.onUserGuideClick(context, view);
                break;
        }
    }
}

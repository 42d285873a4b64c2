/*
 * Acts as a Runnable whose selector picks one of four static calls on the activity. Selectors 0 to
 * 2 call CommonPrintActivity methods, and any other value calls the method in
 * CommonPrintActivity$onPlacePaperConfirm$1.
 */
package com.pelvelix.newprint.print;

public final class CommonPrintRunnable implements Runnable {
    public final int selector;
    public final CommonPrintActivity activity;

    public CommonPrintRunnable(CommonPrintActivity commonPrintActivity, int index) {
        selector = index;
        activity = commonPrintActivity;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                CommonPrintActivity.Z(activity);
                return;
            case 1:
                CommonPrintActivity.R(activity);
                return;
            case 2:
                CommonPrintActivity.U(activity);
                return;
            default:
                CommonPrintActivity$onPlacePaperConfirm$1.a(activity);
                return;
        }
    }
}

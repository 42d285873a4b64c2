/*
 * Acts as a Kotlin no-argument function that returns the result of one static CommonPrintActivity
 * method. Selectors 0 to 6 each pick a set method, and any other value picks the last. The fields
 * are final, so each instance calls the same method every time.
 */
package com.pelvelix.newprint.print;

public final class CommonPrintSupplier implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final CommonPrintActivity activity;

    public CommonPrintSupplier(CommonPrintActivity commonPrintActivity, int index) {
        selector = index;
        activity = commonPrintActivity;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return CommonPrintActivity.L(activity);
            case 1:
                return CommonPrintActivity.d0(activity);
            case 2:
                return CommonPrintActivity.X(activity);
            case 3:
                return CommonPrintActivity.P(activity);
            case 4:
                return CommonPrintActivity.f0(activity);
            case 5:
                return CommonPrintActivity.M(activity);
            case 6:
                return CommonPrintActivity.e0(activity);
            default:
                return CommonPrintActivity.i0(activity);
        }
    }
}

/*
 * Acts as a Kotlin one-argument function whose selector picks the static CommonPrintActivity
 * method that receives the argument. Each branch casts the argument differently (Boolean, Bitmap,
 * List, Bitmap). Passing the wrong type for a selector throws ClassCastException.
 */
package com.pelvelix.newprint.print;

import android.graphics.Bitmap;

import java.util.List;

public final class CommonPrintFunction implements kotlin.jvm.functions.Function1 {
    public final int selector;
    public final CommonPrintActivity activity;

    public CommonPrintFunction(CommonPrintActivity commonPrintActivity, int index) {
        selector = index;
        activity = commonPrintActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (selector) {
            case 0:
                // Unboxing a null argument here throws NullPointerException.
                boolean booleanValue = (Boolean) obj;
                return CommonPrintActivity.g0(activity, booleanValue);
            case 1:
                return CommonPrintActivity.k0(activity, (Bitmap) obj);
            case 2:
                return CommonPrintActivity.N(activity, (List) obj);
            default:
                return CommonPrintActivity.c0(activity, (Bitmap) obj);
        }
    }
}

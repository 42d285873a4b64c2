/*
 * Acts as a Kotlin function that takes a String and passes it on with a follow-up function given
 * at construction. The selector picks which of four static CommonPrintActivity methods gets the
 * activity, that function and the string, and that method's result is returned.
 */
package com.pelvelix.newprint.print;

public final class CommonPrintStringFunction implements kotlin.jvm.functions.Function1 {
    public final int selector;
    public final CommonPrintActivity activity;
    public final kotlin.jvm.functions.Function1 next;

    public CommonPrintStringFunction(CommonPrintActivity commonPrintActivity, kotlin.jvm.functions.Function1 function1, int index) {
        selector = index;
        activity = commonPrintActivity;
        next = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = selector;
        // The cast happens before the switch, so a non-String argument fails under every selector.
        String str = (String) obj;
        switch (index) {
            case 0:
                return CommonPrintActivity.O(activity, next, str);
            case 1:
                return CommonPrintActivity.V(activity, next, str);
            case 2:
                return CommonPrintActivity.h0(activity, next, str);
            default:
                return CommonPrintActivity.Y(activity, next, str);
        }
    }
}

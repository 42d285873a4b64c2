/*
 * Reports the chosen paper type as a string through onPaperType.
 */
package com.pelvelix.newprint.print.newparam.item.callback;

public interface PaperTypeCallback {
    void onPaperType(String str);
}

/*
 * Reports a layout type alone, or a type with a float ratio.
 */
package com.pelvelix.newprint.print.newparam.item.callback;

public interface PageLayoutCallback {
    void onType(int i);

    void onTypeChangeRatio(int i, float f);
}

/*
 * Signals that the page selection changed, carrying no value with it.
 */
package com.pelvelix.newprint.print.newparam.item.callback;

public interface SelectPageChangeCallback {
    void onPageSelectChange();
}

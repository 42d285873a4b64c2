/*
 * Receives an alignment choice as a single int through onAlignType.
 */
package com.pelvelix.newprint.print.newparam.item.callback;

public interface AlignCallback {
    void onAlignType(int i);
}

/*
 * Receives a whole PrintParamAttribute each time an attribute change is reported.
 */
package com.pelvelix.newprint.print.newparam.item.callback;

public interface AttributeChangeCallback {
    void onAttributeChange(PrintParamAttribute printParamAttribute);
}

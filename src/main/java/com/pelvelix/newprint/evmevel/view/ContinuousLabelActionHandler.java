/*
 * Marker interface with no methods; implementing it adds no obligations.
 */
package com.pelvelix.newprint.evmevel.view;

public interface ContinuousLabelActionHandler {
}

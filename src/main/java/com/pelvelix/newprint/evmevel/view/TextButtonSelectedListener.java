/*
 * Memberless interface; ButtonItemClickListener casts instances of it to CallbackDispatcher.
 */
package com.pelvelix.newprint.evmevel.view;

public interface TextButtonSelectedListener {
}

/*
 * Abstract base class that declares no fields or methods.
 */
package com.pelvelix.newprint.evmevel.view;

public abstract class AbstractLabelItem {
}

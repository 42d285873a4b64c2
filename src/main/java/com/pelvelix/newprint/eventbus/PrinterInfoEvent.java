/*
 * Declares a class with no fields or methods, so an instance carries nothing but its type.
 */
package com.pelvelix.newprint.eventbus;

public class PrinterInfoEvent {
}

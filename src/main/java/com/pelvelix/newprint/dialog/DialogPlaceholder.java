/*
 * Empty final class with no fields, constructors or methods declared.
 */
package com.pelvelix.newprint.dialog;

public final class DialogPlaceholder {
}

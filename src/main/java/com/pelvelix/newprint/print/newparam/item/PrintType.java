/*
 * Groups the string keys that name print kinds, such as label or document; the private constructor
 * leaves INSTANCE as the only instance, so callers use the constants directly.
 */
package com.pelvelix.newprint.print.newparam.item;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class PrintType {
    public static final int $stable = 0;
    public static final String CONTINUOUS_LABEL = "continuous_label";
    public static final String DOCUMENT = "document";
    public static final String EDITOR = "editor";
    public static final String IMAGE = "image";
    public static final PrintType INSTANCE = new PrintType();
    public static final String LABEL = "label";
    public static final String TATTOO = "tattoo";
    public static final String TINY_LABEL = "tiny_label";
    public static final String WATER_TRANSFER = "water_transfer";

    private PrintType() {
    }
}

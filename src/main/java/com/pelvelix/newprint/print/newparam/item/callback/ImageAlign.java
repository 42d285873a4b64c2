/*
 * Int codes for image alignment, where CENTER is 2 and RIGHT is 1.
 */
package com.pelvelix.newprint.print.newparam.item.callback;

public interface ImageAlign {
    public static final int CENTER = 2;
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
}

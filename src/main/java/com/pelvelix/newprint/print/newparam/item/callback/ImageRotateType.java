/*
 * Int codes for rotation and mirroring, numbered 1 to 4, so no constant takes 0.
 */
package com.pelvelix.newprint.print.newparam.item.callback;

public interface ImageRotateType {
    public static final int HORIZONTAL_MIRROR = 3;
    public static final int ROTATE_90 = 1;
    public static final int ROTATE_M_90 = 2;
    public static final int VERTICAL_MIRROR = 4;
}

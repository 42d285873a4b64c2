/*
 * Three int codes for fit modes, numbered 0 to 2 without gaps.
 */
package com.pelvelix.newprint.print.newparam.item.callback;

public interface FitType {
    public static final int AUTO_ADJUST = 0;
    public static final int CHANGE_RATIO = 2;
    public static final int EXPAND = 1;
}

package com.dorvivia.common.base;

/** A view's padding before any window insets were added to it. */
public final class InitialPadding {
    public int start;
    public int top;
    public int end;
    public int bottom;
}

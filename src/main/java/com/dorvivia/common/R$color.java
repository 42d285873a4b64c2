package com.dorvivia.common;

/**
 * Color resource ids, in type 0x06. black is 2131099682, which is 0x7F060022. The field holds only
 * the id; the actual color is read from the resources at runtime.
 */
public final class R$color {
  private R$color() {
  }

  public static final int black = 2131099682;

  public static final int color_666666 = 2131099736;

  public static final int color_999999 = 2131099755;

  public static final int color_E1E1E1 = 2131099761;

  public static final int color_f7f7f7 = 2131099805;

  public static final int red = 2131100429;

  public static final int white = 2131100481;
}

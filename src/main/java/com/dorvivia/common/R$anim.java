package com.dorvivia.common;

/**
 * Holds only animation resource ids. 2130771980 is 0x7F01000C: package 0x7F, type 0x01, entry 12.
 */
public final class R$anim {
  /**
   * The private constructor stops this constant holder from being instantiated.
   */
  private R$anim() {
  }

  public static final int bottom_sheet_slide_down = 2130771980;

  /**
   * This id is one above bottom_sheet_slide_down, but code should look each animation up by its
   * own field and never add 1.
   */
  public static final int bottom_sheet_slide_up = 2130771981;
}

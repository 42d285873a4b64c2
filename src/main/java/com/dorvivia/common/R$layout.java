package com.dorvivia.common;

/**
 * Layout resource ids, in type 0x0C. common_layout_empty_list is 2131493032, which is 0x7F0C00A8.
 */
public final class R$layout {
  private R$layout() {
  }

  public static final int common_layout_empty_list = 2131493032;

  public static final int layout_check_drawable_theme = 2131493357;

  public static final int layout_drawable_check = 2131493363;

  public static final int layout_empty_view = 2131493365;

  public static final int luck_setting_dialog = 2131493387;
}

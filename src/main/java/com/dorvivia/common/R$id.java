package com.dorvivia.common;

/**
 * View ids, in type 0x09. FILL is 2131296267, which is 0x7F09000B.
 */
public final class R$id {
  private R$id() {
  }

  /**
   * Upper-case names come before bg and the other lower-case ones, because upper-case letters sort
   * first. Their ids are lower too.
   */
  public static final int FILL = 2131296267;

  public static final int FILL_AND_STROKE = 2131296268;

  public static final int HIDE = 2131296272;

  public static final int SHOW = 2131296277;

  public static final int STROKE = 2131296281;

  public static final int TOUCH = 2131296286;

  /**
   * Short ids like bg, iv and tv can be reused across layouts. findViewById searches only the
   * subtree it is called on, so the caller must pick the right root.
   */
  public static final int bg = 2131296396;

  public static final int bold = 2131296426;

  public static final int bold_normal = 2131296427;

  public static final int bottom = 2131296428;

  public static final int bottom_center_horizontal = 2131296430;

  public static final int center = 2131296505;

  public static final int centerInside = 2131296507;

  public static final int center_horizontal = 2131296508;

  public static final int center_vertical = 2131296509;

  public static final int clayout_empty = 2131296579;

  public static final int clayout_fail = 2131296581;

  public static final int clayout_loading = 2131296599;

  public static final int dialog_btn_cancel = 2131296681;

  public static final int dialog_btn_confirm = 2131296682;

  public static final int dialog_info = 2131296685;

  public static final int dialog_title = 2131296690;

  public static final int end = 2131296741;

  public static final int end_center_vertical = 2131296743;

  public static final int fitXY = 2131296798;

  public static final int iv = 2131296896;

  public static final int iv_empty = 2131296959;

  public static final int iv_fail = 2131296969;

  public static final int match_parent = 2131297298;

  public static final int normal = 2131297370;

  public static final int normal_bold = 2131297371;

  public static final int pb_loading = 2131297444;

  public static final int start = 2131297641;

  public static final int start_center_vertical = 2131297645;

  public static final int top = 2131297733;

  public static final int top_center_horizontal = 2131297736;

  public static final int tv = 2131297748;

  public static final int tv_empty = 2131297918;

  public static final int tv_fail = 2131297927;

  public static final int tv_loading = 2131298027;

  public static final int wrap_content = 2131298524;
}

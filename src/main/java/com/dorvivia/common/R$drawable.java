package com.dorvivia.common;

/**
 * Drawable resource ids, in type 0x08. app_list_empty_data is 2131230806, which is 0x7F080056.
 */
public final class R$drawable {
  private R$drawable() {
  }

  public static final int app_list_empty_data = 2131230806;

  public static final int common_print_param_90 = 2131230920;

  public static final int common_print_param_align_center = 2131230921;

  public static final int common_print_param_align_left = 2131230922;

  public static final int common_print_param_align_right = 2131230923;

  public static final int common_print_param_auto_adjust = 2131230924;

  public static final int common_print_param_change_ratio = 2131230925;

  public static final int common_print_param_expand = 2131230926;

  public static final int common_print_param_horizontal = 2131230927;

  public static final int common_print_param_m_90 = 2131230928;

  public static final int common_print_param_paper_black_label = 2131230929;

  public static final int common_print_param_paper_black_label_small = 2131230930;

  public static final int common_print_param_paper_fold = 2131230931;

  /**
   * This id is 2131230934 while common_print_param_paper_fold is 2131230931, so neighbouring
   * fields are not always one apart.
   */
  public static final int common_print_param_paper_fold_small = 2131230934;

  public static final int common_print_param_paper_label = 2131230935;

  public static final int common_print_param_paper_label_small = 2131230936;

  public static final int common_print_param_paper_mini_label = 2131230937;

  public static final int common_print_param_paper_mini_label_small = 2131230938;

  public static final int common_print_param_paper_roll = 2131230939;

  public static final int common_print_param_paper_roll_small = 2131230940;

  public static final int common_print_param_paper_sheet_label = 2131230941;

  public static final int common_print_param_paper_sheet_label_small = 2131230942;

  public static final int common_print_param_paper_tattoo = 2131230943;

  /**
   * Again not contiguous: tattoo_small is 3 above tattoo. Always reference the field, never a
   * computed id.
   */
  public static final int common_print_param_paper_tattoo_small = 2131230946;

  public static final int common_print_param_right_arrow = 2131230951;

  public static final int common_print_param_vertical = 2131230952;

  /**
   * shap_solid_f1f2f3_r_10_dialog is spelled as it stands and is a different resource from the
   * shape_solid_ entries.
   */
  public static final int shap_solid_f1f2f3_r_10_dialog = 2131232116;

  public static final int shape_solid_0670e8_r_10 = 2131232190;

  public static final int shape_solid_f1f2f3_r_20_dialog = 2131232251;

  public static final int shape_solid_f7f7f7_r_8 = 2131232268;
}

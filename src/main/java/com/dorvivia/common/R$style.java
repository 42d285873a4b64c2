package com.dorvivia.common;

/**
 * Style resource ids, in type 0x12. CommonDialog is 2131886354, which is 0x7F120112.
 */
public final class R$style {
  private R$style() {
  }

  public static final int CommonDialog = 2131886354;

  /**
   * Ids do not follow field order here. CommonDialog_BottomSheet is 2131886356, while
   * CommonDialog_Light, declared after it, is 2131886355.
   */
  public static final int CommonDialog_BottomSheet = 2131886356;

  public static final int CommonDialog_Light = 2131886355;

  public static final int CustomAlertDialogStyle = 2131886357;

  public static final int CustomDialogTitleStyle = 2131886358;

  public static final int CustomNegativeButtonStyle = 2131886359;

  public static final int CustomNeutralButtonStyle = 2131886360;

  public static final int CustomPositiveButtonStyle = 2131886361;

  public static final int DialogAnimation = 2131886363;

  public static final int Full_Dialog = 2131886371;
}

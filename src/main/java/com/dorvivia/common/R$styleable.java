package com.dorvivia.common;

/**
 * Each int[] lists attribute ids in ascending order, for use with obtainStyledAttributes. The int
 * constants after each array are indexes into the returned TypedArray, not attribute ids.
 */
public final class R$styleable {
  private R$styleable() {
  }

  /**
   * Framework attributes come first because their ids, in package 0x01, are smaller than the app
   * ids in package 0x7F. The app ids then rise from db_height to textWeight.
   */
  public static final int[] ArrowTextThemeView = new int[] {
    android.R.attr.checked,
    android.R.attr.drawablePadding,
    android.R.attr.drawable,
    R$attr.db_height,
    R$attr.db_location,
    R$attr.db_width,
    R$attr.drawable_arrow,
    R$attr.textWeight
  };

  /**
   * Reordering this array without changing these indexes would make TypedArray reads return
   * another attribute's value.
   */
  public static final int ArrowTextThemeView_android_checked = 0;

  /**
   * The index names are alphabetical, but their values follow array position: android_drawable is
   * 2 and android_drawablePadding is 1, matching the array.
   */
  public static final int ArrowTextThemeView_android_drawable = 2;

  public static final int ArrowTextThemeView_android_drawablePadding = 1;

  public static final int ArrowTextThemeView_db_height = 3;

  public static final int ArrowTextThemeView_db_location = 4;

  public static final int ArrowTextThemeView_db_width = 5;

  public static final int ArrowTextThemeView_drawable_arrow = 6;

  public static final int ArrowTextThemeView_textWeight = 7;

  /**
   * Twenty-three entries, so valid indexes run from 0 to 22. The six framework attributes take 0
   * to 5.
   */
  public static final int[] AutoSeekBar = new int[] {
    android.R.attr.textSize,
    android.R.attr.textStyle,
    android.R.attr.textColor,
    android.R.attr.max,
    android.R.attr.progress,
    android.R.attr.min,
    R$attr.center,
    R$attr.progress_background_color,
    R$attr.progress_color,
    R$attr.progress_height,
    R$attr.progress_radius,
    R$attr.progress_values,
    R$attr.progress_values_radius,
    R$attr.progress_width,
    R$attr.textSuffix,
    R$attr.thumb_color,
    R$attr.thumb_drawable,
    R$attr.thumb_out_color,
    R$attr.thumb_out_mode,
    R$attr.thumb_out_style,
    R$attr.thumb_radius,
    R$attr.thumb_stroke,
    R$attr.thumb_style
  };

  /**
   * max is 3, progress 4 and min 5: array order, not alphabetical order.
   */
  public static final int AutoSeekBar_android_max = 3;

  public static final int AutoSeekBar_android_min = 5;

  public static final int AutoSeekBar_android_progress = 4;

  public static final int AutoSeekBar_android_textColor = 2;

  public static final int AutoSeekBar_android_textSize = 0;

  public static final int AutoSeekBar_android_textStyle = 1;

  public static final int AutoSeekBar_center = 6;

  public static final int AutoSeekBar_progress_background_color = 7;

  public static final int AutoSeekBar_progress_color = 8;

  public static final int AutoSeekBar_progress_height = 9;

  public static final int AutoSeekBar_progress_radius = 10;

  public static final int AutoSeekBar_progress_values = 11;

  public static final int AutoSeekBar_progress_values_radius = 12;

  public static final int AutoSeekBar_progress_width = 13;

  public static final int AutoSeekBar_textSuffix = 14;

  public static final int AutoSeekBar_thumb_color = 15;

  public static final int AutoSeekBar_thumb_drawable = 16;

  public static final int AutoSeekBar_thumb_out_color = 17;

  public static final int AutoSeekBar_thumb_out_mode = 18;

  public static final int AutoSeekBar_thumb_out_style = 19;

  public static final int AutoSeekBar_thumb_radius = 20;

  public static final int AutoSeekBar_thumb_stroke = 21;

  public static final int AutoSeekBar_thumb_style = 22;

  /**
   * Only app attributes are listed here, so the indexes 0 to 3 happen to match name order.
   */
  public static final int[] CheckDrawableThemeView = new int[] {
    R$attr.check_status,
    R$attr.checked_drawable,
    R$attr.normal_drawable,
    R$attr.src_size
  };

  public static final int CheckDrawableThemeView_check_status = 0;

  public static final int CheckDrawableThemeView_checked_drawable = 1;

  public static final int CheckDrawableThemeView_normal_drawable = 2;

  public static final int CheckDrawableThemeView_src_size = 3;

  public static final int[] CircleProgressView = new int[] {
    R$attr.circle_progress_background_color,
    R$attr.circle_progress_color,
    R$attr.circle_progress_show_text
  };

  public static final int CircleProgressView_circle_progress_background_color = 0;

  public static final int CircleProgressView_circle_progress_color = 1;

  public static final int CircleProgressView_circle_progress_show_text = 2;

  /**
   * Twenty entries, with indexes 0 to 19. tabTexts at 19 is the last.
   */
  public static final int[] ConstraintTabLayout = new int[] {
    R$attr.changeIndicatorColor,
    R$attr.changeTextSelectColor,
    R$attr.tabCustomViewId,
    R$attr.tabCustomViewImgId,
    R$attr.tabCustomViewIndicatorId,
    R$attr.tabCustomViewTextId,
    R$attr.tabIndicatorAuto,
    R$attr.tabIndicatorColor,
    R$attr.tabIndicatorLength,
    R$attr.tabIndicatorLocation,
    R$attr.tabIndicatorMargin,
    R$attr.tabIndicatorRadius,
    R$attr.tabIndicatorSize,
    R$attr.tabItemSize,
    R$attr.tabSelectedTextColor,
    R$attr.tabSelectedTextMode,
    R$attr.tabSelectedTextSize,
    R$attr.tabSelectedWidth,
    R$attr.tabTextSize,
    R$attr.tabTexts
  };

  public static final int ConstraintTabLayout_changeIndicatorColor = 0;

  public static final int ConstraintTabLayout_changeTextSelectColor = 1;

  public static final int ConstraintTabLayout_tabCustomViewId = 2;

  public static final int ConstraintTabLayout_tabCustomViewImgId = 3;

  public static final int ConstraintTabLayout_tabCustomViewIndicatorId = 4;

  public static final int ConstraintTabLayout_tabCustomViewTextId = 5;

  public static final int ConstraintTabLayout_tabIndicatorAuto = 6;

  public static final int ConstraintTabLayout_tabIndicatorColor = 7;

  public static final int ConstraintTabLayout_tabIndicatorLength = 8;

  public static final int ConstraintTabLayout_tabIndicatorLocation = 9;

  public static final int ConstraintTabLayout_tabIndicatorMargin = 10;

  public static final int ConstraintTabLayout_tabIndicatorRadius = 11;

  public static final int ConstraintTabLayout_tabIndicatorSize = 12;

  public static final int ConstraintTabLayout_tabItemSize = 13;

  public static final int ConstraintTabLayout_tabSelectedTextColor = 14;

  public static final int ConstraintTabLayout_tabSelectedTextMode = 15;

  public static final int ConstraintTabLayout_tabSelectedTextSize = 16;

  public static final int ConstraintTabLayout_tabSelectedWidth = 17;

  public static final int ConstraintTabLayout_tabTextSize = 18;

  public static final int ConstraintTabLayout_tabTexts = 19;

  /**
   * Six app attributes, with indexes 0 to 5 in the same order as the array.
   */
  public static final int[] CustomCardView = new int[] {
    R$attr.cardBackgroundColor,
    R$attr.cardCornerRadius,
    R$attr.cardElevation,
    R$attr.cardShadowColor,
    R$attr.cardShadowOffset,
    R$attr.cardShadowOffsetRotation
  };

  public static final int CustomCardView_cardBackgroundColor = 0;

  public static final int CustomCardView_cardCornerRadius = 1;

  public static final int CustomCardView_cardElevation = 2;

  public static final int CustomCardView_cardShadowColor = 3;

  public static final int CustomCardView_cardShadowOffset = 4;

  public static final int CustomCardView_cardShadowOffsetRotation = 5;

  /**
   * Eleven entries. chang_bg is index 3 here; the separate changBg attribute belongs to
   * DrawableTextView.
   */
  public static final int[] DrawableCheckThemeView = new int[] {
    R$attr.bg_drawable,
    R$attr.btn_drawable,
    R$attr.btn_text,
    R$attr.chang_bg,
    R$attr.change_text_color,
    R$attr.check,
    R$attr.check_bg,
    R$attr.drawable_size,
    R$attr.normal_text_color,
    R$attr.shadow_bg_corner,
    R$attr.themeColor
  };

  public static final int DrawableCheckThemeView_bg_drawable = 0;

  public static final int DrawableCheckThemeView_btn_drawable = 1;

  public static final int DrawableCheckThemeView_btn_text = 2;

  public static final int DrawableCheckThemeView_chang_bg = 3;

  public static final int DrawableCheckThemeView_change_text_color = 4;

  public static final int DrawableCheckThemeView_check = 5;

  public static final int DrawableCheckThemeView_check_bg = 6;

  public static final int DrawableCheckThemeView_drawable_size = 7;

  public static final int DrawableCheckThemeView_normal_text_color = 8;

  public static final int DrawableCheckThemeView_shadow_bg_corner = 9;

  public static final int DrawableCheckThemeView_themeColor = 10;

  /**
   * check_drawable is inserted at 3, so db_height is 4 here but 3 in ArrowTextThemeView. An index
   * is valid only with its own array.
   */
  public static final int[] DrawableEditTextView = new int[] {
    android.R.attr.checked,
    android.R.attr.drawablePadding,
    android.R.attr.drawable,
    R$attr.check_drawable,
    R$attr.db_height,
    R$attr.db_location,
    R$attr.db_width,
    R$attr.textWeight
  };

  public static final int DrawableEditTextView_android_checked = 0;

  public static final int DrawableEditTextView_android_drawable = 2;

  public static final int DrawableEditTextView_android_drawablePadding = 1;

  public static final int DrawableEditTextView_check_drawable = 3;

  public static final int DrawableEditTextView_db_height = 4;

  public static final int DrawableEditTextView_db_location = 5;

  public static final int DrawableEditTextView_db_width = 6;

  public static final int DrawableEditTextView_textWeight = 7;

  /**
   * Twelve entries. Because changBg, changeDrawable and changeTextColor come before the db_
   * attributes, db_height is index 7 in this array.
   */
  public static final int[] DrawableTextView = new int[] {
    android.R.attr.checked,
    android.R.attr.drawablePadding,
    android.R.attr.drawable,
    R$attr.changBg,
    R$attr.changeDrawable,
    R$attr.changeTextColor,
    R$attr.check_drawable,
    R$attr.db_height,
    R$attr.db_location,
    R$attr.db_width,
    R$attr.normalTextColor,
    R$attr.textWeight
  };

  public static final int DrawableTextView_android_checked = 0;

  public static final int DrawableTextView_android_drawable = 2;

  public static final int DrawableTextView_android_drawablePadding = 1;

  public static final int DrawableTextView_changBg = 3;

  public static final int DrawableTextView_changeDrawable = 4;

  public static final int DrawableTextView_changeTextColor = 5;

  public static final int DrawableTextView_check_drawable = 6;

  public static final int DrawableTextView_db_height = 7;

  public static final int DrawableTextView_db_location = 8;

  public static final int DrawableTextView_db_width = 9;

  public static final int DrawableTextView_normalTextColor = 10;

  /**
   * textWeight has a different index in each array: 7 in ArrowTextThemeView and
   * DrawableEditTextView, 11 here, 6 in LeftEndIconTextView, 3 in StyleTextCheckThemeView, 2 in
   * StyleTextThemeView and 0 in StyleTextView.
   */
  public static final int DrawableTextView_textWeight = 11;

  public static final int[] EasySwipeMenuLayout = new int[] {
    R$attr.canLeftSwipe,
    R$attr.canRightSwipe,
    R$attr.contentView,
    R$attr.fraction,
    R$attr.leftMenuView,
    R$attr.rightMenuView
  };

  public static final int EasySwipeMenuLayout_canLeftSwipe = 0;

  public static final int EasySwipeMenuLayout_canRightSwipe = 1;

  public static final int EasySwipeMenuLayout_contentView = 2;

  public static final int EasySwipeMenuLayout_fraction = 3;

  public static final int EasySwipeMenuLayout_leftMenuView = 4;

  public static final int EasySwipeMenuLayout_rightMenuView = 5;

  /**
   * Six app attributes. empty_invisible_when_success is index 2, between the fail and loading
   * entries.
   */
  public static final int[] EmptyView = new int[] {
    R$attr.empty_fail_icon,
    R$attr.empty_fail_text,
    R$attr.empty_invisible_when_success,
    R$attr.empty_loading_text,
    R$attr.empty_success_icon,
    R$attr.empty_success_text
  };

  public static final int EmptyView_empty_fail_icon = 0;

  public static final int EmptyView_empty_fail_text = 1;

  public static final int EmptyView_empty_invisible_when_success = 2;

  public static final int EmptyView_empty_loading_text = 3;

  public static final int EmptyView_empty_success_icon = 4;

  public static final int EmptyView_empty_success_text = 5;

  public static final int[] FixImageView = new int[] {
    R$attr.bitmapType,
    R$attr.view_ratio
  };

  public static final int FixImageView_bitmapType = 0;

  public static final int FixImageView_view_ratio = 1;

  public static final int[] GradientTextThemeView = new int[] {
    R$attr.shape_corner
  };

  public static final int GradientTextThemeView_shape_corner = 0;

  /**
   * Uses the app's own drawable attribute, not android.R.attr.drawable, so layouts must set the
   * app attribute for index 0 to find a value.
   */
  public static final int[] GraffitiView = new int[] {
    R$attr.drawable
  };

  public static final int GraffitiView_drawable = 0;

  public static final int[] ImageCheckThemeView = new int[] {
    R$attr.changeAllStatus,
    R$attr.check,
    R$attr.check_drawable
  };

  public static final int ImageCheckThemeView_changeAllStatus = 0;

  public static final int ImageCheckThemeView_check = 1;

  public static final int ImageCheckThemeView_check_drawable = 2;

  /**
   * Six framework attributes at 0 to 5, then ten app attributes at 6 to 15. android_text is 3 and
   * text_gravity is the last index.
   */
  public static final int[] ImageTextStatusView = new int[] {
    android.R.attr.textSize,
    android.R.attr.textStyle,
    android.R.attr.textColor,
    android.R.attr.text,
    android.R.attr.drawablePadding,
    android.R.attr.drawable,
    R$attr.auto_click_check,
    R$attr.drawable_height,
    R$attr.drawable_location,
    R$attr.drawable_near_text,
    R$attr.drawable_width,
    R$attr.status_drawable,
    R$attr.status_model,
    R$attr.status_text,
    R$attr.status_textColor,
    R$attr.text_gravity
  };

  public static final int ImageTextStatusView_android_drawable = 5;

  public static final int ImageTextStatusView_android_drawablePadding = 4;

  public static final int ImageTextStatusView_android_text = 3;

  public static final int ImageTextStatusView_android_textColor = 2;

  public static final int ImageTextStatusView_android_textSize = 0;

  public static final int ImageTextStatusView_android_textStyle = 1;

  public static final int ImageTextStatusView_auto_click_check = 6;

  public static final int ImageTextStatusView_drawable_height = 7;

  public static final int ImageTextStatusView_drawable_location = 8;

  public static final int ImageTextStatusView_drawable_near_text = 9;

  public static final int ImageTextStatusView_drawable_width = 10;

  public static final int ImageTextStatusView_status_drawable = 11;

  public static final int ImageTextStatusView_status_model = 12;

  public static final int ImageTextStatusView_status_text = 13;

  public static final int ImageTextStatusView_status_textColor = 14;

  public static final int ImageTextStatusView_text_gravity = 15;

  public static final int[] ImageThemeView = new int[] {
    R$attr.changeBgOrImage
  };

  public static final int ImageThemeView_changeBgOrImage = 0;

  /**
   * textWeight is index 6, between start_db_width and top_db_height, because its id lies between
   * theirs.
   */
  public static final int[] LeftEndIconTextView = new int[] {
    R$attr.bottom_db_height,
    R$attr.bottom_db_width,
    R$attr.end_db_height,
    R$attr.end_db_width,
    R$attr.start_db_height,
    R$attr.start_db_width,
    R$attr.textWeight,
    R$attr.top_db_height,
    R$attr.top_db_width
  };

  public static final int LeftEndIconTextView_bottom_db_height = 0;

  public static final int LeftEndIconTextView_bottom_db_width = 1;

  public static final int LeftEndIconTextView_end_db_height = 2;

  public static final int LeftEndIconTextView_end_db_width = 3;

  public static final int LeftEndIconTextView_start_db_height = 4;

  public static final int LeftEndIconTextView_start_db_width = 5;

  public static final int LeftEndIconTextView_textWeight = 6;

  public static final int LeftEndIconTextView_top_db_height = 7;

  public static final int LeftEndIconTextView_top_db_width = 8;

  public static final int[] RotateTextView = new int[] {
    R$attr.rotateDegrees
  };

  public static final int RotateTextView_rotateDegrees = 0;

  /**
   * A single framework attribute, so android_radius is the only valid index, 0.
   */
  public static final int[] RoundImageView = new int[] {
    android.R.attr.radius
  };

  public static final int RoundImageView_android_radius = 0;

  public static final int[] StyleTextCheckThemeView = new int[] {
    R$attr.check,
    R$attr.check_color,
    R$attr.normal_color,
    R$attr.textWeight
  };

  public static final int StyleTextCheckThemeView_check = 0;

  public static final int StyleTextCheckThemeView_check_color = 1;

  public static final int StyleTextCheckThemeView_normal_color = 2;

  public static final int StyleTextCheckThemeView_textWeight = 3;

  public static final int[] StyleTextThemeView = new int[] {
    R$attr.changeBgOrText,
    R$attr.changeColorStateList,
    R$attr.textWeight
  };

  public static final int StyleTextThemeView_changeBgOrText = 0;

  public static final int StyleTextThemeView_changeColorStateList = 1;

  public static final int StyleTextThemeView_textWeight = 2;

  /**
   * A one-entry array, so StyleTextView_textWeight is 0. Using it with any other array reads that
   * array's first attribute instead.
   */
  public static final int[] StyleTextView = new int[] {
    R$attr.textWeight
  };

  public static final int StyleTextView_textWeight = 0;
}

package com.dorvivia.common;

/**
 * Attribute resource ids, all in type 0x04 of package 0x7F. For example, auto_click_check is
 * 2130968658, which is 0x7F040052, entry 82.
 */
public final class R$attr {
  /**
   * The private constructor stops this constant holder from being instantiated.
   */
  private R$attr() {
  }

  /**
   * These fields are compile-time constants, so Java copies each value into every class that reads
   * it. A changed id only takes effect after those classes are recompiled.
   */
  public static final int auto_click_check = 2130968658;

  /**
   * Ids rise with the names' sort order, so adding or renaming an attribute can shift the ids of
   * the ones after it. Never store these numbers outside the build.
   */
  public static final int bg_drawable = 2130968725;

  public static final int bitmapType = 2130968726;

  public static final int bottom_db_height = 2130968738;

  public static final int bottom_db_width = 2130968739;

  public static final int btn_drawable = 2130968752;

  public static final int btn_text = 2130968753;

  public static final int canLeftSwipe = 2130968769;

  public static final int canRightSwipe = 2130968770;

  public static final int cardBackgroundColor = 2130968771;

  public static final int cardCornerRadius = 2130968772;

  public static final int cardElevation = 2130968773;

  public static final int cardShadowColor = 2130968777;

  public static final int cardShadowOffset = 2130968778;

  public static final int cardShadowOffsetRotation = 2130968779;

  public static final int center = 2130968792;

  /**
   * changBg and chang_bg are two separate attributes with separate ids. A layout that sets one is
   * not seen by code that reads the other.
   */
  public static final int changBg = 2130968795;

  public static final int chang_bg = 2130968796;

  public static final int changeAllStatus = 2130968797;

  public static final int changeBgOrImage = 2130968798;

  public static final int changeBgOrText = 2130968799;

  public static final int changeColorStateList = 2130968800;

  public static final int changeDrawable = 2130968801;

  public static final int changeIndicatorColor = 2130968802;

  public static final int changeTextColor = 2130968803;

  public static final int changeTextSelectColor = 2130968804;

  public static final int change_text_color = 2130968805;

  public static final int check = 2130968806;

  public static final int check_bg = 2130968811;

  public static final int check_color = 2130968812;

  public static final int check_drawable = 2130968813;

  public static final int check_status = 2130968814;

  public static final int checked_drawable = 2130968826;

  public static final int circle_progress_background_color = 2130968849;

  public static final int circle_progress_color = 2130968850;

  public static final int circle_progress_show_text = 2130968851;

  public static final int contentView = 2130968950;

  public static final int db_height = 2130968994;

  public static final int db_location = 2130968995;

  public static final int db_width = 2130968996;

  /**
   * This is the app's own drawable attribute, distinct from android.R.attr.drawable. The styleable
   * arrays use one or the other, through different indexes.
   */
  public static final int drawable = 2130969076;

  public static final int drawable_arrow = 2130969086;

  public static final int drawable_height = 2130969087;

  public static final int drawable_location = 2130969088;

  public static final int drawable_near_text = 2130969089;

  public static final int drawable_size = 2130969090;

  public static final int drawable_width = 2130969091;

  public static final int empty_fail_icon = 2130969114;

  public static final int empty_fail_text = 2130969115;

  public static final int empty_invisible_when_success = 2130969116;

  public static final int empty_loading_text = 2130969117;

  public static final int empty_success_icon = 2130969118;

  public static final int empty_success_text = 2130969119;

  public static final int end_db_height = 2130969130;

  public static final int end_db_width = 2130969131;

  public static final int fraction = 2130969224;

  public static final int leftMenuView = 2130969430;

  /**
   * normalTextColor and normal_text_color are distinct attributes, used by different styleable
   * arrays.
   */
  public static final int normalTextColor = 2130969630;

  public static final int normal_color = 2130969631;

  public static final int normal_drawable = 2130969632;

  public static final int normal_text_color = 2130969633;

  public static final int progress_background_color = 2130969712;

  public static final int progress_color = 2130969713;

  public static final int progress_height = 2130969714;

  public static final int progress_radius = 2130969715;

  public static final int progress_values = 2130969716;

  public static final int progress_values_radius = 2130969717;

  public static final int progress_width = 2130969718;

  public static final int rightMenuView = 2130969757;

  public static final int rotateDegrees = 2130969759;

  public static final int shadow_bg_corner = 2130969790;

  public static final int shape_corner = 2130969796;

  public static final int src_size = 2130969850;

  public static final int start_db_height = 2130969920;

  public static final int start_db_width = 2130969921;

  public static final int status_drawable = 2130969931;

  public static final int status_model = 2130969932;

  public static final int status_text = 2130969933;

  public static final int status_textColor = 2130969934;

  public static final int tabCustomViewId = 2130969973;

  public static final int tabCustomViewImgId = 2130969974;

  public static final int tabCustomViewIndicatorId = 2130969975;

  public static final int tabCustomViewTextId = 2130969976;

  public static final int tabIndicatorAuto = 2130969983;

  public static final int tabIndicatorColor = 2130969984;

  public static final int tabIndicatorLength = 2130969988;

  public static final int tabIndicatorLocation = 2130969989;

  public static final int tabIndicatorMargin = 2130969990;

  public static final int tabIndicatorRadius = 2130969991;

  public static final int tabIndicatorSize = 2130969992;

  public static final int tabItemSize = 2130969994;

  public static final int tabSelectedTextColor = 2130970005;

  public static final int tabSelectedTextMode = 2130970006;

  public static final int tabSelectedTextSize = 2130970007;

  public static final int tabSelectedWidth = 2130970008;

  public static final int tabTextSize = 2130970012;

  public static final int tabTexts = 2130970013;

  public static final int textSuffix = 2130970083;

  public static final int textWeight = 2130970085;

  public static final int text_gravity = 2130970087;

  public static final int themeColor = 2130970100;

  public static final int thumb_color = 2130970113;

  public static final int thumb_drawable = 2130970114;

  public static final int thumb_out_color = 2130970115;

  public static final int thumb_out_mode = 2130970116;

  public static final int thumb_out_style = 2130970117;

  public static final int thumb_radius = 2130970118;

  public static final int thumb_stroke = 2130970119;

  public static final int thumb_style = 2130970120;

  public static final int top_db_height = 2130970154;

  public static final int top_db_width = 2130970155;

  /**
   * Attribute ids are only meaningful when read through a styleable array index, never as
   * positions of their own.
   */
  public static final int view_ratio = 2130970252;
}

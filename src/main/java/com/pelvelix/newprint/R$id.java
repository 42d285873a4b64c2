package com.pelvelix.newprint;

/**
 * Holds the int ID of each named view as a constant. Each static final int here has a constant
 * initializer, so Java treats it as a compile-time constant. Any class that reads one has the
 * number copied into its own bytecode, so changing a value here does nothing for a caller until
 * that caller is recompiled too. Because they are constants, these names can also serve as case
 * labels in a switch. The list is in ASCII order of the names, and each value is larger than the
 * one above it. So no two names share a value, even though the numbers skip in places.
 */
public final class R$id {
  /**
   * The first entry does not start the numbering at one. Code must not assume the values are dense
   * or begin at any fixed offset, and must not index an array by them.
   */
  public static final int a4_recycler_view = 0x7f0a0020;

  public static final int action_view = 0x7f0a0057;

  public static final int animation_list = 0x7f0a0069;

  public static final int appbar = 0x7f0a006d;

  public static final int asb_font_size = 0x7f0a0070;

  public static final int banner = 0x7f0a0078;

  public static final int barrier2 = 0x7f0a007c;

  public static final int barrier_account = 0x7f0a007d;

  public static final int barrier_after_chips = 0x7f0a007e;

  public static final int barrier_bottom = 0x7f0a007f;

  public static final int barrier_content = 0x7f0a0080;

  public static final int barrier_content_bottom = 0x7f0a0081;

  public static final int barrier_form = 0x7f0a0082;

  public static final int barrier_header_bottom = 0x7f0a0083;

  public static final int barrier_top = 0x7f0a0084;

  public static final int battery_icon = 0x7f0a0086;

  public static final int battery_percentage = 0x7f0a0087;

  public static final int battery_value = 0x7f0a0088;

  public static final int bg = 0x7f0a008c;

  public static final int bg_avatar = 0x7f0a008d;

  public static final int bg_bottom = 0x7f0a008e;

  public static final int bg_center = 0x7f0a008f;

  public static final int bg_col = 0x7f0a0090;

  public static final int bg_content = 0x7f0a0091;

  public static final int bg_content_1 = 0x7f0a0092;

  public static final int bg_device = 0x7f0a0093;

  public static final int bg_edit = 0x7f0a0094;

  public static final int bg_email = 0x7f0a0095;

  public static final int bg_head = 0x7f0a0096;

  public static final int bg_import_type = 0x7f0a0097;

  public static final int bg_logo = 0x7f0a0098;

  public static final int bg_merge = 0x7f0a0099;

  public static final int bg_print = 0x7f0a009a;

  public static final int bg_profile_login = 0x7f0a009b;

  public static final int bg_profile_logo = 0x7f0a009c;

  public static final int bg_row = 0x7f0a009d;

  public static final int bg_search = 0x7f0a009e;

  public static final int bg_size = 0x7f0a009f;

  public static final int bg_sticker_gravity = 0x7f0a00a0;

  public static final int bg_sticker_move = 0x7f0a00a1;

  public static final int bg_table = 0x7f0a00a2;

  public static final int bg_text_font = 0x7f0a00a3;

  public static final int bg_tip = 0x7f0a00a4;

  public static final int bg_title = 0x7f0a00a5;

  public static final int bg_title_right = 0x7f0a00a6;

  public static final int bg_tools = 0x7f0a00a7;

  public static final int bg_top = 0x7f0a00a8;

  /**
   * btnCheck sorts before the btn_ names because an uppercase letter comes before the underscore
   * in ASCII order. Mixed-case names in this list follow that byte order, not dictionary order.
   */
  public static final int btnCheck = 0x7f0a00ba;

  /**
   * The capital P is part of the name. A reference spelled btn_photo will not compile against this
   * class.
   */
  public static final int btn_Photo = 0x7f0a00bc;

  public static final int btn_a4_model = 0x7f0a00bd;

  public static final int btn_add = 0x7f0a00be;

  public static final int btn_confirm = 0x7f0a00c1;

  public static final int btn_connect = 0x7f0a00c2;

  public static final int btn_contrast = 0x7f0a00c3;

  public static final int btn_disconnect = 0x7f0a00c4;

  public static final int btn_edit = 0x7f0a00c5;

  public static final int btn_filter = 0x7f0a00c6;

  public static final int btn_help_search_again = 0x7f0a00c7;

  public static final int btn_image_print = 0x7f0a00c8;

  public static final int btn_left = 0x7f0a00c9;

  public static final int btn_login_email = 0x7f0a00ca;

  public static final int btn_login_google = 0x7f0a00cb;

  public static final int btn_login_phone = 0x7f0a00cc;

  public static final int btn_luminance = 0x7f0a00cd;

  public static final int btn_next = 0x7f0a00ce;

  public static final int btn_open_file = 0x7f0a00cf;

  public static final int btn_puzzle_print = 0x7f0a00d0;

  public static final int btn_restart_scan = 0x7f0a00d1;

  public static final int btn_right = 0x7f0a00d2;

  public static final int btn_rotate = 0x7f0a00d3;

  public static final int btn_scan_cer = 0x7f0a00d4;

  public static final int btn_scan_document = 0x7f0a00d5;

  public static final int btn_shipping_model = 0x7f0a00d6;

  public static final int btn_status = 0x7f0a00d7;

  public static final int btn_sure = 0x7f0a00d8;

  public static final int btn_tattoo = 0x7f0a00d9;

  public static final int btn_template = 0x7f0a00da;

  public static final int btn_text = 0x7f0a00db;

  public static final int btn_to_slicing = 0x7f0a00dc;

  public static final int camera_pre_view = 0x7f0a00e0;

  public static final int card = 0x7f0a00e2;

  public static final int card_draw = 0x7f0a00e3;

  public static final int card_easy_print = 0x7f0a00e4;

  public static final int card_history = 0x7f0a00e5;

  public static final int card_label_print = 0x7f0a00e6;

  public static final int card_label_printing = 0x7f0a00e7;

  public static final int card_pdf_printing = 0x7f0a00e8;

  public static final int card_photo_line = 0x7f0a00e9;

  public static final int card_photo_to_line_art = 0x7f0a00ea;

  public static final int card_pictures_printing = 0x7f0a00eb;

  public static final int card_sketch = 0x7f0a00ec;

  public static final int card_tattoo_design_editing = 0x7f0a00ed;

  public static final int card_template = 0x7f0a00ee;

  public static final int card_view = 0x7f0a00ef;

  public static final int card_voice = 0x7f0a00f0;

  public static final int card_water = 0x7f0a00f1;

  public static final int cb_agree = 0x7f0a00f3;

  public static final int cb_select = 0x7f0a00f5;

  public static final int cb_select_all = 0x7f0a00f6;

  public static final int cb_service_privacy = 0x7f0a00f7;

  public static final int cb_use_floyd = 0x7f0a00f8;

  public static final int chat_badge = 0x7f0a0101;

  public static final int circle_progress = 0x7f0a010b;

  /**
   * cl and the cl_ names below are a separate group from the clayout_ names further down, each
   * with its own values. For example, cl_content and clayout_content are two different IDs, so the
   * prefix has to match the one actually given to the view.
   */
  public static final int cl = 0x7f0a010c;

  public static final int cl_about = 0x7f0a010d;

  public static final int cl_adjust = 0x7f0a010e;

  public static final int cl_bottom = 0x7f0a010f;

  public static final int cl_canvas_size = 0x7f0a0110;

  public static final int cl_card = 0x7f0a0111;

  public static final int cl_code = 0x7f0a0112;

  public static final int cl_column_gap = 0x7f0a0113;

  public static final int cl_columns = 0x7f0a0114;

  public static final int cl_container = 0x7f0a0115;

  public static final int cl_content = 0x7f0a0116;

  public static final int cl_contrast = 0x7f0a0117;

  public static final int cl_copy = 0x7f0a0118;

  public static final int cl_density_select = 0x7f0a0119;

  public static final int cl_device = 0x7f0a011a;

  public static final int cl_feature = 0x7f0a011b;

  public static final int cl_fix_height = 0x7f0a011c;

  public static final int cl_head = 0x7f0a011d;

  public static final int cl_height = 0x7f0a011e;

  public static final int cl_item = 0x7f0a011f;

  public static final int cl_label_shape = 0x7f0a0120;

  public static final int cl_label_size = 0x7f0a0121;

  public static final int cl_loadding = 0x7f0a0122;

  public static final int cl_other_login = 0x7f0a0123;

  public static final int cl_paper_height = 0x7f0a0124;

  public static final int cl_paper_size = 0x7f0a0125;

  public static final int cl_paper_type = 0x7f0a0126;

  public static final int cl_paper_width = 0x7f0a0127;

  public static final int cl_print_bold_line = 0x7f0a0128;

  public static final int cl_print_image_mirror = 0x7f0a0129;

  public static final int cl_print_mode = 0x7f0a012a;

  public static final int cl_product = 0x7f0a012b;

  public static final int cl_right = 0x7f0a012c;

  public static final int cl_root = 0x7f0a012d;

  public static final int cl_search = 0x7f0a012e;

  public static final int cl_set_length = 0x7f0a012f;

  public static final int cl_setting = 0x7f0a0130;

  public static final int cl_sheet = 0x7f0a0131;

  public static final int cl_sketch = 0x7f0a0132;

  public static final int cl_sketch_to_image = 0x7f0a0133;

  public static final int cl_speed_select = 0x7f0a0134;

  public static final int cl_stepper = 0x7f0a0135;

  public static final int cl_style = 0x7f0a0136;

  public static final int cl_style1 = 0x7f0a0137;

  public static final int cl_style2 = 0x7f0a0138;

  public static final int cl_tattoo_ai = 0x7f0a0139;

  public static final int cl_tip = 0x7f0a013a;

  public static final int cl_top = 0x7f0a013b;

  public static final int cl_update = 0x7f0a013c;

  public static final int cl_width = 0x7f0a013d;

  public static final int clayout_background = 0x7f0a013e;

  public static final int clayout_bottom_tab = 0x7f0a013f;

  public static final int clayout_content = 0x7f0a0140;

  public static final int clayout_create_new = 0x7f0a0141;

  /**
   * The value here jumps by two from the entry above. Code must not step from one ID to the next
   * by adding one.
   */
  public static final int clayout_device = 0x7f0a0142;

  public static final int clayout_empty_result = 0x7f0a0144;

  public static final int clayout_form_email = 0x7f0a0146;

  public static final int clayout_form_phone = 0x7f0a0147;

  public static final int clayout_free_edit_1 = 0x7f0a0148;

  public static final int clayout_free_edit_2 = 0x7f0a0149;

  public static final int clayout_free_edit_3 = 0x7f0a014a;

  public static final int clayout_head = 0x7f0a014b;

  public static final int clayout_hide = 0x7f0a014c;

  public static final int clayout_image = 0x7f0a014d;

  public static final int clayout_item = 0x7f0a014e;

  public static final int clayout_item_root = 0x7f0a014f;

  public static final int clayout_length = 0x7f0a0150;

  public static final int clayout_letter_spacing = 0x7f0a0151;

  public static final int clayout_line_size = 0x7f0a0152;

  public static final int clayout_line_spacing = 0x7f0a0153;

  public static final int clayout_line_width = 0x7f0a0154;

  public static final int clayout_list_result = 0x7f0a0155;

  public static final int clayout_listview = 0x7f0a0156;

  public static final int clayout_loading = 0x7f0a0157;

  public static final int clayout_menu = 0x7f0a0158;

  public static final int clayout_paper_type_size = 0x7f0a0159;

  public static final int clayout_print = 0x7f0a015a;

  public static final int clayout_radius = 0x7f0a015b;

  public static final int clayout_record = 0x7f0a015c;

  public static final int clayout_result = 0x7f0a015d;

  public static final int clayout_reverse_type = 0x7f0a015e;

  public static final int clayout_scale = 0x7f0a015f;

  public static final int clayout_search_count = 0x7f0a0160;

  public static final int clayout_sheet = 0x7f0a0161;

  public static final int clayout_size_folder = 0x7f0a0162;

  public static final int clayout_size_roll = 0x7f0a0163;

  public static final int clayout_size_tattoo = 0x7f0a0164;

  public static final int clayout_status = 0x7f0a0165;

  public static final int clayout_switch = 0x7f0a0166;

  public static final int clayout_tattoo = 0x7f0a0167;

  public static final int clayout_text_direction = 0x7f0a0168;

  public static final int clayout_top = 0x7f0a0169;

  public static final int clayout_top_file = 0x7f0a016a;

  public static final int clayout_type_auto = 0x7f0a016b;

  public static final int clayout_type_lock = 0x7f0a016c;

  public static final int clayout_width = 0x7f0a016d;

  public static final int clear_session_btn = 0x7f0a016e;

  public static final int close_button = 0x7f0a0173;

  public static final int compose_view = 0x7f0a017a;

  public static final int confirm_button = 0x7f0a017d;

  public static final int container = 0x7f0a0180;

  public static final int content_layout = 0x7f0a0183;

  public static final int count_cross = 0x7f0a018a;

  public static final int count_height = 0x7f0a018b;

  public static final int count_vertical = 0x7f0a018c;

  public static final int count_width = 0x7f0a018d;

  public static final int crop_image_layout = 0x7f0a018f;

  public static final int crop_view = 0x7f0a0190;

  public static final int ctl_tab_layout = 0x7f0a0191;

  public static final int decorative = 0x7f0a019f;

  public static final int decorative_list = 0x7f0a01a0;

  public static final int dialog_btn_cancel = 0x7f0a01a9;

  public static final int dialog_btn_confirm = 0x7f0a01aa;

  public static final int dialog_image_adjust_layout = 0x7f0a01ac;

  public static final int dialog_info = 0x7f0a01ad;

  public static final int dialog_layout_contrast = 0x7f0a01ae;

  public static final int dialog_layout_grayscale = 0x7f0a01af;

  public static final int dialog_layout_sharpen = 0x7f0a01b0;

  public static final int dialog_tab_layout = 0x7f0a01b1;

  public static final int dialog_title = 0x7f0a01b2;

  public static final int divider = 0x7f0a01bb;

  public static final int divider_line = 0x7f0a01bc;

  public static final int divider_take_video = 0x7f0a01bd;

  public static final int dot_completed = 0x7f0a01be;

  public static final int dot_progress = 0x7f0a01bf;

  public static final int dot_received = 0x7f0a01c0;

  public static final int drag_support = 0x7f0a01c9;

  public static final int dt_print_bold_line = 0x7f0a01ce;

  public static final int dt_print_image_mirror = 0x7f0a01cf;

  public static final int dt_print_margin_line = 0x7f0a01d0;

  public static final int dtv_0 = 0x7f0a01d1;

  public static final int dtv_anchor = 0x7f0a01d2;

  public static final int dtv_fail_retry = 0x7f0a01d3;

  public static final int dtv_fill = 0x7f0a01d4;

  public static final int dtv_remember = 0x7f0a01d5;

  public static final int dtv_shape_circle = 0x7f0a01d6;

  public static final int dtv_shape_corner_rect = 0x7f0a01d7;

  public static final int dtv_white = 0x7f0a01d8;

  public static final int edit = 0x7f0a01dd;

  public static final int empty_view = 0x7f0a01e3;

  public static final int et_auth = 0x7f0a01ea;

  public static final int et_bluetooth = 0x7f0a01eb;

  public static final int et_canvas_height = 0x7f0a01ec;

  public static final int et_canvas_width = 0x7f0a01ed;

  public static final int et_code = 0x7f0a01ee;

  public static final int et_code_email = 0x7f0a01ef;

  public static final int et_code_phone = 0x7f0a01f0;

  public static final int et_content = 0x7f0a01f1;

  public static final int et_description = 0x7f0a01f2;

  public static final int et_email = 0x7f0a01f3;

  public static final int et_firmware = 0x7f0a01f4;

  public static final int et_height = 0x7f0a01f5;

  public static final int et_height_size = 0x7f0a01f6;

  public static final int et_input = 0x7f0a01f7;

  public static final int et_interval = 0x7f0a01f8;

  public static final int et_name = 0x7f0a01f9;

  public static final int et_page_size = 0x7f0a01fa;

  public static final int et_paper_height = 0x7f0a01fb;

  public static final int et_paper_width = 0x7f0a01fc;

  public static final int et_password = 0x7f0a01fd;

  public static final int et_phone = 0x7f0a01fe;

  public static final int et_prefix = 0x7f0a01ff;

  public static final int et_reply = 0x7f0a0200;

  public static final int et_search = 0x7f0a0201;

  public static final int et_sketch_to_image = 0x7f0a0202;

  public static final int et_sn = 0x7f0a0203;

  public static final int et_ssid = 0x7f0a0204;

  public static final int et_start = 0x7f0a0205;

  public static final int et_suffix = 0x7f0a0206;

  public static final int et_tattoo_ai = 0x7f0a0207;

  public static final int et_voice_content = 0x7f0a0208;

  public static final int et_width = 0x7f0a0209;

  public static final int et_width_size = 0x7f0a020a;

  public static final int fab_add = 0x7f0a020e;

  public static final int file_print = 0x7f0a0210;

  public static final int file_print_desc = 0x7f0a0211;

  public static final int fl_container = 0x7f0a0220;

  public static final int fl_content = 0x7f0a0221;

  public static final int fl_preview_root = 0x7f0a0222;

  public static final int fl_print_order = 0x7f0a0223;

  public static final int fl_scale = 0x7f0a0224;

  public static final int flayout_content = 0x7f0a0225;

  public static final int flex_size = 0x7f0a0227;

  public static final int flex_sub = 0x7f0a0229;

  public static final int fragment_record = 0x7f0a0230;

  public static final int frame_bottom = 0x7f0a0231;

  public static final int frame_image = 0x7f0a0232;

  public static final int frame_title = 0x7f0a0233;

  public static final int fullscreen_container = 0x7f0a0236;

  public static final int graffiti_view = 0x7f0a023c;

  public static final int grid_button_icons = 0x7f0a023f;

  public static final int group_ai_image = 0x7f0a0240;

  public static final int group_bottom = 0x7f0a0241;

  public static final int group_change = 0x7f0a0242;

  public static final int group_change_ratio_buttons = 0x7f0a0243;

  public static final int group_confirm = 0x7f0a0244;

  public static final int group_device = 0x7f0a0245;

  public static final int group_fail = 0x7f0a0247;

  public static final int group_fix_height = 0x7f0a0248;

  public static final int group_login_way = 0x7f0a0249;

  public static final int group_size = 0x7f0a024a;

  public static final int group_style = 0x7f0a024b;

  public static final int group_text = 0x7f0a024c;

  public static final int homepage = 0x7f0a0258;

  public static final int horizontal = 0x7f0a025a;

  public static final int hscroll_test_buttons1 = 0x7f0a025c;

  public static final int hscroll_test_buttons2 = 0x7f0a025d;

  public static final int hscroll_top = 0x7f0a025e;

  public static final int hsv_content = 0x7f0a025f;

  public static final int icon_dismiss = 0x7f0a0261;

  public static final int icon_tick = 0x7f0a0265;

  public static final int id_layout_paper_type_size = 0x7f0a0266;

  public static final int image = 0x7f0a026a;

  public static final int imageForeign = 0x7f0a026b;

  public static final int image_adjust = 0x7f0a026c;

  public static final int image_back = 0x7f0a026d;

  public static final int img_crop = 0x7f0a0273;

  public static final int import_files = 0x7f0a0275;

  public static final int indicator = 0x7f0a0277;

  public static final int irregularCenterBarsView = 0x7f0a027c;

  public static final int iv = 0x7f0a0280;

  public static final int iv1 = 0x7f0a0281;

  /**
   * iv, iv1 and iv2 are three separate IDs, not one ID with an index. Looking up iv will not find
   * a view tagged iv1.
   */
  public static final int iv2 = 0x7f0a0282;

  public static final int ivEditor = 0x7f0a0283;

  public static final int ivPicture = 0x7f0a0285;

  public static final int iv_action = 0x7f0a0287;

  public static final int iv_add = 0x7f0a0288;

  public static final int iv_add_col = 0x7f0a0289;

  public static final int iv_add_height = 0x7f0a028a;

  public static final int iv_add_hor = 0x7f0a028b;

  public static final int iv_add_row = 0x7f0a028c;

  public static final int iv_add_ver = 0x7f0a028d;

  public static final int iv_add_width = 0x7f0a028e;

  public static final int iv_ai_image = 0x7f0a028f;

  public static final int iv_ai_image_tag = 0x7f0a0290;

  public static final int iv_ai_voice = 0x7f0a0291;

  public static final int iv_arrow = 0x7f0a0292;

  public static final int iv_attach = 0x7f0a0293;

  public static final int iv_auto_height = 0x7f0a0294;

  public static final int iv_auto_length = 0x7f0a0295;

  public static final int iv_avatar = 0x7f0a0296;

  public static final int iv_avatar_arrow = 0x7f0a0297;

  public static final int iv_back = 0x7f0a0298;

  public static final int iv_bg = 0x7f0a0299;

  public static final int iv_big_image_crop = 0x7f0a029a;

  public static final int iv_border = 0x7f0a029b;

  public static final int iv_bottom = 0x7f0a029c;

  public static final int iv_bt_off = 0x7f0a029d;

  public static final int iv_c = 0x7f0a029e;

  public static final int iv_camera = 0x7f0a029f;

  public static final int iv_camera_icon = 0x7f0a02a0;

  public static final int iv_canvas_ratio = 0x7f0a02a1;

  public static final int iv_change = 0x7f0a02a2;

  public static final int iv_chat = 0x7f0a02a3;

  public static final int iv_check = 0x7f0a02a4;

  public static final int iv_choose = 0x7f0a02a5;

  public static final int iv_clear = 0x7f0a02a6;

  public static final int iv_close = 0x7f0a02a7;

  public static final int iv_closed_stamp = 0x7f0a02a8;

  public static final int iv_confirm = 0x7f0a02a9;

  public static final int iv_content = 0x7f0a02aa;

  public static final int iv_contrast = 0x7f0a02ab;

  public static final int iv_convert = 0x7f0a02ac;

  public static final int iv_copy = 0x7f0a02ad;

  public static final int iv_cover_open = 0x7f0a02ae;

  public static final int iv_create_new = 0x7f0a02af;

  public static final int iv_date = 0x7f0a02b0;

  public static final int iv_delete = 0x7f0a02b1;

  public static final int iv_device = 0x7f0a02b2;

  public static final int iv_direction = 0x7f0a02b3;

  public static final int iv_direction_horizontal = 0x7f0a02b4;

  public static final int iv_direction_vertical = 0x7f0a02b5;

  public static final int iv_divider = 0x7f0a02b6;

  public static final int iv_document = 0x7f0a02b7;

  public static final int iv_document_direction_horizontal = 0x7f0a02b8;

  public static final int iv_document_direction_vertical = 0x7f0a02b9;

  public static final int iv_down = 0x7f0a02ba;

  public static final int iv_download = 0x7f0a02bb;

  public static final int iv_download_tattoo = 0x7f0a02bc;

  public static final int iv_draft_image = 0x7f0a02bd;

  public static final int iv_edit = 0x7f0a02be;

  public static final int iv_eraser = 0x7f0a02c0;

  public static final int iv_eraser_1 = 0x7f0a02c1;

  public static final int iv_eraser_2 = 0x7f0a02c2;

  public static final int iv_eraser_3 = 0x7f0a02c3;

  public static final int iv_eraser_4 = 0x7f0a02c4;

  public static final int iv_eraser_5 = 0x7f0a02c5;

  public static final int iv_eraser_6 = 0x7f0a02c6;

  public static final int iv_error = 0x7f0a02c7;

  public static final int iv_exchange = 0x7f0a02c8;

  public static final int iv_feature_panel_bg = 0x7f0a02ca;

  public static final int iv_file = 0x7f0a02cb;

  public static final int iv_filter_scenario_arrow = 0x7f0a02cc;

  public static final int iv_filter_size_arrow = 0x7f0a02cd;

  public static final int iv_finish = 0x7f0a02ce;

  public static final int iv_flag = 0x7f0a02cf;

  public static final int iv_flash_light = 0x7f0a02d0;

  public static final int iv_folder = 0x7f0a02d1;

  public static final int iv_font_more = 0x7f0a02d2;

  public static final int iv_font_size_icon = 0x7f0a02d3;

  public static final int iv_guide = 0x7f0a02d4;

  public static final int iv_guide_printer = 0x7f0a02d5;

  public static final int iv_head = 0x7f0a02d6;

  public static final int iv_head2 = 0x7f0a02d7;

  public static final int iv_header_bg = 0x7f0a02d8;

  public static final int iv_help = 0x7f0a02d9;

  public static final int iv_hero = 0x7f0a02da;

  public static final int iv_hide = 0x7f0a02db;

  public static final int iv_history = 0x7f0a02dc;

  public static final int iv_icon = 0x7f0a02dd;

  public static final int iv_icon_continuous = 0x7f0a02de;

  public static final int iv_icon_gap = 0x7f0a02df;

  public static final int iv_icon_paper_type_bg = 0x7f0a02e0;

  public static final int iv_image = 0x7f0a02e1;

  public static final int iv_image_edit = 0x7f0a02e2;

  public static final int iv_image_print = 0x7f0a02e3;

  public static final int iv_initialize = 0x7f0a02e4;

  public static final int iv_keyboard = 0x7f0a02e5;

  public static final int iv_language = 0x7f0a02e6;

  public static final int iv_large_image_seg_icon = 0x7f0a02e7;

  public static final int iv_left = 0x7f0a02e8;

  public static final int iv_length_type = 0x7f0a02e9;

  public static final int iv_like = 0x7f0a02ea;

  public static final int iv_loading = 0x7f0a02eb;

  public static final int iv_lock = 0x7f0a02ec;

  public static final int iv_login_icon = 0x7f0a02ed;

  public static final int iv_logo = 0x7f0a02ee;

  public static final int iv_logo_1 = 0x7f0a02ef;

  public static final int iv_logo_2 = 0x7f0a02f0;

  public static final int iv_logo_3 = 0x7f0a02f1;

  public static final int iv_media = 0x7f0a02f2;

  public static final int iv_micro_phone = 0x7f0a02f3;

  public static final int iv_mode = 0x7f0a02f4;

  public static final int iv_more = 0x7f0a02f5;

  public static final int iv_new = 0x7f0a02f6;

  public static final int iv_new_folder = 0x7f0a02f7;

  public static final int iv_new_msg = 0x7f0a02f8;

  public static final int iv_next = 0x7f0a02f9;

  public static final int iv_next_page = 0x7f0a02fa;

  public static final int iv_no_result = 0x7f0a02fb;

  public static final int iv_on_off = 0x7f0a02fc;

  public static final int iv_open = 0x7f0a02fd;

  public static final int iv_open_album = 0x7f0a02fe;

  public static final int iv_original = 0x7f0a02ff;

  public static final int iv_page = 0x7f0a0300;

  public static final int iv_page_check = 0x7f0a0301;

  public static final int iv_page_left = 0x7f0a0302;

  public static final int iv_page_right = 0x7f0a0303;

  public static final int iv_paper_ratio = 0x7f0a0304;

  public static final int iv_paper_type_1 = 0x7f0a0305;

  public static final int iv_paper_type_2 = 0x7f0a0306;

  public static final int iv_paper_type_icon = 0x7f0a0307;

  public static final int iv_pdf = 0x7f0a0308;

  public static final int iv_photo = 0x7f0a0309;

  public static final int iv_photo_icon = 0x7f0a030a;

  public static final int iv_photo_print = 0x7f0a030b;

  public static final int iv_photo_text_edit = 0x7f0a030c;

  public static final int iv_pin_tag = 0x7f0a030d;

  public static final int iv_pop_bg = 0x7f0a0311;

  /**
   * iv_pre_page, iv_prev and iv_prev_page are three distinct values. Swapping one for another
   * compiles, but it targets a different view or none.
   */
  public static final int iv_pre_page = 0x7f0a0312;

  public static final int iv_prev = 0x7f0a0313;

  public static final int iv_prev_page = 0x7f0a0314;

  public static final int iv_preview = 0x7f0a0315;

  public static final int iv_preview_play = 0x7f0a0316;

  public static final int iv_print = 0x7f0a0317;

  public static final int iv_print_tattoo = 0x7f0a0318;

  public static final int iv_printer = 0x7f0a0319;

  public static final int iv_printer_icon = 0x7f0a031a;

  public static final int iv_printer_logo = 0x7f0a031b;

  public static final int iv_profile_logo = 0x7f0a031c;

  public static final int iv_puzzle_print = 0x7f0a031d;

  public static final int iv_reduce = 0x7f0a031e;

  public static final int iv_reduce_col = 0x7f0a031f;

  public static final int iv_reduce_height = 0x7f0a0320;

  public static final int iv_reduce_hor = 0x7f0a0321;

  public static final int iv_reduce_row = 0x7f0a0322;

  public static final int iv_reduce_ver = 0x7f0a0323;

  public static final int iv_reduce_width = 0x7f0a0324;

  public static final int iv_remove = 0x7f0a0325;

  public static final int iv_report = 0x7f0a0326;

  public static final int iv_result = 0x7f0a0327;

  public static final int iv_result_photo = 0x7f0a0328;

  public static final int iv_right = 0x7f0a0329;

  public static final int iv_rotate = 0x7f0a032a;

  public static final int iv_rotate_90 = 0x7f0a032b;

  public static final int iv_rotate_bg = 0x7f0a032c;

  public static final int iv_rotate_horizontal = 0x7f0a032d;

  public static final int iv_rotate_m_90 = 0x7f0a032e;

  public static final int iv_rotate_vertical = 0x7f0a032f;

  public static final int iv_rotation = 0x7f0a0330;

  public static final int iv_row = 0x7f0a0331;

  public static final int iv_ruler = 0x7f0a0332;

  public static final int iv_ruler_ver = 0x7f0a0333;

  public static final int iv_saturation = 0x7f0a0334;

  public static final int iv_save = 0x7f0a0335;

  public static final int iv_save_tattoo = 0x7f0a0336;

  public static final int iv_scan = 0x7f0a0337;

  public static final int iv_scan_cer = 0x7f0a0338;

  public static final int iv_scan_document = 0x7f0a0339;

  public static final int iv_search = 0x7f0a033a;

  public static final int iv_search_loading = 0x7f0a033b;

  public static final int iv_searching = 0x7f0a033c;

  public static final int iv_select = 0x7f0a033d;

  public static final int iv_selected = 0x7f0a033e;

  public static final int iv_send = 0x7f0a033f;

  public static final int iv_setting = 0x7f0a0340;

  public static final int iv_size = 0x7f0a0341;

  public static final int iv_sketch_voice = 0x7f0a0342;

  public static final int iv_speak = 0x7f0a0343;

  public static final int iv_star = 0x7f0a0344;

  public static final int iv_step1 = 0x7f0a0345;

  public static final int iv_step2 = 0x7f0a0346;

  public static final int iv_step3 = 0x7f0a0347;

  public static final int iv_step4 = 0x7f0a0348;

  public static final int iv_sub = 0x7f0a0349;

  public static final int iv_success = 0x7f0a034a;

  public static final int iv_sure = 0x7f0a034b;

  public static final int iv_switch_wifi = 0x7f0a034c;

  public static final int iv_tab_img = 0x7f0a034d;

  public static final int iv_take_photo = 0x7f0a034e;

  public static final int iv_take_picture = 0x7f0a034f;

  public static final int iv_talk = 0x7f0a0350;

  public static final int iv_tattoo = 0x7f0a0351;

  public static final int iv_tattoo_ai = 0x7f0a0352;

  public static final int iv_template_1 = 0x7f0a0353;

  public static final int iv_template_2 = 0x7f0a0354;

  public static final int iv_template_3 = 0x7f0a0355;

  public static final int iv_text_style = 0x7f0a0356;

  public static final int iv_thumb = 0x7f0a0357;

  public static final int iv_tick = 0x7f0a0358;

  public static final int iv_tip1 = 0x7f0a0359;

  public static final int iv_tip2 = 0x7f0a035a;

  public static final int iv_tip3 = 0x7f0a035b;

  public static final int iv_tip4 = 0x7f0a035c;

  public static final int iv_top = 0x7f0a035d;

  public static final int iv_top_bg = 0x7f0a035e;

  public static final int iv_top_bg_bottom = 0x7f0a035f;

  public static final int iv_top_right_icon = 0x7f0a0360;

  public static final int iv_txt_edit = 0x7f0a0361;

  public static final int iv_txt_eraser = 0x7f0a0362;

  public static final int iv_txt_redo = 0x7f0a0363;

  public static final int iv_txt_style = 0x7f0a0364;

  public static final int iv_txt_undo = 0x7f0a0365;

  public static final int iv_type_1 = 0x7f0a0366;

  public static final int iv_type_2 = 0x7f0a0367;

  public static final int iv_type_logo = 0x7f0a0368;

  public static final int iv_unlike = 0x7f0a0369;

  public static final int iv_up_or_down = 0x7f0a036a;

  public static final int iv_video_flag = 0x7f0a036b;

  public static final int iv_voice = 0x7f0a036c;

  public static final int iv_voice_2 = 0x7f0a036d;

  public static final int iv_voice_content_clear = 0x7f0a036e;

  public static final int iv_voice_content_send = 0x7f0a036f;

  public static final int iv_voice_mic = 0x7f0a0370;

  public static final int iv_voice_wave = 0x7f0a0371;

  public static final int iv_volume = 0x7f0a0372;

  public static final int iv_wallet = 0x7f0a0373;

  public static final int iv_warning = 0x7f0a0374;

  public static final int iv_water_transfer = 0x7f0a0375;

  public static final int iv_wifi_state = 0x7f0a0376;

  public static final int label_panel = 0x7f0a0379;

  public static final int layoutEditBottom = 0x7f0a037d;

  public static final int layoutEditBottomForeign = 0x7f0a037e;

  public static final int layout_bluetooth_off = 0x7f0a0380;

  public static final int layout_buttons = 0x7f0a0381;

  public static final int layout_feature_cards = 0x7f0a0382;

  public static final int layout_fun_tools = 0x7f0a0383;

  public static final int layout_has_result = 0x7f0a0384;

  public static final int layout_head = 0x7f0a0385;

  public static final int layout_help = 0x7f0a0386;

  public static final int layout_image_edit = 0x7f0a0387;

  public static final int layout_legend = 0x7f0a0388;

  public static final int layout_loading = 0x7f0a0389;

  public static final int layout_no_result = 0x7f0a038a;

  public static final int layout_page_indicator_area = 0x7f0a038b;

  public static final int layout_print_temp_views = 0x7f0a038c;

  public static final int layout_segmentation = 0x7f0a038f;

  public static final int layout_top_cards = 0x7f0a0390;

  public static final int line = 0x7f0a0395;

  public static final int line1 = 0x7f0a0396;

  public static final int line2 = 0x7f0a0397;

  public static final int line3 = 0x7f0a0398;

  public static final int line4 = 0x7f0a0399;

  public static final int line_action = 0x7f0a039a;

  public static final int line_h = 0x7f0a039b;

  public static final int line_left = 0x7f0a039c;

  public static final int line_right = 0x7f0a039d;

  public static final int line_sketch_to_image = 0x7f0a039e;

  public static final int line_tattoo_ai = 0x7f0a039f;

  public static final int line_v = 0x7f0a03a0;

  public static final int ll_account_cancel = 0x7f0a03a4;

  public static final int ll_adjust = 0x7f0a03a5;

  public static final int ll_amount = 0x7f0a03a6;

  public static final int ll_balance = 0x7f0a03a7;

  public static final int ll_battery = 0x7f0a03a8;

  public static final int ll_bluetooth = 0x7f0a03a9;

  public static final int ll_bottom = 0x7f0a03aa;

  public static final int ll_bottom_bar = 0x7f0a03ab;

  public static final int ll_bottom_tabs = 0x7f0a03ac;

  public static final int ll_cache = 0x7f0a03ad;

  public static final int ll_check_firm_update = 0x7f0a03ae;

  public static final int ll_composer = 0x7f0a03af;

  public static final int ll_connect_state = 0x7f0a03b0;

  public static final int ll_connector = 0x7f0a03b1;

  public static final int ll_container = 0x7f0a03b2;

  public static final int ll_content = 0x7f0a03b3;

  public static final int ll_cover_open = 0x7f0a03b4;

  public static final int ll_cover_open_group = 0x7f0a03b5;

  public static final int ll_custom_wh = 0x7f0a03b6;

  public static final int ll_date_pick = 0x7f0a03b7;

  public static final int ll_density = 0x7f0a03b8;

  public static final int ll_description = 0x7f0a03b9;

  public static final int ll_email = 0x7f0a03ba;

  public static final int ll_fault_images = 0x7f0a03bb;

  public static final int ll_files = 0x7f0a03bc;

  public static final int ll_firmware = 0x7f0a03bd;

  public static final int ll_font_size_panel = 0x7f0a03be;

  public static final int ll_font_size_panel_container = 0x7f0a03bf;

  public static final int ll_footer = 0x7f0a03c0;

  public static final int ll_free_badge = 0x7f0a03c1;

  public static final int ll_guide = 0x7f0a03c2;

  public static final int ll_idcard = 0x7f0a03c3;

  public static final int ll_info_group = 0x7f0a03c4;

  public static final int ll_input_bar = 0x7f0a03c5;

  public static final int ll_legend = 0x7f0a03c6;

  public static final int ll_legend_images = 0x7f0a03c7;

  public static final int ll_login_types = 0x7f0a03c8;

  public static final int ll_ixvalia = 0x7f0a03c9;

  public static final int ll_mac = 0x7f0a03ca;

  public static final int ll_page = 0x7f0a03cb;

  public static final int ll_page_indicator = 0x7f0a03cc;

  public static final int ll_page_select = 0x7f0a03cd;

  public static final int ll_pages = 0x7f0a03ce;

  public static final int ll_paper_size = 0x7f0a03cf;

  public static final int ll_params = 0x7f0a03d0;

  public static final int ll_passport = 0x7f0a03d1;

  public static final int ll_phone = 0x7f0a03d2;

  public static final int ll_printer = 0x7f0a03d4;

  public static final int ll_privacy_policy = 0x7f0a03d5;

  public static final int ll_roll_length = 0x7f0a03d6;

  public static final int ll_save_location = 0x7f0a03d7;

  public static final int ll_select_bar = 0x7f0a03d8;

  public static final int ll_settings_group = 0x7f0a03d9;

  public static final int ll_shuttime = 0x7f0a03da;

  public static final int ll_single = 0x7f0a03db;

  public static final int ll_sn = 0x7f0a03dc;

  public static final int ll_speed = 0x7f0a03dd;

  public static final int ll_switch_mode = 0x7f0a03de;

  public static final int ll_tag = 0x7f0a03df;

  public static final int ll_test = 0x7f0a03e0;

  public static final int ll_ticket_id = 0x7f0a03e1;

  public static final int ll_time_template = 0x7f0a03e2;

  public static final int ll_try_now = 0x7f0a03e3;

  public static final int ll_upload = 0x7f0a03e4;

  public static final int ll_version = 0x7f0a03e5;

  public static final int ll_view = 0x7f0a03e6;

  public static final int ll_wechat = 0x7f0a03e7;

  public static final int ll_whatsapp = 0x7f0a03e8;

  public static final int llayout_bottom = 0x7f0a03e9;

  public static final int llayout_change_paper_size = 0x7f0a03ea;

  public static final int llayout_check = 0x7f0a03eb;

  public static final int llayout_content = 0x7f0a03ec;

  public static final int llayout_continous_paper = 0x7f0a03ed;

  public static final int llayout_crop_size = 0x7f0a03ee;

  public static final int llayout_document_direction = 0x7f0a03ef;

  public static final int llayout_email = 0x7f0a03f0;

  public static final int llayout_fragments = 0x7f0a03f1;

  public static final int llayout_gap_paper = 0x7f0a03f2;

  public static final int llayout_google = 0x7f0a03f3;

  public static final int llayout_head = 0x7f0a03f4;

  public static final int llayout_image_container = 0x7f0a03f5;

  public static final int llayout_more = 0x7f0a03f6;

  public static final int llayout_more_setting = 0x7f0a03f7;

  public static final int llayout_more_setting_content = 0x7f0a03f8;

  public static final int llayout_more_setting_title = 0x7f0a03f9;

  public static final int llayout_panel_container = 0x7f0a03fa;

  public static final int llayout_phone = 0x7f0a03fb;

  public static final int llayout_temp_container = 0x7f0a03fc;

  public static final int llayout_type_0 = 0x7f0a03fd;

  public static final int llayout_type_1 = 0x7f0a03fe;

  public static final int lly_font_size = 0x7f0a03ff;

  public static final int lottieView = 0x7f0a0408;

  public static final int manual_connect_text = 0x7f0a040c;

  public static final int menu_editor = 0x7f0a0428;

  public static final int np_end = 0x7f0a0461;

  public static final int np_start = 0x7f0a0462;

  public static final int num_canvas_height = 0x7f0a0463;

  public static final int num_canvas_width = 0x7f0a0464;

  public static final int num_column = 0x7f0a0465;

  public static final int num_gap = 0x7f0a0466;

  public static final int num_paper_height = 0x7f0a0467;

  public static final int num_paper_width = 0x7f0a0468;

  public static final int number_change = 0x7f0a0469;

  public static final int number_count = 0x7f0a046a;

  public static final int number_height = 0x7f0a046b;

  public static final int number_left_offset = 0x7f0a046c;

  public static final int number_length = 0x7f0a046d;

  public static final int number_letter_spacing = 0x7f0a046e;

  public static final int number_line_size = 0x7f0a046f;

  public static final int number_line_spacing = 0x7f0a0470;

  public static final int number_line_width = 0x7f0a0471;

  public static final int number_paper_feed = 0x7f0a0472;

  public static final int number_shape_radius = 0x7f0a0473;

  public static final int number_top_offset = 0x7f0a0474;

  public static final int number_width = 0x7f0a0475;

  public static final int overlay_crop = 0x7f0a047d;

  public static final int panel_layout = 0x7f0a0480;

  public static final int panel_view = 0x7f0a0481;

  public static final int paper_view = 0x7f0a0482;

  public static final int par_layout = 0x7f0a0483;

  public static final int param_align = 0x7f0a0485;

  public static final int param_attribute = 0x7f0a0486;

  public static final int param_bold_line = 0x7f0a0487;

  public static final int param_count = 0x7f0a0488;

  public static final int param_density = 0x7f0a0489;

  public static final int param_label_paper_type = 0x7f0a048a;

  public static final int param_left_offset = 0x7f0a048b;

  public static final int param_margin_line = 0x7f0a048c;

  public static final int param_mirror = 0x7f0a048d;

  public static final int param_mode = 0x7f0a048e;

  public static final int param_page_layout = 0x7f0a048f;

  public static final int param_paper_feed = 0x7f0a0490;

  public static final int param_paper_size = 0x7f0a0491;

  public static final int param_paper_size_a4_folder = 0x7f0a0492;

  public static final int param_paper_size_a4_roll = 0x7f0a0493;

  public static final int param_paper_size_l3 = 0x7f0a0494;

  public static final int param_paper_type = 0x7f0a0495;

  public static final int param_print_mode = 0x7f0a0496;

  public static final int param_print_range = 0x7f0a0497;

  public static final int param_rotate = 0x7f0a0498;

  public static final int param_setting = 0x7f0a0499;

  public static final int param_speed = 0x7f0a049a;

  public static final int param_top_offset = 0x7f0a049b;

  public static final int param_view = 0x7f0a049c;

  public static final int pb_loading = 0x7f0a04a4;

  public static final int pb_loading_1 = 0x7f0a04a5;

  public static final int pb_loading_2 = 0x7f0a04a6;

  public static final int pb_preview_loading = 0x7f0a04a7;

  public static final int pdf_view = 0x7f0a04a8;

  public static final int preview_view = 0x7f0a04b4;

  public static final int print_list_view = 0x7f0a04b5;

  public static final int print_param = 0x7f0a04b6;

  public static final int print_revise_param = 0x7f0a04b7;

  public static final int printer_image = 0x7f0a04b8;

  public static final int printer_name = 0x7f0a04b9;

  public static final int printer_view = 0x7f0a04ba;

  public static final int profile = 0x7f0a04bb;

  public static final int progressView = 0x7f0a04bd;

  public static final int progress_bar = 0x7f0a04be;

  public static final int progress_bar1 = 0x7f0a04bf;

  public static final int progress_bar2 = 0x7f0a04c0;

  public static final int progress_bar3 = 0x7f0a04c1;

  public static final int progress_bar4 = 0x7f0a04c2;

  public static final int rcv_container = 0x7f0a04d8;

  public static final int recycler_view = 0x7f0a04dc;

  public static final int recycler_view_category = 0x7f0a04dd;

  public static final int recycler_view_group = 0x7f0a04de;

  public static final int recycler_view_material = 0x7f0a04df;

  public static final int recycler_view_sub = 0x7f0a04e0;

  public static final int refresh_layout = 0x7f0a04e1;

  /**
   * rootView and root_view are two separate IDs. A view given one of them is not found by the
   * other.
   */
  public static final int rootView = 0x7f0a04ed;

  public static final int root_view = 0x7f0a04ef;

  public static final int rv_canvas = 0x7f0a04f7;

  public static final int rv_crop_size = 0x7f0a04f8;

  public static final int rv_error_source = 0x7f0a04f9;

  public static final int rv_fault_images = 0x7f0a04fa;

  public static final int rv_filter = 0x7f0a04fb;

  public static final int rv_folder_size = 0x7f0a04fc;

  public static final int rv_grade = 0x7f0a04fd;

  public static final int rv_images = 0x7f0a04fe;

  public static final int rv_imgs = 0x7f0a04ff;

  public static final int rv_list = 0x7f0a0500;

  public static final int rv_list_result = 0x7f0a0501;

  public static final int rv_logs = 0x7f0a0502;

  public static final int rv_media = 0x7f0a0503;

  public static final int rv_menus = 0x7f0a0504;

  public static final int rv_mistake_notebook = 0x7f0a0505;

  public static final int rv_msg = 0x7f0a0506;

  public static final int rv_paper = 0x7f0a0507;

  public static final int rv_pending_media = 0x7f0a0508;

  public static final int rv_preview = 0x7f0a0509;

  public static final int rv_primary_categories = 0x7f0a050a;

  public static final int rv_products = 0x7f0a050b;

  public static final int rv_proficiency_level = 0x7f0a050c;

  public static final int rv_proportion = 0x7f0a050d;

  public static final int rv_replies = 0x7f0a050e;

  public static final int rv_secondary = 0x7f0a050f;

  public static final int rv_style = 0x7f0a0510;

  public static final int rv_tattoo_size = 0x7f0a0511;

  public static final int rv_time = 0x7f0a0512;

  public static final int save_temp_name = 0x7f0a0515;

  public static final int sb_adjust = 0x7f0a0517;

  public static final int sb_adjust_contrast = 0x7f0a0518;

  public static final int sb_color = 0x7f0a0519;

  public static final int sb_contrast = 0x7f0a051a;

  public static final int sb_letter_space = 0x7f0a051b;

  public static final int sb_line_size = 0x7f0a051c;

  public static final int sb_line_space = 0x7f0a051d;

  public static final int sb_paint_size = 0x7f0a051e;

  public static final int sb_progress = 0x7f0a051f;

  public static final int sb_saturation = 0x7f0a0520;

  public static final int sb_table_line_size = 0x7f0a0521;

  public static final int sb_text_size = 0x7f0a0522;

  /**
   * scrollView and scroll_view are likewise two separate IDs that must not be swapped.
   */
  public static final int scrollView = 0x7f0a0529;

  public static final int scroll_bottom = 0x7f0a052a;

  public static final int scroll_content = 0x7f0a052b;

  public static final int scroll_hide = 0x7f0a052c;

  public static final int scroll_view = 0x7f0a052d;

  public static final int seekBar = 0x7f0a0539;

  public static final int space_bottom = 0x7f0a0552;

  public static final int spread = 0x7f0a0559;

  public static final int spv = 0x7f0a055c;

  public static final int spv_container = 0x7f0a055d;

  public static final int start_chat = 0x7f0a056e;

  public static final int status_bar = 0x7f0a0574;

  public static final int status_view = 0x7f0a0575;

  public static final int sticker_action = 0x7f0a0576;

  public static final int sticky_note = 0x7f0a0577;

  public static final int sticky_note_list = 0x7f0a0578;

  public static final int stub_empty_result = 0x7f0a057b;

  public static final int stub_has_result = 0x7f0a057c;

  public static final int stub_loading = 0x7f0a057d;

  public static final int sw_skip_category = 0x7f0a0582;

  public static final int swipe_support = 0x7f0a0583;

  public static final int tab_layout = 0x7f0a0586;

  public static final int take_from_album_1 = 0x7f0a0596;

  public static final int take_from_camera_1 = 0x7f0a0597;

  public static final int take_photo_rect = 0x7f0a0598;

  public static final int take_photo_type = 0x7f0a0599;

  public static final int tattooDashView = 0x7f0a059a;

  public static final int tattooGridView = 0x7f0a059b;

  public static final int tattoo_title = 0x7f0a059c;

  public static final int text = 0x7f0a05a1;

  public static final int textView = 0x7f0a05a9;

  public static final int text_button_menu = 0x7f0a05ab;

  public static final int text_button_type = 0x7f0a05ac;

  public static final int text_font = 0x7f0a05ad;

  public static final int title = 0x7f0a05bb;

  public static final int to_do_list = 0x7f0a05c0;

  public static final int todo_list_list = 0x7f0a05c1;

  public static final int toolbar = 0x7f0a05c3;

  public static final int top_status_bar = 0x7f0a05ca;

  public static final int tv = 0x7f0a05d4;

  public static final int tvCheck = 0x7f0a05d6;

  /**
   * The digits in names such as tv_1, tv_107 and tv_2 are part of the name. They sort as text,
   * which is why tv_107 and tv_148 come before tv_2. The digits carry no numeric value, and the
   * constant's value is unrelated to them.
   */
  public static final int tv_1 = 0x7f0a05d8;

  public static final int tv_107 = 0x7f0a05d9;

  public static final int tv_148 = 0x7f0a05da;

  public static final int tv_2 = 0x7f0a05db;

  public static final int tv_210 = 0x7f0a05dc;

  public static final int tv_216 = 0x7f0a05dd;

  public static final int tv_3 = 0x7f0a05de;

  public static final int tv_4 = 0x7f0a05df;

  public static final int tv_57 = 0x7f0a05e0;

  public static final int tv_77 = 0x7f0a05e1;

  public static final int tv_a4_printer = 0x7f0a05e2;

  public static final int tv_about_us = 0x7f0a05e3;

  public static final int tv_account = 0x7f0a05e4;

  public static final int tv_action = 0x7f0a05e5;

  public static final int tv_action_continuous = 0x7f0a05e6;

  public static final int tv_action_draft = 0x7f0a05e7;

  public static final int tv_action_gap = 0x7f0a05e8;

  public static final int tv_add = 0x7f0a05e9;

  public static final int tv_add_barcode = 0x7f0a05ea;

  public static final int tv_add_date = 0x7f0a05eb;

  public static final int tv_add_image = 0x7f0a05ec;

  public static final int tv_add_line = 0x7f0a05ed;

  public static final int tv_add_qrcode = 0x7f0a05ee;

  public static final int tv_add_shape = 0x7f0a05ef;

  public static final int tv_add_text = 0x7f0a05f0;

  public static final int tv_adjust = 0x7f0a05f1;

  public static final int tv_agree = 0x7f0a05f2;

  public static final int tv_agreement = 0x7f0a05f3;

  public static final int tv_ai = 0x7f0a05f4;

  public static final int tv_ai_text = 0x7f0a05f5;

  public static final int tv_ai_tip = 0x7f0a05f6;

  public static final int tv_album = 0x7f0a05f7;

  public static final int tv_albums = 0x7f0a05f8;

  public static final int tv_alert = 0x7f0a05f9;

  public static final int tv_alert1 = 0x7f0a05fa;

  public static final int tv_alert2 = 0x7f0a05fb;

  public static final int tv_alert3 = 0x7f0a05fc;

  public static final int tv_alert4 = 0x7f0a05fd;

  public static final int tv_alert5 = 0x7f0a05fe;

  public static final int tv_align = 0x7f0a05ff;

  public static final int tv_align_center = 0x7f0a0600;

  public static final int tv_align_left = 0x7f0a0601;

  public static final int tv_align_right = 0x7f0a0602;

  public static final int tv_align_tag = 0x7f0a0603;

  public static final int tv_all = 0x7f0a0604;

  public static final int tv_all_page = 0x7f0a0605;

  public static final int tv_amount = 0x7f0a0606;

  public static final int tv_application_time = 0x7f0a0607;

  public static final int tv_auto_adjust = 0x7f0a0609;

  public static final int tv_auto_length = 0x7f0a060a;

  public static final int tv_avatar = 0x7f0a060b;

  public static final int tv_background_mode = 0x7f0a060c;

  public static final int tv_badge = 0x7f0a060d;

  public static final int tv_balance = 0x7f0a060e;

  public static final int tv_balance_label = 0x7f0a060f;

  public static final int tv_barcode = 0x7f0a0610;

  public static final int tv_battery = 0x7f0a0611;

  public static final int tv_beans = 0x7f0a0612;

  public static final int tv_bg_printer = 0x7f0a0613;

  public static final int tv_bg_restart_scan_list = 0x7f0a0614;

  public static final int tv_bind_google = 0x7f0a0615;

  public static final int tv_bluetooth = 0x7f0a0616;

  public static final int tv_bold = 0x7f0a0617;

  public static final int tv_bold_line = 0x7f0a0618;

  public static final int tv_border = 0x7f0a0619;

  public static final int tv_bottom = 0x7f0a061a;

  public static final int tv_brightness = 0x7f0a061b;

  public static final int tv_bt_off_content = 0x7f0a061c;

  public static final int tv_bt_off_title = 0x7f0a061d;

  public static final int tv_button = 0x7f0a061e;

  public static final int tv_cache = 0x7f0a061f;

  public static final int tv_camera = 0x7f0a0620;

  public static final int tv_cancel = 0x7f0a0621;

  public static final int tv_canvas_height = 0x7f0a0622;

  public static final int tv_canvas_height_unit = 0x7f0a0623;

  public static final int tv_canvas_size = 0x7f0a0624;

  /**
   * The name is spelled tv_canvas_with, without the t, and must be referenced exactly that way.
   * tv_paper_with below follows the same spelling.
   */
  public static final int tv_canvas_with = 0x7f0a0625;

  public static final int tv_canvas_with_unit = 0x7f0a0626;

  public static final int tv_center = 0x7f0a0627;

  public static final int tv_change = 0x7f0a0628;

  public static final int tv_change_email = 0x7f0a0629;

  public static final int tv_change_login_way = 0x7f0a062a;

  public static final int tv_change_login_way_line1 = 0x7f0a062b;

  public static final int tv_change_login_way_line2 = 0x7f0a062c;

  public static final int tv_change_phone = 0x7f0a062d;

  public static final int tv_change_ratio = 0x7f0a062e;

  public static final int tv_char_count = 0x7f0a062f;

  public static final int tv_check = 0x7f0a0630;

  public static final int tv_check_agree = 0x7f0a0631;

  public static final int tv_check_firm_update = 0x7f0a0632;

  public static final int tv_circle = 0x7f0a0633;

  public static final int tv_clear = 0x7f0a0634;

  public static final int tv_clip = 0x7f0a0635;

  public static final int tv_close = 0x7f0a0636;

  public static final int tv_close_preview = 0x7f0a0637;

  public static final int tv_code_format = 0x7f0a0638;

  public static final int tv_code_format_tag = 0x7f0a0639;

  public static final int tv_color_add = 0x7f0a063a;

  public static final int tv_color_reduce = 0x7f0a063b;

  public static final int tv_column_title = 0x7f0a063c;

  public static final int tv_column_title_mao = 0x7f0a063d;

  public static final int tv_column_value = 0x7f0a063e;

  public static final int tv_confirm = 0x7f0a063f;

  public static final int tv_connect = 0x7f0a0640;

  public static final int tv_connect_now = 0x7f0a0641;

  public static final int tv_connect_tip = 0x7f0a0642;

  public static final int tv_connected = 0x7f0a0643;

  public static final int tv_contact_us = 0x7f0a0644;

  public static final int tv_content = 0x7f0a0645;

  public static final int tv_content_tag = 0x7f0a0646;

  public static final int tv_contrast = 0x7f0a0647;

  public static final int tv_contrast_value = 0x7f0a0648;

  public static final int tv_copy = 0x7f0a0649;

  public static final int tv_cost = 0x7f0a064a;

  public static final int tv_count = 0x7f0a064b;

  public static final int tv_count_total = 0x7f0a064c;

  public static final int tv_create = 0x7f0a064d;

  public static final int tv_create_label = 0x7f0a064e;

  public static final int tv_create_new = 0x7f0a064f;

  public static final int tv_create_new_desc = 0x7f0a0650;

  public static final int tv_crop = 0x7f0a0651;

  public static final int tv_cross_title = 0x7f0a0652;

  /**
   * The value skips one after tv_cross_title. Neighbouring names are not always one apart.
   */
  public static final int tv_current_page = 0x7f0a0654;

  public static final int tv_daily_free = 0x7f0a0656;

  public static final int tv_dash_line = 0x7f0a0657;

  public static final int tv_date = 0x7f0a0659;

  public static final int tv_decorative = 0x7f0a065a;

  public static final int tv_decorative_more = 0x7f0a065b;

  public static final int tv_default = 0x7f0a065c;

  public static final int tv_delete = 0x7f0a065d;

  public static final int tv_density = 0x7f0a065e;

  public static final int tv_density_tag_select = 0x7f0a065f;

  public static final int tv_desc = 0x7f0a0660;

  public static final int tv_desc_continuous = 0x7f0a0661;

  public static final int tv_desc_gap = 0x7f0a0662;

  public static final int tv_desc_label = 0x7f0a0663;

  public static final int tv_description = 0x7f0a0664;

  public static final int tv_descriptor = 0x7f0a0665;

  public static final int tv_detail_content = 0x7f0a0666;

  public static final int tv_detail_title = 0x7f0a0667;

  public static final int tv_device = 0x7f0a0668;

  public static final int tv_device_mode = 0x7f0a0669;

  public static final int tv_device_paper = 0x7f0a066a;

  public static final int tv_device_status = 0x7f0a066b;

  public static final int tv_device_status_text = 0x7f0a066c;

  public static final int tv_disagree = 0x7f0a066d;

  public static final int tv_disconnect = 0x7f0a066e;

  public static final int tv_divider = 0x7f0a066f;

  public static final int tv_do_filter = 0x7f0a0670;

  public static final int tv_document_printing = 0x7f0a0671;

  public static final int tv_document_scanning = 0x7f0a0672;

  public static final int tv_done = 0x7f0a0673;

  public static final int tv_dont_remind = 0x7f0a0674;

  public static final int tv_download = 0x7f0a0675;

  public static final int tv_draft_desc = 0x7f0a0676;

  public static final int tv_draft_title = 0x7f0a0677;

  public static final int tv_edit = 0x7f0a0679;

  public static final int tv_email = 0x7f0a067a;

  public static final int tv_email_label = 0x7f0a067b;

  public static final int tv_email_title = 0x7f0a067c;

  public static final int tv_emoji = 0x7f0a067d;

  public static final int tv_enter_password = 0x7f0a067f;

  public static final int tv_eraser = 0x7f0a0680;

  public static final int tv_error = 0x7f0a0681;

  public static final int tv_error_source = 0x7f0a0682;

  public static final int tv_expand = 0x7f0a0683;

  public static final int tv_expand_state = 0x7f0a0684;

  public static final int tv_export = 0x7f0a0685;

  public static final int tv_facebook = 0x7f0a0686;

  public static final int tv_favorites = 0x7f0a0688;

  public static final int tv_feature = 0x7f0a0689;

  public static final int tv_file = 0x7f0a068a;

  public static final int tv_filter = 0x7f0a068b;

  public static final int tv_filter_scenario = 0x7f0a068c;

  public static final int tv_filter_size = 0x7f0a068d;

  public static final int tv_firmware = 0x7f0a068e;

  public static final int tv_fix_length = 0x7f0a068f;

  public static final int tv_fix_length_button = 0x7f0a0690;

  public static final int tv_flash = 0x7f0a0691;

  public static final int tv_font_decrease = 0x7f0a0693;

  public static final int tv_font_increase = 0x7f0a0694;

  public static final int tv_font_size = 0x7f0a0695;

  public static final int tv_font_size_label = 0x7f0a0696;

  public static final int tv_font_size_tab = 0x7f0a0697;

  public static final int tv_force_update = 0x7f0a0698;

  public static final int tv_format = 0x7f0a0699;

  public static final int tv_format_tag = 0x7f0a069a;

  public static final int tv_free_badge = 0x7f0a069b;

  public static final int tv_free_edit_1 = 0x7f0a069c;

  public static final int tv_free_edit_2 = 0x7f0a069d;

  public static final int tv_free_edit_3 = 0x7f0a069e;

  public static final int tv_fun_tools = 0x7f0a069f;

  public static final int tv_generate = 0x7f0a06a0;

  public static final int tv_generate_now = 0x7f0a06a1;

  public static final int tv_get_ver_code = 0x7f0a06a2;

  public static final int tv_gmail = 0x7f0a06a3;

  public static final int tv_go_recharge = 0x7f0a06a4;

  public static final int tv_got = 0x7f0a06a5;

  public static final int tv_got_it = 0x7f0a06a6;

  public static final int tv_grade = 0x7f0a06a7;

  public static final int tv_graffiti = 0x7f0a06a8;

  public static final int tv_graffiti_edit = 0x7f0a06a9;

  public static final int tv_gravity = 0x7f0a06aa;

  public static final int tv_gravity_bottom = 0x7f0a06ab;

  public static final int tv_gravity_center_horizontal = 0x7f0a06ac;

  public static final int tv_gravity_center_vertical = 0x7f0a06ad;

  public static final int tv_gravity_left = 0x7f0a06ae;

  public static final int tv_gravity_right = 0x7f0a06af;

  public static final int tv_gravity_top = 0x7f0a06b0;

  public static final int tv_guide_operation = 0x7f0a06b1;

  public static final int tv_handwriting = 0x7f0a06b2;

  public static final int tv_has_set_default = 0x7f0a06b3;

  public static final int tv_head = 0x7f0a06b4;

  public static final int tv_head_tip1 = 0x7f0a06b5;

  public static final int tv_height = 0x7f0a06b6;

  public static final int tv_height_mm = 0x7f0a06b7;

  public static final int tv_height_title = 0x7f0a06b8;

  public static final int tv_height_unit = 0x7f0a06b9;

  public static final int tv_hero_subtitle = 0x7f0a06ba;

  public static final int tv_hint = 0x7f0a06bb;

  public static final int tv_history = 0x7f0a06bc;

  public static final int tv_history_desc = 0x7f0a06bd;

  public static final int tv_homepage = 0x7f0a06be;

  public static final int tv_homepage_value = 0x7f0a06bf;

  public static final int tv_hor = 0x7f0a06c0;

  public static final int tv_hor_data = 0x7f0a06c1;

  public static final int tv_horizontal = 0x7f0a06c2;

  public static final int tv_image = 0x7f0a06c3;

  public static final int tv_image_pingtu = 0x7f0a06c4;

  public static final int tv_image_print = 0x7f0a06c5;

  public static final int tv_image_print_sub = 0x7f0a06c6;

  public static final int tv_image_segmentation = 0x7f0a06c7;

  public static final int tv_image_tag = 0x7f0a06c8;

  public static final int tv_import_file = 0x7f0a06c9;

  public static final int tv_in = 0x7f0a06ca;

  public static final int tv_initialize = 0x7f0a06cb;

  public static final int tv_interval = 0x7f0a06cc;

  public static final int tv_interval_tag = 0x7f0a06cd;

  public static final int tv_item = 0x7f0a06ce;

  public static final int tv_jt_kerry = 0x7f0a06cf;

  public static final int tv_keep_background = 0x7f0a06d0;

  public static final int tv_keyboard_input = 0x7f0a06d1;

  public static final int tv_label1 = 0x7f0a06d2;

  public static final int tv_label2 = 0x7f0a06d3;

  public static final int tv_label_shape = 0x7f0a06d4;

  public static final int tv_label_size = 0x7f0a06d5;

  public static final int tv_label_size_inch = 0x7f0a06d6;

  public static final int tv_label_size_mm = 0x7f0a06d7;

  public static final int tv_language = 0x7f0a06d8;

  public static final int tv_learn = 0x7f0a06d9;

  public static final int tv_left = 0x7f0a06da;

  public static final int tv_legend = 0x7f0a06db;

  public static final int tv_length = 0x7f0a06dc;

  public static final int tv_length_title = 0x7f0a06dd;

  public static final int tv_length_value = 0x7f0a06de;

  public static final int tv_letter_space_add = 0x7f0a06df;

  public static final int tv_letter_space_reduce = 0x7f0a06e0;

  public static final int tv_level1 = 0x7f0a06e1;

  public static final int tv_level2 = 0x7f0a06e2;

  public static final int tv_light = 0x7f0a06e3;

  public static final int tv_line = 0x7f0a06e4;

  public static final int tv_line_account_email = 0x7f0a06e5;

  public static final int tv_line_account_phone = 0x7f0a06e6;

  public static final int tv_line_code_email = 0x7f0a06e7;

  public static final int tv_line_code_phone = 0x7f0a06e8;

  public static final int tv_line_space_add = 0x7f0a06e9;

  public static final int tv_line_space_reduce = 0x7f0a06ea;

  public static final int tv_loading_tip_1 = 0x7f0a06ec;

  public static final int tv_lock = 0x7f0a06ed;

  public static final int tv_lock_ratio = 0x7f0a06ee;

  public static final int tv_login = 0x7f0a06ef;

  public static final int tv_login_way_email = 0x7f0a06f0;

  public static final int tv_login_way_phone = 0x7f0a06f1;

  public static final int tv_logout = 0x7f0a06f2;

  public static final int tv_lucky_star = 0x7f0a06f3;

  public static final int tv_lucky_star_value = 0x7f0a06f4;

  public static final int tv_mac = 0x7f0a06f5;

  public static final int tv_manager = 0x7f0a06f6;

  public static final int tv_media_tag = 0x7f0a06f7;

  public static final int tv_medium = 0x7f0a06f8;

  public static final int tv_merge = 0x7f0a06f9;

  public static final int tv_message = 0x7f0a06fa;

  public static final int tv_mini_printer = 0x7f0a06fb;

  public static final int tv_mirror_lr = 0x7f0a06fc;

  public static final int tv_mirror_tb = 0x7f0a06fd;

  public static final int tv_mistake_print = 0x7f0a06fe;

  public static final int tv_mm = 0x7f0a06ff;

  public static final int tv_mode = 0x7f0a0700;

  public static final int tv_mode_gray = 0x7f0a0701;

  public static final int tv_mode_image = 0x7f0a0702;

  public static final int tv_mode_pencil = 0x7f0a0703;

  public static final int tv_mode_text = 0x7f0a0704;

  public static final int tv_move = 0x7f0a0705;

  public static final int tv_move_bottom = 0x7f0a0706;

  public static final int tv_move_left = 0x7f0a0707;

  public static final int tv_move_right = 0x7f0a0708;

  public static final int tv_move_top = 0x7f0a0709;

  public static final int tv_my_device = 0x7f0a070a;

  public static final int tv_my_mistake_book = 0x7f0a070b;

  public static final int tv_name = 0x7f0a070c;

  public static final int tv_new = 0x7f0a070d;

  public static final int tv_new_ver = 0x7f0a070e;

  public static final int tv_next_page = 0x7f0a070f;

  public static final int tv_next_sharpen = 0x7f0a0710;

  public static final int tv_nick_name = 0x7f0a0711;

  public static final int tv_no_result1 = 0x7f0a0712;

  public static final int tv_no_tips = 0x7f0a0713;

  public static final int tv_note = 0x7f0a0714;

  public static final int tv_note_printing = 0x7f0a0715;

  public static final int tv_note_printing_tip = 0x7f0a0716;

  public static final int tv_now_ver = 0x7f0a0717;

  public static final int tv_num = 0x7f0a0718;

  public static final int tv_number = 0x7f0a0719;

  public static final int tv_ocr = 0x7f0a071a;

  public static final int tv_office_efficiency = 0x7f0a071b;

  public static final int tv_ok = 0x7f0a071c;

  public static final int tv_op_video = 0x7f0a071d;

  public static final int tv_open = 0x7f0a071e;

  public static final int tv_original = 0x7f0a071f;

  public static final int tv_original_price = 0x7f0a0720;

  public static final int tv_other_login = 0x7f0a0721;

  public static final int tv_oval = 0x7f0a0722;

  public static final int tv_page = 0x7f0a0723;

  public static final int tv_page_indicator = 0x7f0a0724;

  public static final int tv_page_name = 0x7f0a0725;

  public static final int tv_page_range = 0x7f0a0726;

  public static final int tv_page_size = 0x7f0a0727;

  public static final int tv_page_size_title = 0x7f0a0728;

  public static final int tv_paper_black_tag = 0x7f0a0729;

  public static final int tv_paper_coil = 0x7f0a072a;

  public static final int tv_paper_fold = 0x7f0a072b;

  public static final int tv_paper_height = 0x7f0a072c;

  public static final int tv_paper_height_unit = 0x7f0a072d;

  public static final int tv_paper_name_continuous = 0x7f0a072e;

  public static final int tv_paper_name_gap = 0x7f0a072f;

  public static final int tv_paper_normal_tag = 0x7f0a0730;

  public static final int tv_paper_size = 0x7f0a0731;

  public static final int tv_paper_size_data = 0x7f0a0732;

  public static final int tv_paper_size_title = 0x7f0a0733;

  public static final int tv_paper_size_value = 0x7f0a0734;

  public static final int tv_paper_type = 0x7f0a0735;

  public static final int tv_paper_type_size = 0x7f0a0736;

  public static final int tv_paper_with = 0x7f0a0737;

  public static final int tv_paper_with_unit = 0x7f0a0738;

  public static final int tv_params = 0x7f0a0739;

  public static final int tv_pause = 0x7f0a073a;

  public static final int tv_pencil = 0x7f0a073b;

  public static final int tv_phone = 0x7f0a073c;

  public static final int tv_photo_height_title = 0x7f0a073d;

  public static final int tv_photo_printing = 0x7f0a073e;

  public static final int tv_photo_printing_tip = 0x7f0a073f;

  public static final int tv_photo_size_title = 0x7f0a0740;

  public static final int tv_photo_width_title = 0x7f0a0741;

  public static final int tv_photos = 0x7f0a0742;

  public static final int tv_pin_top = 0x7f0a0743;

  public static final int tv_plugin = 0x7f0a0744;

  public static final int tv_pre_page = 0x7f0a0745;

  public static final int tv_pre_sharpen = 0x7f0a0746;

  public static final int tv_pre_sharpen_value = 0x7f0a0747;

  public static final int tv_prefix = 0x7f0a0748;

  public static final int tv_prefix_tag = 0x7f0a0749;

  public static final int tv_preview = 0x7f0a074a;

  public static final int tv_preview_video = 0x7f0a074b;

  public static final int tv_price = 0x7f0a074c;

  public static final int tv_print = 0x7f0a074d;

  public static final int tv_print_edit = 0x7f0a074e;

  public static final int tv_print_history = 0x7f0a074f;

  public static final int tv_print_image_mirror = 0x7f0a0750;

  public static final int tv_print_line_title = 0x7f0a0751;

  public static final int tv_print_mode_tag = 0x7f0a0752;

  public static final int tv_print_num = 0x7f0a0753;

  public static final int tv_print_num_tag = 0x7f0a0754;

  public static final int tv_print_order = 0x7f0a0755;

  public static final int tv_print_page_tag = 0x7f0a0756;

  public static final int tv_print_paper_tag = 0x7f0a0757;

  public static final int tv_print_range_tab = 0x7f0a0758;

  public static final int tv_print_range_value = 0x7f0a0759;

  public static final int tv_print_set = 0x7f0a075a;

  public static final int tv_printer = 0x7f0a075b;

  public static final int tv_privacy_service = 0x7f0a075c;

  public static final int tv_proficiency_level = 0x7f0a075d;

  public static final int tv_profile_email = 0x7f0a075e;

  public static final int tv_profile_login = 0x7f0a075f;

  public static final int tv_profile_name = 0x7f0a0760;

  public static final int tv_progress = 0x7f0a0761;

  public static final int tv_proportion = 0x7f0a0763;

  public static final int tv_protocal = 0x7f0a0764;

  public static final int tv_provicy = 0x7f0a0765;

  public static final int tv_puzzle_print = 0x7f0a0766;

  public static final int tv_puzzle_print_sub = 0x7f0a0767;

  public static final int tv_qa = 0x7f0a0768;

  public static final int tv_qq = 0x7f0a0769;

  public static final int tv_qrcode = 0x7f0a076a;

  public static final int tv_question = 0x7f0a076b;

  public static final int tv_quick_size = 0x7f0a076c;

  /**
   * The digits in the tv_ratio_ names are text that sorts as written, so tv_ratio_169 comes before
   * tv_ratio_34. Their values follow that text order.
   */
  public static final int tv_ratio_11 = 0x7f0a076d;

  public static final int tv_ratio_169 = 0x7f0a076e;

  public static final int tv_ratio_34 = 0x7f0a076f;

  public static final int tv_ratio_43 = 0x7f0a0770;

  public static final int tv_ratio_57 = 0x7f0a0771;

  public static final int tv_ratio_810 = 0x7f0a0772;

  public static final int tv_ratio_916 = 0x7f0a0773;

  public static final int tv_ratio_free = 0x7f0a0774;

  public static final int tv_ratio_original = 0x7f0a0775;

  public static final int tv_recharge = 0x7f0a0776;

  public static final int tv_recharge_notes = 0x7f0a0777;

  public static final int tv_record = 0x7f0a0778;

  public static final int tv_rect = 0x7f0a0779;

  public static final int tv_redo = 0x7f0a077a;

  public static final int tv_reduce = 0x7f0a077b;

  public static final int tv_refactoring = 0x7f0a077c;

  public static final int tv_refresh = 0x7f0a077d;

  public static final int tv_regenerate = 0x7f0a077e;

  public static final int tv_remain = 0x7f0a077f;

  public static final int tv_remaining = 0x7f0a0780;

  public static final int tv_remark = 0x7f0a0781;

  public static final int tv_remember = 0x7f0a0782;

  public static final int tv_rename = 0x7f0a0783;

  public static final int tv_replace = 0x7f0a0784;

  public static final int tv_reply_waiting = 0x7f0a0785;

  public static final int tv_resize = 0x7f0a0786;

  public static final int tv_resolved = 0x7f0a0787;

  public static final int tv_restart_scan_list = 0x7f0a0788;

  public static final int tv_result = 0x7f0a0789;

  public static final int tv_revise = 0x7f0a078a;

  public static final int tv_right = 0x7f0a078b;

  public static final int tv_rotate = 0x7f0a078c;

  public static final int tv_rotation = 0x7f0a078d;

  public static final int tv_rotation_270 = 0x7f0a078e;

  public static final int tv_round_rect = 0x7f0a078f;

  public static final int tv_saturation = 0x7f0a0790;

  public static final int tv_save = 0x7f0a0791;

  public static final int tv_save_as = 0x7f0a0792;

  public static final int tv_save_cloud = 0x7f0a0793;

  public static final int tv_save_local = 0x7f0a0794;

  public static final int tv_save_location = 0x7f0a0795;

  public static final int tv_save_location_type = 0x7f0a0796;

  public static final int tv_save_time = 0x7f0a0797;

  public static final int tv_scale = 0x7f0a0798;

  public static final int tv_scale_to_1 = 0x7f0a0799;

  public static final int tv_scan = 0x7f0a079a;

  public static final int tv_scan_cer = 0x7f0a079b;

  public static final int tv_scan_cer_sub = 0x7f0a079c;

  public static final int tv_scan_document = 0x7f0a079d;

  public static final int tv_scan_document_sub = 0x7f0a079e;

  public static final int tv_scan_guide = 0x7f0a079f;

  public static final int tv_scan_title = 0x7f0a07a0;

  public static final int tv_search = 0x7f0a07a1;

  public static final int tv_search_again = 0x7f0a07a2;

  public static final int tv_search_count = 0x7f0a07a3;

  public static final int tv_search_result2 = 0x7f0a07a4;

  public static final int tv_searching = 0x7f0a07a5;

  public static final int tv_searching_tip = 0x7f0a07a6;

  public static final int tv_searching_title = 0x7f0a07a7;

  public static final int tv_select = 0x7f0a07a8;

  public static final int tv_select_all = 0x7f0a07a9;

  public static final int tv_select_all_page = 0x7f0a07aa;

  public static final int tv_select_grade = 0x7f0a07ab;

  public static final int tv_select_mistake_notebook = 0x7f0a07ac;

  public static final int tv_select_shape = 0x7f0a07ad;

  public static final int tv_self_adaption = 0x7f0a07af;

  public static final int tv_send = 0x7f0a07b0;

  public static final int tv_send_code = 0x7f0a07b1;

  public static final int tv_send_code_email = 0x7f0a07b2;

  public static final int tv_send_code_phone = 0x7f0a07b3;

  public static final int tv_set_bottom = 0x7f0a07b4;

  public static final int tv_set_default = 0x7f0a07b5;

  public static final int tv_set_label_lenth_title = 0x7f0a07b6;

  public static final int tv_set_length = 0x7f0a07b7;

  public static final int tv_set_top = 0x7f0a07b8;

  public static final int tv_setting = 0x7f0a07b9;

  public static final int tv_settings = 0x7f0a07ba;

  public static final int tv_sheet = 0x7f0a07bb;

  public static final int tv_shuttime = 0x7f0a07bc;

  public static final int tv_size = 0x7f0a07bd;

  public static final int tv_size_56 = 0x7f0a07be;

  public static final int tv_size_77 = 0x7f0a07bf;

  public static final int tv_size_template = 0x7f0a07c0;

  public static final int tv_sketch_to_image = 0x7f0a07c1;

  public static final int tv_sketch_to_image_1 = 0x7f0a07c2;

  public static final int tv_skew = 0x7f0a07c3;

  public static final int tv_skip = 0x7f0a07c4;

  public static final int tv_sn = 0x7f0a07c5;

  public static final int tv_sort = 0x7f0a07c6;

  public static final int tv_speed = 0x7f0a07c7;

  public static final int tv_speed_tag_select = 0x7f0a07c8;

  public static final int tv_star = 0x7f0a07c9;

  public static final int tv_start = 0x7f0a07ca;

  public static final int tv_start_tag = 0x7f0a07cb;

  public static final int tv_status = 0x7f0a07cc;

  public static final int tv_step1 = 0x7f0a07cd;

  public static final int tv_step2 = 0x7f0a07ce;

  public static final int tv_step3 = 0x7f0a07cf;

  public static final int tv_step4 = 0x7f0a07d0;

  public static final int tv_step_completed = 0x7f0a07d1;

  public static final int tv_step_progress = 0x7f0a07d2;

  public static final int tv_step_received = 0x7f0a07d3;

  public static final int tv_sticker = 0x7f0a07d4;

  public static final int tv_sticky_note = 0x7f0a07d5;

  public static final int tv_sticky_note_more = 0x7f0a07d6;

  public static final int tv_style = 0x7f0a07d7;

  public static final int tv_sub_title = 0x7f0a07d8;

  public static final int tv_submit = 0x7f0a07d9;

  public static final int tv_submit_login = 0x7f0a07da;

  public static final int tv_subscribe = 0x7f0a07db;

  public static final int tv_subtitle = 0x7f0a07dc;

  public static final int tv_subtitle_1 = 0x7f0a07dd;

  public static final int tv_subtitle_2 = 0x7f0a07de;

  public static final int tv_subtitle_3 = 0x7f0a07df;

  public static final int tv_suffix = 0x7f0a07e0;

  public static final int tv_suffix_tag = 0x7f0a07e1;

  public static final int tv_sure = 0x7f0a07e2;

  public static final int tv_switch = 0x7f0a07e3;

  public static final int tv_switch_mode = 0x7f0a07e4;

  public static final int tv_switch_wifi = 0x7f0a07e5;

  public static final int tv_tab_bluetooth = 0x7f0a07e6;

  public static final int tv_tab_scan = 0x7f0a07e7;

  public static final int tv_tab_text = 0x7f0a07e8;

  public static final int tv_table_line_size_add = 0x7f0a07e9;

  public static final int tv_table_line_size_reduce = 0x7f0a07ea;

  public static final int tv_tag = 0x7f0a07eb;

  public static final int tv_take_photo = 0x7f0a07ec;

  public static final int tv_take_video = 0x7f0a07ed;

  public static final int tv_tattoo_ai = 0x7f0a07ee;

  public static final int tv_tattoo_subtitle = 0x7f0a07ef;

  public static final int tv_tattoo_title = 0x7f0a07f0;

  public static final int tv_template = 0x7f0a07f1;

  public static final int tv_test_toggle = 0x7f0a07f2;

  public static final int tv_text = 0x7f0a07f3;

  public static final int tv_text_bottom = 0x7f0a07f4;

  public static final int tv_text_direction_horizontal = 0x7f0a07f5;

  public static final int tv_text_direction_vertical = 0x7f0a07f6;

  public static final int tv_text_length = 0x7f0a07f7;

  public static final int tv_text_none = 0x7f0a07f8;

  public static final int tv_text_size_add = 0x7f0a07f9;

  public static final int tv_text_size_reduce = 0x7f0a07fa;

  public static final int tv_text_to_image_1 = 0x7f0a07fb;

  public static final int tv_text_top = 0x7f0a07fc;

  public static final int tv_thick = 0x7f0a07fd;

  public static final int tv_ticket_id = 0x7f0a07fe;

  public static final int tv_ticket_id_label = 0x7f0a07ff;

  public static final int tv_time = 0x7f0a0800;

  public static final int tv_time1 = 0x7f0a0801;

  public static final int tv_time2 = 0x7f0a0802;

  public static final int tv_time_10 = 0x7f0a0803;

  public static final int tv_time_20 = 0x7f0a0804;

  public static final int tv_time_30 = 0x7f0a0805;

  public static final int tv_time_5 = 0x7f0a0806;

  public static final int tv_time_60 = 0x7f0a0807;

  public static final int tv_time_from = 0x7f0a0808;

  public static final int tv_time_never = 0x7f0a0809;

  public static final int tv_time_tag = 0x7f0a080a;

  public static final int tv_time_template = 0x7f0a080b;

  public static final int tv_tip = 0x7f0a080c;

  public static final int tv_tip1 = 0x7f0a080d;

  public static final int tv_tip2 = 0x7f0a080e;

  public static final int tv_tip3 = 0x7f0a080f;

  public static final int tv_tip4 = 0x7f0a0810;

  public static final int tv_tip_title = 0x7f0a0811;

  public static final int tv_tips = 0x7f0a0812;

  public static final int tv_tips_1 = 0x7f0a0813;

  public static final int tv_title = 0x7f0a0814;

  public static final int tv_title1 = 0x7f0a0815;

  public static final int tv_title2 = 0x7f0a0816;

  public static final int tv_title_1 = 0x7f0a0817;

  public static final int tv_title_2 = 0x7f0a0818;

  public static final int tv_title_3 = 0x7f0a0819;

  public static final int tv_title_label_size = 0x7f0a081a;

  public static final int tv_title_print_direction = 0x7f0a081b;

  public static final int tv_title_print_range = 0x7f0a081c;

  public static final int tv_to = 0x7f0a081d;

  public static final int tv_to_print_doc = 0x7f0a081e;

  public static final int tv_today = 0x7f0a081f;

  public static final int tv_todo_list = 0x7f0a0820;

  public static final int tv_todo_list_more = 0x7f0a0821;

  public static final int tv_tools = 0x7f0a0822;

  public static final int tv_top_title1 = 0x7f0a0823;

  public static final int tv_top_title2 = 0x7f0a0824;

  public static final int tv_total_size = 0x7f0a0826;

  public static final int tv_tourist = 0x7f0a0827;

  public static final int tv_try_again = 0x7f0a0828;

  public static final int tv_try_cost = 0x7f0a0829;

  public static final int tv_try_now = 0x7f0a082a;

  public static final int tv_turn_on_bluetooth = 0x7f0a082b;

  public static final int tv_txt_edit = 0x7f0a082c;

  public static final int tv_txt_eraser = 0x7f0a082d;

  public static final int tv_txt_redo = 0x7f0a082e;

  public static final int tv_txt_style = 0x7f0a082f;

  public static final int tv_txt_undo = 0x7f0a0830;

  public static final int tv_type_content = 0x7f0a0831;

  public static final int tv_underline = 0x7f0a0832;

  public static final int tv_undo = 0x7f0a0833;

  public static final int tv_unit = 0x7f0a0834;

  public static final int tv_unit1 = 0x7f0a0835;

  public static final int tv_unit2 = 0x7f0a0836;

  public static final int tv_unit_in = 0x7f0a0837;

  public static final int tv_unit_mm = 0x7f0a0838;

  public static final int tv_unit_size = 0x7f0a0839;

  public static final int tv_unread_msg = 0x7f0a083a;

  public static final int tv_update = 0x7f0a083b;

  public static final int tv_value = 0x7f0a083c;

  public static final int tv_ver = 0x7f0a083d;

  public static final int tv_ver_data = 0x7f0a083e;

  public static final int tv_version = 0x7f0a083f;

  public static final int tv_vertical = 0x7f0a0840;

  public static final int tv_vertical_title = 0x7f0a0841;

  public static final int tv_view = 0x7f0a0842;

  public static final int tv_voice_content = 0x7f0a0843;

  public static final int tv_volume = 0x7f0a0844;

  public static final int tv_warm = 0x7f0a0845;

  public static final int tv_water_transfer = 0x7f0a0846;

  public static final int tv_wechat = 0x7f0a0847;

  public static final int tv_welcome_back = 0x7f0a0848;

  public static final int tv_welcome_back_tips = 0x7f0a0849;

  public static final int tv_whatsapp = 0x7f0a084a;

  public static final int tv_width = 0x7f0a084b;

  public static final int tv_width_mm = 0x7f0a084c;

  public static final int tv_width_title = 0x7f0a084d;

  public static final int tv_width_unit = 0x7f0a084e;

  public static final int tv_width_value = 0x7f0a084f;

  public static final int tv_wifi_state = 0x7f0a0850;

  public static final int tv_wifi_state_tip = 0x7f0a0851;

  public static final int tv_wifi_status_text = 0x7f0a0852;

  public static final int tv_wx = 0x7f0a0853;

  public static final int tv_zoom_in = 0x7f0a0854;

  public static final int tv_zoom_in_value = 0x7f0a0855;

  public static final int type_tips = 0x7f0a0856;

  public static final int ucrop_view = 0x7f0a085b;

  public static final int v_battery = 0x7f0a0861;

  public static final int v_border = 0x7f0a0862;

  public static final int v_bottom = 0x7f0a0863;

  public static final int v_dim = 0x7f0a0864;

  public static final int v_divider = 0x7f0a0865;

  public static final int v_divider_left = 0x7f0a0866;

  public static final int v_divider_right = 0x7f0a0867;

  public static final int v_focus = 0x7f0a0868;

  public static final int v_line_top = 0x7f0a0869;

  public static final int v_mask = 0x7f0a086a;

  public static final int v_status_bar = 0x7f0a086b;

  public static final int v_title = 0x7f0a086c;

  public static final int v_top = 0x7f0a086d;

  public static final int vertical = 0x7f0a086e;

  public static final int vg_clip = 0x7f0a0870;

  public static final int view_add_img = 0x7f0a0873;

  public static final int view_add_line = 0x7f0a0874;

  public static final int view_ai_image = 0x7f0a0875;

  public static final int view_ai_search = 0x7f0a0876;

  public static final int view_bottom = 0x7f0a0877;

  public static final int view_camera = 0x7f0a0878;

  public static final int view_canvas_size = 0x7f0a0879;

  public static final int view_change_size = 0x7f0a087a;

  public static final int view_content = 0x7f0a087b;

  public static final int view_dim = 0x7f0a087d;

  public static final int view_divider = 0x7f0a087e;

  public static final int view_filter_anchor = 0x7f0a087f;

  public static final int view_filter_scenario = 0x7f0a0880;

  public static final int view_filter_size = 0x7f0a0881;

  public static final int view_finder = 0x7f0a0882;

  public static final int view_gallery = 0x7f0a0883;

  public static final int view_generate_now = 0x7f0a0884;

  public static final int view_head = 0x7f0a0885;

  public static final int view_in_selected = 0x7f0a0886;

  public static final int view_indicator = 0x7f0a0887;

  public static final int view_initialize = 0x7f0a0888;

  public static final int view_input_text = 0x7f0a0889;

  public static final int view_language = 0x7f0a088a;

  public static final int view_line = 0x7f0a088b;

  public static final int view_line2 = 0x7f0a088c;

  public static final int view_mm_selected = 0x7f0a088d;

  public static final int view_mode = 0x7f0a088e;

  public static final int view_new = 0x7f0a088f;

  public static final int view_number_style = 0x7f0a0890;

  public static final int view_old = 0x7f0a0892;

  public static final int view_pager = 0x7f0a0894;

  public static final int view_pager_secondary = 0x7f0a0895;

  public static final int view_paper_size = 0x7f0a0896;

  public static final int view_photos = 0x7f0a0897;

  public static final int view_preview = 0x7f0a0898;

  public static final int view_print_image = 0x7f0a0899;

  public static final int view_printer_category = 0x7f0a089a;

  public static final int view_proportion_line = 0x7f0a089b;

  public static final int view_reconstruction = 0x7f0a089c;

  public static final int view_regenerate = 0x7f0a089d;

  public static final int view_restoration = 0x7f0a089e;

  public static final int view_result = 0x7f0a089f;

  public static final int view_search = 0x7f0a08a0;

  public static final int view_selected = 0x7f0a08a1;

  public static final int view_setting = 0x7f0a08a2;

  public static final int view_sheet_style = 0x7f0a08a3;

  public static final int view_size1 = 0x7f0a08a4;

  public static final int view_size2 = 0x7f0a08a5;

  public static final int view_size3 = 0x7f0a08a6;

  public static final int view_size4 = 0x7f0a08a7;

  public static final int view_size5 = 0x7f0a08a8;

  public static final int view_size6 = 0x7f0a08a9;

  public static final int view_sketch_to_image_selected = 0x7f0a08aa;

  public static final int view_status = 0x7f0a08ab;

  public static final int view_style_line = 0x7f0a08ac;

  public static final int view_switch_wifi = 0x7f0a08ad;

  public static final int view_tab_bluetooth = 0x7f0a08ae;

  public static final int view_tab_scan = 0x7f0a08af;

  public static final int view_take_photo = 0x7f0a08b0;

  public static final int view_text_font = 0x7f0a08b1;

  public static final int view_text_style = 0x7f0a08b2;

  public static final int view_text_to_image_selected = 0x7f0a08b3;

  public static final int view_ticket_unread = 0x7f0a08b4;

  public static final int view_tools = 0x7f0a08b5;

  public static final int view_top_bg = 0x7f0a08b6;

  public static final int view_try_again = 0x7f0a08be;

  public static final int view_unit = 0x7f0a08bf;

  public static final int view_unread = 0x7f0a08c0;

  public static final int view_volume = 0x7f0a08c1;

  public static final int view_water_transfer = 0x7f0a08c2;

  public static final int view_wifi_state = 0x7f0a08c3;

  public static final int voice_control = 0x7f0a08c6;

  public static final int vp_images = 0x7f0a08c7;

  public static final int vp_menu = 0x7f0a08c8;

  public static final int vp_templates = 0x7f0a08c9;

  public static final int web_view = 0x7f0a08ca;

  public static final int wheel_am_pm = 0x7f0a08cc;

  public static final int wheel_day = 0x7f0a08cd;

  public static final int wheel_hour = 0x7f0a08ce;

  /**
   * The value jumps by four from wheel_hour. The gaps have no meaning that code here depends on.
   */
  public static final int wheel_minute = 0x7f0a08d2;

  public static final int wheel_month = 0x7f0a08d3;

  public static final int wheel_second = 0x7f0a08d4;

  public static final int wheel_view = 0x7f0a08d5;

  public static final int wheel_year = 0x7f0a08d6;

  public static final int wrap = 0x7f0a08da;

  /**
   * The private constructor stops anyone from creating an instance. Every member is static, so the
   * class is used only for its constants.
   */
  private R$id() {}
}

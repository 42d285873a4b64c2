package com.pelvelix.newprint;

/**
 * Each constant is a layout resource ID in the packed Android form 0xPPTTEEEE. PP is the package
 * byte (0x7f for the app's own resources), TT is the type byte (0x0c for every entry here), and
 * EEEE is the entry index within that type. The values must match the resource table built into
 * the same APK. Changing a number by hand makes setContentView or LayoutInflater.inflate load a
 * different layout, or throw Resources.NotFoundException, with no compile error.
 */
public final class R$layout {
  /**
   * Worked decode: 0x7f0c0000 splits into package 0x7f, type 0x0c and entry 0x0000, so this is
   * entry index 0 of the layout type. Each field name is the layout file's base name, so this one
   * refers to a4_item_layout.xml. Renaming the field alone breaks that link, because the resource
   * build derives the name from the file.
   */
  public static final int a4_item_layout = 0x7f0c0000;

  /**
   * The index jumps from 0x0000 to 0x001d (entry 29) here. IDs are not contiguous, so no code may
   * find a layout by adding an offset to another constant or by looping over a numeric range.
   * Always refer to layouts by field name.
   */
  public static final int activity_a4_image_print_menu = 0x7f0c001d;

  public static final int activity_a4_image_template = 0x7f0c001e;

  /**
   * Worked decode: 0x7f0c001f has entry index 0x001f, which is 31 decimal. Constants are sorted by
   * name and their entry indexes rise in the same order. Only the name stays stable, though:
   * adding or removing a layout file can shift every index after it in the next build.
   */
  public static final int activity_a4_scan_edit = 0x7f0c001f;

  public static final int activity_a4_scan_fix = 0x7f0c0020;

  public static final int activity_a4_scan_home = 0x7f0c0021;

  public static final int activity_a4_scan_take_photos = 0x7f0c0022;

  public static final int activity_about_us = 0x7f0c0023;

  public static final int activity_about_us_customer = 0x7f0c0024;

  public static final int activity_about_us_syz = 0x7f0c0025;

  public static final int activity_about_us_wt = 0x7f0c0026;

  public static final int activity_ai_assistant = 0x7f0c0027;

  public static final int activity_ai_assistant_record = 0x7f0c0028;

  public static final int activity_ai_assistant_record_detail = 0x7f0c0029;

  public static final int activity_banner_text = 0x7f0c002a;

  public static final int activity_banner_text_list = 0x7f0c002b;

  public static final int activity_cable_label_editor = 0x7f0c002c;

  public static final int activity_capture_scan = 0x7f0c002d;

  public static final int activity_configure_network = 0x7f0c002e;

  public static final int activity_configure_network_result = 0x7f0c002f;

  public static final int activity_configure_network_start = 0x7f0c0030;

  public static final int activity_connect_guide = 0x7f0c0031;

  public static final int activity_continuous_label_edit = 0x7f0c0032;

  public static final int activity_continuous_label_print = 0x7f0c0033;

  public static final int activity_create_portrait_anime = 0x7f0c0034;

  public static final int activity_crop_pdf_print = 0x7f0c0035;

  public static final int activity_decorative_edit = 0x7f0c0036;

  public static final int activity_device_detail = 0x7f0c0037;

  public static final int activity_device_info = 0x7f0c0038;

  public static final int activity_device_list = 0x7f0c0039;

  public static final int activity_device_list_old = 0x7f0c003a;

  public static final int activity_device_web_view = 0x7f0c003b;

  public static final int activity_document_list = 0x7f0c003c;

  public static final int activity_document_preview = 0x7f0c003d;

  public static final int activity_document_preview_new = 0x7f0c003e;

  public static final int activity_editor = 0x7f0c003f;

  public static final int activity_editor_list = 0x7f0c0040;

  public static final int activity_editor_size = 0x7f0c0041;

  public static final int activity_export_image_to_pdf = 0x7f0c0042;

  public static final int activity_file_home = 0x7f0c0043;

  public static final int activity_folder_list = 0x7f0c0044;

  public static final int activity_font_manager = 0x7f0c0045;

  public static final int activity_free_crop = 0x7f0c0046;

  public static final int activity_free_crop_new = 0x7f0c0047;

  public static final int activity_graffiti_edit = 0x7f0c0048;

  public static final int activity_guide_operation_play = 0x7f0c0049;

  public static final int activity_home = 0x7f0c004a;

  public static final int activity_image_home = 0x7f0c004b;

  public static final int activity_image_pre_view = 0x7f0c004c;

  public static final int activity_inbox_detail = 0x7f0c004d;

  public static final int activity_inbox_home = 0x7f0c004e;

  public static final int activity_inbox_list = 0x7f0c004f;

  public static final int activity_label_cloud_record = 0x7f0c0050;

  public static final int activity_label_editor = 0x7f0c0051;

  public static final int activity_label_editor_size = 0x7f0c0052;

  public static final int activity_label_print = 0x7f0c0053;

  public static final int activity_label_template_home = 0x7f0c0054;

  public static final int activity_label_template_search = 0x7f0c0055;

  public static final int activity_language = 0x7f0c0056;

  public static final int activity_lj_login = 0x7f0c0057;

  public static final int activity_local_file_list = 0x7f0c0058;

  public static final int activity_login = 0x7f0c0059;

  public static final int activity_login_new = 0x7f0c005a;

  public static final int activity_login_phone = 0x7f0c005b;

  public static final int activity_lucky_star = 0x7f0c005c;

  public static final int activity_lucky_star_detail = 0x7f0c005d;

  public static final int activity_material_detail = 0x7f0c005e;

  public static final int activity_mistake_detail = 0x7f0c005f;

  public static final int activity_mistake_edit = 0x7f0c0060;

  public static final int activity_mistake_list = 0x7f0c0061;

  public static final int activity_mistake_notebook_list = 0x7f0c0062;

  public static final int activity_mistake_photo = 0x7f0c0063;

  public static final int activity_mistake_photo_edit = 0x7f0c0064;

  public static final int activity_paper_recognition = 0x7f0c0065;

  public static final int activity_paper_reconstruction = 0x7f0c0066;

  public static final int activity_paper_restoration = 0x7f0c0067;

  public static final int activity_paper_restoration_list = 0x7f0c0068;

  public static final int activity_pdf_assets = 0x7f0c0069;

  public static final int activity_pdf_edit = 0x7f0c006a;

  public static final int activity_portrait_anime = 0x7f0c006b;

  public static final int activity_portrait_anime_result = 0x7f0c006c;

  public static final int activity_print = 0x7f0c006d;

  public static final int activity_print_common = 0x7f0c006e;

  public static final int activity_print_history = 0x7f0c006f;

  public static final int activity_print_title = 0x7f0c0070;

  public static final int activity_printer_model = 0x7f0c0071;

  public static final int activity_profile_delete = 0x7f0c0072;

  public static final int activity_profile_email = 0x7f0c0073;

  public static final int activity_profile_info = 0x7f0c0074;

  public static final int activity_profile_phone = 0x7f0c0075;

  public static final int activity_scan_code = 0x7f0c0076;

  public static final int activity_select_to_export = 0x7f0c0077;

  public static final int activity_service_ticket_detail = 0x7f0c0078;

  public static final int activity_service_ticket_list = 0x7f0c0079;

  public static final int activity_service_ticket_submit = 0x7f0c007a;

  public static final int activity_setting = 0x7f0c007b;

  public static final int activity_shipping_pdf = 0x7f0c007c;

  public static final int activity_stick_note_edit = 0x7f0c007d;

  public static final int activity_sticker = 0x7f0c007e;

  public static final int activity_study_web_view = 0x7f0c007f;

  public static final int activity_take_cert_photo = 0x7f0c0080;

  public static final int activity_take_photos = 0x7f0c0081;

  public static final int activity_take_photos_type = 0x7f0c0082;

  public static final int activity_tattoo_menu = 0x7f0c0083;

  public static final int activity_tattoo_paper_usage_tutorial = 0x7f0c0084;

  public static final int activity_template_home = 0x7f0c0085;

  public static final int activity_test = 0x7f0c0086;

  public static final int activity_text_editor = 0x7f0c0087;

  public static final int activity_text_list = 0x7f0c0088;

  public static final int activity_time_style_template = 0x7f0c0089;

  public static final int activity_tiny_label_edit = 0x7f0c008a;

  public static final int activity_tiny_label_records = 0x7f0c008b;

  public static final int activity_title_list = 0x7f0c008c;

  public static final int activity_to_do_list_edit = 0x7f0c008d;

  public static final int activity_user_guide = 0x7f0c008e;

  public static final int activity_voice_to_pattern = 0x7f0c008f;

  public static final int activity_voice_to_pattern_result = 0x7f0c0090;

  public static final int activity_water_transfer_editor = 0x7f0c0091;

  public static final int activity_web_browser = 0x7f0c0092;

  public static final int activity_web_home = 0x7f0c0093;

  public static final int activity_web_view = 0x7f0c0094;

  public static final int activity_welcome = 0x7f0c0095;

  public static final int activity_wifi_print_history = 0x7f0c0096;

  public static final int activity_wifi_print_setting = 0x7f0c0097;

  public static final int add_documents_layout = 0x7f0c0098;

  public static final int app_setting_dialog_activity_layout = 0x7f0c0099;

  public static final int app_update_dialog_layout = 0x7f0c009a;

  /**
   * The index jumps from 0x009a to 0x009e here, another sign that neighbouring fields need not
   * hold neighbouring numbers.
   */
  public static final int chat_window_launcher = 0x7f0c009e;

  /**
   * Fields are public static final ints with constant initialisers, so javac copies the value into
   * every class that reads it. A class compiled against an older set of values keeps the old
   * numbers until it is recompiled. Any change here needs a full rebuild of everything that uses
   * these fields.
   */
  public static final int common_activity_print_param_setting = 0x7f0c009f;

  /**
   * Because the fields are compile-time constants, they can be used as case labels in a switch on
   * a layout ID. Each value must stay unique within this class, or such a switch would stop
   * compiling with a duplicate label.
   */
  public static final int common_dialog_density_select = 0x7f0c00a0;

  public static final int common_dialog_page_select = 0x7f0c00a1;

  public static final int common_dialog_paper_size = 0x7f0c00a2;

  public static final int common_dialog_paper_type = 0x7f0c00a3;

  public static final int common_dialog_print_mode = 0x7f0c00a4;

  public static final int common_dialog_speed_select = 0x7f0c00a5;

  public static final int common_item_paper_type = 0x7f0c00a6;

  public static final int common_item_print_mode = 0x7f0c00a7;

  public static final int common_layout_print_param = 0x7f0c00a9;

  public static final int common_layout_print_param_align = 0x7f0c00aa;

  public static final int common_layout_print_param_attribute = 0x7f0c00ab;

  public static final int common_layout_print_param_density = 0x7f0c00ac;

  public static final int common_layout_print_param_left_offset = 0x7f0c00ad;

  public static final int common_layout_print_param_page_layout = 0x7f0c00ae;

  public static final int common_layout_print_param_page_range = 0x7f0c00af;

  public static final int common_layout_print_param_paper_feed = 0x7f0c00b0;

  public static final int common_layout_print_param_paper_size = 0x7f0c00b1;

  public static final int common_layout_print_param_paper_type = 0x7f0c00b2;

  public static final int common_layout_print_param_print_count = 0x7f0c00b3;

  public static final int common_layout_print_param_print_mode = 0x7f0c00b4;

  public static final int common_layout_print_param_rotate = 0x7f0c00b5;

  public static final int common_layout_print_param_setting = 0x7f0c00b6;

  public static final int common_layout_print_param_speed = 0x7f0c00b7;

  public static final int common_layout_print_param_top_offset = 0x7f0c00b8;

  public static final int contact_us_layout = 0x7f0c00b9;

  public static final int device_list_layout_bluetooth_off = 0x7f0c00ca;

  public static final int device_list_layout_has_result = 0x7f0c00cb;

  public static final int device_list_layout_help = 0x7f0c00cc;

  public static final int device_list_layout_loading = 0x7f0c00cd;

  public static final int device_list_layout_no_result = 0x7f0c00ce;

  public static final int dialog_agree_web_privacy = 0x7f0c00cf;

  public static final int dialog_ai_chat_voice = 0x7f0c00d0;

  public static final int dialog_ai_label_prompt = 0x7f0c00d1;

  public static final int dialog_ai_look_image = 0x7f0c00d2;

  public static final int dialog_base_confirm = 0x7f0c00d3;

  public static final int dialog_base_sticker = 0x7f0c00d4;

  public static final int dialog_bluetooth_permission = 0x7f0c00d5;

  public static final int dialog_cable_text = 0x7f0c00d6;

  public static final int dialog_cable_text_align = 0x7f0c00d7;

  public static final int dialog_change_paper_type_guide = 0x7f0c00d8;

  public static final int dialog_chat_volume = 0x7f0c00d9;

  public static final int dialog_choose_mistake_label = 0x7f0c00da;

  public static final int dialog_choose_paper_type = 0x7f0c00db;

  public static final int dialog_connect_failed = 0x7f0c00dc;

  public static final int dialog_create_tiny_label = 0x7f0c00dd;

  public static final int dialog_date_pick = 0x7f0c00de;

  public static final int dialog_debug_test = 0x7f0c00df;

  public static final int dialog_density = 0x7f0c00e0;

  public static final int dialog_device_abort_connection = 0x7f0c00e1;

  public static final int dialog_device_list = 0x7f0c00e2;

  public static final int dialog_device_machine = 0x7f0c00e3;

  public static final int dialog_device_version_upgrade = 0x7f0c00e4;

  public static final int dialog_doodle_pen = 0x7f0c00e5;

  public static final int dialog_download = 0x7f0c00e6;

  public static final int dialog_edit_content = 0x7f0c00e7;

  public static final int dialog_exam_paper_restoration = 0x7f0c00e8;

  public static final int dialog_folder_file = 0x7f0c00e9;

  public static final int dialog_folder_file_new = 0x7f0c00ea;

  public static final int dialog_format = 0x7f0c00eb;

  public static final int dialog_generate_image_qrcode = 0x7f0c00ec;

  public static final int dialog_image_adjust = 0x7f0c00ed;

  public static final int dialog_image_clip = 0x7f0c00ee;

  public static final int dialog_image_edit = 0x7f0c00ef;

  public static final int dialog_image_filter = 0x7f0c00f0;

  public static final int dialog_image_mode_switch = 0x7f0c00f1;

  public static final int dialog_image_template = 0x7f0c00f2;

  public static final int dialog_image_text = 0x7f0c00f3;

  public static final int dialog_import_file = 0x7f0c00f4;

  public static final int dialog_import_file_2 = 0x7f0c00f5;

  public static final int dialog_initialize_device = 0x7f0c00f6;

  public static final int dialog_input_confirm = 0x7f0c00f7;

  public static final int dialog_input_line_text = 0x7f0c00f8;

  public static final int dialog_input_number = 0x7f0c00f9;

  public static final int dialog_input_text = 0x7f0c00fa;

  public static final int dialog_item_paper_size = 0x7f0c00fb;

  public static final int dialog_l3_paper_size = 0x7f0c00fc;

  public static final int dialog_label_paper_error = 0x7f0c00fd;

  public static final int dialog_label_paper_guide = 0x7f0c00fe;

  public static final int dialog_label_paper_use_alert = 0x7f0c00ff;

  public static final int dialog_label_size = 0x7f0c0100;

  public static final int dialog_language_switch = 0x7f0c0101;

  public static final int dialog_lj_login_agreement = 0x7f0c0102;

  public static final int dialog_loadding = 0x7f0c0103;

  public static final int dialog_lucky_star_consume = 0x7f0c0104;

  public static final int dialog_lucky_star_insufficient = 0x7f0c0105;

  public static final int dialog_lucky_star_tattoo_3d = 0x7f0c0106;

  public static final int dialog_no_search_result = 0x7f0c0107;

  public static final int dialog_page_select = 0x7f0c0108;

  public static final int dialog_page_size = 0x7f0c0109;

  public static final int dialog_paper_legend_preview = 0x7f0c010a;

  public static final int dialog_paper_size = 0x7f0c010b;

  public static final int dialog_print_history_more = 0x7f0c010c;

  public static final int dialog_print_history_more_options = 0x7f0c010d;

  public static final int dialog_print_paper_type = 0x7f0c010e;

  public static final int dialog_print_paper_type_tattoo = 0x7f0c010f;

  public static final int dialog_print_speed = 0x7f0c0110;

  public static final int dialog_printer_connect_success = 0x7f0c0111;

  public static final int dialog_printer_state = 0x7f0c0112;

  public static final int dialog_printing_pop = 0x7f0c0113;

  public static final int dialog_privacy = 0x7f0c0114;

  public static final int dialog_progress = 0x7f0c0115;

  public static final int dialog_promot = 0x7f0c0116;

  public static final int dialog_recharge_result = 0x7f0c0117;

  public static final int dialog_record_voice = 0x7f0c0118;

  public static final int dialog_rotate_window = 0x7f0c0119;

  public static final int dialog_save_location = 0x7f0c011a;

  public static final int dialog_save_type = 0x7f0c011b;

  public static final int dialog_select_density = 0x7f0c011c;

  public static final int dialog_select_label_length = 0x7f0c011d;

  public static final int dialog_select_label_width = 0x7f0c011e;

  public static final int dialog_select_paper_size = 0x7f0c011f;

  public static final int dialog_select_sticker_icon = 0x7f0c0120;

  public static final int dialog_select_tiny_label_template = 0x7f0c0121;

  public static final int dialog_select_wheel_list = 0x7f0c0122;

  public static final int dialog_shut_time = 0x7f0c0123;

  public static final int dialog_sticker_barcode = 0x7f0c0124;

  public static final int dialog_sticker_date = 0x7f0c0125;

  public static final int dialog_sticker_graffiti = 0x7f0c0126;

  public static final int dialog_sticker_gravity = 0x7f0c0127;

  public static final int dialog_sticker_line = 0x7f0c0128;

  public static final int dialog_sticker_new_line = 0x7f0c0129;

  public static final int dialog_sticker_new_shape = 0x7f0c012a;

  public static final int dialog_sticker_new_text = 0x7f0c012b;

  public static final int dialog_sticker_number = 0x7f0c012c;

  public static final int dialog_sticker_plugin = 0x7f0c012d;

  public static final int dialog_sticker_qrcode = 0x7f0c012e;

  public static final int dialog_sticker_scan = 0x7f0c012f;

  public static final int dialog_sticker_shape = 0x7f0c0130;

  public static final int dialog_sticker_text = 0x7f0c0131;

  public static final int dialog_switch_mode = 0x7f0c0132;

  public static final int dialog_switch_mode_set_success = 0x7f0c0133;

  public static final int dialog_tab_layout = 0x7f0c0134;

  public static final int dialog_tattoo_adjust_property = 0x7f0c0135;

  public static final int dialog_test_config = 0x7f0c0136;

  public static final int dialog_ticket_image_preview = 0x7f0c0137;

  public static final int dialog_ticket_leave_confirm = 0x7f0c0138;

  public static final int dialog_ticket_media_pick = 0x7f0c0139;

  public static final int dialog_ticket_submit_success = 0x7f0c013a;

  public static final int dialog_water_transfer_image_source = 0x7f0c013b;

  public static final int dialog_water_transfer_insert = 0x7f0c013c;

  public static final int dialog_web_page = 0x7f0c013d;

  public static final int dialog_whatsapp_qrcode = 0x7f0c013e;

  public static final int error_preview_change_font_size = 0x7f0c013f;

  /**
   * The index skips 0x0140 here, going from 0x013f to 0x0141.
   */
  public static final int fragment_a49_a4_home = 0x7f0c0141;

  public static final int fragment_a4_home = 0x7f0c0142;

  public static final int fragment_a4_home_new = 0x7f0c0143;

  public static final int fragment_a4_template = 0x7f0c0144;

  public static final int fragment_ai50_customized_home = 0x7f0c0145;

  public static final int fragment_ai50_home = 0x7f0c0146;

  public static final int fragment_app_guide = 0x7f0c0147;

  public static final int fragment_c50_customized_label = 0x7f0c0148;

  public static final int fragment_c50_customized_roll = 0x7f0c0149;

  public static final int fragment_c50_customized_tattoo = 0x7f0c014a;

  public static final int fragment_c50_label = 0x7f0c014b;

  public static final int fragment_c50_tattoo = 0x7f0c014c;

  public static final int fragment_c50_tattoo_roll = 0x7f0c014d;

  public static final int fragment_c50_water_transfer = 0x7f0c014e;

  public static final int fragment_c50x_pocket_home = 0x7f0c014f;

  public static final int fragment_faq = 0x7f0c0150;

  public static final int fragment_home = 0x7f0c0151;

  public static final int fragment_image_free_style = 0x7f0c0152;

  public static final int fragment_image_template = 0x7f0c0153;

  public static final int fragment_l12pro_home = 0x7f0c0154;

  public static final int fragment_label_home = 0x7f0c0155;

  public static final int fragment_label_material_home = 0x7f0c0156;

  public static final int fragment_label_printer_template = 0x7f0c0157;

  public static final int fragment_label_template = 0x7f0c0158;

  public static final int fragment_material = 0x7f0c0159;

  public static final int fragment_material_list = 0x7f0c015a;

  public static final int fragment_mistake_graphic = 0x7f0c015b;

  public static final int fragment_mistake_ocr = 0x7f0c015c;

  public static final int fragment_mistake_original = 0x7f0c015d;

  public static final int fragment_mistake_refactoring = 0x7f0c015e;

  public static final int fragment_mistake_remove_note = 0x7f0c015f;

  public static final int fragment_pdf_crop = 0x7f0c0160;

  public static final int fragment_pdf_ttl_product = 0x7f0c0161;

  public static final int fragment_printer_guide = 0x7f0c0162;

  public static final int fragment_printer_model = 0x7f0c0163;

  public static final int fragment_profile = 0x7f0c0164;

  public static final int fragment_study_home = 0x7f0c0165;

  public static final int fragment_syz_ai50_home = 0x7f0c0166;

  public static final int fragment_template = 0x7f0c0167;

  public static final int fragment_text_horizontal = 0x7f0c0168;

  public static final int fragment_time_template = 0x7f0c0169;

  public static final int fragment_tiny_label_editor_data_list = 0x7f0c016a;

  public static final int fragment_vertical_text = 0x7f0c016b;

  public static final int fragment_web_view = 0x7f0c016c;

  public static final int include_label_material_card_bottom = 0x7f0c0170;

  public static final int item_a4_image_template = 0x7f0c0171;

  public static final int item_a4_paper = 0x7f0c0172;

  public static final int item_a4_paper_group = 0x7f0c0173;

  public static final int item_a4_paper_title = 0x7f0c0174;

  public static final int item_ai_assistant_record = 0x7f0c0175;

  public static final int item_ai_assistant_record_img = 0x7f0c0176;

  public static final int item_ai_chat_msg_bottom = 0x7f0c0177;

  public static final int item_ai_chat_msg_bottom_tip = 0x7f0c0178;

  public static final int item_ai_chat_msg_head = 0x7f0c0179;

  public static final int item_ai_chat_msg_image_right = 0x7f0c017a;

  public static final int item_ai_chat_msg_text_left = 0x7f0c017b;

  public static final int item_ai_chat_msg_text_right = 0x7f0c017c;

  public static final int item_baner_text = 0x7f0c017d;

  public static final int item_banner = 0x7f0c017e;

  public static final int item_c50_paper_feature_card = 0x7f0c017f;

  public static final int item_c50_paper_feature_card2 = 0x7f0c0180;

  public static final int item_c50_paper_menu = 0x7f0c0181;

  public static final int item_c50x_feature_card = 0x7f0c0182;

  public static final int item_card_tips = 0x7f0c0183;

  public static final int item_choose_paper_size = 0x7f0c0184;

  public static final int item_choose_paper_sub_type = 0x7f0c0185;

  public static final int item_choose_paper_type = 0x7f0c0186;

  public static final int item_choose_paper_type_size = 0x7f0c0187;

  public static final int item_choose_paper_type_sub = 0x7f0c0188;

  public static final int item_cloud_document = 0x7f0c0189;

  public static final int item_cloud_document_local = 0x7f0c018a;

  public static final int item_crop_ratio = 0x7f0c018b;

  public static final int item_device = 0x7f0c018c;

  public static final int item_document_list = 0x7f0c018d;

  public static final int item_document_page_image = 0x7f0c018e;

  public static final int item_document_preview = 0x7f0c018f;

  public static final int item_edit_bottom = 0x7f0c0190;

  public static final int item_editor_data = 0x7f0c0191;

  public static final int item_exam_paper_restoration = 0x7f0c0192;

  public static final int item_faq = 0x7f0c0193;

  public static final int item_folder = 0x7f0c0194;

  public static final int item_guide_operation = 0x7f0c0195;

  public static final int item_home_ai50_menu = 0x7f0c0196;

  public static final int item_home_label_menu = 0x7f0c0197;

  public static final int item_home_menu = 0x7f0c0198;

  public static final int item_home_menu_bottom = 0x7f0c0199;

  public static final int item_home_sheet_label_menu = 0x7f0c019a;

  public static final int item_home_study_menu = 0x7f0c019b;

  public static final int item_home_tattoo_menu = 0x7f0c019c;

  public static final int item_home_template = 0x7f0c019d;

  public static final int item_home_tiny_label_classify = 0x7f0c019e;

  public static final int item_image_filter = 0x7f0c019f;

  public static final int item_image_mode = 0x7f0c01a0;

  public static final int item_image_to_pdf = 0x7f0c01a1;

  public static final int item_inbox_category = 0x7f0c01a2;

  public static final int item_inbox_message = 0x7f0c01a3;

  public static final int item_l12pro_home_feature_card = 0x7f0c01a4;

  public static final int item_label_cloud_record = 0x7f0c01a5;

  public static final int item_label_cloud_record1 = 0x7f0c01a6;

  public static final int item_label_material_card = 0x7f0c01a7;

  public static final int item_label_material_scenario_category = 0x7f0c01a8;

  public static final int item_label_material_scenario_sub = 0x7f0c01a9;

  public static final int item_label_material_size_filter = 0x7f0c01aa;

  public static final int item_label_size = 0x7f0c01ab;

  public static final int item_label_template = 0x7f0c01ac;

  public static final int item_language = 0x7f0c01ad;

  public static final int item_layout_cable_text_align = 0x7f0c01ae;

  public static final int item_layout_folder_paper_size = 0x7f0c01af;

  public static final int item_layout_print_preview = 0x7f0c01b0;

  public static final int item_layout_print_preview_constraint_height = 0x7f0c01b1;

  public static final int item_layout_tattoo_paper_size = 0x7f0c01b2;

  public static final int item_local_file = 0x7f0c01b3;

  public static final int item_lucky_star_log = 0x7f0c01b4;

  public static final int item_lucky_star_product = 0x7f0c01b5;

  public static final int item_material = 0x7f0c01b6;

  public static final int item_material_label = 0x7f0c01b7;

  public static final int item_material_viewer = 0x7f0c01b8;

  public static final int item_mistake = 0x7f0c01b9;

  public static final int item_mistake_label = 0x7f0c01ba;

  public static final int item_mistake_label2 = 0x7f0c01bb;

  public static final int item_mistake_notebook = 0x7f0c01bc;

  public static final int item_new_home_menu_bottom = 0x7f0c01bd;

  public static final int item_page_select_empty = 0x7f0c01be;

  public static final int item_page_select_grid = 0x7f0c01bf;

  public static final int item_page_select_to = 0x7f0c01c0;

  public static final int item_page_size = 0x7f0c01c1;

  public static final int item_paper_legend_preview = 0x7f0c01c2;

  public static final int item_pdf_assets_paper = 0x7f0c01c3;

  public static final int item_pdf_crop_image_preview = 0x7f0c01c4;

  public static final int item_portrait_anime = 0x7f0c01c5;

  public static final int item_print_history = 0x7f0c01c6;

  public static final int item_scan_device = 0x7f0c01c7;

  public static final int item_scan_image = 0x7f0c01c8;

  public static final int item_select_wifi = 0x7f0c01c9;

  public static final int item_service_ticket = 0x7f0c01ca;

  public static final int item_shipping_pdf_document = 0x7f0c01cb;

  public static final int item_sticker = 0x7f0c01cc;

  public static final int item_sticker_group = 0x7f0c01cd;

  public static final int item_sticker_menu = 0x7f0c01ce;

  public static final int item_tattoo_group_title = 0x7f0c01cf;

  public static final int item_tattoo_menu = 0x7f0c01d0;

  public static final int item_tattoo_size_template = 0x7f0c01d1;

  public static final int item_tattoo_template = 0x7f0c01d2;

  public static final int item_tattoo_template_group = 0x7f0c01d3;

  public static final int item_template = 0x7f0c01d4;

  public static final int item_template_category = 0x7f0c01d5;

  public static final int item_text_edit = 0x7f0c01d6;

  public static final int item_text_font = 0x7f0c01d7;

  public static final int item_text_list = 0x7f0c01d8;

  public static final int item_ticket_fault_image = 0x7f0c01d9;

  public static final int item_ticket_media = 0x7f0c01da;

  public static final int item_ticket_pending_media = 0x7f0c01db;

  public static final int item_ticket_reply = 0x7f0c01dc;

  public static final int item_time_template = 0x7f0c01dd;

  public static final int item_tiny_gap_label_primary_category = 0x7f0c01de;

  public static final int item_tiny_gap_label_secondary_category = 0x7f0c01df;

  public static final int item_tiny_gap_label_secondary_page = 0x7f0c01e0;

  public static final int item_tiny_label_edit = 0x7f0c01e1;

  public static final int item_tiny_label_editor_data = 0x7f0c01e2;

  public static final int item_to_do_list = 0x7f0c01e3;

  public static final int item_ttl_product = 0x7f0c01e4;

  public static final int item_web_menu = 0x7f0c01e5;

  public static final int item_wifi_print_history = 0x7f0c01e6;

  public static final int layout_add_sub_number_view = 0x7f0c01e7;

  public static final int layout_add_sub_number_view_adjust = 0x7f0c01e8;

  public static final int layout_add_sub_number_view_edit = 0x7f0c01e9;

  public static final int layout_add_sub_number_view_mm = 0x7f0c01ea;

  public static final int layout_add_sub_view = 0x7f0c01eb;

  public static final int layout_ai_free_badge = 0x7f0c01ec;

  public static final int layout_choose_paper_legend = 0x7f0c01ee;

  public static final int layout_choose_paper_length_add_sub = 0x7f0c01ef;

  public static final int layout_device_list_empty_result = 0x7f0c01f0;

  public static final int layout_device_list_has_result = 0x7f0c01f1;

  public static final int layout_device_list_loading = 0x7f0c01f2;

  public static final int layout_edit_size_mm = 0x7f0c01f4;

  public static final int layout_head = 0x7f0c01f6;

  public static final int layout_home_status = 0x7f0c01f7;

  public static final int layout_image_edit = 0x7f0c01f8;

  public static final int layout_image_edit_new = 0x7f0c01f9;

  public static final int layout_input_line_text = 0x7f0c01fa;

  public static final int layout_item_grid_button = 0x7f0c01fb;

  public static final int layout_item_text_button = 0x7f0c01fc;

  public static final int layout_item_text_button_underline = 0x7f0c01fd;

  public static final int layout_label_editor_ai_buttons = 0x7f0c01fe;

  public static final int layout_length_mm_add_sub = 0x7f0c01ff;

  public static final int layout_num_size_add_sub = 0x7f0c0200;

  public static final int layout_paper_type_and_size = 0x7f0c0201;

  public static final int layout_permission_tip = 0x7f0c0202;

  public static final int layout_print_category = 0x7f0c0203;

  public static final int layout_print_paper_category = 0x7f0c0204;

  public static final int layout_print_temp_views = 0x7f0c0205;

  public static final int layout_print_temp_views_continuous_label = 0x7f0c0206;

  public static final int layout_print_temp_views_label = 0x7f0c0207;

  public static final int layout_print_temp_views_tiny_label = 0x7f0c0208;

  public static final int layout_tattoo_edit_size_add_sub = 0x7f0c0209;

  public static final int layout_tiny_label_create_type = 0x7f0c020a;

  public static final int luck_setting_dialog = 0x7f0c020b;

  /**
   * The index jumps from 0x020b (523) to 0x0242 (578) here. The range between belongs to no field
   * in this class, so a value in that range must not be assumed to be a layout of this app.
   */
  public static final int popup_label_material_scenario_filter = 0x7f0c0242;

  public static final int popup_label_material_size_filter = 0x7f0c0243;

  public static final int popup_mistake_notebook_filter = 0x7f0c0244;

  public static final int popup_mistake_notebook_grade = 0x7f0c0245;

  public static final int popup_mistake_notebook_sort = 0x7f0c0246;

  public static final int popup_select_language = 0x7f0c0247;

  public static final int popup_select_wifi = 0x7f0c0248;

  /**
   * This is the only field with a ps_ prefix. It resolves through the same 0x7f package and 0x0c
   * type as every other entry, so inflating it needs no separate package or context.
   */
  public static final int ps_item_grid_image = 0x7f0c0266;

  public static final int select_printing_mode = 0x7f0c0272;

  public static final int tab_home_menu = 0x7f0c0276;

  public static final int tab_layout_font = 0x7f0c0277;

  public static final int tab_layout_label = 0x7f0c0278;

  public static final int tattoo_acitivty_graffiti_img = 0x7f0c0279;

  public static final int tattoo_activity_adjust_size = 0x7f0c027a;

  public static final int tattoo_activity_adjustments = 0x7f0c027b;

  public static final int tattoo_activity_ai_image = 0x7f0c027c;

  public static final int tattoo_activity_ai_photo_generator = 0x7f0c027d;

  public static final int tattoo_activity_ai_result = 0x7f0c027e;

  public static final int tattoo_activity_draft_folder = 0x7f0c027f;

  public static final int tattoo_activity_edit_page = 0x7f0c0280;

  public static final int tattoo_activity_editor_data_record = 0x7f0c0281;

  public static final int tattoo_activity_editor_size = 0x7f0c0282;

  public static final int tattoo_activity_eraser_edit = 0x7f0c0283;

  public static final int tattoo_activity_free_crop = 0x7f0c0284;

  public static final int tattoo_activity_gallery = 0x7f0c0285;

  public static final int tattoo_activity_gallery_print = 0x7f0c0286;

  public static final int tattoo_activity_graffiti_to_img = 0x7f0c0287;

  public static final int tattoo_activity_local_folder_list = 0x7f0c0288;

  public static final int tattoo_activity_material_list = 0x7f0c0289;

  public static final int tattoo_activity_page_label_new = 0x7f0c028a;

  public static final int tattoo_activity_print_new = 0x7f0c028b;

  public static final int tattoo_activity_segmentation = 0x7f0c028c;

  public static final int tattoo_activity_split_printing = 0x7f0c028d;

  public static final int tattoo_dialog_canvas_size = 0x7f0c028e;

  public static final int tattoo_dialog_image_adjust_item = 0x7f0c028f;

  public static final int tattoo_dialog_image_adjust_new = 0x7f0c0290;

  public static final int tattoo_dialog_image_filter = 0x7f0c0291;

  public static final int tattoo_dialog_item_image_adjust = 0x7f0c0292;

  public static final int tattoo_dialog_local_folder_file = 0x7f0c0293;

  public static final int tattoo_dialog_print = 0x7f0c0294;

  public static final int tattoo_fragment_draft_folder_documents = 0x7f0c0295;

  public static final int tattoo_fragment_draft_folder_saved_content = 0x7f0c0296;

  public static final int tattoo_fragment_home = 0x7f0c0297;

  public static final int tattoo_fragment_home_a49 = 0x7f0c0298;

  public static final int tattoo_fragment_home_c3 = 0x7f0c0299;

  public static final int tattoo_fragment_home_new = 0x7f0c029a;

  public static final int tattoo_fragment_material_list = 0x7f0c029b;

  public static final int tattoo_item_adjust_size = 0x7f0c029c;

  public static final int tattoo_item_ai_gallery = 0x7f0c029d;

  public static final int tattoo_item_ai_image_proportion = 0x7f0c029e;

  public static final int tattoo_item_ai_image_style = 0x7f0c029f;

  public static final int tattoo_item_canvas_size = 0x7f0c02a0;

  public static final int tattoo_item_editor_data_record = 0x7f0c02a1;

  public static final int tattoo_item_graffiti_style = 0x7f0c02a2;

  public static final int tattoo_item_home_template_layout = 0x7f0c02a3;

  public static final int tattoo_item_image_filter = 0x7f0c02a4;

  public static final int tattoo_item_local_folder = 0x7f0c02a5;

  public static final int tattoo_item_material = 0x7f0c02a6;

  public static final int tattoo_item_new_image_filter = 0x7f0c02a7;

  public static final int tattoo_item_tattoo_document = 0x7f0c02a8;

  public static final int tattoo_item_tattoo_saved_content = 0x7f0c02a9;

  public static final int tattoo_layout_edit_page_headview = 0x7f0c02aa;

  public static final int tattoo_layout_print_headview = 0x7f0c02ab;

  public static final int tattoo_layout_segmentation_count_view = 0x7f0c02ac;

  /**
   * The index jumps from 0x02ac to 0x02bd here. The tiny_label_ group begins after the gap, and
   * its entries stay in name order.
   */
  public static final int tiny_label_activity_print = 0x7f0c02bd;

  public static final int tiny_label_activity_size = 0x7f0c02be;

  public static final int tiny_label_activity_template = 0x7f0c02bf;

  public static final int tiny_label_continuous_length_auto = 0x7f0c02c0;

  public static final int tiny_label_continuous_length_lock = 0x7f0c02c1;

  public static final int tiny_label_fragment_custom_size = 0x7f0c02c2;

  public static final int tiny_label_fragment_default_size = 0x7f0c02c3;

  public static final int tiny_label_fragment_home = 0x7f0c02c4;

  public static final int tiny_label_fragment_home_gap = 0x7f0c02c5;

  public static final int tiny_label_fragment_template = 0x7f0c02c6;

  public static final int tiny_label_item_print = 0x7f0c02c7;

  public static final int tiny_label_item_sticker_label_template = 0x7f0c02c8;

  public static final int tiny_label_item_tiny_label_edit = 0x7f0c02c9;

  public static final int tiny_label_layout_action = 0x7f0c02ca;

  public static final int tiny_label_layout_continuous_action = 0x7f0c02cb;

  public static final int tiny_label_layout_item_grid_icon = 0x7f0c02cc;

  public static final int tiny_label_layout_item_grid_template = 0x7f0c02cd;

  public static final int tiny_label_layout_item_template_group = 0x7f0c02ce;

  public static final int tiny_label_layout_panel = 0x7f0c02cf;

  public static final int tiny_label_layout_select_icon = 0x7f0c02d0;

  public static final int tiny_label_layout_select_template = 0x7f0c02d1;

  /**
   * The index jumps from 0x02d1 to 0x02db here before the view_ group.
   */
  public static final int view_crop_image = 0x7f0c02db;

  public static final int view_decorative = 0x7f0c02dc;

  public static final int view_editor_menu = 0x7f0c02dd;

  public static final int view_empty = 0x7f0c02de;

  public static final int view_empty_data = 0x7f0c02df;

  public static final int view_empty_device = 0x7f0c02e0;

  public static final int view_image_adjust = 0x7f0c02e1;

  public static final int view_new_text_style = 0x7f0c02e2;

  public static final int view_number_style = 0x7f0c02e3;

  public static final int view_print_param_a4_folder_paper_size = 0x7f0c02e4;

  public static final int view_print_param_a4_paper_size = 0x7f0c02e5;

  public static final int view_print_param_align = 0x7f0c02e6;

  public static final int view_print_param_l3_paper_size = 0x7f0c02e7;

  public static final int view_print_param_label_paper_type = 0x7f0c02e8;

  public static final int view_print_param_line_bold = 0x7f0c02e9;

  public static final int view_print_param_margin_line = 0x7f0c02ea;

  public static final int view_print_param_new = 0x7f0c02eb;

  public static final int view_print_param_paper_type = 0x7f0c02ec;

  public static final int view_print_param_picture_mirroring = 0x7f0c02ed;

  public static final int view_print_param_print_copy = 0x7f0c02ee;

  public static final int view_print_param_print_density = 0x7f0c02ef;

  public static final int view_print_param_print_mode = 0x7f0c02f0;

  public static final int view_print_param_print_speed = 0x7f0c02f1;

  public static final int view_print_revise = 0x7f0c02f2;

  public static final int view_sheet_style = 0x7f0c02f3;

  public static final int view_sticker_align = 0x7f0c02f4;

  public static final int view_sticky_note = 0x7f0c02f5;

  public static final int view_take_photo_type = 0x7f0c02f6;

  public static final int view_text_font = 0x7f0c02f7;

  public static final int view_text_style = 0x7f0c02f8;

  public static final int view_to_do_list = 0x7f0c02f9;

  public static final int view_type_tips = 0x7f0c02fa;

  /**
   * This is the highest value in the class: 0x7f0c02fb, entry index 0x02fb, which is 763 decimal.
   * Every constant here lies between 0x7f0c0000 and 0x7f0c02fb inclusive. Not every value in that
   * range is a field.
   */
  public static final int vp_sticker_menu = 0x7f0c02fb;

  /**
   * The private constructor blocks instances. The class only holds static constants, and they are
   * read as R$layout.name.
   */
  private R$layout() {}
}

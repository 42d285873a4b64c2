/*
 * Static table from layout key strings to R.layout resource ids, filled once when the class
 * initializes. Each key is layout/ plus a resource name plus _0, and it is passed beside the id of
 * that same layout. The static block hands the map to MapHelper.putPair two layouts per call,
 * stepping through the layout names in sorted order. The 81 calls carry 162 id and key pairs, and
 * nothing else in this file touches the map.
 */
package app.generated;

import com.pelvelix.newprint.R;

import java.util.HashMap;

/**
 * Declared abstract and holding only static members, so it cannot be instantiated directly and the
 * table is read through the class.
 */
public abstract class LayoutIdMap {
  /**
   * Initial capacity 162 equals the number of keys passed below: 81 calls with two each. HashMap
   * rounds this up to a 256-slot table, and at the default 0.75 load factor that allows 192
   * entries before a resize, so all 162 fit with room for 30 more.
   */
  public static final HashMap<String, Integer> layoutIds = new HashMap<>(162);

  static {
    // The arguments run first id, the map, first key, second id, second key. Each key spells the
    // name of the id just before it, as R.layout.activity_ai_assistant goes with
    // layout/activity_ai_assistant_0, so a new layout needs its key built the same way.
    MapHelper.putPair(R.layout.activity_ai_assistant, layoutIds, "layout/activity_ai_assistant_0", R.layout.activity_ai_assistant_record, "layout/activity_ai_assistant_record_0");
    // Partners come from neighbouring names in sorted order rather than from related screens,
    // which is why activity_ai_assistant_record_detail shares a call with
    // activity_cable_label_editor.
    MapHelper.putPair(R.layout.activity_ai_assistant_record_detail, layoutIds, "layout/activity_ai_assistant_record_detail_0", R.layout.activity_cable_label_editor, "layout/activity_cable_label_editor_0");
    MapHelper.putPair(R.layout.activity_configure_network, layoutIds, "layout/activity_configure_network_0", R.layout.activity_configure_network_result, "layout/activity_configure_network_result_0");
    // The three configure_network layouts straddle two calls. network and network_result are in
    // the call above, and network_start is here beside activity_connect_guide, because each call
    // takes exactly two consecutive names.
    MapHelper.putPair(R.layout.activity_configure_network_start, layoutIds, "layout/activity_configure_network_start_0", R.layout.activity_connect_guide, "layout/activity_connect_guide_0");
    MapHelper.putPair(R.layout.activity_continuous_label_edit, layoutIds, "layout/activity_continuous_label_edit_0", R.layout.activity_create_portrait_anime, "layout/activity_create_portrait_anime_0");
    MapHelper.putPair(R.layout.activity_device_detail, layoutIds, "layout/activity_device_detail_0", R.layout.activity_graffiti_edit, "layout/activity_graffiti_edit_0");
    // The inbox layouts sort detail, home, list, so inbox_list is left for the next call with
    // activity_lj_login.
    MapHelper.putPair(R.layout.activity_inbox_detail, layoutIds, "layout/activity_inbox_detail_0", R.layout.activity_inbox_home, "layout/activity_inbox_home_0");
    MapHelper.putPair(R.layout.activity_inbox_list, layoutIds, "layout/activity_inbox_list_0", R.layout.activity_lj_login, "layout/activity_lj_login_0");
    // Names compare character by character, so activity_lj_login sorts before activity_login_new
    // because j comes before o.
    MapHelper.putPair(R.layout.activity_login_new, layoutIds, "layout/activity_login_new_0", R.layout.activity_lucky_star, "layout/activity_lucky_star_0");
    // The six activity_mistake layouts start in this call's second slot and end in the first slot
    // three calls later, since the run begins at an odd position.
    MapHelper.putPair(R.layout.activity_lucky_star_detail, layoutIds, "layout/activity_lucky_star_detail_0", R.layout.activity_mistake_detail, "layout/activity_mistake_detail_0");
    MapHelper.putPair(R.layout.activity_mistake_edit, layoutIds, "layout/activity_mistake_edit_0", R.layout.activity_mistake_list, "layout/activity_mistake_list_0");
    MapHelper.putPair(R.layout.activity_mistake_notebook_list, layoutIds, "layout/activity_mistake_notebook_list_0", R.layout.activity_mistake_photo, "layout/activity_mistake_photo_0");
    MapHelper.putPair(R.layout.activity_mistake_photo_edit, layoutIds, "layout/activity_mistake_photo_edit_0", R.layout.activity_paper_recognition, "layout/activity_paper_recognition_0");
    // The paper_restoration pair is split, with paper_restoration_list moving to the next call
    // beside activity_portrait_anime.
    MapHelper.putPair(R.layout.activity_paper_reconstruction, layoutIds, "layout/activity_paper_reconstruction_0", R.layout.activity_paper_restoration, "layout/activity_paper_restoration_0");
    MapHelper.putPair(R.layout.activity_paper_restoration_list, layoutIds, "layout/activity_paper_restoration_list_0", R.layout.activity_portrait_anime, "layout/activity_portrait_anime_0");
    MapHelper.putPair(R.layout.activity_portrait_anime_result, layoutIds, "layout/activity_portrait_anime_result_0", R.layout.activity_print_common, "layout/activity_print_common_0");
    // An underscore sorts before lowercase letters, so activity_print_history comes ahead of
    // activity_printer_model.
    MapHelper.putPair(R.layout.activity_print_history, layoutIds, "layout/activity_print_history_0", R.layout.activity_printer_model, "layout/activity_printer_model_0");
    // The three service_ticket layouts sort detail, list, submit, which leaves submit to share the
    // next call with activity_tattoo_menu.
    MapHelper.putPair(R.layout.activity_service_ticket_detail, layoutIds, "layout/activity_service_ticket_detail_0", R.layout.activity_service_ticket_list, "layout/activity_service_ticket_list_0");
    MapHelper.putPair(R.layout.activity_service_ticket_submit, layoutIds, "layout/activity_service_ticket_submit_0", R.layout.activity_tattoo_menu, "layout/activity_tattoo_menu_0");
    // activity_time_style_template sorts before activity_tiny_label_edit because m precedes n, so
    // the two tiny_label layouts land together in the following call.
    MapHelper.putPair(R.layout.activity_tattoo_paper_usage_tutorial, layoutIds, "layout/activity_tattoo_paper_usage_tutorial_0", R.layout.activity_time_style_template, "layout/activity_time_style_template_0");
    MapHelper.putPair(R.layout.activity_tiny_label_edit, layoutIds, "layout/activity_tiny_label_edit_0", R.layout.activity_tiny_label_records, "layout/activity_tiny_label_records_0");
    MapHelper.putPair(R.layout.activity_user_guide, layoutIds, "layout/activity_user_guide_0", R.layout.activity_voice_to_pattern, "layout/activity_voice_to_pattern_0");
    MapHelper.putPair(R.layout.activity_voice_to_pattern_result, layoutIds, "layout/activity_voice_to_pattern_result_0", R.layout.activity_wifi_print_history, "layout/activity_wifi_print_history_0");
    // The pairing runs straight across prefixes: the last activity_ layout,
    // activity_wifi_print_setting, shares this call with the first common_ layout.
    MapHelper.putPair(R.layout.activity_wifi_print_setting, layoutIds, "layout/activity_wifi_print_setting_0", R.layout.common_activity_print_param_setting, "layout/common_activity_print_param_setting_0");
    MapHelper.putPair(R.layout.common_dialog_paper_type, layoutIds, "layout/common_dialog_paper_type_0", R.layout.common_dialog_print_mode, "layout/common_dialog_print_mode_0");
    // common_layout_print_param sorts before all its longer variants, so it opens a run of
    // print_param layouts, align through top_offset, that ends in the first slot of the call
    // bringing in dialog_agree_web_privacy.
    MapHelper.putPair(R.layout.common_item_print_mode, layoutIds, "layout/common_item_print_mode_0", R.layout.common_layout_print_param, "layout/common_layout_print_param_0");
    MapHelper.putPair(R.layout.common_layout_print_param_align, layoutIds, "layout/common_layout_print_param_align_0", R.layout.common_layout_print_param_attribute, "layout/common_layout_print_param_attribute_0");
    MapHelper.putPair(R.layout.common_layout_print_param_density, layoutIds, "layout/common_layout_print_param_density_0", R.layout.common_layout_print_param_left_offset, "layout/common_layout_print_param_left_offset_0");
    MapHelper.putPair(R.layout.common_layout_print_param_page_layout, layoutIds, "layout/common_layout_print_param_page_layout_0", R.layout.common_layout_print_param_page_range, "layout/common_layout_print_param_page_range_0");
    MapHelper.putPair(R.layout.common_layout_print_param_paper_feed, layoutIds, "layout/common_layout_print_param_paper_feed_0", R.layout.common_layout_print_param_paper_size, "layout/common_layout_print_param_paper_size_0");
    MapHelper.putPair(R.layout.common_layout_print_param_paper_type, layoutIds, "layout/common_layout_print_param_paper_type_0", R.layout.common_layout_print_param_print_count, "layout/common_layout_print_param_print_count_0");
    MapHelper.putPair(R.layout.common_layout_print_param_print_mode, layoutIds, "layout/common_layout_print_param_print_mode_0", R.layout.common_layout_print_param_rotate, "layout/common_layout_print_param_rotate_0");
    MapHelper.putPair(R.layout.common_layout_print_param_setting, layoutIds, "layout/common_layout_print_param_setting_0", R.layout.common_layout_print_param_speed, "layout/common_layout_print_param_speed_0");
    // Another prefix crossing: common_layout_print_param_top_offset, the last common_ layout, is
    // paired with dialog_agree_web_privacy, the first dialog_ layout.
    MapHelper.putPair(R.layout.common_layout_print_param_top_offset, layoutIds, "layout/common_layout_print_param_top_offset_0", R.layout.dialog_agree_web_privacy, "layout/dialog_agree_web_privacy_0");
    MapHelper.putPair(R.layout.dialog_ai_label_prompt, layoutIds, "layout/dialog_ai_label_prompt_0", R.layout.dialog_cable_text, "layout/dialog_cable_text_0");
    MapHelper.putPair(R.layout.dialog_change_paper_type_guide, layoutIds, "layout/dialog_change_paper_type_guide_0", R.layout.dialog_chat_volume, "layout/dialog_chat_volume_0");
    MapHelper.putPair(R.layout.dialog_choose_mistake_label, layoutIds, "layout/dialog_choose_mistake_label_0", R.layout.dialog_choose_paper_type, "layout/dialog_choose_paper_type_0");
    MapHelper.putPair(R.layout.dialog_create_tiny_label, layoutIds, "layout/dialog_create_tiny_label_0", R.layout.dialog_device_list, "layout/dialog_device_list_0");
    MapHelper.putPair(R.layout.dialog_exam_paper_restoration, layoutIds, "layout/dialog_exam_paper_restoration_0", R.layout.dialog_folder_file_new, "layout/dialog_folder_file_new_0");
    MapHelper.putPair(R.layout.dialog_image_mode_switch, layoutIds, "layout/dialog_image_mode_switch_0", R.layout.dialog_initialize_device, "layout/dialog_initialize_device_0");
    MapHelper.putPair(R.layout.dialog_label_paper_error, layoutIds, "layout/dialog_label_paper_error_0", R.layout.dialog_label_paper_guide, "layout/dialog_label_paper_guide_0");
    MapHelper.putPair(R.layout.dialog_label_paper_use_alert, layoutIds, "layout/dialog_label_paper_use_alert_0", R.layout.dialog_language_switch, "layout/dialog_language_switch_0");
    // The three dialog_lucky_star layouts sort consume, insufficient, tattoo_3d, so tattoo_3d
    // pairs with dialog_no_search_result in the next call.
    MapHelper.putPair(R.layout.dialog_lucky_star_consume, layoutIds, "layout/dialog_lucky_star_consume_0", R.layout.dialog_lucky_star_insufficient, "layout/dialog_lucky_star_insufficient_0");
    MapHelper.putPair(R.layout.dialog_lucky_star_tattoo_3d, layoutIds, "layout/dialog_lucky_star_tattoo_3d_0", R.layout.dialog_no_search_result, "layout/dialog_no_search_result_0");
    // dialog_print_history_more sorts before dialog_print_history_more_options because a name that
    // is a prefix of another comes first.
    MapHelper.putPair(R.layout.dialog_paper_legend_preview, layoutIds, "layout/dialog_paper_legend_preview_0", R.layout.dialog_print_history_more, "layout/dialog_print_history_more_0");
    MapHelper.putPair(R.layout.dialog_print_history_more_options, layoutIds, "layout/dialog_print_history_more_options_0", R.layout.dialog_print_paper_type, "layout/dialog_print_paper_type_0");
    // dialog_print_paper_type_tattoo sits beside dialog_printer_connect_success, since the
    // underscore after print places the paper_type names ahead of printer.
    MapHelper.putPair(R.layout.dialog_print_paper_type_tattoo, layoutIds, "layout/dialog_print_paper_type_tattoo_0", R.layout.dialog_printer_connect_success, "layout/dialog_printer_connect_success_0");
    MapHelper.putPair(R.layout.dialog_printer_state, layoutIds, "layout/dialog_printer_state_0", R.layout.dialog_printing_pop, "layout/dialog_printing_pop_0");
    MapHelper.putPair(R.layout.dialog_privacy, layoutIds, "layout/dialog_privacy_0", R.layout.dialog_promot, "layout/dialog_promot_0");
    MapHelper.putPair(R.layout.dialog_recharge_result, layoutIds, "layout/dialog_recharge_result_0", R.layout.dialog_select_label_length, "layout/dialog_select_label_length_0");
    MapHelper.putPair(R.layout.dialog_select_label_width, layoutIds, "layout/dialog_select_label_width_0", R.layout.dialog_tattoo_adjust_property, "layout/dialog_tattoo_adjust_property_0");
    // The dialog_ run ends with dialog_ticket_media_pick, and the single error_ layout fills the
    // other slot before the fragment_ layouts begin.
    MapHelper.putPair(R.layout.dialog_ticket_media_pick, layoutIds, "layout/dialog_ticket_media_pick_0", R.layout.error_preview_change_font_size, "layout/error_preview_change_font_size_0");
    // The fragment_ layouts begin on a fresh call here, and fragment_ai50_customized_home precedes
    // fragment_ai50_home because c comes before h.
    MapHelper.putPair(R.layout.fragment_ai50_customized_home, layoutIds, "layout/fragment_ai50_customized_home_0", R.layout.fragment_ai50_home, "layout/fragment_ai50_home_0");
    MapHelper.putPair(R.layout.fragment_app_guide, layoutIds, "layout/fragment_app_guide_0", R.layout.fragment_faq, "layout/fragment_faq_0");
    MapHelper.putPair(R.layout.fragment_label_home, layoutIds, "layout/fragment_label_home_0", R.layout.fragment_label_material_home, "layout/fragment_label_material_home_0");
    // The five fragment_mistake layouts (graphic, ocr, original, refactoring, remove_note) spread
    // over three calls, and the last one shares its call with fragment_printer_guide.
    MapHelper.putPair(R.layout.fragment_mistake_graphic, layoutIds, "layout/fragment_mistake_graphic_0", R.layout.fragment_mistake_ocr, "layout/fragment_mistake_ocr_0");
    MapHelper.putPair(R.layout.fragment_mistake_original, layoutIds, "layout/fragment_mistake_original_0", R.layout.fragment_mistake_refactoring, "layout/fragment_mistake_refactoring_0");
    MapHelper.putPair(R.layout.fragment_mistake_remove_note, layoutIds, "layout/fragment_mistake_remove_note_0", R.layout.fragment_printer_guide, "layout/fragment_printer_guide_0");
    MapHelper.putPair(R.layout.fragment_printer_model, layoutIds, "layout/fragment_printer_model_0", R.layout.fragment_study_home, "layout/fragment_study_home_0");
    MapHelper.putPair(R.layout.fragment_syz_ai50_home, layoutIds, "layout/fragment_syz_ai50_home_0", R.layout.fragment_time_template, "layout/fragment_time_template_0");
    // Here fragment_tiny_label_editor_data_list closes the fragment_ layouts, and
    // item_ai_assistant_record opens the item_ layouts in the same call.
    MapHelper.putPair(R.layout.fragment_tiny_label_editor_data_list, layoutIds, "layout/fragment_tiny_label_editor_data_list_0", R.layout.item_ai_assistant_record, "layout/item_ai_assistant_record_0");
    // item_mistake sorts ahead of item_mistake_label and item_mistake_label2, since a shorter
    // prefix comes first and label2 extends label.
    MapHelper.putPair(R.layout.item_ai_assistant_record_img, layoutIds, "layout/item_ai_assistant_record_img_0", R.layout.item_mistake, "layout/item_mistake_0");
    MapHelper.putPair(R.layout.item_mistake_label, layoutIds, "layout/item_mistake_label_0", R.layout.item_mistake_label2, "layout/item_mistake_label2_0");
    MapHelper.putPair(R.layout.item_mistake_notebook, layoutIds, "layout/item_mistake_notebook_0", R.layout.item_portrait_anime, "layout/item_portrait_anime_0");
    MapHelper.putPair(R.layout.item_tattoo_size_template, layoutIds, "layout/item_tattoo_size_template_0", R.layout.item_time_template, "layout/item_time_template_0");
    // The item_ layouts end at the call boundary above, so the layout_ names start in the first
    // slot here with the device_list empty_result and has_result layouts.
    MapHelper.putPair(R.layout.layout_device_list_empty_result, layoutIds, "layout/layout_device_list_empty_result_0", R.layout.layout_device_list_has_result, "layout/layout_device_list_has_result_0");
    // layout_device_list_loading sorts after the result layouts because l follows h, which leaves
    // it to share this call with layout_head.
    MapHelper.putPair(R.layout.layout_device_list_loading, layoutIds, "layout/layout_device_list_loading_0", R.layout.layout_head, "layout/layout_head_0");
    MapHelper.putPair(R.layout.layout_print_category, layoutIds, "layout/layout_print_category_0", R.layout.layout_print_paper_category, "layout/layout_print_paper_category_0");
    // The three layout_print_temp_views layouts sort as the bare name first, then
    // continuous_label, then label, which pushes label into the next call.
    MapHelper.putPair(R.layout.layout_print_temp_views, layoutIds, "layout/layout_print_temp_views_0", R.layout.layout_print_temp_views_continuous_label, "layout/layout_print_temp_views_continuous_label_0");
    MapHelper.putPair(R.layout.layout_print_temp_views_label, layoutIds, "layout/layout_print_temp_views_label_0", R.layout.layout_tiny_label_create_type, "layout/layout_tiny_label_create_type_0");
    // The layout_ run closes at the call boundary above, so the twelve tattoo_activity layouts
    // start on a fresh call and fill exactly six calls.
    MapHelper.putPair(R.layout.tattoo_activity_adjust_size, layoutIds, "layout/tattoo_activity_adjust_size_0", R.layout.tattoo_activity_adjustments, "layout/tattoo_activity_adjustments_0");
    MapHelper.putPair(R.layout.tattoo_activity_ai_image, layoutIds, "layout/tattoo_activity_ai_image_0", R.layout.tattoo_activity_ai_photo_generator, "layout/tattoo_activity_ai_photo_generator_0");
    MapHelper.putPair(R.layout.tattoo_activity_ai_result, layoutIds, "layout/tattoo_activity_ai_result_0", R.layout.tattoo_activity_draft_folder, "layout/tattoo_activity_draft_folder_0");
    MapHelper.putPair(R.layout.tattoo_activity_edit_page, layoutIds, "layout/tattoo_activity_edit_page_0", R.layout.tattoo_activity_eraser_edit, "layout/tattoo_activity_eraser_edit_0");
    MapHelper.putPair(R.layout.tattoo_activity_gallery, layoutIds, "layout/tattoo_activity_gallery_0", R.layout.tattoo_activity_gallery_print, "layout/tattoo_activity_gallery_print_0");
    MapHelper.putPair(R.layout.tattoo_activity_material_list, layoutIds, "layout/tattoo_activity_material_list_0", R.layout.tattoo_activity_split_printing, "layout/tattoo_activity_split_printing_0");
    // tattoo_dialog_item_image_adjust, the only tattoo_dialog layout, sorts between the
    // tattoo_activity and tattoo_fragment names and pairs with the first of the latter.
    MapHelper.putPair(R.layout.tattoo_dialog_item_image_adjust, layoutIds, "layout/tattoo_dialog_item_image_adjust_0", R.layout.tattoo_fragment_draft_folder_documents, "layout/tattoo_fragment_draft_folder_documents_0");
    MapHelper.putPair(R.layout.tattoo_fragment_draft_folder_saved_content, layoutIds, "layout/tattoo_fragment_draft_folder_saved_content_0", R.layout.tattoo_fragment_home_new, "layout/tattoo_fragment_home_new_0");
    // Another prefix crossing: tattoo_fragment_material_list, the last tattoo_ layout, shares this
    // call with tiny_label_continuous_length_auto.
    MapHelper.putPair(R.layout.tattoo_fragment_material_list, layoutIds, "layout/tattoo_fragment_material_list_0", R.layout.tiny_label_continuous_length_auto, "layout/tiny_label_continuous_length_auto_0");
    MapHelper.putPair(R.layout.tiny_label_continuous_length_lock, layoutIds, "layout/tiny_label_continuous_length_lock_0", R.layout.tiny_label_fragment_home, "layout/tiny_label_fragment_home_0");
    // The final call closes the sorted list with view_new_text_style. This brings the total to 162
    // keys, the capacity set above, and the static block ends here.
    MapHelper.putPair(R.layout.tiny_label_fragment_home_gap, layoutIds, "layout/tiny_label_fragment_home_gap_0", R.layout.view_new_text_style, "layout/view_new_text_style_0");
  }
}

/*
 * Groups app-wide static values: two fixed flavor checks, the string keys for stored settings, a
 * table from paper width to label text, and A4 page size in millimetres. Everything is static and
 * read directly by callers. The only setup is the static block, which fills the label table once
 * when the class is first loaded, so the table is complete before any caller can read it.
 */
package com.pelvelix.newprint.base;

import android.util.SparseArray;

public class Constants {

    /**
     * Always returns true, and isCyvoNor always returns false; neither reads
     * BuildConfig.FLAVOR.
     */
    public static boolean isXiaoyin() {
        return true;
    }

    /**
     * Both checks return constants, so any branch on them takes the same side whatever the build
     * flavor is.
     */
    public static boolean isCyvoNor() {
        return false;
    }

    /**
     * File name paired with the SP_KEY_ strings below; each key value shown is a distinct string,
     * so no two settings share a key.
     */
    public static final String SP_FILENAME = "dd_db";

    public static final String SP_KEY_TOKEN = "token";
    public static final String SP_KEY_LOGIN_ACCOUNT = "login_account";
    public static final String SP_KEY_PROFILE = "profile";
    public static final String SP_KEY_IS_TOURIST = "is_tourist";
    public static final String SP_KEY_UPDATE_OR_NOT = "update_or_not";
    public static final String SP_KEY_DEVICE_NAME_PREFIX = "device_name_prefix";
    public static final String SP_KEY_DEVICE_NAME = "device_name";
    public static final String SP_KEY_DEVICE_ADDRESS = "device_address";
    public static final String SP_KEY_IGNORE_VERSION = "ignore_version";
    public static final String SP_KEY_MACHINE_SELECTED = "machine_selected";
    public static final String SP_KEY_TAKE_PHOTO_TIPS = "take_photo_tips";
    public static final String SP_KEY_PRINT_PAPER_TYPE = "print_paper_type";
    public static final String SP_KEY_PRINT_SPEED = "print_speed";
    public static final String SP_KEY_PRINT_DENSITY = "print_density";
    public static final String SP_KEY_PRINT_SHUTTIME = "print_shut_time";
    public static final String SP_KEY_CANCEL_HOME_LOCATION_TIP = "home_cancel_location_tip";
    public static final String SP_KEY_REMEMBER_LABEL_PAPER_USE = "remember_label_paper_use";
    public static final String SP_KEY_REMEMBER_LABEL_PAPER_GUIDE_4777 = "remember_label_paper_guide_4777";
    public static final String SP_KEY_REMEMBER_AI_LABEL_IMAGE_PROMPT = "remember_ai_label_image_prompt";
    public static final String SP_KEY_IS_SHOW_MARGIN_LINE = "is_show_margin_line";
    public static final String SP_KEY_UNIT_TYPE = "unit_type";
    public static final String SP_KEY_SAVE_LOCATION = "save_location";
    public static final String SP_KEY_L3_PRINTER_SIZE = "l3_printer_size";
    /**
     * The constant name says WIDTH but the key string is a4_printer_size; go by the string when
     * matching stored values.
     */
    public static final String SP_KEY_A4_PRINTER_WIDTH = "a4_printer_size";
    public static final String SP_KEY_A4_FOLDER_PAPER_SIZE = "a4_printer_folder_paper_size";
    public static final String SP_KEY_TATTOO_PAPER_SIZE ="tattoo_printer_paper_size";
    public static final String SP_KEY_TATTOO_PAPER_TYPE = "tattoo_printer_paper_type";
    public static final String SP_KEY_PRINTER_ALIGN = "printer_align";
    public static final String SP_KEY_LANGUAGE = "language";

    public static final String SP_KEY_AGREE_PRIVACY = "agree_privacy";
    public static final String SP_KEY_AGREE_WEB_PRIVACY = "agree_web_privacy";
    public static final String SP_KEY_IS_TEST_URL = "is_test_url";

    public static final String SP_KEY_PRINTER_CATEGORY = "printer_category_value";
    public static final String SP_KEY_CUSTOM_PRINTER_INFO = "custom_printer_info";

    public static final String SP_KEY_PRINTER_BOOT_COMMAND = "printer_boot_command";

    public static final String SP_KEY_PRINTER_CUSTOMER_KEY = "printer_customer_info_key";

    public static final String SP_KEY_LOGIN_WAY = "login_way";
    public static final String SP_KEY_CUSTOM_PRINTER_LIST = "custom_printer_list";

    // Paper width in mm -> display text
    public static final SparseArray<String> PRINTER_PAPER_SIZE_TEXT = new SparseArray<>();

    static {
        // Keys are whole millimetres; get(width) returns null for any width not put here, e.g.
        // get(80) gives null, so callers need their own fallback text.
        PRINTER_PAPER_SIZE_TEXT.put(56, "2 in:56mm");
        PRINTER_PAPER_SIZE_TEXT.put(77, "3 in: 77mm");
        PRINTER_PAPER_SIZE_TEXT.put(107, "4 in:107mm");
        PRINTER_PAPER_SIZE_TEXT.put(148, "5.8 in:148mm(A5)");
        // The 210 key matches A4WIDTH below; the A4 height 297 appears only inside the label text,
        // not as a key.
        PRINTER_PAPER_SIZE_TEXT.put(210, "8 in: 210mm(A4_297)");
        PRINTER_PAPER_SIZE_TEXT.put(216, "8.5 in: 216mm(Legal)");
    }

    /**
     * A4 page size in millimetres, 210 by 297, using the same width as the table's A4 entry.
     */
    public static final int A4WIDTH = 210;//A4printer width
    public static final int A4HEIGHT = 297;//A4printer height

}

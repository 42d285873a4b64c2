/*
 * Names the shared-preference keys that AppState and other code read and write, plus A4 dimensions
 * and a table of printer paper widths with display labels. Several keys hold JSON text, such as
 * the profile, the selected model, paper-size pairs and printer info, which is parsed back on each
 * read. A key's value format must therefore stay in step with the AppState methods that use it.
 */
package com.pelvelix.newprint.base;

import android.util.SparseArray;

public abstract class AppConstants {

    public static final String SP_FILENAME = "dd_db";

    /**
     * setToken and AppState.clearLoginState both write false to this flag.
     */
    public static final String SP_KEY_IS_TOURIST = "is_tourist";

    public static final String SP_KEY_IGNORE_VERSION = "ignore_version";
    public static final String SP_KEY_UPDATE_OR_NOT = "update_or_not";

    /**
     * setProfileInfo stores the profile under SP_KEY_PROFILE as fastjson text, and setToken stores
     * the raw token under SP_KEY_TOKEN. clearLoginState overwrites both with empty strings rather
     * than removing them.
     */
    public static final String SP_KEY_PROFILE = "profile";
    public static final String SP_KEY_TOKEN = "token";

    public static final String SP_KEY_LANGUAGE = "language";
    public static final String SP_KEY_LOGIN_ACCOUNT = "login_account";
    /**
     * Holds an int login-type code, which getLoginWay compares with each LoginType.getType().
     */
    public static final String SP_KEY_LOGIN_WAY = "login_way";

    public static final String SP_KEY_DEVICE_NAME = "device_name";
    public static final String SP_KEY_DEVICE_NAME_PREFIX = "device_name_prefix";
    public static final String SP_KEY_DEVICE_ADDRESS = "device_address";
    public static final String SP_KEY_DEVICE_BLUETOOTH_TYPE = "device_bluetooth_type";
    public static final String SP_KEY_DEVICE_SN = "device_sn";

    /**
     * Holds a JSON object that AppState.getConnectedPrinterInfo parses with fastjson.
     */
    public static final String SP_KEY_CONNECTED_PRINTER_INFO = "connected_printer_info";
    
    /**
     * Read by both getSelectedMachine overloads and written by setMachine as JsonUtils JSON of a
     * DeviceMachine.
     */
    public static final String SP_KEY_SELECT_PRINTER_MODEL = "select_printer_model";
    /**
     * setSelectedMachine writes fastjson text of the model under this key.
     */
    public static final String SP_KEY_MACHINE_SELECTED = "machine_selected";
    
    public static final String SP_KEY_AGREE_PRIVACY = "agree_privacy";
    public static final String SP_KEY_AGREE_WEB_PRIVACY = "agree_web_privacy";

    public static final String SP_KEY_IS_TEST_URL = "is_test_url";

    public static final String SP_KEY_TAKE_PHOTO_TIPS = "take_photo_tips";

    public static final String SP_KEY_CANCEL_HOME_LOCATION_TIP = "home_cancel_location_tip";

    public static final String SP_KEY_TIP_PAPER_RESTORATION = "paper_restoration_tip";
    public static final String SP_KEY_TIP_PAPER_RECONSTRUCTION = "paper_reconstruction_tip";
    

    public static final String SP_KEY_IS_SHOW_MARGIN_LINE = "is_show_margin_line";
    
    /**
     * Holds a JSON array of strings. When it is missing, AppState reads the bundled asset
     * printer_model_list.json instead.
     */
    public static final String SP_KEY_PRINTER_MODEL_LIST = "printer_model_list";
    
    /**
     * Completed with the selected machine's name, so each model keeps its own size: a machine
     * named M uses the key change_paper_size_M.
     */
    public static final String SP_KEY_CHANGE_PAPER_SIZE_PREFIX = "change_paper_size_";
    
    public static final String SP_KEY_LUCKY_STAR_COST_PREFIX = "lucky_star_cost_";
    
    public static final String SP_KEY_LUCKY_STAR_DONT_REMIND_CONSUME = "lucky_star_dont_remind_consume";

    public static final String SP_KEY_PRINTER_ALIGN = "printer_align";
    public static final String SP_KEY_UNIT_TYPE = "unit_type";

    public static final String SP_KEY_PRINTER_CATEGORY = "printer_category_value";

    public static final String SP_KEY_PRINTER_CUSTOMER_KEY = "printer_customer_info_key";

    public static final String SP_KEY_PRINT_SHUTTIME = "print_shut_time";
    public static final String SP_KEY_A4_PRINTER_WIDTH = "a4_printer_size";
    public static final String SP_KEY_L3_PRINTER_SIZE = "l3_printer_size";
    
    /**
     * Holds [width, height] as a JSON int array written by setFolderPaperSize and read by
     * getFolderPaperSize.
     */
    public static final String SP_KEY_A4_FOLDER_PAPER_SIZE = "a4_printer_folder_paper_size";

    public static final String SP_KEY_REMEMBER_LABEL_PAPER_USE = "remember_label_paper_use";

    public static final String SP_KEY_REMEMBER_LABEL_PAPER_GUIDE_4777 = "remember_label_paper_guide_4777";

    public static final String SP_KEY_SHOWN_CHANGE_PAPER_TYPE_GUIDE = "shown_change_paper_type_guide";
    
    public static final String SP_KEY_REMEMBER_AI_LABEL_IMAGE_PROMPT = "remember_ai_label_image_prompt";
    
    public static final String SP_KEY_PAPER_LEGEND_CONFIG = "paper_legend_config";

    public static final String SP_KEY_AUTO_CONNECT_PRINTER_CONFIG = "auto_connect_printer_config";

    public static final String SP_KEY_AI_MENU_PRINTER = "ai_menu_printer";

    public static final String SP_KEY_AI_IMAGE_MENU_PRINTER = "ai_image_menu_printer";

    public static final String SP_KEY_PRINT_PAPER_TYPE = "print_paper_type";

    public static final String SP_KEY_PRINT_DENSITY = "print_density";

    public static final String SP_KEY_PRINT_SPEED = "print_speed";

    /**
     * AppState.getCustomPrinterInfo parses this as one CustomPrinterInfo JSON object, not as an
     * array.
     */
    public static final String SP_KEY_CUSTOM_PRINTER_LIST = "custom_printer_list";

    public static final String SP_KEY_SHEET_LABEL_PAPER_SIZE = "sheet_label_paper_size";

    public static final String SP_KEY_SAVE_LOCATION = "save_location";

    public static final String SP_KEY_PRINTER_BOOT_COMMAND = "printer_boot_command";

    /**
     * Holds [width, height] as a JSON int array read by getTattooPaperSize.
     */
    public static final String SP_KEY_TATTOO_PAPER_SIZE = "tattoo_printer_paper_size";

    public static final String SP_KEY_TATTOO_PAPER_TYPE = "tattoo_printer_paper_type";

    public static final String SP_KEY_USE_SERVER_ASR = "use_server_asr";

    /**
     * A4 sheet size in millimetres, height listed before width; A4WIDTH equals the 210 key in
     * PRINTER_PAPER_SIZE_TEXT.
     */
    public static final int A4HEIGHT = 297;
    public static final int A4WIDTH = 210;
    
    /**
     * Maps a paper width in millimetres to its display label, e.g. get(77) gives "3 in: 77mm", and
     * SparseArray.get returns null for an unlisted width such as 80. It is filled once by the
     * static block but stays mutable, so a put from any caller changes it for everyone.
     */
    public static final SparseArray<String> PRINTER_PAPER_SIZE_TEXT = new SparseArray<>();
    
    static {
        PRINTER_PAPER_SIZE_TEXT.put(56, "2 in:56mm");
        PRINTER_PAPER_SIZE_TEXT.put(77, "3 in: 77mm");
        PRINTER_PAPER_SIZE_TEXT.put(107, "4 in:107mm");
        PRINTER_PAPER_SIZE_TEXT.put(148, "5.8 in:148mm(A5)");
        PRINTER_PAPER_SIZE_TEXT.put(210, "8 in: 210mm(A4_297)");
        PRINTER_PAPER_SIZE_TEXT.put(216, "8.5 in: 216mm(Legal)");
    }
}

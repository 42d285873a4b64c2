/*
 * Defines the catalogue of analytics events as enum constants, grouped by screen or feature under
 * divider comments. Each constant carries a Chinese display title and a separate key string.
 * AnalyticsLogger.logEnumEvent reads both through getKey and getTitle, then sends the key as the
 * Firebase item id and the title as the item name of a SELECT_CONTENT event. Because the key is
 * its own string argument rather than name(), renaming a constant leaves logged data unchanged.
 * Editing a key string changes what the analytics backend receives and splits that event's
 * history.
 */
package app.analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 自定义打点类型
 */
public enum TrackEvent {

    //-----------------------------启动页面---------------------

    //启动访问APP
    app_start("启动访问APP", "app_start"),

    //----------------------------首页面---------------------
    //连接打印机页面
    page_link_printer("连接打印机页面", "page_link_printer"),
    //连接打印机页面
    clk_link_printer_connect_start("连接打印机-connect-start", "clk_link_printer_connect_start"),
    //连接打印机页面内，触发连接
    clk_link_printer_connect("连接打印机-connect", "clk_link_printer_connect"),
    //连接打印机页面触发系统列表页面
    clk_link_printer_show_dialog("首次连接蓝牙弹窗显示", "clk_link_printer_show_dialog"),
    //-----------------------------登录页面-------------------
    //登录页
    page_login("登录页面", "page_login"),
    //登录页_登录按钮
    clk_login("登录页—登录按钮", "clk_login"),//按钮点击
    //-----------------------------首页面---------------------
    //首页
    page_home("首页", "page_home"),
    //首页_纸条编辑
    clk_home_edit_scrip("首页—纸条编辑", "clk_home_edit_scrip"),
    //纸条编辑_进入编辑
    clk_edit_scrip_to_edit("纸条编辑-进入编辑", "clk_edit_scrip_to_edit"),//按钮点击
    //首页_图片打印
    clk_home_img_print("首页—图片打印", "clk_home_img_print"),
    //首页_拼图打印
    clk_home_img_jigsaw_print("首页—拼图打印", "clk_home_img_jigsaw_print"),
    //图片打印_进入编辑
    clk_img_print_to_edit("图片打印—进入编辑", "clk_img_print_to_edit"),
    //首页_扫描
    clk_home_scan("首页—扫描", "clk_home_scan"),
    //扫描_进入编辑
    clk_scan_to_edit("扫描--进入扫描编辑", "clk_scan_to_edit"),
    //首页_网页打印
    clk_home_webpage_print("首页—网页打印", "clk_home_webpage_print"),
    //首页—文本打印
    clk_home_text_print("首页—文本打印", "clk_home_text_print"),
    //文本打印_进入编辑
    clk_text_print_to_edit("文本打印—进入编辑", "clk_text_print_to_edit"),
    //首页—横幅打印
    clk_home_banner_print("首页—横幅打印", "clk_home_banner_print"),
    //横幅打印_进入编辑
    clk_banner_print_to_edit("横幅打印--进入编辑", "clk_banner_print_to_edit"),
    //首页—标签打印
    clk_home_tag_print("首页—标签打印", "clk_home_tag_print"),
    //标签打印_进入编辑
    clk_tag_print_to_edit("标签打印—进入编辑", "clk_tag_print_to_edit"),
    //首页—题目打印
    clk_home_item_print("首页—题目打印", "clk_home_item_print"),
    //题目打印_进入编辑
    clk_item_print_to_edit("题目打印--进入编辑", "clk_item_print_to_edit"),
    //首页OCR
    clk_home_ocr("首页—OCR", "clk_home_ocr"),

    //----------------------------纸条编辑面页---------------------

    //纸条编辑页面
    page_edit_note("纸条编辑页面", "page_edit_note"),
    //纸条编辑页面_删除
    clk_edit_note_del("纸条编辑页面—删除", "clk_edit_note_del"),
    //纸条编辑页面_置底
    clk_edit_note_bottom("纸条编辑页面—置底", "clk_edit_note_bottom"),
    //纸条编辑页面_复制
    clk_edit_note_copy("纸条编辑页面—复制", "clk_edit_note_copy"),
    //纸条编辑页面_锁定
    clk_edit_note_lock("纸条编辑页面—锁定", "clk_edit_note_lock"),
    //纸条编辑页面_旋转
    clk_edit_note_rotate("纸条编辑页面—旋转", "clk_edit_note_rotate"),
    //纸条编辑页面_撤销
    clk_edit_note_cancel("纸条编辑页面—撤销", "clk_edit_note_cancel"),
    //纸条编辑页面_恢复
    clk_edit_note_recover("纸条编辑页面—恢复", "clk_edit_note_recover"),
    //纸条编辑页面_文本
    clk_edit_note_text("纸条编辑页面—文本", "clk_edit_note_text"),
    //纸条编辑页面_表格
    clk_edit_note_table("纸条编辑页面—表格", "clk_edit_note_table"),
    //纸条编辑页面_图片
    clk_edit_note_img("纸条编辑页面—图片", "clk_edit_note_img"),
    //纸条编辑页面_贴纸
    clk_edit_note_sticker("纸条编辑页面—贴纸", "clk_edit_note_sticker"),
    //纸条编辑页面_文本框
    clk_edit_note_textbox("纸条编辑页面—文本框", "clk_edit_note_textbox"),
    //纸条编辑页面_条形码
    clk_edit_note_barcode("纸条编辑页面—条形码", "clk_edit_note_barcode"),
    //纸条编辑页面_二维码
    clk_edit_note_qrcode("纸条编辑页面—二维码", "clk_edit_note_qrcode"),
    //纸条编辑页面_形状
    clk_edit_note_shape("纸条编辑页面—形状", "clk_edit_note_shape"),
    //纸条编辑页面_线条
    clk_edit_note_line("纸条编辑页面—线条", "clk_edit_note_line"),
    //纸条编辑页面_日期
    clk_edit_note_date("纸条编辑页面—日期", "clk_edit_note_date"),
    //纸条编辑页面_涂鸦
    clk_edit_note_graffiti("纸条编辑页面—涂鸦", "clk_edit_note_graffiti"),
    //纸条编辑页面_保存
    clk_edit_note_save("纸条编辑页面—保存", "clk_edit_note_save"),
    //纸条编辑页面_打印
    clk_edit_note_print("纸条编辑页面—打印", "clk_edit_note_print"),

    //----------------------------图片打印页面---------------------

    //图片打印页面
    page_img_print("图片打印页面", "page_img_print"),
    //图片打印页面_剪裁
    clk_img_clipping("图片打印页面-剪裁", "clk_img_clipping"),
    //图片打印页面_旋转
    clk_img_print_rotate("图片打印页面-旋转", "clk_img_print_rotate"),
    //图片打印页面_贴纸
    clk_img_print_sticker("图片打印页面-贴纸", "clk_img_print_sticker"),
    //图片打印页面_打印
    clk_img_print_print("图片打印页面-打印", "clk_img_print_print"),

    //多图打印界面
    page_mulimg_print("多图打印页面", "page_mulimg_print"),
    //多图打印界面-边框
    clk_mulimg_print_border("多图打印页面-边框", "clk_mulimg_print_border"),
    //多图打印界面-排版
    clk_mulimg_print_permutation("多图打印页面-排版", "clk_mulimg_print_permutation"),
    //多图打印界面-打印
    clk_mulimg_print_print("多图打印页面-打印", "clk_mulimg_print_print"),

    //----------------------------扫描页面---------------------
    //扫描页面
    page_scan("扫描页面", "page_scan"),
    //扫描页面-橡皮擦
    clk_scan_eraser("扫描页面-橡皮擦", "clk_scan_eraser"),
    //扫描页面-保存
    clk_scan_save("扫描页面-保存", "clk_scan_save"),
    //扫描页面-打印
    clk_scan_print("扫描页面-打印", "clk_scan_print"),
    //----------------------------网页打印页面---------------------
    //网页打印页面
    page_webpage_print("网页打印页面", "page_webpage_print"),
    //网页打印页面-打印
    clk_webpage_print_print("网页打印页面-打印", "clk_webpage_print_print"),
    //----------------------------文本打印页面---------------------
    //文本打印页面
    page_text_print("文本打印页面", "page_text_print"),
    //文本打印页面-保存
    clk_text_print_save("文本打印页面-保存", "clk_text_print_save"),
    //文本打印页面-打印
    clk_text_print_print("文本打印页面-打印", "clk_text_print_print"),
    //----------------------------横幅打印页面---------------------
    //横幅打印页面
    page_banner_print("横幅打印页面", "page_banner_print"),
    //横幅打印页面-横向文字
    clk_banner_print_cross("横幅打印页面-横向文字", "clk_banner_print_cross"),
    //横幅打印页面-竖向文字
    clk_banner_print_vertical("横幅打印页面-竖向文字", "clk_banner_print_vertical"),
    //横幅打印页面-保存
    clk_banner_print_save("横幅打印页面-保存", "clk_banner_print_save"),
    //横幅打印页面-打印
    clk_banner_print_print("横幅打印页面-打印", "clk_banner_print_print"),
    //----------------------------标签编辑器页面---------------------
    //标签编辑器页面
    page_edit_label("标签编辑器页面", "page_edit_label"),
    //标签编辑器页面—删除
    clk_edit_label_del("标签编辑器页面—删除", "clk_edit_label_del"),
    //标签编辑器页面—置底
    clk_edit_label_bottom("标签编辑器页面—置底", "clk_edit_label_bottom"),
    //标签编辑器页面—复制
    clk_edit_label_copy("标签编辑器页面—复制", "clk_edit_label_copy"),
    //标签编辑器页面—锁定
    clk_edit_label_lock("标签编辑器页面—锁定", "clk_edit_label_lock"),
    //标签编辑器页面—旋转
    clk_edit_label_rotate("标签编辑器页面—旋转", "clk_edit_label_rotate"),
    //标签编辑器页面—撤销
    clk_edit_label_cancel("标签编辑器页面—撤销", "clk_edit_label_cancel"),
    //标签编辑器页面—恢复
    clk_edit_label_recover("标签编辑器页面—恢复", "clk_edit_label_recover"),
    //标签编辑器页面—文本
    clk_edit_label_text("标签编辑器页面—文本", "clk_edit_label_text"),
    //标签编辑器页面—表格
    clk_edit_label_table("标签编辑器页面—表格", "clk_edit_label_table"),
    //标签编辑器页面—图片
    clk_edit_label_img("标签编辑器页面—图片", "clk_edit_label_img"),
    //标签编辑器页面—贴纸
    clk_edit_label_sticker("标签编辑器页面—贴纸", "clk_edit_label_sticker"),
    //标签编辑器页面—条形码
    clk_edit_label_barcode("标签编辑器页面—条形码", "clk_edit_label_barcode"),
    //标签编辑器页面—二维码
    clk_edit_label_qrcode("标签编辑器页面—二维码", "clk_edit_label_qrcode"),
    //标签编辑器页面—形状
    clk_edit_label_shape("标签编辑器页面—形状", "clk_edit_label_shape"),
    //标签编辑器页面—线条
    clk_edit_label_line("标签编辑器页面—线条", "clk_edit_label_line"),
    //标签编辑器页面—日期
    clk_edit_label_date("标签编辑器页面—日期", "clk_edit_label_date"),
    //标签编辑器页面—涂鸦
    clk_edit_label_graffiti("标签编辑器页面—涂鸦", "clk_edit_label_graffiti"),
    //标签编辑器页面—扫描
    clk_edit_label_scan("标签编辑器页面—扫描", "clk_edit_label_scan"),
    //标签编辑器页面—流水号
    clk_edit_label_serial_num("标签编辑器页面—流水号", "clk_edit_label_serial_num"),
    //标签编辑器页面—图片二维码
    clk_edit_label_qr_image("标签编辑器页面—图片二维码", "clk_edit_label_qr_image"),
    //标签编辑器页面—保存
    clk_edit_label_save("标签编辑器页面—保存", "clk_edit_label_save"),
    //标签编辑器页面—打印
    clk_edit_label_print("标签编辑器页面—打印", "clk_edit_label_print"),
    //----------------------------题目打印页面---------------------
    //题目打印页面
    page_title_print("题目打印页面", "page_title_print"),
    //----------------------------模板页面---------------------
    //便签模板页面
    page_template_note("便签模板页面", "page_template_note"),
    //待办清单模板页面
    page_template_todo_list("待办清单页面", "page_template_todo_list"),
    //装饰框模板页面
    page_template_frame("装饰框页面", "page_template_frame"),
    //素材页面
    page_material("素材页面", "page_material"),
    //打印预览页面
    page_print_preview("打印预览页面", "page_print_preview"),
    //----------------------------打印流程---------------------
    //打印开始
    clk_print_start("打印开始", "clk_print_start"),
    //打印结束
    clk_print_end("打印结束", "clk_print_end"),
    //文档解析开始
    clk_convert_document_start("文档解析开始", "clk_convert_document_start"),
    //文档解析结束
    clk_convert_document_end("文档解析结束", "clk_convert_document_end"),
    //===========================AI功能主页功能点击 纹身================================================
    //纹身涂鸦生图
    clk_tattoo_ai_graffiti("纹身涂鸦生图", "clk_tattoo_ai_graffiti"),
    //纹身涂鸦生图-生成
    clk_tattoo_ai_graffiti_submit("纹身涂鸦生图—生成", "clk_tattoo_ai_graffiti_submit"),
    //纹身-文本生图
    clk_tattoo_ai_generate("纹身—文本生图", "clk_tattoo_ai_generate"),
    //纹身-文本生图—生成
    clk_tattoo_ai_generate_submit("纹身—文本生图—生成", "clk_tattoo_ai_generate_submit"),
    //纹身-线稿生图
    clk_tattoo_ai_sketch_to_image("纹身—线稿生图", "clk_tattoo_ai_sketch_to_image"),
    //纹身-线稿生图—生成
    clk_tattoo_ai_sketch_to_image_submit("纹身—线稿生图—生成", "clk_tattoo_ai_sketch_to_image_submit"),
    //纹身-AI抠图
    clk_tattoo_ai_cutout("纹身—AI抠图", "clk_tattoo_ai_cutout"),
    //纹身-AI抠图—生成
    clk_tattoo_ai_cutout_submit("纹身—AI抠图—生成", "clk_tattoo_ai_cutout_submit"),
    //纹身-图片转线稿
    clk_tattoo_ai_image_generator("纹身—图片转线稿", "clk_tattoo_ai_image_generator"),
    //纹身-图片转线稿—生成
    clk_tattoo_ai_image_generator_submit("纹身—图片转线稿—生成", "clk_tattoo_ai_image_generator_submit"),
    //===========================AI功能主页功能点击 水转印================================================
    //水转印-文本生图
    clk_water_transfer_printing_ai_text_to_image("水转印—文本生图", "clk_water_transfer_printing_ai_text_to_image"),
    //水转印-文本生图-生成
    clk_water_transfer_printing_ai_text_to_image_submit("水转印—文本生图—生成", "clk_water_transfer_printing_ai_text_to_image_submit"),
    //水转印-线稿生图
    clk_water_transfer_printing_ai_sketch_to_image("水转印—线稿生图", "clk_water_transfer_printing_ai_sketch_to_image"),
    //水转印-线稿生图-生成
    clk_water_transfer_printing_ai_sketch_to_image_submit("水转印—线稿生图—生成", "clk_water_transfer_printing_ai_sketch_to_image_submit"),
    //水转印-图片转线稿
    clk_water_transfer_printing_ai_photo_to_line("水转印—图片转线稿", "clk_water_transfer_printing_ai_photo_to_line"),
    //水转印-图片转线稿-生成
    clk_water_transfer_printing_ai_photo_to_line_submit("水转印—图片转线稿—生成", "clk_water_transfer_printing_ai_photo_to_line_submit"),
    //===========================AI功能主页功能点击 AI50================================================
    //AI50-语音生图案
    clk_ai50_voice_to_pattern("AI50—语音生图案", "clk_ai50_voice_to_pattern"),
    //AI50-语音生图-生成
    clk_ai50_voice_to_pattern_submit("AI50—语音生图案—生成", "clk_ai50_voice_to_pattern_submit"),
    //===========================AI功能主页功能点击 其他================================================
    //首页—文本生图
    clk_A4_ai_text_to_image("首页—文本生图", "clk_A4_ai_text_to_image"),
    //首页—文本生图—生成
    clk_A4_ai_text_to_image_submit("首页—文本生图—生成", "clk_A4_ai_text_to_image_submit"),
    //首页—图片动漫效果
    clk_home_ai_portrait_anime("首页—图片动漫效果", "clk_home_ai_portrait_anime"),
    //首页—图片动漫效果-生成
    clk_home_ai_portrait_anime_submit("首页—图片动漫效果—生成", "clk_home_ai_portrait_anime_submit"),
    //AI功能
    clk_ai_assistant("AI功能", "clk_ai_assistant"),
    //AI功能-类型
    clk_ai_type("AI功能类型", "clk_ai_type"),
    //AI文生图页面
    clk_ai_text_to_image_enterpage("AI文生图页面", "clk_ai_text_to_image_enterpage"),
    //----------------------------文档打印页面---------------------
    //文档打印页面
    page_doc_print("文档打印页面", "page_doc_print"),
    //首页—文档打印
    clk_home_doc_print("首页—文档打印", "clk_home_doc_print"),
    //-----------------------幸运星打点-----------------------------
    //幸运星页面
    page_lucky_star("幸运星充值页面", "page_lucky_star"),
    //幸运星-支付
    clk_lucky_star_pay("幸运星充值—支付", "clk_lucky_star_pay"),
    //幸运星-支付结果
    clk_lucky_star_pay_result("幸运星充值—支付结果", "clk_lucky_star_pay_result");


    /**
     * Built once during class initialization from values(), which returns a fresh array on each
     * call. It wraps the constants in declaration order as a Kotlin EnumEntries list, the form
     * Kotlin code uses to iterate enum entries. Adding a constant in the middle of the list shifts
     * the position of every constant after it, both here and in ordinal().
     */
    private static final EnumEntries<TrackEvent> entries = EnumEntriesKt.enumEntries(TrackEvent.values());

    /**
     * Value sent as the Firebase item id, for example "clk_login" for clk_login. The constants
     * shown spell it the same as their own names, but nothing enforces that, and logging uses only
     * this field.
     */
    private final String key;

    /**
     * Human-readable label sent as the Firebase item name, for example "登录页—登录按钮" for clk_login.
     * It is free text, so it may repeat across constants: page_link_printer has no twin, but the
     * divider comments reuse section names while the titles stay distinct.
     */
    private final String title;

    /**
     * Takes the title first and the key second, the reverse of the getter order. Each constant
     * therefore lists its Chinese label before its key string, as in clk_login("登录页—登录按钮",
     * "clk_login"). Swapping the two in a new constant would compile silently. It would send the
     * Chinese label as the item id and the key as the item name, so the event would not line up
     * with its siblings in reports.
     */
    TrackEvent(String title, String key) {
        this.title = title;
        this.key = key;
    }


    /**
     * Returns the stored key unchanged. AnalyticsLogger.logEnumEvent passes it as the key argument
     * of logEvent, where it becomes the ITEM_ID parameter. A key of "clk_edit_note_save", for
     * example, arrives in Firebase as item_id "clk_edit_note_save".
     */
    public final String getKey() {
        return key;
    }

    /**
     * Returns the stored title unchanged. logEnumEvent passes it on as the ITEM_NAME parameter, so
     * a caller Bundle that also sets that parameter replaces it.
     */
    public final String getTitle() {
        return title;
    }
}

/*
 * Lists the app's tracked page visits and user actions as enum constants, each pairing a Chinese
 * title with a string key. Entries are grouped by screen: page_ constants name a page, and clk_
 * constants name a tap or a timed step on that page. In every entry the key spells the same text
 * as the constant's name, which keeps keys unique as long as new entries follow the same pattern.
 * A new event is one more constant placed before the closing semicolon.
 */
package com.pelvelix.newprint.firebase

/**
 * title holds a human-readable Chinese description and key the identifier string; both are
 * read-only vals fixed by each constant.
 */
enum class Event(val title: String, val key: String) {

    //-------------------------------------------初始化----------------------------------------------------//
    app_start("启动访问APP", "app_start"),


    //-------------------------------------打印机-----------------------------------------//
    page_link_printer("连接打印机页面", "page_link_printer"),
    //连接打印机点击事件
    clk_link_printer_connect_start("连接打印机-connect-start", "clk_link_printer_connect_start"),
    /**
     * This is paired with the connect-start entry above for the same printer connection flow; the
     * two keys differ only in the start suffix.
     */
    clk_link_printer_connect("连接打印机-connect", "clk_link_printer_connect"),
    //首次连接蓝牙弹窗显示
    clk_link_printer_show_dialog("首次连接蓝牙弹窗显示", "clk_link_printer_show_dialog"),
    //-------------------------------------登录-----------------------------------------//
    page_login("登录页面", "page_login"),
    //登录页—登录按钮
    clk_login("登录页—登录按钮", "clk_login"),

    //-------------------------------------节点数量-----------------------------------------//
    //首页
    page_home("首页", "page_home"),
    /**
     * Most home-page shortcuts have a matching to_edit entry for the step that opens their editor,
     * for example clk_home_text_print and clk_text_print_to_edit. Jigsaw, anime, webpage and OCR
     * have none.
     */
    clk_home_edit_scrip("首页—纸条编辑", "clk_home_edit_scrip"),
    clk_edit_scrip_to_edit("纸条编辑-进入编辑", "clk_edit_scrip_to_edit"),
    clk_home_img_print("首页—图片打印", "clk_home_img_print"),
    clk_home_img_jigsaw_print("首页—拼图打印", "clk_home_img_jigsaw_print"),
    clk_home_portrait_anime("首页—图片动漫效果", "clk_home_portrait_anime"),
    clk_img_print_to_edit("图片打印—进入编辑", "clk_img_print_to_edit"),
    clk_home_scan("首页—扫描", "clk_home_scan"),
    clk_scan_to_edit("扫描--进入扫描编辑", "clk_scan_to_edit"),
    clk_home_webpage_print("首页—网页打印", "clk_home_webpage_print"),
    clk_home_text_print("首页—文本打印", "clk_home_text_print"),
    clk_text_print_to_edit("文本打印—进入编辑", "clk_text_print_to_edit"),
    clk_home_banner_print("首页—横幅打印", "clk_home_banner_print"),
    clk_banner_print_to_edit("横幅打印--进入编辑", "clk_banner_print_to_edit"),
    clk_home_tag_print("首页—标签打印", "clk_home_tag_print"),
    clk_tag_print_to_edit("标签打印—进入编辑", "clk_tag_print_to_edit"),
    clk_home_item_print("首页—题目打印", "clk_home_item_print"),
    clk_item_print_to_edit("题目打印--进入编辑", "clk_item_print_to_edit"),
    clk_home_ocr("首页—OCR", "clk_home_ocr"),

    //纸条编辑
    page_edit_note("纸条编辑页面", "page_edit_note"),
    /**
     * These are the note-editor actions. The label-editor group further down repeats most of them
     * under an edit_label prefix, without textbox but with scan and serial-number entries.
     */
    clk_edit_note_del("纸条编辑页面—删除", "clk_edit_note_del"),
    clk_edit_note_bottom("纸条编辑页面—置底", "clk_edit_note_bottom"),
    clk_edit_note_copy("纸条编辑页面—复制", "clk_edit_note_copy"),
    clk_edit_note_lock("纸条编辑页面—锁定", "clk_edit_note_lock"),
    clk_edit_note_rotate("纸条编辑页面—旋转", "clk_edit_note_rotate"),

    /**
     * The titles mark cancel as undo and recover as redo, despite what the keys suggest.
     */
    clk_edit_note_cancel("纸条编辑页面—撤销", "clk_edit_note_cancel"),
    clk_edit_note_recover("纸条编辑页面—恢复", "clk_edit_note_recover"),

    /**
     * These buttons insert text, table, image and sticker elements into the note.
     */
    clk_edit_note_text("纸条编辑页面—文本", "clk_edit_note_text"),
    clk_edit_note_table("纸条编辑页面—表格", "clk_edit_note_table"),
    clk_edit_note_img("纸条编辑页面—图片", "clk_edit_note_img"),
    clk_edit_note_sticker("纸条编辑页面—贴纸", "clk_edit_note_sticker"),

    /**
     * Further element types: text box, barcode, QR code, shape, line, date and freehand drawing.
     */
    clk_edit_note_textbox("纸条编辑页面—文本框", "clk_edit_note_textbox"),
    clk_edit_note_barcode("纸条编辑页面—条形码", "clk_edit_note_barcode"),
    clk_edit_note_qrcode("纸条编辑页面—二维码", "clk_edit_note_qrcode"),
    clk_edit_note_shape("纸条编辑页面—形状", "clk_edit_note_shape"),
    clk_edit_note_line("纸条编辑页面—线条", "clk_edit_note_line"),
    clk_edit_note_date("纸条编辑页面—日期", "clk_edit_note_date"),
    clk_edit_note_graffiti("纸条编辑页面—涂鸦", "clk_edit_note_graffiti"),

    /**
     * Save and print close the note-editor group.
     */
    clk_edit_note_save("纸条编辑页面—保存", "clk_edit_note_save"),
    clk_edit_note_print("纸条编辑页面—打印", "clk_edit_note_print"),

    //图片打印
    page_img_print("图片打印页面", "page_img_print"),
    /**
     * Tools on the single-image print page: crop, rotate, sticker and print.
     */
    clk_img_clipping("图片打印页面-剪裁", "clk_img_clipping"),
    clk_img_print_rotate("图片打印页面-旋转", "clk_img_print_rotate"),
    clk_img_print_sticker("图片打印页面-贴纸", "clk_img_print_sticker"),
    clk_img_print_print("图片打印页面-打印", "clk_img_print_print"),

    //多图打印
    page_mulimg_print("多图打印页面", "page_mulimg_print"),
    /**
     * On the multi-image print page, permutation is titled as layout, next to the border and print
     * actions.
     */
    clk_mulimg_print_border("多图打印页面-边框", "clk_mulimg_print_border"),
    clk_mulimg_print_permutation("多图打印页面-排版", "clk_mulimg_print_permutation"),
    clk_mulimg_print_print("多图打印页面-打印", "clk_mulimg_print_print"),

    //扫描
    page_scan("扫描页面", "page_scan"),
    /**
     * Scan page actions: eraser, save and print.
     */
    clk_scan_eraser("扫描页面-橡皮擦", "clk_scan_eraser"),
    clk_scan_save("扫描页面-保存", "clk_scan_save"),
    clk_scan_print("扫描页面-打印", "clk_scan_print"),

    //网页打印
    page_webpage_print("网页打印页面", "page_webpage_print"),
    clk_webpage_print_print("网页打印页面-打印", "clk_webpage_print_print"),

    //文本打印
    page_text_print("文本打印页面", "page_text_print"),
    clk_text_print_save("文本打印页面-保存", "clk_text_print_save"),
    clk_text_print_print("文本打印页面-打印", "clk_text_print_print"),

    //横幅打印
    page_banner_print("横幅打印页面", "page_banner_print"),
    /**
     * The titles map cross to horizontal text and vertical to vertical text on banners.
     */
    clk_banner_print_cross("横幅打印页面-横向文字", "clk_banner_print_cross"),
    clk_banner_print_vertical("横幅打印页面-竖向文字", "clk_banner_print_vertical"),
    clk_banner_print_save("横幅打印页面-保存", "clk_banner_print_save"),
    clk_banner_print_print("横幅打印页面-打印", "clk_banner_print_print"),

    //标签编辑器
    page_edit_label("标签编辑器页面", "page_edit_label"),
    /**
     * The label-editor entries mirror the note-editor ones one for one up to graffiti.
     */
    clk_edit_label_del("标签编辑器页面—删除", "clk_edit_label_del"),
    clk_edit_label_bottom("标签编辑器页面—置底", "clk_edit_label_bottom"),
    clk_edit_label_copy("标签编辑器页面—复制", "clk_edit_label_copy"),
    clk_edit_label_lock("标签编辑器页面—锁定", "clk_edit_label_lock"),
    clk_edit_label_rotate("标签编辑器页面—旋转", "clk_edit_label_rotate"),

    clk_edit_label_cancel("标签编辑器页面—撤销", "clk_edit_label_cancel"),
    clk_edit_label_recover("标签编辑器页面—恢复", "clk_edit_label_recover"),

    clk_edit_label_text("标签编辑器页面—文本", "clk_edit_label_text"),
    clk_edit_label_table("标签编辑器页面—表格", "clk_edit_label_table"),
    clk_edit_label_img("标签编辑器页面—图片", "clk_edit_label_img"),
    clk_edit_label_sticker("标签编辑器页面—贴纸", "clk_edit_label_sticker"),

    clk_edit_label_barcode("标签编辑器页面—条形码", "clk_edit_label_barcode"),
    clk_edit_label_qrcode("标签编辑器页面—二维码", "clk_edit_label_qrcode"),
    clk_edit_label_shape("标签编辑器页面—形状", "clk_edit_label_shape"),
    clk_edit_label_line("标签编辑器页面—线条", "clk_edit_label_line"),
    clk_edit_label_date("标签编辑器页面—日期", "clk_edit_label_date"),
    clk_edit_label_graffiti("标签编辑器页面—涂鸦", "clk_edit_label_graffiti"),
    /**
     * Scan and serial number exist only in the label editor, with no note-editor counterpart.
     */
    clk_edit_label_scan("标签编辑器页面—扫描", "clk_edit_label_scan"),
    clk_edit_label_serial_num("标签编辑器页面—流水号", "clk_edit_label_serial_num"),

    clk_edit_label_save("标签编辑器页面—保存", "clk_edit_label_save"),
    clk_edit_label_print("标签编辑器页面—打印", "clk_edit_label_print"),


    //题目打印
    page_title_print("题目打印页面", "page_title_print"),

    //-----------------------------------风格模版-----------------------------------------------//
    page_template_note("便签模板页面", "page_template_note"),
    /**
     * Template pages for notes, to-do lists and decorative frames, each logged as a page visit
     * only.
     */
    page_template_todo_list("待办清单页面", "page_template_todo_list"),
    page_template_frame("装饰框页面", "page_template_frame"),

    //—————————————————————————————————————————————素材——————————————————————————————————————————————————//
    page_material("素材页面", "page_material"),

    //-----------------------------------打印预览-----------------------------------------------//

    page_print_preview("打印预览页面", "page_print_preview"),
    /**
     * Print start and end form a pair, as do the document-conversion start and end entries below.
     */
    clk_print_start("打印开始", "clk_print_start"),
    clk_print_end("打印结束", "clk_print_end"),
    //文档文件解析时间
    clk_convert_document_start("文档解析开始", "clk_convert_document_start"),
    clk_convert_document_end("文档解析结束", "clk_convert_document_end"),

    //————————————————————————————————————————————————————————————————————————————————————————————————//
    clk_tattoo_graffiti("纹身涂鸦生图", "clk_tattoo_graffiti"),
    /**
     * The semicolon closes the entry list and would let members follow in the enum body, which is
     * empty.
     */
    ;


}

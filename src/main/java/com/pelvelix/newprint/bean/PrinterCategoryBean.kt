package com.pelvelix.newprint.bean

/**
 * 打印机类型
 */
data class PrinterCategoryBean(
    var type: Int = 0,
    var title: String = "",
    var subTitle: String = "",
    var smallIconRes: Int = 0,
    var iconRes: Int = 0,
)

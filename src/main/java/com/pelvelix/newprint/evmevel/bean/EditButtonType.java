package com.pelvelix.newprint.evmevel.bean;

/**
 * 小标签编辑按钮类型
 */
public enum EditButtonType {
    /**
     * Declaration order fixes each constant's ordinal(), so new types are added at the end to keep
     * existing ordinals.
     */
    TEXT,       // 文本
    STICKER,    // 贴纸
    TEMPLATE,   // 模板
    IMAGE,      // 图片
    GRAFFITI,   // 涂鸦
    // 时间
    TIME,
    // 直线
    LINE,
    // 形状
    SHAPE,

    QRCODE,

    BARCODE,
}

package com.pelvelix.newprint.bean;

/**
 * 贴纸icon样式
 */
public class StickerIconType {
    // 迷你标签
    public static final int TYPE_TINY_LABEL = 1;
    // 通用款
    public static final int TYPE_DEFAULT = 2;
}

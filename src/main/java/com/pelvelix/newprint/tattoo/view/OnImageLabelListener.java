package com.pelvelix.newprint.tattoo.view;

/**
 * 标签画布回调处理接口
 */
public interface OnImageLabelListener {
    /**
     * 选中该元素
     */
    void onSelectImageCanvas(ImageCanvas element);

    /**
     * 删除
     */
    void onDeleteClick(ImageCanvas element);

    /**
     * 点击文本
     */
    void onTextClick(ImageCanvas element, int index);

    /**
     * 双击
     */
    void onDoubleClick(ImageCanvas element, int index);

    /**
     * 单击
     */
    void onSingleClick(ImageCanvas element);

    /**
     * 底部高度变化
     */
    void onBottomChange(int marginBottom, int bottomHeight);
}

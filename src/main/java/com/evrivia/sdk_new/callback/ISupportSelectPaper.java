package com.evrivia.sdk_new.callback;

/**
 * Implemented where the paper width can be set at runtime.
 */
public interface ISupportSelectPaper {
    /**
     * 设置当前选择打印纸的宽度
     * @param paperWidth 打印纸宽度
     */
    void setSelectPaperSize(int paperWidth);
}

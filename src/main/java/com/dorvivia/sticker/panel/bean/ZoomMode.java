/*
 * Int constants for two zoom modes: free style and parent-centred.
 */
package com.dorvivia.sticker.panel.bean;

public interface ZoomMode {
    /**
     * 自由模式
     */
    int FREE_STYLE = 0;
    /**
     * 居中模式
     */
    int PARENT_MIDDLE_CENTER = 1;
}

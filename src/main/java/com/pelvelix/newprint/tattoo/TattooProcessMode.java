package com.pelvelix.newprint.tattoo;

/**
 * 纹身纸处理模式接口
 */
public interface TattooProcessMode {
    // 纹身专用处理
    int processImageForTattoo = 0;
}

/*
 * Integer codes for compression modes: 0 default, 1 LIHU, 2 zlib.
 */
package com.evrivia.sdk_new.device.normal.base;

public interface CompressWay {
    int COMPRESS_WAY_DEFAULT = 0; // 默认
    int COMPRESS_WAY_LIHU = 1;
    int COMPRESS_WAY_ZLIB = 2; // zlib 压缩
}

/*
 * Turns a device reply into an upload error code, or -1 when the reply is null or is not a
 * recognised two-byte reply starting with 0xFF.
 */
package com.evrivia.sdk_new.device.aiyin;

public class AiYinUploadErrorCode {
    /**
     * 根据返回数据得到对应的错误码，无法识别时返回 -1
     */
    public static int getUploadErrorCode(byte[] bytes){
        if (bytes == null){
            return -1;
        }
        if (bytes.length == 2 && bytes[0] == (byte)0xFF){
            // Bits are tested from 0x01 upward and the first set bit wins, so a second byte of
            // 0x03 gives 2.
            if ((bytes[1] & 0x01) > 0){
                return 2;
            }else if ((bytes[1] & 0x02) > 0){
                return 1;
            }else if ((bytes[1] & 0x04) > 0){
                return 0;
            }else if ((bytes[1] & 0x08) > 0){
                return 3;
            }
        }
        return -1;
    }
}

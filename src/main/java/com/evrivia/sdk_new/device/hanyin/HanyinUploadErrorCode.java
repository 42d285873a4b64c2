/*
 * Maps a raw printer reply to an upload error code: 2 when the bytes are exactly 0xCC 0x04 or end
 * with 0x0D 0x0A 0xCC 0x04, otherwise -1, including for null.
 */
package com.evrivia.sdk_new.device.hanyin;

import com.evrivia.sdk_new.PrinterUtil;

public class HanyinUploadErrorCode {
    public static int getUploadErrorCode(byte[] data){
        if (data == null){
            return -1;
        }
        if (data.length == 2 && PrinterUtil.compareBytes(data, new byte[]{(byte) 0xcc, 0x04})){
            return 2;
        }

        if (data.length >= 4 &&
                PrinterUtil.compareBytes(PrinterUtil.getSubByteArray(data, data.length - 4, 4), new byte[]{0x0d, 0x0a, (byte) 0xcc, 0x04})) {
            return 2;
        }
        return -1;
    }
}

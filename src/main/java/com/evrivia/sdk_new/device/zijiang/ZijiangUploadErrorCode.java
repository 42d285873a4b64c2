package com.evrivia.sdk_new.device.zijiang;

public class ZijiangUploadErrorCode {

    // Maps a two-byte status reply (0xFF followed by a flag byte) to an error code, or -1 if none applies.
    public static int getUploadErrorCode(byte[] errorCodeBuff) {

        int errorCode = -1;
        // Null or wrong-length replies give -1.
        if (errorCodeBuff == null || errorCodeBuff.length != 2)
            return errorCode;

        if (errorCodeBuff[0] == (byte)0xFF) {
            // Lowest flag bit wins when several are set: 0x0A yields 1, not 2.
            if ((errorCodeBuff[1] & 0x01) > 0) {
                errorCode = 4;
            } else if ((errorCodeBuff[1] & 0x02) > 0) {
                errorCode = 1;
            } else if ((errorCodeBuff[1] & 0x04) > 0) {
                errorCode = 0;
            } else if ((errorCodeBuff[1] & 0x08) > 0) {
                errorCode = 2;
            }
        }
        return errorCode;
    }
}

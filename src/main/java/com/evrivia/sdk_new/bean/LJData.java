package com.evrivia.sdk_new.bean;

/**
 * One framed reply of the printer: FC FF, length (2 bytes, big endian), command, data, xor of all
 * bytes before it. code is 0 for a well-formed reply of the awaited command, else non-zero.
 */
public class LJData {
    private final byte[] cmd;
    private final int code;
    private final byte[] data;

    public LJData(byte[] cmd, int code, byte[] data) {
        this.cmd = cmd;
        this.code = code;
        this.data = data;
    }

    public byte[] getCmd() {
        return cmd;
    }

    public int getCode() {
        return code;
    }

    public byte[] getData() {
        return data;
    }

    public boolean hasValidData() {
        return code == 0 && data != null && data.length > 0;
    }
}

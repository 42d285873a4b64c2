/*
 * Turns raw status packets reported by a printer into integer codes, where -1, an empty array or
 * null means the packet was not recognised. Plain two-byte packets go through getUploadErrorCode,
 * and getGD985UploadErrorCode first checks for two text keywords before falling back to it.
 * getAI50UploadErrorCode returns the first entry of getAI50UploadErrorCodes, which checks the
 * header and the trailing XOR before decoding. parsePrintErrorSensorReport checks the same 16-byte
 * layout and reads its fields into a report object.
 */
package com.evrivia.sdk_new.device.normal;

import com.evrivia.sdk_new.PrinterUtil;
import com.evrivia.sdk_new.bean.PrintErrorSensorReport;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class UploadErrorCode {

    public static int getUploadErrorCode(byte[] data){
        // Only the exact two-byte form 0xFF followed by one byte is accepted; that byte selects
        // code 0 to 3, and 0x03 and 0x13 both map to 2.
        if (data == null || data.length != 2) return -1;
        if (data[0] != (byte) 0xff) return -1;
        if (data[1] == (byte) 0x01) return 0;
        if (data[1] == (byte) 0x02) return 1;
        if (data[1] == (byte) 0x03 || data[1] == (byte) 0x13) return 2;
        if (data[1] == (byte) 0x04) return 3;
        return -1;
    }

    public static int getGD985UploadErrorCode(byte[] data){
        if (data == null || data.length == 0) return -1;
        // The bytes are decoded as UTF-8 and trimmed, so surrounding spaces or line breaks still
        // match; any other text falls back and yields -1 unless it is a valid two-byte packet.
        String str = new String(data, StandardCharsets.UTF_8).trim();
        if ("KeyStop".equals(str)) return 200;
        if ("KeyResume".equals(str)) return 201;
        else return getUploadErrorCode(data);
    }

    public static int getAI50UploadErrorCode(byte[] data){
        int[] codes = getAI50UploadErrorCodes(data);
        // When several flag bits are set, only the code for the lowest set bit is returned,
        // because the list is filled from bit 0x01 upward.
        if (codes.length>0){
            return codes[0];
        }
        return -1;
    }

    /**
     * 解析 AI50 上报的系统状态/错误
     * @param data 上报的原始数据包
     * @return 错误及其他情况的状态码数组
     */
    public static int[] getAI50UploadErrorCodes(byte[] data) {
        // Seven bytes is the shortest form accepted, used by the 0x61 state packet.
        if (data == null || data.length < 7) {
            return new int[0];
        }

        // 校验包头
        if (data[0] != (byte) 0xFC || data[1] != (byte) 0xFF) {
            return new int[0];
        }

        // 校验异或和（最后一字节为校验和）
        byte[] lenCode = PrinterUtil.getSubByteArray(data, 0, data.length - 1);
        if (data[data.length - 1] != PrinterUtil.xor(lenCode)) {
            return new int[0];
        }

        // 判断类型是否为 0x45 0xFE 或 0x61
        byte type = data[4];
        // Bytes 2 and 3 must be 0x00 and the packet size minus 6: 2 for an 8-byte packet and 10
        // for a 16-byte one.
        if (type == (byte) 0x45 && data[5] == (byte) 0xFE &&
                ((data.length == 8 && data[2] == 0x00 && data[3] == 0x02) ||
                        (data.length == 16 && data[2] == 0x00 && data[3] == 0x0A))) {

            // Example: 0x0A has bits 0x02 and 0x08 set and gives {2, 0}; 0x00 or bits above 0x10
            // alone give an empty array.
            int error = data[6] & 0xFF;

            ArrayList<Integer> list = new ArrayList<>();

            // 检查每个 bit
            if ((error & 0x01) != 0) {
                list.add(6);
            }
            if ((error & 0x02) != 0) {
                list.add(2);
            }
            if ((error & 0x04) != 0) {
                list.add(3);
            }
            if ((error & 0x08) != 0) {
                list.add(0);
            }
            if ((error & 0x10) != 0) {
                list.add(1);
            }

            return toIntArray(list);

        }
        else if (data.length == 7 && data[2] == 0x00 && data[3] == 0x01 && type == (byte) 0x61) {
            // Only byte 5 is read here, and state values above 0x03 fall through to the empty
            // result.
            int state = data[5] & 0xFF;
            if (state == 0x00) return new int[]{100};
            if (state == 0x01) return new int[]{101};
            if (state == 0x02) return new int[]{102};
            if (state == 0x03) return new int[]{103};
        }

        return new int[0];
    }

    public static PrintErrorSensorReport parsePrintErrorSensorReport(byte[] data) {
        // Accepts only the 16-byte form of the 0x45 0xFE packet and returns null on any mismatch.
        if (data == null || data.length != 16) {
            return null;
        }
        if (data[0] != (byte) 0xFC || data[1] != (byte) 0xFF) {
            return null;
        }
        if (data[2] != 0x00 || data[3] != 0x0A) {
            return null;
        }
        if (data[4] != (byte) 0x45 || data[5] != (byte) 0xFE) {
            return null;
        }
        byte[] body = PrinterUtil.getSubByteArray(data, 0, data.length - 1);
        if (data[data.length - 1] != PrinterUtil.xor(body)) {
            return null;
        }

        // Four 16-bit fields follow the flag byte at offsets 7, 9, 11 and 13, and byte 15 is the
        // checksum.
        PrintErrorSensorReport r = new PrintErrorSensorReport();
        r.setErrorFlags(data[6] & 0xFF);
        r.setPaperSensor(readLeU16(data, 7));
        r.setCoverSensor(readLeU16(data, 9));
        r.setVoltageMv(readLeU16(data, 11));
        r.setRetractSensor(readLeU16(data, 13));

        return r;
    }

    private static int readLeU16(byte[] data, int offset) {
        // Low byte first: bytes 0x34, 0x12 give 0x1234 (4660), and masking keeps each byte
        // unsigned, so the result is always 0 to 65535.
        return (data[offset] & 0xFF) | ((data[offset + 1] & 0xFF) << 8);
    }

    private static int[] toIntArray(ArrayList<Integer> list) {
        int[] result = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            result[i] = list.get(i);
        }
        return result;
    }



}

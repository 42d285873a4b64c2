/*
 * Static helpers with no shared state apart from one main-thread handler: runOnUi moves a task
 * onto the UI thread, and the rest convert ints to and from byte arrays, slice, join, compare and
 * checksum arrays, or render them as hex or text.
 */
package com.evrivia.sdk_new;

import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;

/** Byte helpers of the printer protocol and the hop to the UI thread. */
public final class PrinterUtil {

    /**
     * Created at class load and bound to the main looper, so it can post from any thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private PrinterUtil() {}

    /**
     * On the main thread the task runs inline and has finished when this returns; from any other
     * thread it is only queued and runs later.
     */
    public static void runOnUi(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    /** Big endian, two bytes. */
    public static byte[] intToByteArray2(int value) {
        // Keeps only the low 16 bits: 0x1234 gives {0x12, 0x34}, and 70000 (0x11170) gives {0x11,
        // 0x70}.
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    public static byte[] intToByteArray2LittleEndian(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8)};
    }

    /**
     * Lowest byte first: 0x01020304 gives {0x04, 0x03, 0x02, 0x01}.
     */
    public static byte[] intToByteArray4LowToHeight(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    public static int byteArray2ToIntBigEndian(byte[] bytes) {
        // Masking with 0xFF stops a negative byte from sign-extending: {0x12, 0x34} gives 4660,
        // and {0xFF, 0xFF} gives 65535 rather than -1.
        return ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
    }

    public static int byteArray2ToIntLittleEndian(byte[] bytes) {
        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8);
    }

    public static byte[] getSubByteArray(byte[] bytes, int start, int length) {
        // A range running past the end is padded with zeros; a negative start or one beyond the
        // array's length throws.
        return Arrays.copyOfRange(bytes, start, start + length);
    }

    public static byte[] combineBytes(byte[]... parts) {
        int size = 0;
        for (byte[] part : parts) {
            // Null parts count as zero length here and are skipped in the copy loop.
            size += part == null ? 0 : part.length;
        }
        byte[] out = new byte[size];
        int offset = 0;
        for (byte[] part : parts) {
            if (part == null) continue;
            System.arraycopy(part, 0, out, offset, part.length);
            offset += part.length;
        }
        return out;
    }

    public static boolean compareBytes(byte[] a, byte[] b) {
        return Arrays.equals(a, b);
    }

    public static byte xor(byte[] bytes) {
        // XOR of every byte; an empty array gives 0.
        byte x = 0;
        for (byte b : bytes) {
            x ^= b;
        }
        return x;
    }

    public static String byteToHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Each byte becomes two upper-case hex digits and a space, and trim drops the last
            // space, so {0x0A, 0xFF} gives "0A FF".
            sb.append(String.format("%02X ", b & 0xFF));
        }
        return sb.toString().trim();
    }

    public static String getHexString(byte[] bytes) {
        return byteToHexString(bytes).replace(" ", "");
    }

    public static String byteToString(byte[] bytes) {
        return bytes == null ? "" : new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
    }
}

/*
 * Turns a server-given hex command into raw bytes and writes it to the shared printer channel, and
 * hands printer replies to a reader on the UI thread.
 */
package com.evrivia.sdk_new.device.custom;

import app.tasks.PrinterChannel;

import com.evrivia.sdk_new.PrinterUtil;
import com.evrivia.sdk_new.callback.ReadDataCallback;

/** Sends a server-given command as raw bytes. */
public final class CustomCommandUtil {
    private CustomCommandUtil() {}

    /** Hands a reply to its reader on the UI thread. */
    public static void dispatchReadData(ReadDataCallback callback, byte[] data) {
        PrinterUtil.runOnUi(() -> callback.onReadData(data));
    }

    public static void sendCommand(Command command) {
        if (command == null || command.getData() == null) {
            return;
        }
        String hex = command.getData().replace(" ", "");
        // Spaces are stripped first, so "10 ff 12" becomes "10ff12"; an odd count of digits sends
        // nothing.
        if (hex.length() % 2 != 0) {
            return;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Each pair of digits is one byte: "ff" parses to 255 and the cast stores -1; a
            // non-hex pair throws NumberFormatException.
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        PrinterChannel.getInstance().send(null, bytes);
    }
}

package com.evrivia.sdk_new.device.normal.base;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;

/**
 * Turns a bitmap into the printer's raster: GS v 0 (1D 76 30 m, width in bytes and height in rows,
 * both little endian), then the rows, one bit a dot, most significant bit leftmost, 1 = black.
 * Gray printing sends the same raster thresholded at the level's middle step.
 */
public final class PrinterImageProcessor {
    private PrinterImageProcessor() {}

    public static byte[] getBitmapByteArray(Bitmap bitmap, int mode) {
        return raster(bitmap, mode, 128);
    }

    /** The compressed variants of the firmware are not in the tree; the plain raster is sent. */
    public static byte[] getBitmapByteArrayCompress(Bitmap bitmap, int compressWay, boolean newCommand) {
        return raster(bitmap, 0, 128);
    }

    public static byte[] getBitmapByteArrayGray(Bitmap bitmap, int level, boolean newCommand, boolean apiGray) {
        int steps = level <= 1 ? 2 : (1 << Math.min(level, 8));
        return raster(bitmap, 0, 256 - 256 / steps * (steps / 2));
    }

    private static byte[] raster(Bitmap bitmap, int mode, int threshold) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int rowBytes = (w + 7) / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream(8 + rowBytes * h);
        out.write(0x1D);
        out.write(0x76);
        out.write(0x30);
        out.write(mode);
        out.write(rowBytes & 0xFF);
        out.write(rowBytes >> 8);
        out.write(h & 0xFF);
        out.write(h >> 8);
        int[] pixels = new int[w];
        byte[] row = new byte[rowBytes];
        for (int y = 0; y < h; y++) {
            bitmap.getPixels(pixels, 0, w, 0, y, w, 1);
            java.util.Arrays.fill(row, (byte) 0);
            for (int x = 0; x < w; x++) {
                int c = pixels[x];
                // Transparent counts as paper white.
                int lum = Color.alpha(c) < 128 ? 255
                        : (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
                if (lum < threshold) {
                    row[x >> 3] |= (byte) (0x80 >> (x & 7));
                }
            }
            out.write(row, 0, rowBytes);
        }
        return out.toByteArray();
    }
}

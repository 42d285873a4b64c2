package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

/**
 * Stand-in for OpenCV's Android org.opencv.android.Utils, whose Bitmap/Mat copies are JNI in the
 * Android library (absent here). The same copies in Java: a Bitmap becomes an 8-bit RGBA Mat; a
 * 1-, 3- or 4-channel 8-bit Mat of the Bitmap's size is written back into it. Only the members
 * the app calls.
 */
public class Utils {

    public static void bitmapToMat(Bitmap bmp, Mat mat) {
        bitmapToMat(bmp, mat, false);
    }

    /** Without unPremultiplyAlpha the colours stay premultiplied, as they lie in the Bitmap's memory. */
    public static void bitmapToMat(Bitmap bmp, Mat mat, boolean unPremultiplyAlpha) {
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        int[] argb = new int[w * h];
        bmp.getPixels(argb, 0, w, 0, 0, w, h);
        byte[] rgba = new byte[w * h * 4];
        for (int i = 0; i < argb.length; i++) {
            int a = argb[i] >>> 24;
            int m = unPremultiplyAlpha ? 255 : a;
            rgba[i * 4] = (byte) (((argb[i] >> 16) & 0xFF) * m / 255);
            rgba[i * 4 + 1] = (byte) (((argb[i] >> 8) & 0xFF) * m / 255);
            rgba[i * 4 + 2] = (byte) ((argb[i] & 0xFF) * m / 255);
            rgba[i * 4 + 3] = (byte) a;
        }
        mat.create(h, w, CvType.CV_8UC4);
        mat.put(0, 0, rgba);
    }

    public static void matToBitmap(Mat mat, Bitmap bmp) {
        matToBitmap(mat, bmp, false);
    }

    /** Without premultiplyAlpha a 4-channel Mat is taken as premultiplied already. */
    public static void matToBitmap(Mat mat, Bitmap bmp, boolean premultiplyAlpha) {
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        if (mat.rows() != h || mat.cols() != w || mat.depth() != CvType.CV_8U) {
            throw new IllegalArgumentException("Mat and Bitmap differ: " + mat + " vs " + w + "x" + h);
        }
        int ch = mat.channels();
        byte[] data = new byte[w * h * ch];
        mat.get(0, 0, data);
        int[] argb = new int[w * h];
        for (int i = 0; i < argb.length; i++) {
            int r = data[i * ch] & 0xFF;
            int g = ch == 1 ? r : data[i * ch + 1] & 0xFF;
            int b = ch == 1 ? r : data[i * ch + 2] & 0xFF;
            int a = ch == 4 ? data[i * ch + 3] & 0xFF : 255;
            if (ch == 4 && !premultiplyAlpha && a > 0 && a < 255) {
                r = Math.min(255, r * 255 / a);
                g = Math.min(255, g * 255 / a);
                b = Math.min(255, b * 255 / a);
            }
            argb[i] = (a << 24) | (r << 16) | (g << 8) | b;
        }
        bmp.setPixels(argb, 0, w, 0, 0, w, h);
    }
}

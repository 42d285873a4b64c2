/*
 * Maps a filter id to a pixel effect and applies it. Ids 1 and 2 go to OpenCVUtils for grey and
 * adaptive threshold, 3 gives a tone curve with vignette darkening, 4 a 3x3 sharpen, 5 a
 * sepia-style tone, and any other id returns the input as it is. Each of the three local filters
 * reads all pixels into an int array, works out new values per pixel and writes them into a new
 * ARGB_8888 bitmap, so the source pixels are left unchanged. No state is kept between calls.
 */
package com.pelvelix.newprint.image.bean;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.opencv.algorithm.OpenCVUtils;

public class ImageFilterManager {

    public static Bitmap filter(Bitmap bitmap, int filterId) {
        if (filterId == 1) {
            return OpenCVUtils.getInstance().gray(bitmap);
        } else if (filterId == 2) {
            return OpenCVUtils.getInstance().adaptiveThreshold(bitmap);
        } else if (filterId == 3) {
            return lomo(bitmap);
        } else if (filterId == 4) {
            return sharpen(bitmap);
        } else if (filterId == 5) {
            return vintage(bitmap);
        }
        // The same object comes back, so callers can't tell by identity whether a filter ran.
        return bitmap;
    }


    public static Bitmap vintage(Bitmap sourceImg) {
        int width = sourceImg.getWidth();
        int height = sourceImg.getHeight();
        Bitmap resultImg = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        int pixelColor = 0;
        int pixelSize = width * height;
        int pixels[] = new int[pixelSize];
        int pixelsOut[] = new int[pixelSize];
        sourceImg.getPixels(pixels, 0, width, 0, 0, width, height);
        int r = 0;
        int g = 0;
        int b = 0;
        int a = 0;
        for (int i = 0; i < pixelSize; i++) {
            pixelColor = pixels[i];
            r = Color.red(pixelColor);
            g = Color.green(pixelColor);
            b = Color.blue(pixelColor);
            a = Color.alpha(pixelColor);

            //仿旧效果处理算法
            int r1 = (int) (r * 0.393 + g * 0.769 + b * 0.189);
            int g1 = (int) (r * 0.349 + g * 0.686 + b * 0.168);
            int b1 = (int) (r * 0.272 + g * 0.534 + b * 0.131);

            // Only the upper bound needs clamping, since the weights and the channel values are
            // never negative.
            r1 = (r1 < 255) ? r1 : 255;
            g1 = (g1 < 255) ? g1 : 255;
            b1 = (b1 < 255) ? b1 : 255;

            // Keeps the source alpha, unlike lomo and sharpen.
            pixelsOut[i] = Color.argb(a, r1, g1, b1);
        }
        resultImg.setPixels(pixelsOut, 0, width, 0, 0, width, height);
        return resultImg;
    }

    public static Bitmap lomo(Bitmap bmp) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int centerX = width >> 1;
        int centerY = height >> 1;

        int pixelColor = 0;
        int pixelSize = width * height;
        int pixels[] = new int[pixelSize];

        bmp.getPixels(pixels, 0, width, 0, 0, width, height);

        int r = 0;
        int g = 0;
        int b = 0;

        int dx = 0, dy = 0;
        int distance = 0;
        // The squared distance from the centre to a corner; for a 200x100 image, centerX 100 and
        // centerY 50 give 12500.
        int cellSize = centerX * centerX + centerY * centerY;
        int rDx = 0;
        int strength = 255;

        int resultR = 0;
        int resultG = 0;
        int resultB = 0;

        float ref = 0.8f;
        // delta is about 20% of cellSize and marks the squared distance where darkening starts;
        // currentRadius is the remaining 80% or so, and serves as the divisor that scales the
        // falloff.
        int delta = (int) (cellSize * (1 - ref));
        int currentRadius = cellSize - delta;

        int newRadius = 0;

        int precision = 1 << 15;
        int saleX = 0;
        int saleY = 0;
        // Fixed-point factor with 15 fractional bits; for 200x100, saleX is 16384, which is half
        // of precision, so a pixel 100 columns from the centre counts as 50.
        if (width > height) {
            // 宽度大于高度，横向距离按高宽比缩放
            saleX = height * precision / width;
            saleY = precision;
        } else {
            // 高度大于宽度，纵向距离按宽高比缩放
            saleX = precision;
            saleY = width * precision / height;
        }

        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {

                int pos = i * width + j;
                pixelColor = pixels[pos];
                r = Color.red(pixelColor);
                g = Color.green(pixelColor);
                b = Color.blue(pixelColor);

                // An S-curve on red; below 128 it gives r cubed over 16384, so 64 maps to 16, and
                // the upper half is mirrored, so 192 maps to 239.
                resultR = r < 128 ? r : 256 - r;
                resultR = resultR * resultR * resultR / 64;
                resultR = (resultR / 256);
                resultR = r < 128 ? resultR : 255 - resultR;

                // A gentler S-curve on green, g squared over 128; 64 maps to 32 and 192 maps to
                // 223.
                resultG = g < 128 ? g : 256 - g;
                resultG = resultG * resultG / 128;
                resultG = g < 128 ? resultG : 255 - resultG;

                // Compresses blue into 37..164, with 0 mapping to 37 and 255 to 164.
                resultB = 37 + b / 2;

                dx = centerX - j;
                dy = centerY - i;
                if (width > height) {
                    dx = (dx * saleX) >> 15;
                } else {
                    dy = (dy * saleY) >> 15;
                }
                distance = dx * dx + dy * dy;

                // strength is a fixed-point factor with 256 as 1.0 before squaring; at distance
                // equal to delta, rDx equals currentRadius, giving 256, squared 65536, and after
                // >>16 the factor is 1, while at distance equal to cellSize it falls to 0, which
                // is black.
                if (distance > delta) {
                    rDx = cellSize - distance;
                    strength = ((rDx << 8) / currentRadius);
                    strength *= strength;

                    newRadius = (resultR * strength) >> 16;
                    resultR = newRadius > 255 ? 255 : newRadius;

                    newRadius = (resultG * strength) >> 16;
                    resultG = newRadius > 255 ? 255 : newRadius;

                    newRadius = (resultB * strength) >> 16;
                    resultB = newRadius > 255 ? 255 : newRadius;

                    // Keeps the channels from going below zero if the scaled value turns negative.
                    resultR = Math.max(resultR, 0);
                    resultG = Math.max(resultG, 0);
                    resultB = Math.max(resultB, 0);
                }
                // Color.rgb drops the source alpha, so every output pixel is opaque.
                pixels[pos] = Color.rgb(resultR, resultG, resultB);
            }
        }

        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);

        return result;
    }

    //锐化
    public static Bitmap sharpen(Bitmap bmp) {
        //采用拉普拉斯算法[卷积算法]
        int[] laplacian = new int[]{-1, -1, -1,
                -1, 9, -1,
                -1, -1, -1};

        int width = bmp.getWidth();
        int height = bmp.getHeight();
        Bitmap resultImg = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        int pixR = 0;
        int pixG = 0;
        int pixB = 0;

        int pixColor = 0;

        int newR = 0;
        int newG = 0;
        int newB = 0;

        int idx = 0;
        // A weight that multiplies every kernel entry; 1.0 leaves the kernel as it is.
        float alpha = 1.0F;
        int pixels[] = new int[width * height];
        int pixelsOut[] = new int[width * height];
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);

        // Skips the one-pixel border, which stays 0 in pixelsOut and so comes out as transparent
        // black; an image narrower or shorter than 3 pixels comes out fully transparent.
        for (int i = 1, length = height - 1; i < length; i++) {
            for (int k = 1, len = width - 1; k < len; k++) {
                idx = 0;
                for (int m = -1; m <= 1; m++) {
                    for (int n = -1; n <= 1; n++) {
                        // n steps over rows and m over columns; because the kernel is symmetric,
                        // this order pairs the weights correctly.
                        pixColor = pixels[(i + n) * width + k + m];
                        pixR = Color.red(pixColor);
                        pixG = Color.green(pixColor);
                        pixB = Color.blue(pixColor);

                        newR = newR + (int) (pixR * laplacian[idx] * alpha);
                        newG = newG + (int) (pixG * laplacian[idx] * alpha);
                        newB = newB + (int) (pixB * laplacian[idx] * alpha);
                        idx++;
                    }
                }

                newR = Math.min(255, Math.max(0, newR));
                newG = Math.min(255, Math.max(0, newG));
                newB = Math.min(255, Math.max(0, newB));

                // Alpha is forced to 255, so interior pixels are opaque whatever their source
                // alpha.
                pixelsOut[i * width + k] = Color.argb(255, newR, newG, newB);
                // The accumulators are shared across pixels and must be zeroed before the next
                // one.
                newR = 0;
                newG = 0;
                newB = 0;
            }

        }

        resultImg.setPixels(pixelsOut, 0, width, 0, 0, width, height);

        return resultImg;
    }
}

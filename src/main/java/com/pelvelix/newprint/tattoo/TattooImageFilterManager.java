/*
 * Turns a tattoo source bitmap into a filtered bitmap chosen by the id in a TattooEditParam. Id 11
 * sends everything to OpenCVUtils' tattoo routine in one call. Other ids first run
 * OpenCVUtils.processImage when contrast, grayscale or sharpen is positive, then apply the chosen
 * effect to that output. Effects are either OpenCV operations on Mats or plain loops over int ARGB
 * arrays from getPixels. Id 0 and ids without a branch return the possibly preprocessed input.
 */
package com.pelvelix.newprint.tattoo;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import org.opencv.algorithm.OpenCVUtils;
import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class TattooImageFilterManager {

    // 纹身滤镜处理入口，按 filterId 分发
    public static Bitmap filter(Bitmap inputBitmap, TattooEditParam param) {
        // Values are read once here; filterValue is read only by the threshold branch.
        int filter = param.filterId;
        int contrast = param.contrast;
        int grayscale = param.grayscale;
        int sharpen = param.sharpen;
        int brightness = param.getBrightness();

        // 纹身专用模式
        if (filter == 11) {
            return OpenCVUtils.getInstance().processImageForTattoo(
                inputBitmap, contrast, grayscale, sharpen, 64, brightness, 9
            );
        }

        // 普通处理
        if (contrast > 0 || grayscale > 0 || sharpen > 0) {
            // Skipped when all three are zero or negative, so the chosen effect then works on the
            // caller's bitmap as given.
            inputBitmap = OpenCVUtils.getInstance().processImage(inputBitmap, contrast, grayscale, sharpen, brightness, 9);
        }

        if (filter == 1) {
            return OpenCVUtils.getInstance().gray(inputBitmap);
        } else if (filter == 2) {
            // The value becomes a valid block size, odd and within 3..255. Traced: -1 (unset)
            // gives 31, 4 gives 5, 300 gives 301 then 255, and 0 gives 1 then 3.
            int value = param.filterValue;
            if (value == -1) {
                value = 31;
            } else {
                // Rounding up to odd happens before the clamps, and both bounds, 255 and 3, are
                // odd, so the value stays odd after clamping.
                if (value % 2 == 0) { //blockSize 只能是奇数
                    value++;
                }
                if (value > 255) {
                    value = 255;
                }
                if (value < 3) {//blockSize 不能小于3
                    value = 3;
                }
            }
            return OpenCVUtils.getInstance().adaptiveThreshold(inputBitmap, value, 9);
        } else if (filter == 3) {
            return lomo(inputBitmap);
        } else if (filter == 4) {
            Mat src = new Mat();
            Utils.bitmapToMat(inputBitmap, src);
            src.release();
            return sharpen(inputBitmap);
        } else if (filter == 5) {
            return vintage(inputBitmap);
        } else if (filter == 6) {
            return outline(inputBitmap);
        } else if (filter == 7) {
            return OpenCVUtils.getInstance().getFlyodBitmapForTattoo(inputBitmap, 1.3f);
        } else if (filter == 8) {
            return OpenCVUtils.getInstance().getFlyodBitmapForTattoo(inputBitmap, 1.5f);
        } else if (filter == 9) {
            return OpenCVUtils.getInstance().getFlyodBitmapForTattoo2(inputBitmap, 4);
        } else if (filter == 10) {
            return OpenCVUtils.getInstance().getFlyodBitmapForTattoo2(inputBitmap, 8);
        } else if (filter == 0) {
            Log.e("日志","执行原图滤镜");
        }

        // Reached by id 0 and by ids with no branch; the result is the preprocessed bitmap, or the
        // input itself when no preprocessing ran.
        return inputBitmap;
    }

    // Floyd-Steinberg 抖动处理
    private static Bitmap floydBitmap(Bitmap bitmap, int dir) {
        Mat src = new Mat();
        src = OpenCVUtils.getInstance().bitmapToMat(bitmap);
        // dir is forwarded unchanged to onFloydSteinbergNew, whose bitmap is returned as is.
        Bitmap bitmap1 = OpenCVUtils.getInstance().onFloydSteinbergNew(src, dir);
        return bitmap1;
    }

    // 描边处理方法
    public static Bitmap outline(Bitmap bt){
        // The edge image is written into this bitmap derived from bt, while the source Mat is read
        // from bt itself.
        Bitmap bitmap =Bitmap.createBitmap(bt);
        Mat src = new Mat();
        Mat gray = new Mat();
        Utils.bitmapToMat(bt, src);
        Imgproc.cvtColor(src, gray, Imgproc.COLOR_BGR2GRAY);
        // 使用高斯模糊平滑图像
        Mat blur = new Mat();
        // A 3x3 Gaussian blur before Canny smooths single-pixel noise that would otherwise turn
        // into short edge fragments.
        Imgproc.GaussianBlur(gray, blur, new Size(3, 3), 0);
        // 使用Canny边缘检测算法提取轮廓
        Mat edges = new Mat();
        // Gradients above 200 start edges and those above 50 extend them; edges is a one-channel
        // mask, 255 on edge pixels and 0 elsewhere.
        Imgproc.Canny(blur, edges, 50, 200);
        // 创建一个空白图像
        Mat output = new Mat(src.size(), CvType.CV_8UC3, new Scalar(255, 255, 255));
        // 将描边应用到原始图像上
        Core.bitwise_or(src, src, output, edges);
        // 将图像转换为黑白效果
        Mat result = new Mat(output.size(), CvType.CV_8UC1, Scalar.all(255));
        // Inverting the mask gives black lines on white, which is what gets returned; matToBitmap
        // expands this one-channel Mat to gray RGBA.
        Core.bitwise_not(edges, result);
        Utils.matToBitmap(result, bitmap);
        // Mats hold native memory, so each is released here rather than left to finalization.
        gray.release();
        src.release();
        blur.release();
        edges.release();
        output.release();
        result.release();
        return bitmap;
    }

    // 复古滤镜处理方法
    public static Bitmap vintage(Bitmap bitmap){
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap outputBitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        int pixelCount = width * height;
        int[] pixels = new int[pixelCount];
        int[] newPixels = new int[pixelCount];
        // getPixels fills row by row with stride width, so index i is y * width + x.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixelCount; i++) {
            int pixel = pixels[i];
            int red = Color.red(pixel);
            int green = Color.green(pixel);
            int blue = Color.blue(pixel);
            int alpha = Color.alpha(pixel);
            // Each channel is a fixed weighted mix of all three, capped at 255, and alpha is kept.
            // White (255,255,255) gives red 344 and green 306, both capped to 255, and blue 238.
            int newRed = Math.min((int) (0.393 * red + 0.769 * green + 0.189
                    * blue), 255);
            int newGreen = Math.min((int) (0.349 * red + 0.686 * green + 0.168
                    * blue), 255);
            int newBlue = Math.min((int) (0.272 * red + 0.534 * green + 0.131
                    * blue), 255);
            newPixels[i] = Color.argb(alpha, newRed, newGreen,
                    newBlue);
        }
        outputBitmap.setPixels(newPixels, 0, width, 0, 0, width,
                height);
        return outputBitmap;
    }

    // Lomo滤镜处理方法：调整色彩并在边缘加暗角
    public static Bitmap lomo(Bitmap bitmap){
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] sourcePixels = new int[width * height];
        bitmap.getPixels(sourcePixels, 0, width, 0, 0, width, height);
        // 长短边比例（定点数，15 位小数）
        int ratio;
        // ratio is short side over long side in units of 1/32768; for 400x200 it is 16384, one
        // half. Multiplying by it and shifting right by 15 shrinks an offset along the long side.
        if (width > height) {
            ratio = 32768 * height / width;
        } else {
            ratio = 32768 * width / height;
        }
        int centerX = width >> 1;
        int centerY = height >> 1;
        // maxDist is the squared center-to-corner distance. Pixels within minDist, about a fifth
        // of it, keep full brightness, and range spans the fall-off ring. For 400x200, maxDist is
        // 50000 and range is about 40000.
        int maxDist = centerX * centerX + centerY * centerY;
        int minDist = (int) (maxDist * 0.19999999f);
        int range = maxDist - minDist;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int index = y * width + x;
                int pixel = sourcePixels[index];
                int red = Color.red(pixel);
                int green = Color.green(pixel);
                int blue = Color.blue(pixel);
                // S-curve that pushes red away from mid-level. Below 128 it is red cubed over
                // 16384, and above that it is mirrored, so 64 gives 16 and 192 gives 239.
                int R = red < 128 ? red : 256 - red;
                R = R * R * R / 64 / 256;
                if (red >= 128) {
                    R = 255 - R;
                }
                // A gentler quadratic S-curve: 64 gives 32 and 192 gives 223.
                int G = green < 128 ? green : 256 - green;
                G = G * G / 128;
                if (green >= 128) {
                    G = 255 - G;
                }
                // Blue is halved and lifted, landing in 37..164.
                int B = blue / 2 + 37;
                int dx = centerX - x;
                int dy = centerY - y;
                // Only the long-side offset is scaled, so lines of equal dist form ellipses
                // stretched along the long side.
                if (width > height) {
                    dx = dx * ratio >> 15;
                } else {
                    dy = dy * ratio >> 15;
                }
                int dist = dx * dx + dy * dy;
                // 超出中心区域的像素按距离压暗
                if (dist > minDist) {
                    // diff falls from 256 at minDist to 0 at maxDist. Squaring it and shifting by
                    // 16 scales each channel by (diff/256) squared. Halfway, diff is 128 and keeps
                    // a quarter, so R 200 becomes 50.
                    int diff = ((maxDist - dist) << 8) / range;
                    int diff2 = diff * diff;
                    R = (R * diff2) >> 16;
                    G = (G * diff2) >> 16;
                    B = (B * diff2) >> 16;
                    // Clamps keep every channel within 0..255 whatever value diff takes.
                    R = R > 255 ? 255 : (R < 0 ? 0 : R);
                    G = G > 255 ? 255 : (G < 0 ? 0 : G);
                    B = B > 255 ? 255 : (B < 0 ? 0 : B);
                }
                // Color.rgb sets alpha to 255, so any source transparency is dropped.
                sourcePixels[index] = Color.rgb(R, G, B);
            }
        }
        Bitmap spBitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        spBitmap.setPixels(sourcePixels, 0, width, 0, 0,
                width, height);

        return spBitmap;
    }

    /**
     * 亮灰滤镜处理
     */
    /**需要引入OpenCV库*/
    public static Bitmap lightGray(Bitmap bitmap, int alp) {
        Mat readGray = new Mat();
        Utils.bitmapToMat(bitmap, readGray);
        Mat Image_Gray = new Mat();
        // bitmapToMat yields a four-channel Mat, so bitmaps take the gray conversion branch.
        if (readGray.channels() != 1) {
            Imgproc.cvtColor(readGray, Image_Gray, Imgproc.COLOR_BGR2GRAY);
            readGray.release();
        } else {
            Image_Gray = readGray;
        }
        // Mat.ones scaled by alp is a constant image of alp. Adding it lifts every gray level by
        // alp with saturation, e.g. 220 plus 50 stops at 255.
        Mat edges_Gray2 = Mat.ones(Image_Gray.size(), Image_Gray.type());
        edges_Gray2.convertTo(edges_Gray2, -1, (double) alp, 0.0f);
        Core.add(Image_Gray, edges_Gray2, Image_Gray);
        // NORM_MINMAX then stretches the lowest remaining level to 0 and the highest to 255.
        Core.normalize(Image_Gray, Image_Gray, 0.0f, 255.0f, Core.NORM_MINMAX);
        Bitmap Image_Display = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(Image_Gray, Image_Display);
        //释放内存
        Image_Gray.release();
        edges_Gray2.release();
        return Image_Display;
    }

    /**
     * 锐化滤镜
     */
    public static Bitmap sharpen(Bitmap bmp) {
        // alpha multiplies every kernel weight; at 1.0 the kernel is used unchanged.
        float alpha = 1.0f; // 锐化参数
        // A center weight of 9 against eight neighbors at -1 sums to 1. Flat areas keep their
        // color (9 × 100 − 8 × 100 = 100), while differences from the neighbors are amplified.
        int[] gauss = new int[] { -1, -1, -1, -1, 9, -1, -1, -1, -1 };
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        Bitmap targetBmp = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        int pixelsCount = width * height;
        int[] pixels = new int[pixelsCount];
        int[] newPixels = new int[pixelsCount];// 新图像的像素生成
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        // Loops skip the outermost rows and columns, whose newPixels stay 0, meaning fully
        // transparent black. Images under 3 pixels wide or high come out entirely that way.
        for (int i = 1; i < height - 1; i++) {
            for (int j = 1; j < width - 1; j++) {
                int index = 0;
                int r = 0;
                int g = 0;
                int b = 0;
                for (int m = i - 1; m <= i + 1; m++) {
                    for (int n = j - 1; n <= j + 1; n++) {
                        int temp = pixels[m * width + n];
                        int r1 = Color.red(temp);
                        int g1 = Color.green(temp);
                        int b1 = Color.blue(temp);
                        int temp2 = gauss[index];
                        r += (int) (r1 * temp2 * alpha);
                        g += (int) (g1 * temp2 * alpha);
                        b += (int) (b1 * temp2 * alpha);
                        index = index + 1;
                    }
                }
                // Sums can fall below 0 or exceed 255 near edges, so each channel is clamped, and
                // alpha is forced to 255.
                newPixels[i * width + j] = Color.argb(255,
                        Math.min(255, Math.max(0, r)),
                        Math.min(255, Math.max(0, g)),
                        Math.min(255, Math.max(0, b)));
            }
        }
        targetBmp.setPixels(newPixels, 0, width, 0, 0, width, height);

        return targetBmp;
    }

    /**
     * 锐化滤镜，按 alp 加权后与原图叠加
     */
    public static Bitmap sharpen(Bitmap bmp, float alp) {
        int[] gauss = new int[] { -1, -1, -1, -1, 9, -1, -1, -1, -1 };
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        Bitmap targetBmp = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        int pixelsCount = width * height;
        int[] pixels = new int[pixelsCount];
        int[] newPixels = new int[pixelsCount];// 新图像的像素生成
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 1; i < height - 1; i++) {
            for (int j = 1; j < width - 1; j++) {
                int index = 0;
                int r = 0;
                int g = 0;
                int b = 0;
                for (int m = i - 1; m <= i + 1; m++) {
                    for (int n = j - 1; n <= j + 1; n++) {
                        int temp = pixels[m * width + n];
                        int r1 = Color.red(temp);
                        int g1 = Color.green(temp);
                        int b1 = Color.blue(temp);
                        int temp2 = gauss[index];
                        // Here alp scales the weights, so the kernel sums to alp instead of 1;
                        // flat 100 with alp 0.5 gives 50.
                        r += (int) (r1 * temp2 * alp);
                        g += (int) (g1 * temp2 * alp);
                        b += (int) (b1 * temp2 * alp);
                        index = index + 1;
                    }
                }
                newPixels[i * width + j] = Color.argb(255,
                        Math.min(255, Math.max(0, r)),
                        Math.min(255, Math.max(0, g)),
                        Math.min(255, Math.max(0, b)));
            }
        }
        targetBmp.setPixels(newPixels, 0, width, 0, 0, width, height);
        Mat newm1 = new Mat();
        Mat mat = new Mat();
        Utils.bitmapToMat(bmp, mat);
        Utils.bitmapToMat(targetBmp, newm1);
        Mat mat2 = new Mat();
        // Computes original + 2 × sharpened per RGBA channel with saturation. Flat 100 with alp 1
        // becomes 100 + 200 = 300, capped at 255. Where the sharpened border is zero, the original
        // pixel comes through.
        Core.addWeighted(mat, 1, newm1, 2, 0, mat2);
        Utils.matToBitmap(mat2, targetBmp);
        mat.release();
        newm1.release();
        mat2.release();
        return targetBmp;
    }
}

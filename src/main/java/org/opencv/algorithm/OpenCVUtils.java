/*
 * Wraps OpenCV's Java API for Android in a lazily created singleton. Most methods turn a Bitmap
 * into an RGBA Mat, run a chain of OpenCV calls or hand-written per-pixel loops, and return a new
 * Bitmap. initOpenCV must run first: it sets the shared isInitDebug flag, and nearly every
 * instance method checks it and, when it is false, returns the input, a copy of it, an empty Mat
 * or null without processing. The method families are thresholding, error-diffusion dithering over
 * int pixel arrays, HSV colour keying, background flattening by division, and tone filters.
 * Document capture goes through getBitmapPoint, which reduces the largest contour with
 * selectPoints and sortPointClockwise into the top-left-first clockwise order that warpPerspective
 * maps onto the image corners. Mats hold native memory, and several methods release or convert a
 * Mat passed in by the caller, so ownership must be checked method by method.
 */
package org.opencv.algorithm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;


import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import org.opencv.android.InstallCallbackInterface;
import org.opencv.android.LoaderCallbackInterface;
import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfDouble;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.CLAHE;
import org.opencv.imgproc.Imgproc;
import org.opencv.utils.Converters;

/**
 * 使用方法 <br>
 *     <br> 1：必须先调用 {@link #initOpenCV(Context,LoaderCallback )}
 *     <br> 2: Mat 由native 申请内存 需要手动回收 手动release()
 */
@SuppressWarnings("unused")
public class OpenCVUtils {

    /**
     * Created on the first getInstance call; every caller then shares this one object and, with
     * it, the isInitDebug flag.
     */
    private static OpenCVUtils instance;
    /**
     * Set only by the loader callback: true after a SUCCESS status, false after any other status
     * or after a package-install request. Gated methods read it on every call, so a later failed
     * initOpenCV turns processing off for every user of the singleton.
     */
    private boolean isInitDebug = false;

    /**
     * Value written to pixels that pass an adaptive threshold; every adaptiveThreshold call in the
     * class passes it, so passing pixels come out as 255 (white) in 8-bit output.
     */
    private int maxValueAdapter = 255;
    private static final int BLACK_THRESHOLD = 60;
    /**
     * Dark-pixel cutoff for clipMatInWhiteLine: a binarized pixel below 128 counts as ink while
     * the method looks for nearly blank rows.
     */
    private static final int TARGET_GRAY = 128;
    // A loader callback per call: each initOpenCV caller's own callback runs, once, even when calls overlap.
    private LoaderCallbackInterface loaderCallback(LoaderCallback callback) {
        // callback may be null; both overrides then only update the flag and notify nobody.
        return new LoaderCallbackInterface() {
        @Override
        public void onManagerConnected(int status) {
            // Cleared first so that any status other than SUCCESS leaves the flag false, even if
            // an earlier initialization had set it.
            isInitDebug = false;
            switch (status) {
                case LoaderCallbackInterface.SUCCESS:
                    isInitDebug = true;
                    if (callback != null) {
                        callback.onSuccess();
                    }
                    break;
                default:
                    if (callback != null) {
                        callback.onError(status);
                    }
                    break;
            }
        }

        @Override
        public void onPackageInstall(int operation, InstallCallbackInterface installCallback) {
            // A package-install request counts as a failure: the flag is cleared and the operation
            // code is passed to onError in place of a status.
            isInitDebug = false;
            if (callback != null) {
                callback.onError(operation);
            }
        }
        };
    }

    /**
     * Private, so instances only come from getInstance.
     */
    private OpenCVUtils() {

    }

    /**
     * Double-checked creation: the unlocked null test skips the monitor once the instance exists,
     * and the second test inside the class lock stops two racing threads from each creating one.
     */
    public static OpenCVUtils getInstance() {
        if (instance == null) {
            synchronized (OpenCVUtils.class) {
                if (instance == null) {
                    instance = new OpenCVUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Runs synchronously. OpenCVLoader.initDebug tries to load the native library packaged with
     * the app, and the matching status goes straight into a fresh loader callback, so onSuccess or
     * onError fires on the calling thread before this method returns. Call it before any gated
     * method; until it succeeds those methods skip processing.
     */
    public void initOpenCV(Context context, LoaderCallback callback) {
        // 初始化openCV库
        if (!OpenCVLoader.initDebug()) {
            // 处理OpenCV初始化失败的情况
            loaderCallback(callback).onManagerConnected(LoaderCallbackInterface.INIT_FAILED);
        } else {
            loaderCallback(callback).onManagerConnected(LoaderCallbackInterface.SUCCESS);
        }
    }

    /**
     * 使用opencv的java api 创建CLAHE
     *
     * @param bitmap   原图
     * @param tileSize 网格大小
     * @return 处理后的图
     */
    public Bitmap getFlyodBitmapForTattoo2(Bitmap bitmap, int tileSize) {
        // 读取图像
        Mat src = new Mat(bitmap.getHeight(), bitmap.getWidth(), CvType.CV_8UC1);
        // Utils.bitmapToMat produces a four-channel RGBA Mat whatever type src was created with,
        // so the gray conversion below receives four channels.
        Utils.bitmapToMat(bitmap, src);

        // 转换为灰度图像
        Mat gray = new Mat(src.size(), CvType.CV_8UC1);
        Imgproc.cvtColor(src, gray, Imgproc.COLOR_BGR2GRAY);

        // 执行CLAHE（对比度受限的自适应直方图均衡化）
        Mat dst_CLAHE = new Mat(src.size(), CvType.CV_8UC1);
        // 创建CLAHE对象
        CLAHE clahe = Imgproc.createCLAHE();
        // 设置剪切限制和网格大小
        clahe.setClipLimit(2.0);
        // The Size is the number of tiles across and down, not the pixels per tile. tileSize 8 on
        // an 800x800 image gives 64 tiles of 100x100, each equalized with its contrast clipped at
        // 2.0.
        clahe.setTilesGridSize(new Size(tileSize, tileSize));
        // 执行CLAHE
        clahe.apply(gray, dst_CLAHE);

        // 将处理后的灰度图转换为Bitmap
        Bitmap result = Bitmap.createBitmap(dst_CLAHE.cols(), dst_CLAHE.rows(), Bitmap.Config.ARGB_8888);
        // The single-channel CLAHE output is expanded by matToBitmap into opaque gray ARGB pixels.
        Utils.matToBitmap(dst_CLAHE, result);
        return result;
    }

    /**
     * 锐化处理
     *
     * @param bitmap 原图
     * @return 处理后的图
     */
    public Bitmap laplacianSharpening(Bitmap bitmap) {
        // The result is the absolute Laplacian of the gray image, with nothing added back to the
        // source. Flat areas come out 0 (black) and intensity changes come out bright.
        Mat img = new Mat();
        Utils.bitmapToMat(bitmap, img);

        Mat gray = new Mat();
        Imgproc.cvtColor(img, gray, Imgproc.COLOR_BGR2GRAY);

        Mat laplacian = new Mat();
        // CV_16S keeps the negative half of the second derivative, which an 8-bit destination
        // would clip to 0.
        Imgproc.Laplacian(gray, laplacian, CvType.CV_16S);

        Mat laplacianSharpened = new Mat();
        // Takes the absolute value, then saturates to 8 bits: a response of -40 becomes 40 and one
        // of 300 becomes 255.
        Core.convertScaleAbs(laplacian, laplacianSharpened);

        Bitmap result1 = Bitmap.createBitmap(laplacianSharpened.cols(), laplacianSharpened.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(laplacianSharpened, result1);

        return result1;
    }

    /**
     * 标准非锐化掩膜
     *
     * @param bitmap   原图
     * @param sigma    高斯模糊的sigma
     * @param strength 锐化强度
     * @return 处理后的图
     */
    public Bitmap standardUnsharpMask(Bitmap bitmap, double sigma, double strength) {
        // Load the image
        Mat image = new Mat();
        // Ungated: Utils and Imgproc are called directly, whether or not initOpenCV has run.
        Utils.bitmapToMat(bitmap, image);

        // Apply Gaussian blur
        Mat blurred = new Mat();
        // The kernel is about six sigmas wide and made odd by the *2+1. Sigma 1.5 gives (int)4.5 =
        // 4, hence 9. Sigma 0.5 gives 3, and any sigma under 1/3 falls to the minimum of 3.
        int kernelSize = Math.max(3, (int) (3 * sigma) * 2 + 1);
        Imgproc.GaussianBlur(image, blurred, new Size(kernelSize, kernelSize), sigma);

        // Weighted difference of the image and its blur
        Mat mask = new Mat();
        // Each channel becomes (1 + strength) * image - strength * blurred, saturated. With
        // strength 0.5, a pixel of 100 over a blur of 80 becomes 150 - 40 = 110. A uniform alpha
        // of 255 gives 382.5 - 127.5 = 255, so opacity is kept.
        Core.addWeighted(image, 1.0 + strength, blurred, -strength, 0, mask);

        // Convert back to Bitmap
        Bitmap result1 = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        // The output bitmap takes the source bitmap's size and config.
        Utils.matToBitmap(mask, result1);

        // Release resources
        image.release();
        blurred.release();
        mask.release();
        return result1;
    }

    /**
     * 高斯差分 以空域为例
     *
     * @param bitmap 原图
     * @param sigma1 第一次高斯模糊的sigma
     * @param sigma2 第二次高斯模糊的sigma
     * @return 处理后的图
     */
    public static Bitmap applyDoG(Bitmap bitmap, float sigma1, float sigma2) {
        // Static and ungated: it calls Utils and Imgproc directly whether or not initOpenCV has
        // run.
        Mat image = new Mat();
        Utils.bitmapToMat(bitmap, image);

        // 应用两次高斯模糊
        Mat blur1 = new Mat();
        // The kernel side is 2 * sigma + 1, so sigma 1 gives 3x3 and sigma 2 gives 5x5;
        // GaussianBlur needs that side to be odd.
        Imgproc.GaussianBlur(image, blur1, new org.opencv.core.Size(2 * sigma1 + 1, 2 * sigma1 + 1), sigma1);
        Mat blur2 = new Mat();
        Imgproc.GaussianBlur(image, blur2, new org.opencv.core.Size(2 * sigma2 + 1, 2 * sigma2 + 1), sigma2);

        // 计算差异
        Mat dog = new Mat();
        // Core.subtract saturates 8-bit results at 0, so only places where blur1 is brighter than
        // blur2 keep a nonzero value: 120 - 90 = 30, but 90 - 120 = 0. The subtraction runs on all
        // four RGBA channels.
        Core.subtract(blur1, blur2, dog);

        // 转换为Bitmap并返回
        Bitmap result1 = Bitmap.createBitmap(dog.width(), dog.height(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(dog, result1);
        return result1;
    }

    /**
     * Static and ungated. It works on the pixel array only and reads just the red channel of each
     * pixel as its intensity.
     */
    public static Bitmap applyRobertsSharpener(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Pixels the loops below never visit keep the transparent value they have in this newly
        // created bitmap.
        Bitmap bmp = Bitmap.createBitmap(width, height, bitmap.getConfig());

        int[][] kernel1 = {{1, 0}, {0, -1}};
        int[][] kernel2 = {{0, 1}, {-1, 0}};

        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        // The loops start at 1 because the 2x2 window reaches one pixel up and left. They also
        // stop one short of the last row and column, so those edges stay unset.
        for (int y = 1; y < height - 1; y++) {
            for (int x = 1; x < width - 1; x++) {
                int color1 = 0, color2 = 0;
                for (int i = 0; i < 2; i++) {
                    for (int j = 0; j < 2; j++) {
                        // Window cell (i, j) is the pixel at column x + j - 1, row y + i - 1. Cell
                        // (0,0) is the upper-left neighbour and cell (1,1) is the pixel itself.
                        int pixelColor = Color.red(pixels[(x + j - 1) + (y + i - 1) * width]);
                        // kernel1 takes upper-left minus current, and kernel2 takes upper minus
                        // left. For reds 100, 100 on the upper row and 100, 40 on the current row,
                        // they give 60 and 0.
                        color1 += pixelColor * kernel1[i][j];
                        color2 += pixelColor * kernel2[i][j];
                    }
                }
                // Gradient magnitude: sqrt(60*60 + 0*0) = 60. The clamps keep it in 0..255 before
                // it is written as an opaque gray.
                int newColor = (int) Math.sqrt(color1 * color1 + color2 * color2);
                newColor = Math.min(newColor, 255);
                newColor = Math.max(newColor, 0);
                bmp.setPixel(x, y, Color.argb(255, newColor, newColor, newColor));
            }
        }
        return bmp;
    }

    /**
     * Static and ungated. The source is converted to gray, differentiated along x and along y with
     * 3x3 Sobel kernels into signed 16-bit Mats, and the two results are averaged.
     */
    public static Bitmap applySobelFilter(Bitmap bitmap) {
        Mat srcMat = new Mat();
        Mat dstMat = new Mat();

        Utils.bitmapToMat(bitmap, srcMat);
        Mat grayMat = new Mat();
        Imgproc.cvtColor(srcMat, grayMat, Imgproc.COLOR_BGR2GRAY);
        Mat gradX = new Mat();
        Mat gradY = new Mat();
        Size kernelSize = new Size(3, 3);

        Imgproc.Sobel(grayMat, gradX, CvType.CV_16S, 1, 0, (int) kernelSize.height);
        Imgproc.Sobel(grayMat, gradY, CvType.CV_16S, 0, 1, (int) kernelSize.height);
        // The signed gradients are averaged before the absolute value is taken, so opposite
        // responses cancel: gx = 100 with gy = -100 gives 0, while gx = gy = 100 gives 100.
        Core.addWeighted(gradX, 0.5, gradY, 0.5, 0, dstMat);
        // In-place absolute value with saturation back to 8 bits.
        Core.convertScaleAbs(dstMat, dstMat);

        Bitmap result = Bitmap.createBitmap(dstMat.cols(), dstMat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(dstMat, result);
        return result;
    }

    /**
     * 点数大于4时 在包围盒中心的四个象限中各选出离中心最远的点
     *
     * @param lists 多边形的顶点
     * @return 选出的点
     */
    private List<Point> selectPoints(List<Point> lists) {
        // With four or fewer points the list is returned untouched. Otherwise it is cleared and
        // refilled in place with up to four corners, so the caller's list object is both input and
        // output.
        final int count = 4;
        if (lists.size() > count) {
            // The bounding box starts from the first point and is widened by every later one.
            double xMin = lists.get(0).x;
            double xMax = xMin;
            double yMin = lists.get(0).y;
            double yMax = yMin;
            for (int i = 1; i < lists.size(); i++) {
                if (lists.get(i).x < xMin) {
                    xMin = lists.get(i).x;
                }
                if (lists.get(i).x > xMax) {
                    xMax = lists.get(i).x;
                }
                if (lists.get(i).y < yMin) {
                    yMin = lists.get(i).y;
                }
                if (lists.get(i).y > yMax) {
                    yMax = lists.get(i).y;
                }
            }
            // This is the centre of the bounding box, not the mean of the points: (0,0), (10,0),
            // (10,10), (0,10) and (2,1) give (5,5).
            Point point0 = new Point((xMin + xMax) / 2.0, (yMin + yMax) / 2.0);
            // One candidate per quadrant, in the order upper-left, lower-left, upper-right,
            // lower-right, with image y growing downward.
            Point point1 = choosePoint(point0, lists, 0);
            Point point2 = choosePoint(point0, lists, 1);
            Point point3 = choosePoint(point0, lists, 2);
            Point point4 = choosePoint(point0, lists, 3);
            lists.clear();
            // (0,0) is choosePoint's "no point" value, so an empty quadrant is dropped and fewer
            // than four points may come back. A real vertex at (0,0) is dropped the same way.
            if (!(0 == point1.x && 0 == point1.y)) {
                lists.add(point1);
            }
            if (!(0 == point2.x && 0 == point2.y)) {
                lists.add(point2);
            }
            if (!(0 == point3.x && 0 == point3.y)) {
                lists.add(point3);
            }
            if (!(0 == point4.x && 0 == point4.y)) {
                lists.add(point4);
            }
        }
        return lists;
    }

    /**
     * 相对中心点的区域 integer: 0-左上 1-左下 2-右上 3-右下
     *
     * @param point0  中心点
     * @param lists   候选点
     * @param integer 区域
     * @return 该区域中离中心最远的点 没有则为(0, 0)
     */
    private Point choosePoint(Point point0, List<Point> lists, int integer) {
        // Scans the list once for the chosen quadrant and keeps the point farthest from point0.
        // The distance test is strict and starts from 0, so ties keep the earliest point. A point
        // lying exactly on either centre line belongs to no quadrant.
        double maxDistance = 0;
        int maxIndex = -1;
        // With y growing downward, 0 means x and y both below the centre (upper-left), 1 is left
        // and below, 2 is right and above, and 3 is right and below. Any other value scans nothing
        // and yields (0,0).
        if (integer == 0) {//区域 1
            for (int i = 0; i < lists.size(); i++) {
                if (lists.get(i).x < point0.x && lists.get(i).y < point0.y) {
                    double distance = Math.sqrt(Math.pow(lists.get(i).x - point0.x, 2) + Math.pow(lists.get(i).y - point0.y, 2));
                    if (distance > maxDistance) {
                        maxDistance = distance;
                        maxIndex = i;
                    }
                }
            }
        } else if (integer == 1) {//区域2
            for (int i = 0; i < lists.size(); i++) {
                if (lists.get(i).x < point0.x && lists.get(i).y > point0.y) {
                    double distance = Math.sqrt(Math.pow(lists.get(i).x - point0.x, 2) + Math.pow(lists.get(i).y - point0.y, 2));
                    if (distance > maxDistance) {
                        maxDistance = distance;
                        maxIndex = i;
                    }
                }
            }
        } else if (integer == 2) {//区域3
            for (int i = 0; i < lists.size(); i++) {
                if (lists.get(i).x > point0.x && lists.get(i).y < point0.y) {
                    double distance = Math.sqrt(Math.pow(lists.get(i).x - point0.x, 2) + Math.pow(lists.get(i).y - point0.y, 2));
                    if (distance > maxDistance) {
                        maxDistance = distance;
                        maxIndex = i;
                    }
                }
            }
        } else if (integer == 3) {//区域四
            for (int i = 0; i < lists.size(); i++) {
                if (lists.get(i).x > point0.x && lists.get(i).y > point0.y) {
                    double distance = Math.sqrt(Math.pow(lists.get(i).x - point0.x, 2) + Math.pow(lists.get(i).y - point0.y, 2));
                    if (distance > maxDistance) {
                        maxDistance = distance;
                        maxIndex = i;
                    }
                }
            }
        }
        if (maxIndex != -1) {
            // A new Point is returned, so later edits to it do not touch the list entry.
            return new Point(lists.get(maxIndex).x, lists.get(maxIndex).y);
        } else {
            return new Point(0, 0);
        }
    }

    /**
     * opencv 获取黑白图像
     *
     * @param blockSize 越小边缘填充越小
     * @param C         越大 识别的背景越强
     * @return 黑白图像
     */
    public Bitmap adaptiveThreshold(final Bitmap bitmap, final int blockSize, final int C) {
        // When uninitialized a mutable copy comes back, so the caller always gets a bitmap
        // distinct from its input on this path.
        if (!isInitDebug) {
            return bitmap.copy(bitmap.getConfig(), true);
        }
        // Any other blockSize, or a negative C, returns the input bitmap itself rather than a
        // copy. OpenCV also requires blockSize to be odd and at least 3; other positive values
        // fail inside adaptiveThreshold.
        if (blockSize > 0 && C >= 0) {
            final Mat mat = bitmapToMat(bitmap);
            final Mat gray = new Mat();
            //转换为灰色图像
            Imgproc.cvtColor(mat, gray, Imgproc.COLOR_BGR2GRAY);
            final Mat changeColorMat = new Mat();
            // A pixel becomes 255 when it is brighter than its Gaussian-weighted blockSize x
            // blockSize neighbourhood mean minus C, and 0 otherwise. With C = 10 and a local mean
            // of 100, a pixel of 95 turns white and one of 85 turns black.
            Imgproc.adaptiveThreshold(
                    gray,
                    changeColorMat,
                    maxValueAdapter,
                    Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C,
                    Imgproc.THRESH_BINARY,
                    blockSize,
                    C //越大 识别的背景越强
            );
            // RGB_565 keeps no alpha; the binary Mat is written as pure black and white.
            final Bitmap bmp = Bitmap.createBitmap(changeColorMat.cols(), changeColorMat.rows(), Bitmap.Config.RGB_565);
            Utils.matToBitmap(changeColorMat, bmp);
            changeColorMat.release();
            gray.release();
            mat.release();
            return bmp;
        }
        return bitmap;
    }

    /**
     * 自适应阈值测试
     *
     * @param bitmap 原图
     * @return 黑白图像
     */
    public Bitmap adaptiveThresholdTest(final Bitmap bitmap) {
        if (!isInitDebug) {
            return bitmap.copy(bitmap.getConfig(), true);
        }
        //Bitmap转换成Mat
        final Mat mat = bitmapToMat(bitmap);
        //转换为灰色图像
        final Mat gray = new Mat();
        Imgproc.cvtColor(mat, gray, Imgproc.COLOR_BGR2GRAY);
        final Mat changeColorMat = new Mat();
        // Fixed block of 101 pixels and offset of 15. The large window follows slow lighting
        // changes, and the offset turns mild shading white, so only marks clearly darker than
        // their surroundings stay black.
        Imgproc.adaptiveThreshold(
                gray,
                changeColorMat,
                maxValueAdapter,
                Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C,
                Imgproc.THRESH_BINARY,
                101,
                15
        );
        final Bitmap bmp = Bitmap.createBitmap(changeColorMat.cols(), changeColorMat.rows(), Bitmap.Config.RGB_565);
        Utils.matToBitmap(changeColorMat, bmp);
        changeColorMat.release();
        gray.release();
        mat.release();
        return bmp;
    }

    /**
     * 透明背景图
     *
     * @param bitmap 原图
     * @return 透明背景的黑白图
     */
    public Bitmap adaptiveThresholdTransparent(Bitmap bitmap) {
        // Returns the input unchanged when uninitialized, null or recycled.
        if (!isInitDebug || bitmap == null || bitmap.isRecycled()) {
            System.out.println("fail to deal with bitmap.");
            return bitmap;
        }
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Mat mat = new Mat(width, height, CvType.CV_8UC4);
            Utils.bitmapToMat(bitmap, mat);
            Mat gray = new Mat();
            //转换为灰色图像
            Imgproc.cvtColor(mat, gray, Imgproc.COLOR_BGR2GRAY);
            mat.release();
            Mat changeColorMat = new Mat();
            // Paper becomes 255 and ink 0, using a 111-pixel Gaussian window with C = 9.
            Imgproc.adaptiveThreshold(
                    gray,
                    changeColorMat,
                    maxValueAdapter,
                    Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C,
                    Imgproc.THRESH_BINARY,
                    111,
                    9
            );
            Mat gray2 = new Mat();
            gray.release();
            // The inverse of the binary image becomes the alpha plane: white paper gets alpha 0
            // and black ink gets alpha 255.
            Core.bitwise_not(changeColorMat, gray2);
            Mat matTransparent = new Mat(width, height, CvType.CV_8UC4);
            // Channels are merged as colour, colour, colour, alpha, so ink pixels end up opaque
            // black and paper pixels transparent white.
            List<Mat> bgrtList = Arrays.asList(changeColorMat, changeColorMat, changeColorMat, gray2);
            Core.merge(bgrtList, matTransparent);
            changeColorMat.release();
            gray2.release();
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The true flag tells Utils to premultiply the colour by alpha when writing, which is
            // the form an ARGB_8888 bitmap stores.
            Utils.matToBitmap(matTransparent, bmp, true);
            matTransparent.release();
            return bmp;
        } catch (Exception e) {
            // Any OpenCV or Bitmap failure is printed, and the original bitmap is returned.
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * adaptiveThreshold最新版本
     *
     * @param bitmap    原图
     * @param blockSize 邻域大小
     * @param C         常数
     * @return 黑白图像
     */
    public Bitmap adaptiveThresholdNew(Bitmap bitmap, final int blockSize, final double C) {
        // When uninitialized a mutable copy is returned instead of a binary image.
        if (!isInitDebug) {
            return bitmap.copy(bitmap.getConfig(), true);
        }
        //Bitmap转换成Mat
        final Mat src = bitmapToMat(bitmap);
        Mat mat = new Mat();
        // Images under 1500 columns are doubled in both directions before thresholding, so the
        // result is larger than the input: 1000x800 becomes 2000x1600. Wider images are
        // thresholded at their own size, and mat is then the same object as src.
        if (src.cols() < 1500) {
            //小图放大两倍
            Imgproc.resize(src, mat, new Size(src.cols() * 2, src.rows() * 2));
        } else {
            mat = src;
        }
        //转换为灰色图像
        final Mat gray = new Mat();
        Imgproc.cvtColor(mat, gray, Imgproc.COLOR_BGR2GRAY);

        final Mat binary = new Mat();
        // The two zeros are ADAPTIVE_THRESH_MEAN_C and THRESH_BINARY: each pixel is compared with
        // the plain mean of its blockSize neighbourhood minus C. blockSize must be odd and at
        // least 3.
        Imgproc.adaptiveThreshold(gray, binary, maxValueAdapter, 0, 0, blockSize, C);
        //创建新的图片
        Bitmap resultBitmap = Bitmap.createBitmap(binary.cols(), binary.rows(), Bitmap.Config.RGB_565);
        //将最终Mat转换成bitmap对象
        Utils.matToBitmap(binary, resultBitmap);

        binary.release();
        gray.release();
        src.release();
        return resultBitmap;
    }

    /**
     * 调整亮度 和 对比度
     *
     * @param src   原图
     * @param alpha 对比度
     * @param beta  亮度
     * @return 新的Mat
     */
    public Mat adjustContrastBrightness(Mat src, double alpha, double beta) {
        // dst = src * alpha + beta per channel, saturated to the source depth (-1 keeps the source
        // type). With alpha 1.2 and beta 10, 100 becomes 130 and 220 becomes 255.
        Mat dst = new Mat();
        src.convertTo(dst, -1, alpha, beta);
        return dst;
    }

    /**
     * 加粗线
     *
     * @param bitmap 图像
     * @param k      高斯核大小
     * @param T      阈值
     * @return 处理后的图
     */
    public Bitmap boldLine(final Bitmap bitmap, final int k, final int T) {
        // When uninitialized a copy of the input is returned unprocessed.
        if (!isInitDebug) {
            return bitmap.copy(bitmap.getConfig(), true);
        }
        // 将Bitmap转换为Mat
        Mat srcMat = bitmapToMat(bitmap);
        // The blur runs in place, overwriting srcMat; k must be odd and positive.
        Imgproc.GaussianBlur(srcMat, srcMat, new Size(k, k), 0);
        Mat dstMat = new Mat();
        // Thresholding works on every RGBA channel separately. A thin dark line's blurred halo
        // lies between its core and the paper, so a higher T pulls more of it to 0: with T = 200 a
        // halo pixel of 150 turns black, with T = 100 it turns white. Alpha 255 stays 255 for any
        // T below 255.
        Imgproc.threshold(srcMat, dstMat, T, 255.0, Imgproc.THRESH_BINARY);
        Bitmap bmp = Bitmap.createBitmap(dstMat.cols(), dstMat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(dstMat, bmp);
        dstMat.release();
        srcMat.release();
        return bmp;
    }

    /**
     * 加粗线
     *
     * @param bitmap 图像
     * @return 处理后的图
     */
    public Bitmap boldLineDilate(Bitmap bitmap) {

        // Ungated; Utils is called directly.
        Mat srcMat = new Mat();
        Utils.bitmapToMat(bitmap, srcMat);

        // 定义膨胀的核大小，这里我们使用2x1的矩形核
        Mat kernel = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(2, 1));

        // 执行膨胀操作
        Mat dstMat = new Mat();
        // Dilation grows bright regions. So the image is inverted to make dark strokes bright,
        // dilated with a rectangle 2 wide and 1 high, and inverted back, which widens each dark
        // run by one pixel horizontally. Alpha survives the round trip: 255 inverts to 0, a plane
        // of zeros stays zero under dilation, and it inverts back to 255.
        Core.bitwise_not(srcMat, srcMat);
        Imgproc.dilate(srcMat, dstMat, kernel);
        Core.bitwise_not(dstMat, dstMat);

        // The result keeps the source bitmap's size and config.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Utils.matToBitmap(dstMat, result);
        return result;

    }

    /**
     * @param bitmap    待剪切图像
     * @param minHeight 分割的高度
     * @return 分割后的图像
     * @see #clip(Bitmap, int, int)
     */
    public List<Bitmap> clip(Bitmap bitmap, int minHeight) {
        // Shortcut with whiteRowPercent 100, so only bands whose mean reaches 255 (pure white) are
        // dropped.
        return clip(bitmap, minHeight, 100);
    }

    /**
     * @param bitmap          待剪切图像
     * @param maxHeight       分割的高度
     * @param whiteRowPercent 分割块的平均值 < 百分比 时保留
     * @return 分割后的图像
     */
    public List<Bitmap> clip(final Bitmap bitmap, final int maxHeight, final int whiteRowPercent) {
        // Bands are found on the full-size Mat, and each is copied into its own ARGB_8888 bitmap,
        // so the list keeps the input's top-to-bottom order.
        List<Mat> clipMat = clipMatInWhiteLine(bitmapToMat(bitmap), maxHeight, whiteRowPercent);
        List<Bitmap> bitmapList = new ArrayList<>();
        for (int i = 0; i < clipMat.size(); i++) {
            bitmapList.add(matToBitmap(clipMat.get(i)));
        }
        return bitmapList;
    }

    /**
     * 图像分割 对 "白线" 分割 分割后需要自己回收
     *
     * @param src             待剪切图像
     * @param maxHeight       分割的高度
     * @param whiteRowPercent 分割块的平均值 < 百分比 时保留
     * @return 分割后的图像
     */
    public List<Mat> clipMatInWhiteLine(final Mat src, final int maxHeight, final int whiteRowPercent) {
        int height = src.height();
        int width = src.width();
        List<Mat> result = new ArrayList<>();
        // A short image comes back as the only element, and that element is src itself, not a view
        // of it.
        if (height <= maxHeight) {
            result.add(src);
            return result;
        }
        Mat gray = new Mat();
        Imgproc.cvtColor(src, gray, Imgproc.COLOR_BGR2GRAY);
        int start = 0;
        int end;
        Mat binary = new Mat();
        // Binarized with a 45-pixel Gaussian window and C = 9. Blank rows are searched for in this
        // binary image, while the bands returned are views of the original src.
        Imgproc.adaptiveThreshold(
                gray,
                binary,
                maxValueAdapter,
                Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C,
                Imgproc.THRESH_BINARY,
                45,
                9
        );
        gray.release();
        // Each pass cuts one band of rows [start, end) and moves start to end. Row height - 1 is
        // the loop's limit, so that row never falls inside a band.
        while (start < height - 1) {
            // maxHeight must be at least 1: with 0, end equals start and start never advances.
            end = start + maxHeight;
            // Only cuts that land before the last row are moved to a blank row; the rest are
            // clamped below.
            if (end < height - 1) {
                int findVal = end;
                // Walks up from the tentative end toward start, looking for a nearly blank row.
                // findVal stays above start, so a found row always gives a band at least one row
                // tall. If none is found, end keeps start + maxHeight and the band is cut through
                // content.
                while (findVal > start) {
                    int count = 0;
                    for (int j = 0; j < width; j++) {
                        double data1 = binary.get(findVal, j)[0];
                        if (data1 < TARGET_GRAY) {
                            ++count;
                        }
                        // Counting stops at 11 dark pixels, which is enough to know the row is not
                        // blank; the test below accepts only rows with at most 9 dark pixels.
                        if (count > 10) {
                            break;
                        }
                    }
                    if (count < 10) {
                        //行几乎全白
                        end = findVal;
                        break;
                    }
                    --findVal;
                }
            }
            if (end > height - 1) {
                end = height - 1;
            }
            // A view into the binary image, used only to measure the band's brightness.
            Mat mat = binary.submat(start, end, 0, width);
            Scalar scalar = Core.mean(mat);
            // Bands whose mean reaches whiteRowPercent percent of 255 are discarded as blank. At
            // 90 the bar is 229.5, so a band averaging 240 is dropped and one averaging 200 is
            // kept.
            if (scalar.val[0] >= whiteRowPercent * 255 * 0.01f) {
                //白线多 直接释放
                System.out.println(result.size() + ": " + scalar.val[0] + " >= " + (whiteRowPercent * 255 * 0.01f));
                mat.release();
            } else {
                // Kept bands are submat views that share src's pixel data. The caller must release
                // each one, and each is valid only while src's data is alive.
                result.add(src.submat(start, end, 0, width));
            }
            start = end;
        }
        binary.release();
        return result;
    }

    /**
     * 蓝色抠图 把图像中的蓝色部分变为白色
     *
     * @param srcMat 原图
     * @return 处理后的图
     */
    public Mat cutBlue(Mat srcMat) {
        // When uninitialized the same Mat comes back untouched.
        if (!isInitDebug) {
            return srcMat;
        }
        Mat dstMat = new Mat();
        Mat hsv = new Mat();
        // Converts the caller's Mat in place from RGBA to RGB, so srcMat has three channels after
        // this call.
        Imgproc.cvtColor(srcMat, srcMat, Imgproc.COLOR_RGBA2RGB);
        Imgproc.cvtColor(srcMat, hsv, Imgproc.COLOR_RGB2HSV);
        // OpenCV hue runs 0..180, so 78..130 spans 156 to 260 degrees on the usual circle. The
        // saturation floor of 55 and value floor of 10 skip grays and near-black. Pure RGB blue
        // maps to hue 120, saturation 255, value 255, which is inside.
        Scalar lower = new Scalar(78, 55, 10);//最暗
        Scalar upper = new Scalar(130, 255, 255);//最亮
        Mat mask = new Mat();
        Core.inRange(hsv, lower, upper, mask);
        //得到要显示的颜色 HSV 色彩系统
        Mat color = new Mat(hsv.size(), hsv.type(), new Scalar(0, 0, 255));
        // HSV (0,0,255) is white. copyTo allocates dstMat, writes white only where the mask is
        // set, and leaves the rest of the newly allocated Mat at zero, which is black.
        color.copyTo(dstMat, mask);
        // After conversion back to RGB, adding this white-on-black overlay to the source saturates
        // masked pixels at 255 (white) and leaves every other pixel as it was, since adding 0
        // changes nothing.
        Imgproc.cvtColor(dstMat, dstMat, Imgproc.COLOR_HSV2RGB);
        //图像混合
        Core.add(srcMat, dstMat, dstMat);
        hsv.release();
        mask.release();
        color.release();
        return dstMat;
    }

    /**
     * 彩色抠图
     *
     * @param srcMat 原图
     * @return 处理后的图
     */
    public Mat cutColor(Mat srcMat) {
        // When uninitialized the same Mat comes back untouched.
        if (!isInitDebug) {
            return srcMat;
        }
        Mat dstMat = new Mat();
        Mat hsv = new Mat();
        Imgproc.cvtColor(srcMat, srcMat, Imgproc.COLOR_RGBA2RGB);
        Imgproc.cvtColor(srcMat, hsv, Imgproc.COLOR_RGB2HSV);
        //最暗
        Scalar lower = new Scalar(0, 1, 0);
        //最亮
        Scalar upper = new Scalar(180, 255, 255);
        Mat mask = new Mat();
        // A lower saturation bound of 1 takes every pixel with any saturation. So all coloured
        // pixels turn white, and only pure grays, black and white (saturation 0) keep their
        // values.
        Core.inRange(hsv, lower, upper, mask);
        //得到要显示的颜色 HSV 色彩系统
        Mat color = new Mat(hsv.size(), hsv.type(), new Scalar(0, 0, 255));
        color.copyTo(dstMat, mask);
        Imgproc.cvtColor(dstMat, dstMat, Imgproc.COLOR_HSV2RGB);
        //图像混合
        Core.add(srcMat, dstMat, dstMat);
        hsv.release();
        mask.release();
        color.release();
        return dstMat;
    }

    /**
     * 抠红色
     *
     * @param srcMat 原图
     * @return 处理后的图
     */
    public Mat cutRed(Mat srcMat) {
        if (!isInitDebug) {
            return srcMat;
        }
        Mat dstMat = new Mat();
        Mat hsv = new Mat();
        // Same in-place RGBA to RGB conversion of the caller's Mat as cutBlue.
        Imgproc.cvtColor(srcMat, srcMat, Imgproc.COLOR_RGBA2RGB);
        Imgproc.cvtColor(srcMat, hsv, Imgproc.COLOR_RGB2HSV);
        //最暗
        Scalar lower = new Scalar(0, 50, 143);
        //最亮
        Scalar upper = new Scalar(10, 255, 255);
        Mat mask = new Mat();
        Mat mask2 = new Mat();
        Mat mask3 = new Mat();
        // Red sits at both ends of OpenCV's 0..180 hue circle, so two ranges are tested: 0..10
        // with saturation at least 50 and value at least 143, then 156..180 with value at least
        // 136.
        Core.inRange(hsv, lower, upper, mask);
        lower = new Scalar(156, 0, 136);
        //最亮
        upper = new Scalar(180, 255, 255);
        Core.inRange(hsv, lower, upper, mask2);
        // The two hue ranges do not overlap, so no pixel is in both masks and XOR gives the same
        // result as OR: the union of both red bands.
        Core.bitwise_xor(mask, mask2, mask3);
        //得到要显示的颜色 HSV 色彩系统
        Mat color = new Mat(hsv.size(), hsv.type(), new Scalar(0, 0, 255));
        color.copyTo(dstMat, mask3);
        Imgproc.cvtColor(dstMat, dstMat, Imgproc.COLOR_HSV2RGB);
        //图像混合
        Core.add(srcMat, dstMat, dstMat);
        hsv.release();
        mask3.release();
        color.release();
        mask2.release();
        mask.release();
        return dstMat;
    }

    /**
     * 抠红色和蓝色
     *
     * @param srcMat 原图
     * @return 处理后的图
     */
    public Mat cutRedAndBlue(Mat srcMat) {

        if (!isInitDebug) {
            return srcMat;
        }
        Mat dstMat = new Mat();
        Mat hsv = new Mat();
        // Same in-place RGBA to RGB conversion of the caller's Mat as cutBlue.
        Imgproc.cvtColor(srcMat, srcMat, Imgproc.COLOR_RGBA2RGB);
        Imgproc.cvtColor(srcMat, hsv, Imgproc.COLOR_RGB2HSV);
        //最暗
        Scalar lower = new Scalar(0, 50, 143);
        //最亮
        Scalar upper = new Scalar(10, 255, 255);
        Mat mask = new Mat();
        Mat mask2 = new Mat();
        Mat maskCum = new Mat();
        Core.inRange(hsv, lower, upper, mask);
        lower = new Scalar(156, 0, 136);
        //最亮
        upper = new Scalar(180, 255, 255);
        Core.inRange(hsv, lower, upper, mask2);
        Core.bitwise_xor(mask, mask2, maskCum);
        lower = new Scalar(78, 55, 10);//最暗
        upper = new Scalar(130, 255, 255);//最亮
        Core.inRange(hsv, lower, upper, mask2);
        // The blue band 78..130 overlaps neither red band, so XOR-ing it in still acts as a union,
        // and maskCum marks every pixel in any of the three ranges. mask2 is reused for the blue
        // range after its red contents have been folded into maskCum.
        Core.bitwise_xor(maskCum, mask2, maskCum);
        //得到要显示的颜色 HSV 色彩系统
        Mat color = new Mat(hsv.size(), hsv.type(), new Scalar(0, 0, 255));
        color.copyTo(dstMat, maskCum);
        Imgproc.cvtColor(dstMat, dstMat, Imgproc.COLOR_HSV2RGB);
        //图像混合
        Core.add(srcMat, dstMat, dstMat);
        hsv.release();
        maskCum.release();
        color.release();
        mask2.release();
        mask.release();
        return dstMat;
    }

    /**
     * gamma校正 调整整体亮度
     *
     * @param img      原图
     * @param contrast gamma值
     * @return 新的Mat 值为1时返回原图
     */
    public Mat gamma(Mat img, float contrast) {
        if (!isInitDebug) {
            return img;
        }
        // A value of exactly 1 returns the same Mat object. processImageToMat compares references
        // before releasing, so it does not free that Mat twice.
        if (contrast == 1) {
            return img;
        }
        int oldTypes = img.type();
        Mat floatImg = new Mat();
        // Scales to doubles in 0..1 so pow works on fractions.
        img.convertTo(floatImg, CvType.CV_64F, (1.0 / 255.0));
        //更改亮度
        Core.pow(floatImg, 1.0f / contrast, floatImg);
        Mat resultMat = new Mat();
        // Each value v becomes 255 * (v / 255)^(1 / contrast), converted back to the original type
        // with saturation. With contrast 2, 64 becomes 255 * sqrt(0.251), about 128, so values
        // above 1 brighten and values below 1 darken.
        floatImg.convertTo(resultMat, oldTypes, 255.0);
        //释放 分配的内存
        floatImg.release();
        return resultMat;
    }

    /**
     * @param src    原图
     * @param amount 越大 轮廓越清晰
     * @param blur   高斯核大小
     * @return 锐化后的图
     */
    private Mat sharpenImage(Mat src, int amount, int blur) {
        Mat blurred = new Mat();
        // The Gaussian uses sigmaX 0, derived from the kernel size, and sigmaY 2; blur must be an
        // odd positive size.
        Imgproc.GaussianBlur(src, blurred, new Size(blur, blur), 0, 2);
        Mat mask = new Mat();
        // mask = (1 + amount) * src - amount * blurred. With amount 1, a pixel of 100 over a blur
        // of 80 gives 200 - 80 = 120; flat regions, where the two are equal, are unchanged.
        Core.addWeighted(src, 1 + amount, blurred, -amount, 0, mask);
        blurred.release();
        return mask;
    }

    /**
     * Appends into res, creating a list when res is null; a null srcLists adds nothing.
     */
    private List<android.graphics.Point> convertPointListOpencv2Graphics(List<android.graphics.Point> res, List<Point> srcLists) {
        if (res == null) {
            res = new ArrayList<>();
        }
        if (srcLists != null) {
            for (Point point : srcLists) {
                res.add(convertPointOpencv2Graphics(point));
            }
        }
        return res;
    }

    /**
     * Mirror of the method above: appends converted points to res, creating it when null.
     */
    private List<Point> convertPointListGraphics2Opencv(List<Point> res, List<android.graphics.Point> srcLists) {
        if (res == null) {
            res = new ArrayList<>();
        }
        if (srcLists != null) {
            for (android.graphics.Point point : srcLists) {
                res.add(convertPointGraphics2Opencv(point));
            }
        }
        return res;
    }

    private Point convertPointGraphics2Opencv(final android.graphics.Point point) {
        Point res = new Point();
        res.x = point.x;
        res.y = point.y;
        return res;
    }

    /**
     * The casts truncate toward zero: (3.9, -0.5) becomes (3, 0).
     */
    private android.graphics.Point convertPointOpencv2Graphics(final Point point) {
        android.graphics.Point res = new android.graphics.Point();
        res.x = (int) point.x;
        res.y = (int) point.y;
        return res;
    }

    /**
     * 边缘检测
     *
     * @param bitmap         bitmap 最新的bitmap
     * @param edgeDetect     true 采用Canny边缘检测 false 采用自适应阈值
     * @param containAllQuad 是否先做直方图均衡化 (第二轮检测)
     * @return 图像的四个点 如果检测到的点不足4个、则bitmap的的四个原始点
     */
    @SuppressLint("NewApi")
    private List<android.graphics.Point> getBitmapPoint(Bitmap bitmap, boolean edgeDetect, boolean containAllQuad) {
        // Only cleared during the search and never filled, so every fallback below starts from an
        // empty list.
        List<Point> resultPoint = new ArrayList<>();//图片的四个点
        if (isInitDebug) {
            Mat mat = bitmapToMat(bitmap);

            int width = bitmap.getWidth(), height = bitmap.getHeight();
            // The working copy is shrunk so its longer side is 500: a 2000x1000 bitmap gives ratio
            // 4 and a 500x250 Mat. Smaller bitmaps keep ratio 1.
            int max = Math.max(width, height);
            float ratio = 1;
            int maxCapture = 500;
            if (max > maxCapture) {
                //缩放到最长边为 500
                ratio = max * 1f / maxCapture;
                Size size = new Size((int) (width / ratio), (int) (height / ratio));
                Imgproc.resize(mat, mat, size);
            }
            //转换为灰色图像
            Mat gray = new Mat();
            Imgproc.cvtColor(mat, gray, Imgproc.COLOR_BGR2GRAY);
            // Up to 3 x 4 = 12 attempts, with the Canny upper threshold in the outer loop and the
            // blur size in the inner one. The first attempt that yields a large enough
            // quadrilateral returns at once.
            int[] cannyH = new int[]{100, 150, 300};
            int[] blurs = new int[]{3, 7, 11, 15};
            for (int j = 0; j < cannyH.length; j++) {
                for (int k = 0; k < blurs.length; k++) {
                    // On the second pass the gray image is equalized in place at the start of
                    // every attempt, so each later attempt sees the result of repeated
                    // equalization.
                    if (containAllQuad) {
                        Imgproc.equalizeHist(gray, gray);
                    }
                    final Mat changeColorMat = new Mat();
                    if (edgeDetect) {
                        final Mat edgeMat = new Mat();
                        final Mat blur = new Mat();
                        Imgproc.GaussianBlur(gray, blur, new Size(blurs[k], blurs[k]), 0);
                        // Canny with a lower threshold of 50 and an upper threshold from cannyH;
                        // the blur before it suppresses texture. Otsu then re-binarizes the edge
                        // map.
                        Imgproc.Canny(blur, edgeMat, 50, cannyH[j], 3);
                        //二值化
                        Imgproc.threshold(edgeMat, changeColorMat, 0, 255.0, Imgproc.THRESH_OTSU);
                        blur.release();
                        edgeMat.release();
                    } else {
                        //采用自适应阈值
                        Imgproc.adaptiveThreshold(
                                gray,
                                changeColorMat,
                                maxValueAdapter,
                                Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C,
                                Imgproc.THRESH_BINARY,
                                45,
                                9
                        );
                    }
                    final List<MatOfPoint> contours = new ArrayList<>();
                    //找到轮廓
                    Imgproc.findContours(changeColorMat,
                            contours,
                            new Mat(),
                            Imgproc.RETR_EXTERNAL,
                            Imgproc.CHAIN_APPROX_NONE);

                    // RETR_EXTERNAL keeps only outer contours, and CHAIN_APPROX_NONE stores every
                    // boundary pixel. The binary image is not needed after that, so it is released
                    // here.
                    changeColorMat.release();
                    if (contours.size() > 0) {
                        // Sorted by area in descending order, so index 0 is the largest contour.
                        contours.sort(new Comparator<MatOfPoint>() {
                            @Override
                            public int compare(MatOfPoint o1, MatOfPoint o2) {
                                return Double.compare(Imgproc.contourArea(o2), Imgproc.contourArea(o1));
                            }
                        });
                        MatOfPoint matOfPoint = contours.get(0);//面积最大的轮廓
                        contours.clear();
                        //计算轮廓的长度 true表示闭合 false表示非闭合
                        double arc = Imgproc.arcLength(new MatOfPoint2f(matOfPoint.toArray()), true);
                        //计算近似多边形
                        MatOfPoint2f approxf1 = new MatOfPoint2f();
                        // The tolerance is 1% of the closed perimeter: a contour 1600 pixels long
                        // is simplified with an epsilon of 16 pixels.
                        Imgproc.approxPolyDP(new MatOfPoint2f(matOfPoint.toArray()), approxf1, arc * 0.01, true);
                        matOfPoint.release();
                        List<Point> approxPointS = new ArrayList<>(approxf1.toList());
                        // A polygon with more than four vertices is reduced to the farthest vertex
                        // in each quadrant around its bounding-box centre.
                        List<Point> lists = selectPoints(approxPointS);
                        //当lists.size() == 4 的时候 大于面积的作为图像的边界
                        if (lists.size() == 4) {
                            double minX = lists.get(0).x, maxX = lists.get(0).x;
                            double minY = lists.get(0).y, maxY = lists.get(0).y;
                            for (int i = 0; i < 4; i++) {
                                if (lists.get(i).x < minX) {
                                    minX = lists.get(i).x;
                                }
                                if (lists.get(i).x > maxX) {
                                    maxX = lists.get(i).x;
                                }
                                if (lists.get(i).y < minY) {
                                    minY = lists.get(i).y;
                                }
                                if (lists.get(i).y > maxY) {
                                    maxY = lists.get(i).y;
                                }
                            }

                            // Pixel count of the working image (cols * rows). The bounding box of
                            // the four points must cover at least 1/20 of it: at 500x250 the floor
                            // is 6250, so a 100x70 box (7000) passes and an 80x70 box (5600)
                            // fails.
                            int allWidth = mat.cols() * mat.rows();
                            int area = (int) ((maxX - minX) * (maxY - minY));
                            //面积不能小于整图的 1/20
                            if (area >= allWidth / 20) {
                                if (lists.size() != 4) {
                                    lists.add(new Point(0, 0));
                                    lists.add(new Point(bitmap.getWidth(), 0));
                                    lists.add(new Point(bitmap.getWidth(), bitmap.getHeight()));
                                    lists.add(new Point(0, bitmap.getHeight()));
                                } else {
                                    //还原到原图尺寸
                                    for (Point point : lists) {
                                        // The points were found on the shrunk image, so they are
                                        // scaled back: with ratio 4, (120, 60) becomes (480, 240).
                                        point.x *= ratio;
                                        point.y *= ratio;
                                    }
                                }
                                gray.release();
                                mat.release();
                                // Both native Mats are released before this early return, because
                                // the releases after the loops are skipped on this path.
                                return sortPointClockwise(lists);
                            }
                            resultPoint.clear();
                        }
                    }
                }
            }
            //释放灰色图像 (every attempt reads it and mat's size, so only after the last one: a mat
            // released early measures 0 pixels and lets any tiny contour pass the 1/20 floor)
            gray.release();
            mat.release();
        }
        // The first pass found nothing, so retry once with histogram equalization. The retry has
        // containAllQuad set to true, so the recursion stops there.
        if (!containAllQuad) {
            return getBitmapPoint(bitmap, edgeDetect, true);
        }
        // Reaching here yields the bitmap's own corners, (0,0), (w,0), (w,h), (0,h), as the
        // full-image fallback.
        if (resultPoint.size() != 4) {
            resultPoint.add(new Point(0, 0));
            resultPoint.add(new Point(bitmap.getWidth(), 0));
            resultPoint.add(new Point(bitmap.getWidth(), bitmap.getHeight()));
            resultPoint.add(new Point(0, bitmap.getHeight()));
        }
        return sortPointClockwise(resultPoint);
    }

    /**
     * 叉积 判断点c在直线(point, b)的哪一侧
     *
     * @param point 直线起点
     * @param b     直线上的另一点
     * @param c     待判断的点
     * @return 正负号表示所在的一侧
     */
    private double pointSideLine(Point point, Point b, Point c) {
        // The sign tells which side of the line through point and b the point c lies on. For the
        // line (0,0) to (10,0), c = (5,5) gives 0*5 - 10*5 = -50 and c = (5,-5) gives +50. Zero
        // means c lies on the line.
        return (b.y - point.y) * (c.x - point.x) - (b.x - point.x) * (c.y - point.y);
    }


    /**
     * 1.找到离(0, 0)最近的点作为点0
     * 2.与点0连线能把其余两点分到两侧的点为点2
     * 3.再根据点在直线(点0, 点2)的哪一侧确定点1与点3
     *
     * @param graphicsPoints 待排序数据
     * @return 排序后的数据
     */
    private List<android.graphics.Point> sortPointClockwise(List<Point> graphicsPoints) {
        // A list of any other size is only converted, in its given order.
        if (graphicsPoints.size() != 4) {
            //不是四个点时不排序
            return convertPointListOpencv2Graphics(null, graphicsPoints);
        }
        // first is a fresh Point used as an identity marker; the param slots are compared with it
        // by reference, never by value.
        Point first = new Point();
        List<Point> param = new ArrayList<>();
        param.add(new Point());
        param.add(new Point());
        param.add(new Point());
        param.add(new Point());
        double mindis = -1;
        // Squared distance to the origin is enough to find the nearest point. On a tie the earlier
        // point wins, because the test is strict.
        for (Point point : graphicsPoints) {
            double dis = point.x * point.x + point.y * point.y;
            if (mindis == -1 || dis < mindis) {
                mindis = dis;
                //first
                param.set(0, point);
            }// 最接近（0，0）的点
        }
        if (param.get(0) != first) {//说明找到first
            Point second = param.get(0);
            // Removes the chosen point from graphicsPoints itself, by reference, so the caller's
            // list shrinks to three.
            erase(graphicsPoints, second);
            //找对角的点
            if (pointSideLine(second, graphicsPoints.get(0), graphicsPoints.get(1)) * pointSideLine(second, graphicsPoints.get(0), graphicsPoints.get(2)) < 0) {
                // The diagonal corner is the one whose line from the first point puts the other
                // two on opposite sides, which makes the product of their side values negative.
                // For (0,0), (10,0), (10,10), (0,10): the line to (10,0) gives -100 for both
                // others, while the line to (10,10) gives 100 for (10,0) and -100 for (0,10), so
                // (10,10) is the diagonal.
                param.set(2, graphicsPoints.get(0));
            } else if (pointSideLine(second, graphicsPoints.get(1), graphicsPoints.get(0)) * pointSideLine(second, graphicsPoints.get(1), graphicsPoints.get(2)) < 0) {
                param.set(2, graphicsPoints.get(1));
            } else if (pointSideLine(second, graphicsPoints.get(2), graphicsPoints.get(0)) * pointSideLine(second, graphicsPoints.get(2), graphicsPoints.get(1)) < 0) {
                param.set(2, graphicsPoints.get(2));
            }
        }
        if (param.get(0) != first && param.get(2) != first) {
            Point first1 = param.get(0);
            Point third = param.get(2);
            erase(graphicsPoints, third);
            // With the diagonal removed, two points remain, and the one on the positive side of
            // the line from first to third goes to slot 1. In the square, (10,0) gives 100 > 0, so
            // the order is (0,0), (10,0), (10,10), (0,10): top-left, top-right, bottom-right,
            // bottom-left on screen.
            if (pointSideLine(first1, third, graphicsPoints.get(0)) > 0) {
                param.set(1, graphicsPoints.get(0));
                param.set(3, graphicsPoints.get(1));
            } else {
                param.set(1, graphicsPoints.get(1));
                param.set(3, graphicsPoints.get(0));
            }
        }
        if (param.get(0) != first && param.get(1) != first && param.get(2) != first && param.get(3) != first) {
            return convertPointListOpencv2Graphics(null, param);
        }
        return convertPointListOpencv2Graphics(null, graphicsPoints);
    }

    /**
     * 删除列表中的值
     *
     * @param lists 待删除的列表
     * @param data  data
     * @return 删除后的列表
     */
    private List<Point> erase(List<Point> lists, Point data) {
        // Removes every element that is the same object as data, comparing references rather than
        // coordinates, and rewrites lists in place. An equal but distinct Point stays.
        List<Point> list = new ArrayList<>();
        for (int i = 0; i < lists.size(); i++) {
            if (lists.get(i) != data) {
                list.add(lists.get(i));
            }
        }
        lists.clear();
        lists.addAll(list);
        list.clear();
        return lists;
    }

    /**
     * 灰度化后做gamma校正
     *
     * @param bitmap 原图
     * @param gamma  gamma值
     * @return 处理后的图 未初始化或bitmap为空时返回null
     */
    public Bitmap gammaTattoo(Bitmap bitmap, final float gamma) {
        // Returns null, not the input, when uninitialized or given null.
        if (isInitDebug && bitmap != null) {
            Mat image = new Mat();
            Mat image2 = new Mat();
            Mat grayMat = new Mat();
            // 加载图片
            Utils.bitmapToMat(bitmap, image);
            // 首先将图片灰度化
            Imgproc.cvtColor(image, grayMat, Imgproc.COLOR_BGR2GRAY);
            Mat gray255 = new Mat();
            // Gray is scaled to doubles in 0..1, each value v becomes v^(1/gamma), and the
            // conversion back multiplies by 255 into an 8-bit single channel: gamma 0.5 maps 128
            // to about 64.
            grayMat.convertTo(gray255, CvType.CV_64F, (1. / 255.));
            //更改亮度
            Core.pow(gray255, 1.0f / gamma, image2);
            Mat gray2255 = new Mat();
            image2.convertTo(gray2255, CvType.CV_8UC1, 255);
            // The bitmap size comes from image2, which has the gray image's dimensions.
            Bitmap resultBitmap = Bitmap.createBitmap(image2.cols(), image2.rows(), Bitmap.Config.ARGB_8888);
            // 将结果Mat转换回Bitmap
            Utils.matToBitmap(gray2255, resultBitmap);
            //释放 分配的内存
            image2.release();
            grayMat.release();
            gray255.release();
            gray2255.release();
            return resultBitmap;
        }
        return null;
    }

    /**
     * 灰度化后做gamma校正
     *
     * @param bitmap 原图
     * @param gamma  gamma值
     * @return 处理后的图
     */
    public Bitmap getFlyodBitmapForTattoo(Bitmap bitmap, final float gamma) {
        // Returns the input itself when uninitialized.
        if (!isInitDebug) {
            return bitmap;
        }
        try {
            Mat image = new Mat(bitmap.getHeight(), bitmap.getWidth(), CvType.CV_8UC4);
            // 加载图片
            Utils.bitmapToMat(bitmap, image);
            Mat grayMat = new Mat();
            // 首先将图片灰度化
            Imgproc.cvtColor(image, grayMat, Imgproc.COLOR_BGR2GRAY);
            Bitmap resultBitmap = Bitmap.createBitmap(grayMat.cols(), grayMat.rows(), Bitmap.Config.ARGB_8888);
            Utils.matToBitmap(grayMat, resultBitmap);
            // The intermediate bitmap holds the gray value in all three colour channels, so
            // gammaTattoo's own gray conversion leaves it as it is.
            resultBitmap = gammaTattoo(resultBitmap, gamma);
            image.release();
            grayMat.release();

            return resultBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * bitmap转换 mat
     *
     * @param bitmap 原图
     * @return mat 未初始化时返回空Mat
     */
    public Mat bitmapToMat(Bitmap bitmap) {
        // When uninitialized an empty Mat comes back, which later calls see as a 0x0 image.
        // Otherwise Utils fills a new RGBA CV_8UC4 Mat, and the true flag keeps colour
        // un-premultiplied, so transparent pixels keep their colour instead of being scaled toward
        // black.
        if (!isInitDebug) {
            return new Mat();
        }
        //Bitmap转换成Mat
        final Mat mat = new Mat();
        //保留非预乘alpha
        Utils.bitmapToMat(bitmap, mat, true);
        return mat;
    }

    /**
     * mat 转 bitmap
     *
     * @param mat 原图
     * @return bitmap 未初始化时返回null
     */
    public Bitmap matToBitmap(Mat mat) {
        if (!isInitDebug) {
            return null;
        }
        // Returns null when uninitialized. The new bitmap is always ARGB_8888 and sized from the
        // Mat, which Utils accepts as 1-, 3- or 4-channel 8-bit data.
        Bitmap bmp = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mat, bmp);
        return bmp;
    }

    /**
     * 根据平均亮度做gamma校正后抖动
     *
     * @param image 原图
     * @return 抖动后的图
     */
    public Bitmap getFlyodBitmapNew(Bitmap image) {
        if (!isInitDebug) {
            return image;
        }
        try {
            Mat mat = new Mat();
            Utils.bitmapToMat(image, mat);
            Mat grayMat = new Mat();
            // 首先将图片灰度化
            Imgproc.cvtColor(mat, grayMat, Imgproc.COLOR_BGRA2GRAY);
            // The mean of the gray plane is the brightness that picks a gamma from the fixed table
            // below.
            double brightImage = Core.mean(grayMat).val[0];
            float gamma = 1.0f;
            // Bright images get a gamma below 1, which darkens, because gamma() raises values to
            // 1/gamma. A mean of 215 picks 0.6, so mid gray 128 becomes about 81. Steps are 10
            // levels wide from 180 up, with 0.2 at 250 and above.
            if (brightImage >= 180) {
                if (brightImage < 190) {
                    gamma = 0.9f;
                } else if (brightImage < 200) {
                    gamma = 0.8f;
                } else if (brightImage < 210) {
                    gamma = 0.7f;
                } else if (brightImage < 220) {
                    gamma = 0.6f;
                } else if (brightImage < 230) {
                    gamma = 0.5f;
                } else if (brightImage < 240) {
                    gamma = 0.4f;
                } else if (brightImage < 250) {
                    gamma = 0.3f;
                } else {
                    gamma = 0.2f;
                }
            } else {
                // Dark images get a gamma above 1, which brightens: a mean of 125 picks 1.7, and
                // 128 becomes about 170. Means from 170 to just under 180 keep 1.0, and gamma()
                // then returns grayMat itself.
                if (brightImage < 120) {
                    gamma = 1.8f;
                } else if (brightImage < 130) {
                    gamma = 1.7f;
                } else if (brightImage < 140) {
                    gamma = 1.5f;
                } else if (brightImage < 150) {
                    gamma = 1.4f;
                } else if (brightImage < 160) {
                    gamma = 1.3f;
                } else if (brightImage < 170) {
                    gamma = 1.2f;
                } else {
                    gamma = 1.0f;
                }
            }
            Mat gammaMat = gamma(grayMat, gamma);
            // Dithers with bias 0, so dark pixels pass on their full error. The dithering step
            // also converts gammaMat to CV_32S in place.
            Bitmap dither = onFloydSteinbergNew(gammaMat, 0);
            mat.release();
            grayMat.release();
            gammaMat.release();
            return dither;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * fy抖动 新版本
     *
     * @param image 原图
     * @return 抖动后的图
     */
    public Bitmap getFlyodBitmapNewForTattoo(Bitmap image) {
        if (!isInitDebug) {
            return image;
        }
        try {
            Mat mat = new Mat();
            Utils.bitmapToMat(image, mat);
            Mat grayMat = new Mat();
            // 首先将图片灰度化
            Imgproc.cvtColor(mat, grayMat, Imgproc.COLOR_BGRA2GRAY);
            // Same brightness-to-gamma table as getFlyodBitmapNew; only the dithering step
            // differs.
            double brightImage = Core.mean(grayMat).val[0];
            float gamma = 1.0f;
            if (brightImage >= 180) {
                if (brightImage < 190) {
                    gamma = 0.9f;
                } else if (brightImage < 200) {
                    gamma = 0.8f;
                } else if (brightImage < 210) {
                    gamma = 0.7f;
                } else if (brightImage < 220) {
                    gamma = 0.6f;
                } else if (brightImage < 230) {
                    gamma = 0.5f;
                } else if (brightImage < 240) {
                    gamma = 0.4f;
                } else if (brightImage < 250) {
                    gamma = 0.3f;
                } else {
                    gamma = 0.2f;
                }
            } else {
                if (brightImage < 120) {
                    gamma = 1.8f;
                } else if (brightImage < 130) {
                    gamma = 1.7f;
                } else if (brightImage < 140) {
                    gamma = 1.5f;
                } else if (brightImage < 150) {
                    gamma = 1.4f;
                } else if (brightImage < 160) {
                    gamma = 1.3f;
                } else if (brightImage < 170) {
                    gamma = 1.2f;
                } else {
                    gamma = 1.0f;
                }
            }
            Mat gammaMat = gamma(grayMat, gamma);
            // The tattoo variant clamps neighbour values to 0..255 while spreading error, and it
            // has no bottom-row whitening step.
            Bitmap dither = onFloydSteinbergNewForTattoo(gammaMat, 0);
            mat.release();
            grayMat.release();
            gammaMat.release();

            return dither;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * @param grayMat 灰度图
     * @param bias    抖动 +亮度
     * @return 位图
     */
    public Bitmap onFloydSteinbergNew(final Mat grayMat, int bias) {
        // Dithers a single-channel 8-bit gray Mat to pure black and white by error diffusion over
        // an int array. The caller's Mat is converted to CV_32S in place, so it cannot be reused
        // as 8-bit afterwards.
        int width = grayMat.cols();
        int height = grayMat.rows();
        // When uninitialized, the gray Mat is written as it is into an RGB_565 bitmap, without
        // dithering.
        if (!isInitDebug) {
            //如果OpenCV没有初始化就建立一般位图
            final Bitmap mutableBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            Utils.matToBitmap(grayMat, mutableBitmap);
            return mutableBitmap;
        }
        grayMat.convertTo(grayMat, CvType.CV_32S);//32s 保存负的误差

        final int[] grayIntCol = new int[grayMat.height() * grayMat.width()];
        // Mat.get into an int[] needs a 32-bit signed Mat, which is why the conversion comes
        // first. The array holds the rows one after another.
        grayMat.get(0, 0, grayIntCol);

        // 保存最后两行的原始灰度 抖动后原来较亮的像素置白
        int topYindex = Math.max(0, grayMat.rows() - 2);
        // Start of the bottom two rows: a 3-row image gives row 1, and a 1-row image clamps to row
        // 0 and copies its single row.
        int topIindex = topYindex * grayMat.cols();
        int[] floatGroup = Arrays.copyOfRange(grayIntCol, topIindex, grayIntCol.length);
        for (int y = 0; y < grayMat.rows(); y++) {
            for (int x = 0; x < grayMat.cols(); x++) {
                int index = (y) * grayMat.cols() + x;
                int oldvalue = grayIntCol[index];
                // Each pixel is compared with 127 after earlier errors have been added to it.
                // Above 127 it is written as opaque white (0xffffffff) and its error becomes value
                // - 255, which is negative. At 127 or below it is written as opaque black
                // (0xff000000) and its error is the value itself.
                if (bias != 0) {
                    if (oldvalue > 127) {
                        oldvalue -= 255;
                        grayIntCol[index] = 0xffffffff;
                    } else {
                        // With a nonzero bias, dark pixels under 60 pass on only the average of
                        // their value and the bias: value 40 with bias 20 spreads 30 instead of
                        // 40.
                        if (oldvalue < 60) {
                            oldvalue = (oldvalue + bias) / 2;
                        }
                        grayIntCol[index] = 0xff000000;
                    }
                } else {
                    if (oldvalue > 127) {
                        oldvalue -= 255;
                        grayIntCol[index] = 0xffffffff;
                    } else {
                        grayIntCol[index] = 0xff000000;
                    }
                }

                //误差权重
                int valueTop1 = oldvalue * 5 / 32;
                int value2y_1 = oldvalue * 3 / 32;
                int valueTop = oldvalue * 2 / 32;
                int valueLeftTop2 = oldvalue * 4 / 32;
                // Error shares are 5/32, 4/32, 3/32 and 2/32, computed by integer division that
                // truncates toward zero: an error of -55 gives -8, -6, -5 and -3. They go to the
                // next two pixels on this row and to pixels up to two columns either side on the
                // next two rows. Only pixels not yet visited receive error, so colours already
                // written are never changed.
                if (x > 1) {
                    // Columns 2 to cols - 3 have two neighbours on each side, and rows up to rows
                    // - 3 have two rows below, so the full pattern fits.
                    if (x < grayMat.cols() - 2) {
                        //中间
                        if (y < grayMat.rows() - 2) {
                            grayIntCol[y * grayMat.cols() + 1 + x] += valueTop1;
                            grayIntCol[y * grayMat.cols() + 2 + x] += value2y_1;
                            grayIntCol[(y + 1) * grayMat.cols() + x] += value2y_1;
                            grayIntCol[(y + 1) * grayMat.cols() + x + 1] += valueLeftTop2;
                            grayIntCol[(y + 1) * grayMat.cols() + x + 2] += valueTop;
                            grayIntCol[(y + 1) * grayMat.cols() + x - 1] += valueLeftTop2;
                            grayIntCol[(y + 1) * grayMat.cols() + x - 2] += valueTop;
                            grayIntCol[(y + 2) * grayMat.cols() + x] += value2y_1;
                            grayIntCol[(y + 2) * grayMat.cols() + x + 1] += valueTop;
                            grayIntCol[(y + 2) * grayMat.cols() + x - 1] += valueTop;
                        } else if (y < grayMat.rows() - 1) {
                            // Second-to-last row: only one row lies below, so the row + 2 entries
                            // are left out.
                            grayIntCol[y * grayMat.cols() + 1 + x] += valueTop1;
                            grayIntCol[y * grayMat.cols() + 2 + x] += value2y_1;
                            grayIntCol[(y + 1) * grayMat.cols() + x] += valueTop1;
                            grayIntCol[(y + 1) * grayMat.cols() + x + 1] += valueLeftTop2;
                            grayIntCol[(y + 1) * grayMat.cols() + x + 2] += valueTop;
                            grayIntCol[(y + 1) * grayMat.cols() + x - 1] += valueLeftTop2;
                            grayIntCol[(y + 1) * grayMat.cols() + x - 2] += valueTop;
                        } else {
                            // Last row: error only moves right along the row.
                            grayIntCol[y * grayMat.cols() + 1 + x] += valueTop1;
                            grayIntCol[y * grayMat.cols() + 2 + x] += value2y_1;
                        }
                    } else if (x < grayMat.cols() - 1) {
                        // Second-to-last column: the x + 2 entries would leave the row, so only
                        // one pixel to the right is used.
                        if (y < grayMat.rows() - 2) {
                            grayIntCol[y * grayMat.cols() + 1 + x] += valueTop1;
                            grayIntCol[(y + 1) * grayMat.cols() + x] += valueTop1;
                            grayIntCol[(y + 1) * grayMat.cols() + x + 1] += valueLeftTop2;
                            grayIntCol[(y + 1) * grayMat.cols() + x - 1] += valueLeftTop2;
                            grayIntCol[(y + 1) * grayMat.cols() + x - 2] += valueTop;
                            grayIntCol[(y + 2) * grayMat.cols() + x] += value2y_1;
                            grayIntCol[(y + 2) * grayMat.cols() + x + 1] += valueTop;
                            grayIntCol[(y + 2) * grayMat.cols() + x - 1] += valueTop;
                        } else if (y < grayMat.rows() - 1) {
                            grayIntCol[y * grayMat.cols() + 1 + x] += valueTop1;
                            grayIntCol[(y + 1) * grayMat.cols() + x] += valueTop1;
                            grayIntCol[(y + 1) * grayMat.cols() + x + 1] += valueLeftTop2;
                            grayIntCol[(y + 1) * grayMat.cols() + x - 1] += valueLeftTop2;
                            grayIntCol[(y + 1) * grayMat.cols() + x - 2] += valueTop;
                        } else {
                            grayIntCol[y * grayMat.cols() + 1 + x] += valueTop1;
                        }
                    } else if (y < grayMat.rows() - 2) {
                        // Last column: nothing lies to the right, so error goes only downward and
                        // to the left.
                        grayIntCol[(y + 1) * grayMat.cols() + x] += valueTop1;
                        grayIntCol[(y + 1) * grayMat.cols() + x - 1] += valueLeftTop2;
                        grayIntCol[(y + 1) * grayMat.cols() + x - 2] += valueTop;
                        grayIntCol[(y + 2) * grayMat.cols() + x] += value2y_1;
                        grayIntCol[(y + 2) * grayMat.cols() + x - 1] += valueTop;
                    } else if (y < grayMat.rows() - 1) {
                        grayIntCol[(y + 1) * grayMat.cols() + x] += valueTop1;
                        grayIntCol[(y + 1) * grayMat.cols() + x - 1] += valueLeftTop2;
                        grayIntCol[(y + 1) * grayMat.cols() + x - 2] += valueTop;
                    }
                } else if (x > 0) {
                    // Column 1 has one pixel to its left, so the x - 2 entries are left out.
                    if (y < grayMat.rows() - 2) {
                        grayIntCol[y * grayMat.cols() + 1 + x] += valueTop1;
                        grayIntCol[y * grayMat.cols() + 2 + x] += value2y_1;

                        grayIntCol[(y + 1) * grayMat.cols() + x] += valueTop1;
                        grayIntCol[(y + 1) * grayMat.cols() + x + 1] += valueLeftTop2;
                        grayIntCol[(y + 1) * grayMat.cols() + x + 2] += valueTop;
                        grayIntCol[(y + 1) * grayMat.cols() + x - 1] += valueLeftTop2;
                        grayIntCol[(y + 2) * grayMat.cols() + x] += value2y_1;
                        grayIntCol[(y + 2) * grayMat.cols() + x + 1] += valueTop;
                        grayIntCol[(y + 2) * grayMat.cols() + x - 1] += valueTop;
                    } else if (y < grayMat.rows() - 1) {
                        grayIntCol[y * grayMat.cols() + 1 + x] += valueTop1;
                        grayIntCol[y * grayMat.cols() + 2 + x] += value2y_1;

                        grayIntCol[(y + 1) * grayMat.cols() + x] += valueTop1;
                        grayIntCol[(y + 1) * grayMat.cols() + x + 1] += valueLeftTop2;
                        grayIntCol[(y + 1) * grayMat.cols() + x + 2] += valueTop;
                        grayIntCol[(y + 1) * grayMat.cols() + x - 1] += valueLeftTop2;
                    } else {
                        grayIntCol[y * grayMat.cols() + 1 + x] += valueTop1;
                        grayIntCol[y * grayMat.cols() + 2 + x] += value2y_1;
                    }
                } else {
                    // Column 0 has nothing to its left, so only the right-hand and downward
                    // entries are used.
                    if (y < grayMat.rows() - 2) {
                        grayIntCol[y * grayMat.cols() + 1 + x] += valueTop1;
                        grayIntCol[y * grayMat.cols() + 2 + x] += value2y_1;

                        grayIntCol[(y + 1) * grayMat.cols() + x] += valueTop1;
                        grayIntCol[(y + 1) * grayMat.cols() + x + 1] += valueLeftTop2;
                        grayIntCol[(y + 1) * grayMat.cols() + x + 2] += valueTop;
                        grayIntCol[(y + 2) * grayMat.cols() + x] += value2y_1;
                        grayIntCol[(y + 2) * grayMat.cols() + x + 1] += valueTop;
                    } else if (y < grayMat.rows() - 1) {
                        grayIntCol[y * grayMat.cols() + 1 + x] += valueTop1;
                        grayIntCol[y * grayMat.cols() + 2 + x] += value2y_1;

                        grayIntCol[(y + 1) * grayMat.cols() + x] += valueTop1;
                        grayIntCol[(y + 1) * grayMat.cols() + x + 1] += valueLeftTop2;
                        grayIntCol[(y + 1) * grayMat.cols() + x + 2] += valueTop;
                    } else {
                        grayIntCol[y * grayMat.cols() + 1 + x] += valueTop1;
                        grayIntCol[y * grayMat.cols() + 2 + x] += value2y_1;
                    }
                }
            }
        }

        // Uses the bottom two rows saved before dithering: any pixel that was 200 or brighter is
        // forced to white, so light areas in those rows show no black dots.
        for (int index = 0; index < floatGroup.length; index++) {
            if (floatGroup[index] >= 200) {
                grayIntCol[topIindex + index] = 0xffffffff;
            }
        }
        //用像素数组创建位图
        final Bitmap mutableBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        // setPixels reads the array as ARGB colours. Every entry is black or white by now, because
        // each pixel was overwritten when it was visited.
        mutableBitmap.setPixels(grayIntCol, 0, width, 0, 0, width, height);
        return mutableBitmap;
    }

    /**
     * @param grayMat 灰度图
     * @param bias    抖动 +亮度
     * @return 位图
     */
    public Bitmap onFloydSteinbergNewForTattoo(final Mat grayMat, int bias) {
        // Same diffusion pattern and branches as onFloydSteinbergNew, but neighbours are updated
        // through safeAddPixel, which clamps each one to 0..255 after adding.
        int width = grayMat.cols();
        int height = grayMat.rows();
        if (!isInitDebug) {
            //如果OpenCV没有初始化就建立一般位图
            final Bitmap mutableBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            Utils.matToBitmap(grayMat, mutableBitmap);
            return mutableBitmap;
        }
        // In-place conversion of the caller's Mat, needed so get can fill an int array.
        grayMat.convertTo(grayMat, CvType.CV_32S);//32s 保存负的误差

        final int[] grayIntCol = new int[grayMat.height() * grayMat.width()];
        grayMat.get(0, 0, grayIntCol);

        for (int y = 0; y < grayMat.rows(); y++) {
            for (int x = 0; x < grayMat.cols(); x++) {
                int oldvalue;
                int index = (y) * grayMat.cols() + x;
                oldvalue = grayIntCol[index];
                if (bias != 0) {
                    if (oldvalue > 127) {
                        oldvalue -= 255;
                        grayIntCol[index] = 0xffffffff;
                    } else {
                        if (oldvalue < 60) {
                            oldvalue = (oldvalue + bias) / 2;
                        }
                        grayIntCol[index] = 0xff000000;
                    }
                } else {
                    if (oldvalue > 127) {
                        oldvalue -= 255;
                        grayIntCol[index] = 0xffffffff;
                    } else {
                        grayIntCol[index] = 0xff000000;
                    }
                }

                //误差权重
                int valueTop1 = oldvalue * 5 / 32;
                int value2y_1 = oldvalue * 3 / 32;
                int valueTop = oldvalue * 2 / 32;
                int valueLeftTop2 = oldvalue * 4 / 32;
                if (x > 1) {
                    if (x < grayMat.cols() - 2) {
                        //中间
                        if (y < grayMat.rows() - 2) {
                            // Because of the clamping, a run of bright pixels cannot drive a
                            // neighbour far below 0, which limits how far error carries across the
                            // image.
                            safeAddPixel(grayIntCol, y, x + 1, grayMat.cols(), valueTop1);
                            safeAddPixel(grayIntCol, y, x + 2, grayMat.cols(), value2y_1);

                            safeAddPixel(grayIntCol, y + 1, x, grayMat.cols(), valueTop1);
                            safeAddPixel(grayIntCol, y + 1, x + 1, grayMat.cols(), valueLeftTop2);
                            safeAddPixel(grayIntCol, y + 1, x + 2, grayMat.cols(), valueTop);
                            safeAddPixel(grayIntCol, y + 1, x - 1, grayMat.cols(), valueLeftTop2);
                            safeAddPixel(grayIntCol, y + 1, x - 2, grayMat.cols(), valueTop);

                            safeAddPixel(grayIntCol, y + 2, x, grayMat.cols(), value2y_1);
                            safeAddPixel(grayIntCol, y + 2, x + 1, grayMat.cols(), valueTop);
                            safeAddPixel(grayIntCol, y + 2, x - 1, grayMat.cols(), valueTop);
                        } else if (y < grayMat.rows() - 1) {
                            safeAddPixel(grayIntCol, y, x + 1, grayMat.cols(), valueTop1);
                            safeAddPixel(grayIntCol, y, x + 2, grayMat.cols(), value2y_1);

                            safeAddPixel(grayIntCol, y + 1, x, grayMat.cols(), valueTop1);
                            safeAddPixel(grayIntCol, y + 1, x + 1, grayMat.cols(), valueLeftTop2);
                            safeAddPixel(grayIntCol, y + 1, x + 2, grayMat.cols(), valueTop);
                            safeAddPixel(grayIntCol, y + 1, x - 1, grayMat.cols(), valueLeftTop2);
                            safeAddPixel(grayIntCol, y + 1, x - 2, grayMat.cols(), valueTop);
                        } else {
                            safeAddPixel(grayIntCol, y, x + 1, grayMat.cols(), valueTop1);
                            safeAddPixel(grayIntCol, y, x + 2, grayMat.cols(), value2y_1);
                        }
                    } else if (x < grayMat.cols() - 1) {
                        if (y < grayMat.rows() - 2) {
                            safeAddPixel(grayIntCol, y, x + 1, grayMat.cols(), valueTop1);

                            safeAddPixel(grayIntCol, y + 1, x, grayMat.cols(), valueTop1);
                            safeAddPixel(grayIntCol, y + 1, x + 1, grayMat.cols(), valueLeftTop2);
                            safeAddPixel(grayIntCol, y + 1, x - 1, grayMat.cols(), valueLeftTop2);
                            safeAddPixel(grayIntCol, y + 1, x - 2, grayMat.cols(), valueTop);

                            safeAddPixel(grayIntCol, y + 2, x, grayMat.cols(), value2y_1);
                            safeAddPixel(grayIntCol, y + 2, x + 1, grayMat.cols(), valueTop);
                            safeAddPixel(grayIntCol, y + 2, x - 1, grayMat.cols(), valueTop);
                        } else if (y < grayMat.rows() - 1) {
                            safeAddPixel(grayIntCol, y, x + 1, grayMat.cols(), valueTop1);

                            safeAddPixel(grayIntCol, y + 1, x, grayMat.cols(), valueTop1);
                            safeAddPixel(grayIntCol, y + 1, x + 1, grayMat.cols(), valueLeftTop2);
                            safeAddPixel(grayIntCol, y + 1, x - 1, grayMat.cols(), valueLeftTop2);
                            safeAddPixel(grayIntCol, y + 1, x - 2, grayMat.cols(), valueTop);
                        } else {
                            safeAddPixel(grayIntCol, y, x + 1, grayMat.cols(), valueTop1);
                        }
                    } else if (y < grayMat.rows() - 2) {
                        safeAddPixel(grayIntCol, y + 1, x, grayMat.cols(), valueTop1);
                        safeAddPixel(grayIntCol, y + 1, x - 1, grayMat.cols(), valueLeftTop2);
                        safeAddPixel(grayIntCol, y + 1, x - 2, grayMat.cols(), valueTop);

                        safeAddPixel(grayIntCol, y + 2, x, grayMat.cols(), value2y_1);
                        safeAddPixel(grayIntCol, y + 2, x - 1, grayMat.cols(), valueTop);
                    } else if (y < grayMat.rows() - 1) {
                        safeAddPixel(grayIntCol, y + 1, x, grayMat.cols(), valueTop1);
                        safeAddPixel(grayIntCol, y + 1, x - 1, grayMat.cols(), valueLeftTop2);
                        safeAddPixel(grayIntCol, y + 1, x - 2, grayMat.cols(), valueTop);
                    }
                } else if (x > 0) {
                    if (y < grayMat.rows() - 2) {
                        safeAddPixel(grayIntCol, y, x + 1, grayMat.cols(), valueTop1);
                        safeAddPixel(grayIntCol, y, x + 2, grayMat.cols(), value2y_1);

                        safeAddPixel(grayIntCol, y + 1, x, grayMat.cols(), valueTop1);
                        safeAddPixel(grayIntCol, y + 1, x + 1, grayMat.cols(), valueLeftTop2);
                        safeAddPixel(grayIntCol, y + 1, x + 2, grayMat.cols(), valueTop);
                        safeAddPixel(grayIntCol, y + 1, x - 1, grayMat.cols(), valueLeftTop2);

                        safeAddPixel(grayIntCol, y + 2, x, grayMat.cols(), value2y_1);
                        safeAddPixel(grayIntCol, y + 2, x + 1, grayMat.cols(), valueTop);
                        safeAddPixel(grayIntCol, y + 2, x - 1, grayMat.cols(), valueTop);
                    } else if (y < grayMat.rows() - 1) {
                        safeAddPixel(grayIntCol, y, x + 1, grayMat.cols(), valueTop1);
                        safeAddPixel(grayIntCol, y, x + 2, grayMat.cols(), value2y_1);

                        safeAddPixel(grayIntCol, y + 1, x, grayMat.cols(), valueTop1);
                        safeAddPixel(grayIntCol, y + 1, x + 1, grayMat.cols(), valueLeftTop2);
                        safeAddPixel(grayIntCol, y + 1, x + 2, grayMat.cols(), valueTop);
                        safeAddPixel(grayIntCol, y + 1, x - 1, grayMat.cols(), valueLeftTop2);
                    } else {
                        safeAddPixel(grayIntCol, y, x + 1, grayMat.cols(), valueTop1);
                        safeAddPixel(grayIntCol, y, x + 2, grayMat.cols(), value2y_1);
                    }
                } else {
                    if (y < grayMat.rows() - 2) {
                        safeAddPixel(grayIntCol, y, x + 1, grayMat.cols(), valueTop1);
                        safeAddPixel(grayIntCol, y, x + 2, grayMat.cols(), value2y_1);

                        safeAddPixel(grayIntCol, y + 1, x, grayMat.cols(), valueTop1);
                        safeAddPixel(grayIntCol, y + 1, x + 1, grayMat.cols(), valueLeftTop2);
                        safeAddPixel(grayIntCol, y + 1, x + 2, grayMat.cols(), valueTop);
                        safeAddPixel(grayIntCol, y + 2, x, grayMat.cols(), value2y_1);
                        safeAddPixel(grayIntCol, y + 2, x + 1, grayMat.cols(), valueTop);
                    } else if (y < grayMat.rows() - 1) {
                        safeAddPixel(grayIntCol, y, x + 1, grayMat.cols(), valueTop1);
                        safeAddPixel(grayIntCol, y, x + 2, grayMat.cols(), value2y_1);

                        safeAddPixel(grayIntCol, y + 1, x, grayMat.cols(), valueTop1);
                        safeAddPixel(grayIntCol, y + 1, x + 1, grayMat.cols(), valueLeftTop2);
                        safeAddPixel(grayIntCol, y + 1, x + 2, grayMat.cols(), valueTop);
                    } else {
                        safeAddPixel(grayIntCol, y, x + 1, grayMat.cols(), valueTop1);
                        safeAddPixel(grayIntCol, y, x + 2, grayMat.cols(), value2y_1);
                    }
                }
            }
        }
        //用像素数组创建位图
        final Bitmap mutableBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        mutableBitmap.setPixels(grayIntCol, 0, width, 0, 0, width, height);
        return mutableBitmap;
    }

    /**
     * No bounds check here: the callers' branches keep row and col inside the image. The sum is
     * clamped, so 250 + 12 stores 255 and 5 - 9 stores 0.
     */
    private static void safeAddPixel(int[] pixels, int row, int col, int width, int value) {
        int index = row * width + col;
        int newValue = pixels[index] + value;

        // 确保新值在 0-255 范围内
        if (newValue < 0) {
            newValue = 0;
        } else if (newValue > 255) {
            newValue = 255;
        }

        pixels[index] = newValue;
    }

    /**
     * Packs an RGBA CV_32SC4 Mat into one ARGB int per pixel.
     */
    private static void getArgbPixels(Mat mat, int[] pixels) {
        // Reads a four-channel CV_32S Mat, in the RGBA order Utils produces, into a temporary
        // array of four ints per pixel, then packs each pixel into one ARGB int: R 10, G 20, B 30,
        // A 255 becomes Color.argb(255, 10, 20, 30). pixels must be sized rows * cols.
        int[] rgba = new int[pixels.length * 4];
        mat.get(0, 0, rgba);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = Color.argb(rgba[i * 4 + 3], rgba[i * 4], rgba[i * 4 + 1], rgba[i * 4 + 2]);
        }
    }

    /**
     * Returns the input itself when uninitialized.
     */
    public Bitmap getFlyodBitmapForTattooPreview(Bitmap bitmap) {
        if (!isInitDebug) {
            return bitmap;
        }
        try {
            Mat image = new Mat(bitmap.getHeight(), bitmap.getWidth(), CvType.CV_8UC4);
            // 加载图片
            Utils.bitmapToMat(bitmap, image);
            Mat grayMat = new Mat();
            // 首先将图片灰度化
            Imgproc.cvtColor(image, grayMat, Imgproc.COLOR_BGR2GRAY);
            // Writes the gray image back into the caller's bitmap, so the input must be mutable,
            // and it is left showing the gray version.
            Utils.matToBitmap(grayMat, bitmap);
            // SierraDithering converts grayMat to CV_32S in place before grayMat is released.
            Bitmap dither = SierraDithering(grayMat);
            image.release();
            grayMat.release();

            return dither;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 抖动算法
     * sierra-2
     *
     * @param aImage 待处理图片
     * @return 处理后的图片
     */
    public Bitmap SierraDithering(final Mat aImage) {
        // Same error-diffusion scheme as onFloydSteinbergNew, without bias or the bottom-row step.
        // The caller's Mat is converted to CV_32S in place.
        int width = aImage.cols();
        int height = aImage.rows();
        if (!isInitDebug) {
            //如果OpenCV没有初始化就建立一般位图
            final Bitmap mutableBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            Utils.matToBitmap(aImage, mutableBitmap);
            return mutableBitmap;
        }
        aImage.convertTo(aImage, CvType.CV_32S);//32s 保存负的误差

        final int[] grayIntCol = new int[aImage.height() * aImage.width()];
        aImage.get(0, 0, grayIntCol);

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int oldvalue;
                int index = (y) * aImage.cols() + x;
                oldvalue = grayIntCol[index];
                int newValue;
                //二值化
                if (oldvalue > 127) {
                    // -1 is 0xffffffff, opaque white; the -16777216 below is 0xff000000, opaque
                    // black.
                    oldvalue -= 255;
                    newValue = -1;
                } else {
                    newValue = -16777216;//不透明黑色
                }
                // The pixel is overwritten with its final colour before any error is spread, so
                // error from later pixels never reaches it.
                grayIntCol[index] = newValue;

                //误差权重
                int valueTop1 = oldvalue * 5 / 32;
                int value2y_1 = oldvalue * 3 / 32;
                int valueTop = oldvalue * 2 / 32;
                int valueLeftTop2 = oldvalue * 4 / 32;
                // The branches mirror onFloydSteinbergNew: interior, second-to-last and last
                // column, column 1 and column 0, each split by how many rows remain below.
                if (x > 1) {
                    if (x < width - 2) {
                        //中间
                        if (y < height - 2) {
                            grayIntCol[index + 1] += valueTop1;
                            grayIntCol[index + 2] += value2y_1;

                            // The value from PixelMath.index is used as the index of the pixel
                            // directly below; its neighbours are reached by adding -2..2 to it.
                            int below = app.generated.PixelMath.index(y, 1, width, x);
                            grayIntCol[below] += valueTop1;
                            grayIntCol[below + 1] += valueLeftTop2;
                            grayIntCol[below + 2] += valueTop;
                            grayIntCol[below - 1] += valueLeftTop2;
                            grayIntCol[below - 2] += valueTop;

                            int below2 = app.generated.PixelMath.index(y, 2, width, x);
                            grayIntCol[below2] += value2y_1;
                            grayIntCol[below2 + 1] += valueTop;
                            grayIntCol[below2 - 1] += valueTop;
                        } else if (y < height - 1) {
                            grayIntCol[index + 1] += valueTop1;
                            // Some positions are updated through PixelMath.spread, given oldvalue,
                            // a numerator, 32 and the current entry. The numerator matches the
                            // weight that position receives in the += lines elsewhere (3 here, as
                            // in value2y_1).
                            grayIntCol[index + 2] = app.generated.PixelMath.spread(oldvalue, 3, 32, grayIntCol[index + 2]);

                            int below = app.generated.PixelMath.index(y, 1, width, x);
                            grayIntCol[below] += valueTop1;
                            grayIntCol[below + 1] += valueLeftTop2;
                            grayIntCol[below + 2] += valueTop;
                            grayIntCol[below - 1] += valueLeftTop2;
                            grayIntCol[below - 2] += valueTop;
                        } else {
                            grayIntCol[index + 1] = app.generated.PixelMath.spread(oldvalue, 5, 32, grayIntCol[index + 1]);
                            grayIntCol[index + 2] = app.generated.PixelMath.spread(oldvalue, 3, 32, grayIntCol[index + 2]);
                        }
                    } else if (x < width - 1) {
                        if (y < height - 2) {
                            grayIntCol[index + 1] += valueTop1;

                            int below = app.generated.PixelMath.index(y, 1, width, x);
                            grayIntCol[below] += valueTop1;
                            grayIntCol[below + 1] += valueLeftTop2;
                            grayIntCol[below - 1] += valueLeftTop2;
                            grayIntCol[below - 2] += valueTop;

                            int below2 = app.generated.PixelMath.index(y, 2, width, x);
                            grayIntCol[below2] = app.generated.PixelMath.spread(oldvalue, 3, 32, grayIntCol[below2]);
                            grayIntCol[below2 + 1] += valueTop;
                            grayIntCol[below2 - 1] += valueTop;
                        } else if (y < height - 1) {
                            grayIntCol[index + 1] += valueTop1;

                            int below = app.generated.PixelMath.index(y, 1, width, x);
                            grayIntCol[below] += valueTop1;
                            grayIntCol[below + 1] += valueLeftTop2;
                            grayIntCol[below - 1] += valueLeftTop2;
                            grayIntCol[below - 2] = app.generated.PixelMath.spread(oldvalue, 2, 32, grayIntCol[below - 2]);
                        } else {
                            grayIntCol[index + 1] = app.generated.PixelMath.spread(oldvalue, 5, 32, grayIntCol[index + 1]);
                        }
                    } else if (y < height - 2) {
                        int below = app.generated.PixelMath.index(y, 1, width, x);
                        grayIntCol[below] = app.generated.PixelMath.spread(oldvalue, 5, 32, grayIntCol[below]);
                        grayIntCol[below - 1] = app.generated.PixelMath.spread(oldvalue, 4, 32, grayIntCol[below - 1]);
                        grayIntCol[below - 2] += valueTop;

                        int below2 = app.generated.PixelMath.index(y, 2, width, x);
                        grayIntCol[below2] = app.generated.PixelMath.spread(oldvalue, 3, 32, grayIntCol[below2]);
                        grayIntCol[below2 - 1] += valueTop;
                    } else if (y < height - 1) {
                        int below = app.generated.PixelMath.index(y, 1, width, x);
                        grayIntCol[below] = app.generated.PixelMath.spread(oldvalue, 5, 32, grayIntCol[below]);
                        grayIntCol[below - 1] = app.generated.PixelMath.spread(oldvalue, 4, 32, grayIntCol[below - 1]);
                        grayIntCol[below - 2] = app.generated.PixelMath.spread(oldvalue, 2, 32, grayIntCol[below - 2]);
                    }
                } else if (x > 0) {
                    if (y < height - 2) {
                        grayIntCol[index + 1] += valueTop1;
                        grayIntCol[index + 2] += value2y_1;

                        int below = app.generated.PixelMath.index(y, 1, width, x);
                        grayIntCol[below] += valueTop1;
                        grayIntCol[below + 1] += valueLeftTop2;
                        grayIntCol[below + 2] += valueTop;
                        grayIntCol[below - 1] += valueLeftTop2;

                        int below2 = app.generated.PixelMath.index(y, 2, width, x);
                        grayIntCol[below2] += value2y_1;
                        grayIntCol[below2 + 1] += valueTop;
                        grayIntCol[below2 - 1] += valueTop;
                    } else if (y < height - 1) {
                        grayIntCol[index + 1] += valueTop1;
                        grayIntCol[index + 2] = app.generated.PixelMath.spread(oldvalue, 3, 32, grayIntCol[index + 2]);

                        int below = app.generated.PixelMath.index(y, 1, width, x);
                        grayIntCol[below] += valueTop1;
                        grayIntCol[below + 1] += valueLeftTop2;
                        grayIntCol[below + 2] = app.generated.PixelMath.spread(oldvalue, 2, 32, grayIntCol[below + 2]);
                        grayIntCol[below - 1] += valueLeftTop2;
                    } else {
                        grayIntCol[index + 1] = app.generated.PixelMath.spread(oldvalue, 5, 32, grayIntCol[index + 1]);
                        grayIntCol[index + 2] = app.generated.PixelMath.spread(oldvalue, 3, 32, grayIntCol[index + 2]);
                    }
                } else {
                    if (y < height - 2) {
                        grayIntCol[index + 1] += valueTop1;
                        grayIntCol[index + 2] += value2y_1;

                        int below = app.generated.PixelMath.index(y, 1, width, x);
                        grayIntCol[below] += valueTop1;
                        grayIntCol[below + 1] = app.generated.PixelMath.spread(oldvalue, 4, 32, grayIntCol[below + 1]);
                        grayIntCol[below + 2] += valueTop;

                        int below2 = app.generated.PixelMath.index(y, 2, width, x);
                        grayIntCol[below2] += value2y_1;
                        grayIntCol[below2 + 1] += valueTop;
                    } else if (y < height - 1) {
                        grayIntCol[index + 1] += valueTop1;
                        grayIntCol[index + 2] = app.generated.PixelMath.spread(oldvalue, 3, 32, grayIntCol[index + 2]);

                        int below = app.generated.PixelMath.index(y, 1, width, x);
                        grayIntCol[below] += valueTop1;
                        grayIntCol[below + 1] = app.generated.PixelMath.spread(oldvalue, 4, 32, grayIntCol[below + 1]);
                        grayIntCol[below + 2] = app.generated.PixelMath.spread(oldvalue, 2, 32, grayIntCol[below + 2]);
                    } else {
                        grayIntCol[index + 1] = app.generated.PixelMath.spread(oldvalue, 5, 32, grayIntCol[index + 1]);
                        grayIntCol[index + 2] = app.generated.PixelMath.spread(oldvalue, 3, 32, grayIntCol[index + 2]);
                    }
                }
            }
        }

        //用像素数组创建位图
        final Bitmap mutableBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        mutableBitmap.setPixels(grayIntCol, 0, width, 0, 0, width, height);
        return mutableBitmap;
    }

    /**
     * Pipeline: background flattening, caller's gamma, optional colour keying, gray, adaptive
     * threshold, erosion with a 1x1 rectangle, optional inversion.
     */
    public Bitmap getBinaryBitmap(Bitmap bitmap, float gamma, boolean isRed, boolean isBlue, int C, boolean... inverseBinary) {
        if (!isInitDebug) {
            return bitmap;
        }
        // 将Bitmap转换为Mat
        Mat srcMat = bitmapToMat(bitmap);

        // Divides out the slowly varying background, so shadows and uneven paper tone become near
        // white before thresholding.
        Mat srcMat2 = reduceBackGroundAlgorithm(srcMat);

        Mat grayMat = new Mat();

        // gamma returns srcMat2 itself when gamma is 1; dstMat and srcMat2 are then the same
        // object.
        Mat dstMat = gamma(srcMat2, gamma);

        // Keying turns the chosen ink colours white, so red or blue marks vanish from the binary
        // output; with both flags false nothing is keyed. The key methods also convert their input
        // to RGB in place.
        if (isRed && !isBlue) {
            //cutRed
            dstMat = cutRed(dstMat);
        } else if (!isRed && isBlue) {
            //cutBlue
            dstMat = cutBlue(dstMat);
        } else if (isRed && isBlue) {
            //cutRedAndBlue
            dstMat = cutRedAndBlue(dstMat);
        }
        // 首先将图片灰度化
        Imgproc.cvtColor(dstMat, grayMat, Imgproc.COLOR_RGB2GRAY);

        final Mat changeColorMat = new Mat();
        // Gaussian block of 45 with an offset of 9 + C, so a larger C turns more faint marks
        // white.
        Imgproc.adaptiveThreshold(
                grayMat,
                changeColorMat,
                maxValueAdapter,
                Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C,
                Imgproc.THRESH_BINARY,
                45,
                9 + C
        );

        //腐蚀
        Mat erodeMat = new Mat();
        // 定义腐蚀的核大小，这里我们使用1x1的矩形核
        Mat kernel2 = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(1, 1));
        // 执行腐蚀操作
        Imgproc.erode(changeColorMat, erodeMat, kernel2);

        Bitmap result;
        // Varargs flag: only an explicit first value of true inverts, giving white ink on black.
        // An empty or null array keeps black on white.
        if (inverseBinary != null && inverseBinary.length > 0 && inverseBinary[0]) {
            Mat mat = new Mat();
            Core.bitwise_not(erodeMat, mat);
            result = matToBitmap(mat);
            mat.release();
        } else {
            result = matToBitmap(erodeMat);
        }
        srcMat.release();
        srcMat2.release();
        grayMat.release();
        dstMat.release();
        changeColorMat.release();
        erodeMat.release();
        return result;
    }

    /**
     * Shortcut for the Bitmap overload with inverseOriginal false.
     */
    public Bitmap threshold(Bitmap bitmap) {
        return threshold(bitmap, false);
    }

    /**
     * Dithers without any gamma step.
     */
    public Bitmap getNoGammaFlyodBitmap(Bitmap bitmap) {
        if (!isInitDebug) {
            return bitmap;
        }
        try {
            Mat image = new Mat(bitmap.getHeight(), bitmap.getWidth(), CvType.CV_8UC4);
            // 加载图片
            Utils.bitmapToMat(bitmap, image);
            Mat grayMat = new Mat();
            // 首先将图片灰度化
            Imgproc.cvtColor(image, grayMat, Imgproc.COLOR_BGR2GRAY);
            Bitmap resultBitmap = SierraDithering(grayMat);
            image.release();
            grayMat.release();
            // The dithered bitmap holds only black and white, so thresholding at 128 keeps that
            // pattern and returns it as an RGB_565 bitmap.
            resultBitmap = threshold(resultBitmap, 128);

            return resultBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * gamma校正后做 sierra 抖动
     *
     * @param bitmap 原图
     * @param gamma  gamma值
     * @return 抖动后的图
     */
    public Bitmap getFlyodBitmap(Bitmap bitmap, float gamma) {
        if (!isInitDebug) {
            return bitmap;
        }
        try {
            Mat image = new Mat(bitmap.getHeight(), bitmap.getWidth(), CvType.CV_8UC4);
            // 加载图片
            Utils.bitmapToMat(bitmap, image);
            Mat grayMat = new Mat();
            // 首先将图片灰度化
            Imgproc.cvtColor(image, grayMat, Imgproc.COLOR_BGR2GRAY);
            // Gamma from the caller, then the same diffusion pattern via SierraDithering, which
            // also converts gammaMat in place.
            Mat gammaMat = gamma(grayMat, gamma);
            Bitmap resultBitmap = SierraDithering(gammaMat);
            image.release();
            grayMat.release();
            gammaMat.release();

            return resultBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 灰度图的二值化图片-大津算法
     *
     * @param grayMat 灰度图
     * @return 二值化后的图片
     */
    public Mat thresholdOtsu(final Mat grayMat) {
        // When uninitialized the input Mat itself comes back.
        if (!isInitDebug) {
            return grayMat;
        }
        final Mat changeColorThresholdMat = new Mat();
        // THRESH_BINARY is 0, so THRESH_OTSU alone gives a binary result with the threshold Otsu
        // picks from the histogram; the 0 passed as thresh is ignored. The input must be 8-bit
        // single channel.
        Imgproc.threshold(grayMat, changeColorThresholdMat, 0, 255.0, Imgproc.THRESH_OTSU);
        return changeColorThresholdMat;
    }

    /**
     * 改进自均值模式
     *
     * @param bitmap 原图
     * @return 二值化后的图片
     */
    public Bitmap threshold2(Bitmap bitmap) {
        if (!isInitDebug) {
            return bitmap.copy(bitmap.getConfig(), true);
        }
        //Bitmap转换成Mat
        final Mat mat = bitmapToMat(bitmap);
        //转换为灰色图像
        final Mat gray = new Mat();
        Imgproc.cvtColor(mat, gray, Imgproc.COLOR_RGB2GRAY);
        MatOfDouble mean = new MatOfDouble();
        MatOfDouble stddev = new MatOfDouble();
        // One mean and one standard deviation over the whole gray image.
        Core.meanStdDev(gray, mean, stddev);
        final double meanVal = mean.toArray()[0];
        final double stddevVal = stddev.toArray()[0];
        double dev = meanVal;
        // The threshold is mean - stddev + 15 when the mean exceeds the spread, otherwise the mean
        // itself, and it is capped at 200. Mean 180 with stddev 40 gives 155. Mean 30 with stddev
        // 50 gives 30. Mean 240 with stddev 10 gives 245, capped to 200.
        if (meanVal > stddevVal) {
            dev = meanVal - stddevVal + 15;
        }
        if (dev >= 200) {
            dev = 200;
        }
        final Mat changeColorThresholdMat = new Mat();
        // Pixels strictly above the threshold become 255; the rest become 0.
        Imgproc.threshold(gray, changeColorThresholdMat, dev, 255.0, Imgproc.THRESH_BINARY);
        final Bitmap bmp = Bitmap.createBitmap(changeColorThresholdMat.cols(), changeColorThresholdMat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(changeColorThresholdMat, bmp);
        changeColorThresholdMat.release();
        gray.release();
        mat.release();
        mean.release();
        stddev.release();
        return bmp;
    }

    /**
     * mean - stddev 作为阈值
     *
     * @param bitmap 原图
     * @return 二值化后的图片
     */
    public Bitmap thresholdMeanStdDev(Bitmap bitmap) {
        if (!isInitDebug || bitmap == null || bitmap.isRecycled()) {
            System.out.println("fail to deal with bitmap.");
            return bitmap;
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Mat mat = new Mat(width, height, CvType.CV_8UC4);
        Utils.bitmapToMat(bitmap, mat);
        Mat gray = new Mat();
        //转换为灰色图像
        Imgproc.cvtColor(mat, gray, Imgproc.COLOR_RGBA2GRAY);
        mat.release();
        MatOfDouble mean = new MatOfDouble();
        MatOfDouble stddev = new MatOfDouble();
        Core.meanStdDev(gray, mean, stddev);
        double meanVal = mean.get(0, 0)[0];
        double stddevVal = stddev.get(0, 0)[0];
        double dev = meanVal;
        // Same rule as threshold2, but with +10 and no cap: mean 180 with stddev 40 gives 150.
        if (meanVal > stddevVal) {
            dev = meanVal - stddevVal + 10.0;
        }
        Mat binary = new Mat();
        Imgproc.threshold(gray, binary, dev, 255.0, Imgproc.THRESH_BINARY);

        Bitmap bmp = Bitmap.createBitmap(binary.cols(), binary.rows(), Bitmap.Config.RGB_565);
        Utils.matToBitmap(binary, bmp);
        binary.release();
        mean.release();
        stddev.release();
        gray.release();
        mat.release();
        return bmp;
    }

    /**
     * @param bitmap 原图
     * @see #threshold(Mat, boolean)
     */
    public Bitmap threshold(Bitmap bitmap, boolean inverseOriginal) {
        if (!isInitDebug) {
            return bitmap.copy(bitmap.getConfig(), true);
        }
        // Hands a fresh Mat to threshold(Mat, boolean), which releases it.
        return threshold(bitmapToMat(bitmap), inverseOriginal);
    }

    /**
     * @param bitmap 原图
     * @param thresh 0-255
     * @see Imgproc#THRESH_BINARY
     */
    public Bitmap threshold(Bitmap bitmap, int thresh) {
        if (!isInitDebug) {
            return bitmap.copy(bitmap.getConfig(), true);
        }
        final Mat gray = bitmapToMat(bitmap);
        final Mat grayMat = new Mat();
        Imgproc.cvtColor(gray, grayMat, Imgproc.COLOR_BGR2GRAY);
        final Mat binaryMat = new Mat();
        // Fixed cut: a gray value strictly above thresh becomes 255. With thresh 128, 128 goes to
        // 0 and 129 goes to 255.
        Imgproc.threshold(grayMat, binaryMat, thresh, 255.0, Imgproc.THRESH_BINARY);
        final Bitmap bmp = Bitmap.createBitmap(binaryMat.cols(), binaryMat.rows(), Bitmap.Config.RGB_565);
        Utils.matToBitmap(binaryMat, bmp);
        binaryMat.release();
        grayMat.release();
        gray.release();
        return bmp;
    }

    /**
     * @param bitmap          原图
     * @param inverseOriginal 第一个值为true时反色
     * @see #thresholdOtsu(Mat)
     */
    public Bitmap thresholdOtsu(Bitmap bitmap, boolean... inverseOriginal) {
        // Returns the input bitmap itself when uninitialized.
        if (!isInitDebug) {
            return bitmap;
        }
        final Mat gray = bitmapToMat(bitmap);
        final Mat grayMat = new Mat();
        Imgproc.cvtColor(gray, grayMat, Imgproc.COLOR_BGR2GRAY);
        Mat binaryMat = thresholdOtsu(grayMat);
        final Bitmap bmp = Bitmap.createBitmap(binaryMat.cols(), binaryMat.rows(), Bitmap.Config.RGB_565);
        // Inverts only when the first vararg is true.
        if (inverseOriginal != null && inverseOriginal.length > 0 && inverseOriginal[0]) {
            Mat copy = new Mat();
            Core.bitwise_not(binaryMat, copy);
            Utils.matToBitmap(copy, bmp);
            copy.release();
        } else {
            Utils.matToBitmap(binaryMat, bmp);
        }
        binaryMat.release();
        grayMat.release();
        gray.release();
        return bmp;
    }

    /**
     * 以 mean - stddev 为阈值的二值化 会释放src
     *
     * @param src             原图
     * @param inverseOriginal true 反色
     * @return 二值化后的图片
     */
    public Bitmap threshold(Mat src, boolean inverseOriginal) {
        // Consumes src: on every initialized path it is released at the end, so callers must not
        // use it afterwards. When uninitialized it returns null and leaves src alone.
        if (!isInitDebug) {
            return null;
        }
        final Mat gray = new Mat();
        //转换为灰色图像
        Imgproc.cvtColor(src, gray, Imgproc.COLOR_BGR2GRAY);
        MatOfDouble mean = new MatOfDouble();
        MatOfDouble stddev = new MatOfDouble();
        Core.meanStdDev(gray, mean, stddev);
        double meanVal = mean.get(0, 0)[0];
        double stddevVal = stddev.get(0, 0)[0];
        double dev = meanVal;
        // The threshold is mean - stddev when the mean is larger, otherwise the mean, capped at
        // 240: mean 120 with stddev 30 gives 90.
        if (meanVal > stddevVal) {
            dev = meanVal - stddevVal;
        }
        double thresh = Math.min(dev, 240);
        Bitmap bmp;
        // Only a mean of 0, meaning an all-black gray image, gives a threshold of 0; the source is
        // then copied to the bitmap unthresholded.
        if (thresh == 0) {
            bmp = Bitmap.createBitmap(src.cols(), src.rows(), Bitmap.Config.RGB_565);
            Utils.matToBitmap(src, bmp);
        } else {
            final Mat binaryMat = new Mat();
            Imgproc.threshold(gray, binaryMat, thresh, 255.0, Imgproc.THRESH_BINARY);
            bmp = Bitmap.createBitmap(binaryMat.cols(), binaryMat.rows(), Bitmap.Config.RGB_565);
            if (inverseOriginal) {
                Mat copy = new Mat();
                Core.bitwise_not(binaryMat, copy);
                Utils.matToBitmap(copy, bmp);
                copy.release();
            } else {
                Utils.matToBitmap(binaryMat, bmp);
            }
            binaryMat.release();
        }
        mean.release();
        stddev.release();
        gray.release();
        src.release();
        return bmp;
    }

    /**
     * 适用于透明背景  黑白图
     *
     * @param bitmap 原图
     * @return 透明背景的黑白图
     */
    public Bitmap thresholdTransparent(Bitmap bitmap) {
        if (!isInitDebug || bitmap == null || bitmap.isRecycled()) {
            System.out.println("fail to deal with bitmap.");
            return bitmap;
        }

        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            Mat mat = bitmapToMat(bitmap);
            Mat gray = new Mat();
            //转换为灰色图像
            Imgproc.cvtColor(mat, gray, Imgproc.COLOR_BGR2GRAY);
            mat.release();

            Mat gray2 = new Mat();
            // Otsu picks the cut; paper becomes 255 and ink 0.
            Imgproc.threshold(gray, gray2, 0, 255.0, Imgproc.THRESH_BINARY | Imgproc.THRESH_OTSU);
            gray.release();
            Mat gray3 = new Mat();

            Core.bitwise_not(gray2, gray3);

            Mat matTransparent = new Mat(width, height, CvType.CV_8UC4);
            // Binary in the three colour channels and its inverse as alpha, so ink is opaque black
            // and paper is fully transparent.
            List<Mat> bgrtList = Arrays.asList(gray2, gray2, gray2, gray3);
            Core.merge(bgrtList, matTransparent);
            gray2.release();
            gray3.release();
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Utils.matToBitmap(matTransparent, bmp, true);
            matTransparent.release();

            return bmp;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * 自适应阈值后去除背景
     *
     * @param bitmap 原图
     * @return 处理后的图
     */
    public Bitmap newThreshold(Bitmap bitmap) {
        if (!isInitDebug || bitmap == null || bitmap.isRecycled()) {
            return bitmap;
        }
        //Bitmap转换成Mat
        Mat mat = bitmapToMat(bitmap);
        final Mat mat2 = new Mat();
        // Narrow images are doubled in both directions, and mat then refers to the enlarged copy.
        if (mat.cols() < 1500) {
            //小图放大两倍
            Imgproc.resize(mat, mat2, new Size(mat.cols() * 2, mat.rows() * 2));
            mat = mat2;
        }
        //转换为灰色图像
        final Mat gray = new Mat();
        Imgproc.cvtColor(mat, gray, Imgproc.COLOR_BGR2GRAY);
        final Mat binary = new Mat();
        // The two zeros are ADAPTIVE_THRESH_MEAN_C and THRESH_BINARY; block 31, C 15.
        Imgproc.adaptiveThreshold(gray, binary, maxValueAdapter, 0, 0, 31, 15);
        Mat binaryFloat = new Mat();
        //映射到 0-1
        binary.convertTo(binaryFloat, CvType.CV_32FC3, 1.0f / 255.0f);
        // binaryFloat holds values of 0 and 1; convertTo keeps the single channel and takes only
        // the float depth. reduceBackGroundAlgorithm1 divides by a blur, sharpens and scales back
        // to 8 bits.
        final Mat retinex = reduceBackGroundAlgorithm1(binaryFloat);
        final Bitmap bmp = Bitmap.createBitmap(retinex.cols(), retinex.rows(), Bitmap.Config.RGB_565);
        Utils.matToBitmap(retinex, bmp);
        return bmp;
    }

    /**
     * 缩放bitmap
     *
     * @param bitmap bitmap
     * @param width  宽
     * @param height 高
     * @return 返回 缩放后的bitmap
     */
    public Bitmap resize(Bitmap bitmap, int width, int height) {
        if (!isInitDebug || bitmap == null || bitmap.isRecycled()) {
            return bitmap;
        }
        Mat src = bitmapToMat(bitmap);
        Mat dstMat = new Mat();
        // The output is exactly width x height; the aspect ratio is not preserved.
        Imgproc.resize(src, dstMat, new Size(width, height));
        Bitmap dstBitmap = matToBitmap(dstMat);
        src.release();
        dstMat.release();
        return dstBitmap;
    }

    /**
     * @param image  圖片
     * @param amount 未使用
     * @param radius 锐化强度
     * @return 返回处理后的bitmap
     */
    public Bitmap unsharpMasking(Bitmap image, double amount, double radius) {
        Mat mat = new Mat();
        Utils.bitmapToMat(image, mat);
        Mat blured = new Mat();
        // sharp() gets radius cast to int as its strength percentage, and the bitmap is filled
        // from the Mat it returns: radius 150 adds 1.5 times the detail.
        blured = sharp(mat, (int) radius);

        Mat output = new Mat();
        // Weighted addition A.W. + B.(1-W) + C.
        Core.addWeighted(mat, radius, blured, 1 - radius, 0, output);
        Bitmap resultBitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        // 将结果Mat转换回Bitmap
        Utils.matToBitmap(blured, resultBitmap);
        return resultBitmap;
    }

    /**
     * 非锐化掩膜锐化
     *
     * @param mat  原图
     * @param size 锐化强度 (百分比)
     * @return 新的Mat
     */
    public Mat sharp(final Mat mat, int size) {
        // When uninitialized the same Mat comes back.
        if (!isInitDebug) {
            return mat;
        }
        Mat billateral2 = new Mat();
        Imgproc.GaussianBlur(mat, billateral2, new Size(7, 7), 3, 3, Core.BORDER_DEFAULT);
        Mat detail = new Mat();
        // detail = mat - blur. For 8-bit input it is saturated at 0, so only pixels brighter than
        // their blurred surroundings carry detail.
        Core.subtract(mat, billateral2, detail);

        Mat mat1 = new Mat();
        // mat1 = mat + detail * size / 100. Size 100 adds the detail once, so a pixel of 120 over
        // a blur of 100 becomes 140. For float input negative detail is kept, which also darkens
        // pixels below their surroundings.
        Core.addWeighted(mat, 1, detail, size / 100f, 0, mat1);
        billateral2.release();
        detail.release();
        return mat1;
    }


    /**
     * 原图与高斯模糊图的加权混合
     *
     * @param mat  原图
     * @param size 原图的权重
     * @return 新的Mat
     */
    public Mat sharp2test(final Mat mat, int size) {
        if (!isInitDebug) {
            return mat;
        }
        Mat mat1 = new Mat();//存储最终结果的图
        float contrast = size;
        float beta = 1 - contrast;
        Mat billateral = new Mat();
        Imgproc.GaussianBlur(mat, billateral, new Size(3, 3), 3, 3, Core.BORDER_REFLECT);

        // mat1 = size * mat + (1 - size) * blurred. Size 2 gives 2 * mat - blurred (sharpening),
        // size 1 gives mat unchanged, and size 0 gives the plain blur. size is an int, so no
        // fractional weights are possible.
        Core.addWeighted(mat, contrast, billateral, beta, 0, mat1);
        billateral.release();

        return mat1;
    }

    /**
     * Maps 0..99 onto 0..255 with rounding: 99 gives 255 and 50 gives 129.
     */
    private int convertTo0_255Range(int value) {
        return (int) Math.round(value * 255.0 / 99.0);
    }

    /**
     * gamma 查找表
     *
     * @param gamma gamma值
     * @return 1x256 的查找表
     */
    private Mat createLUT(double gamma) {
        Mat lut = new Mat(1, 256, CvType.CV_8UC1);
        byte[] table = new byte[256];
        double scale = Math.pow(255.0, 1.0 / gamma);
        for (int i = 0; i < 256; i++) {
            // Each entry is min(255, (i/255)^gamma * 255^(1/gamma) * 255). The extra scale pushes
            // most entries to the 255 cap: with gamma 2 the scale is about 15.97, so i = 16 maps
            // to about 16, i = 60 to about 225, and i = 64 and above hit 255.
            table[i] = (byte) (int) Math.min(Math.pow(i / 255.0, gamma) * scale * 255.0, 255.0);
        }
        lut.put(0, 0, table);
        return lut;
    }

    private Bitmap floydSteinbergDithering(Mat grayMat, float contrast, int bias, float ratio) {
        Mat copy = grayMat.clone();
        int cols = copy.cols();
        int rows = copy.rows();
        int total = cols * rows;
        copy.get(0, 0, new byte[total]);
        // Converts the caller's grayMat to CV_32S in place, then dithers with the same pattern and
        // dark-pixel bias as onFloydSteinbergNew into an ARGB_8888 bitmap.
        grayMat.convertTo(grayMat, CvType.CV_32S);
        int[] pixels = new int[total];
        grayMat.get(0, 0, pixels);
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < cols; x++) {
                int index = y * cols + x;
                int error = pixels[index];
                if (error > 127) {
                    error -= 255;
                    pixels[index] = 0xffffffff;
                } else {
                    // Dark pixels under 60 pass on the average of their value and bias: 40 with
                    // bias 20 spreads 30.
                    if (error < 60) {
                        error = (error + bias) / 2;
                    }
                    pixels[index] = 0xff000000;
                }
                int weight5 = error * 5 / 32;
                int weight3 = error * 3 / 32;
                int weight2 = error * 2 / 32;
                int weight4 = error * 4 / 32;
                if (x > 1) {
                    if (x < cols - 2) {
                        if (y < rows - 2) {
                            pixels[y * cols + x + 1] += weight5;
                            pixels[y * cols + x + 2] += weight3;
                            pixels[(y + 1) * cols + x] += weight3;
                            pixels[(y + 1) * cols + x + 1] += weight4;
                            pixels[(y + 1) * cols + x + 2] += weight2;
                            pixels[(y + 1) * cols + x - 1] += weight4;
                            pixels[(y + 1) * cols + x - 2] += weight2;
                            pixels[(y + 2) * cols + x] += weight3;
                            pixels[(y + 2) * cols + x + 1] += weight2;
                            pixels[(y + 2) * cols + x - 1] += weight2;
                        } else if (y < rows - 1) {
                            pixels[y * cols + x + 1] += weight5;
                            pixels[y * cols + x + 2] += weight3;
                            pixels[(y + 1) * cols + x] += weight5;
                            pixels[(y + 1) * cols + x + 1] += weight4;
                            pixels[(y + 1) * cols + x + 2] += weight2;
                            pixels[(y + 1) * cols + x - 1] += weight4;
                            pixels[(y + 1) * cols + x - 2] += weight2;
                        } else {
                            pixels[y * cols + x + 1] += weight5;
                            pixels[y * cols + x + 2] += weight3;
                        }
                    } else if (x < cols - 1) {
                        if (y < rows - 2) {
                            pixels[y * cols + x + 1] += weight5;
                            pixels[(y + 1) * cols + x] += weight5;
                            pixels[(y + 1) * cols + x + 1] += weight4;
                            pixels[(y + 1) * cols + x - 1] += weight4;
                            pixels[(y + 1) * cols + x - 2] += weight2;
                            pixels[(y + 2) * cols + x] += weight3;
                            pixels[(y + 2) * cols + x + 1] += weight2;
                            pixels[(y + 2) * cols + x - 1] += weight2;
                        } else if (y < rows - 1) {
                            pixels[y * cols + x + 1] += weight5;
                            pixels[(y + 1) * cols + x] += weight5;
                            pixels[(y + 1) * cols + x + 1] += weight4;
                            pixels[(y + 1) * cols + x - 1] += weight4;
                            pixels[(y + 1) * cols + x - 2] += weight2;
                        } else {
                            pixels[y * cols + x + 1] += weight5;
                        }
                    } else if (y < rows - 2) {
                        pixels[(y + 1) * cols + x] += weight5;
                        pixels[(y + 1) * cols + x - 1] += weight4;
                        pixels[(y + 1) * cols + x - 2] += weight2;
                        pixels[(y + 2) * cols + x] += weight3;
                        pixels[(y + 2) * cols + x - 1] += weight2;
                    } else if (y < rows - 1) {
                        pixels[(y + 1) * cols + x] += weight5;
                        pixels[(y + 1) * cols + x - 1] += weight4;
                        pixels[(y + 1) * cols + x - 2] += weight2;
                    }
                } else if (x > 0) {
                    if (y < rows - 2) {
                        pixels[y * cols + x + 1] += weight5;
                        pixels[y * cols + x + 2] += weight3;
                        pixels[(y + 1) * cols + x] += weight5;
                        pixels[(y + 1) * cols + x + 1] += weight4;
                        pixels[(y + 1) * cols + x + 2] += weight2;
                        pixels[(y + 1) * cols + x - 1] += weight4;
                        pixels[(y + 2) * cols + x] += weight3;
                        pixels[(y + 2) * cols + x + 1] += weight2;
                        pixels[(y + 2) * cols + x - 1] += weight2;
                    } else if (y < rows - 1) {
                        pixels[y * cols + x + 1] += weight5;
                        pixels[y * cols + x + 2] += weight3;
                        pixels[(y + 1) * cols + x] += weight5;
                        pixels[(y + 1) * cols + x + 1] += weight4;
                        pixels[(y + 1) * cols + x + 2] += weight2;
                        pixels[(y + 1) * cols + x - 1] += weight4;
                    } else {
                        pixels[y * cols + x + 1] += weight5;
                        pixels[y * cols + x + 2] += weight3;
                    }
                } else if (y < rows - 2) {
                    pixels[y * cols + x + 1] += weight5;
                    pixels[y * cols + x + 2] += weight3;
                    pixels[(y + 1) * cols + x] += weight5;
                    pixels[(y + 1) * cols + x + 1] += weight4;
                    pixels[(y + 1) * cols + x + 2] += weight2;
                    pixels[(y + 2) * cols + x] += weight3;
                    pixels[(y + 2) * cols + x + 1] += weight2;
                } else if (y < rows - 1) {
                    pixels[y * cols + x + 1] += weight5;
                    pixels[y * cols + x + 2] += weight3;
                    pixels[(y + 1) * cols + x] += weight5;
                    pixels[(y + 1) * cols + x + 1] += weight4;
                    pixels[(y + 1) * cols + x + 2] += weight2;
                } else {
                    pixels[y * cols + x + 1] += weight5;
                    pixels[y * cols + x + 2] += weight3;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(cols, rows, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, cols, 0, 0, cols, rows);
        return bitmap;
    }

    /**
     * 逐像素反色 (只处理第一个通道)
     *
     * @param mat 原图
     * @return 反色后的图
     */
    public static Mat invertImageManually(Mat mat) {
        // Reads and writes one pixel at a time and sets only the first channel: 30 becomes 225.
        // The loop does not write the other channels of the new result Mat.
        Mat result = new Mat(mat.size(), mat.type());
        for (int row = 0; row < mat.rows(); row++) {
            for (int col = 0; col < mat.cols(); col++) {
                result.put(row, col, new double[]{255 - mat.get(row, col)[0]});
            }
        }
        return result;
    }

    /**
     * Rounds, clamps to 0..255 and returns the low byte. Values 128..255 come back as negative
     * bytes, so readers mask with & 0xff: 300.4 gives 255, stored as -1.
     */
    private byte saturate(double value) {
        int rounded = (int) Math.round(value);
        if (rounded > 255) {
            rounded = 255;
        } else if (rounded < 0) {
            rounded = 0;
        }
        return (byte) rounded;
    }

    /**
     * Copies the source onto a new bitmap of the same size and config by drawing it at the origin
     * with an anti-aliasing paint.
     */
    public Bitmap antiAlias(Bitmap bitmap) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
        return result;
    }

    /**
     * 查找表做gamma校正 再与原图混合
     *
     * @param bitmap 原图
     * @param gamma  gamma值 也是原图的权重
     * @return 处理后的图
     */
    public Bitmap applyGammaCorrection(Bitmap bitmap, double gamma) {
        if (bitmap == null) {
            throw new IllegalArgumentException("Bitmap cannot be null.");
        }
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Mat src = new Mat();
        Utils.bitmapToMat(bitmap, src);
        // The lookup table maps all 256 levels at once; see createLUT for its values.
        Mat lut = createLUT(gamma);
        // Three- and four-channel images take the split path below, a single channel is mapped
        // directly, and anything else throws.
        if (src.channels() != 3 && src.channels() != 4) {
            if (src.channels() != 1) {
                throw new IllegalArgumentException("Unsupported number of channels: " + src.channels());
            }
            Mat corrected = new Mat();
            Core.LUT(src, lut, corrected);
            // Blend: gamma * source + (1 - gamma) * corrected. Gamma 0.5 averages the two; a gamma
            // above 1 gives the corrected image a negative weight.
            Core.addWeighted(src, gamma, corrected, 1.0 - gamma, 0.0, corrected);
            Utils.matToBitmap(corrected, result);
            return result;
        }
        ArrayList<Mat> channels = new ArrayList<>();
        Core.split(src, channels);
        for (int i = 0; i < src.channels(); i++) {
            Mat channel = channels.get(i);
            //不处理alpha通道
            if (i < 3) {
                // The table is applied to the first three channels only; a fourth (alpha) channel
                // is merged back exactly as loaded.
                Core.LUT(channel, lut, channel);
            }
        }
        Mat corrected = new Mat();
        Core.merge(channels, corrected);
        Core.addWeighted(src, gamma, corrected, 1.0 - gamma, 0.0, corrected);
        Utils.matToBitmap(corrected, result);
        return result;
    }

    public Bitmap ditherAndSparse(Bitmap bitmap, int sparse, float strength) {
        Mat mat = bitmapToMat(bitmap);
        Mat gray = new Mat();
        Imgproc.cvtColor(mat, gray, Imgproc.COLOR_BGR2GRAY);
        // Converts to gray and runs errorDiffusion with a fixed factor of 0.5. The inverted
        // single-channel result is turned into an ARGB bitmap.
        return matToBitmap(errorDiffusion(gray, 0.5));
    }

    /**
     * Floyd-Steinberg 误差扩散
     *
     * @param mat    灰度图
     * @param factor 误差保留系数
     * @return 反色后的抖动图
     */
    public Mat errorDiffusion(Mat mat, double factor) {
        // Works on a byte copy of a single-channel 8-bit Mat in row-major order and returns a new
        // Mat; mat itself is not changed.
        Mat result = new Mat(mat.size(), mat.type());
        byte[] data = new byte[(int) (mat.total() * mat.channels())];
        mat.get(0, 0, data);
        for (int y = 0; y < mat.rows(); y++) {
            for (int x = 0; x < mat.cols(); x++) {
                int index = mat.cols() * y + x;
                // & 0xff reads the signed Java byte as 0..255.
                int oldValue = data[index] & 0xff;
                int newValue;
                if (oldValue > 127) {
                    newValue = 255;
                } else {
                    newValue = 0;
                }
                // The error is the value minus the chosen level: 200 gives -55 and 100 gives 100.
                int error = oldValue - newValue;
                if (x < mat.cols() - 1) {
                    // Shares are 7/16 right, 3/16 below-right, 5/16 below and 1/16 below-left,
                    // each neighbour clamped through saturate: an error of 100 adds 43, 18, 31 and
                    // 6.
                    data[index + 1] = saturate((data[index + 1] & 0xff) + error * 7 / 16);
                }
                if (x < mat.cols() - 1 && y < mat.rows() - 1) {
                    data[mat.cols() + index + 1] = saturate((data[mat.cols() + index + 1] & 0xff) + error * 3 / 16);
                }
                if (y < mat.rows() - 1) {
                    data[mat.cols() + index] = saturate((data[mat.cols() + index] & 0xff) + error * 5 / 16);
                }
                if (x > 0 && y < mat.rows() - 1) {
                    data[mat.cols() + index - 1] = saturate((data[mat.cols() + index - 1] & 0xff) + error / 16);
                }
                // White pixels are not stored as 255: factor * |error| is added to the old value,
                // so 200 with factor 0.5 becomes 200 + 27 = 227. Black pixels store 0.
                if (newValue != 0) {
                    data[index] -= (byte) (int) (error * factor);
                } else {
                    data[index] = (byte) newValue;
                }
                // Every pixel is then inverted: 227 becomes 28 and 0 becomes 255, so light areas
                // end up dark gray and dark areas white.
                data[index] = (byte) (255 - data[index]);
            }
        }
        result.put(0, 0, data);
        return result;
    }

    /**
     * 频域高通滤波锐化
     *
     * @param mat    原图
     * @param factor 滤波强度
     * @return 归一化到 0-1 的结果
     */
    public Mat frequencyDomainSharpen(Mat mat, double factor) {
        Mat complex = new Mat(mat.size(), CvType.CV_32FC1);
        Mat spectrum = new Mat(mat.size(), CvType.CV_32FC1);
        ArrayList<Mat> planes = new ArrayList<>();
        Mat magnitude = new Mat();
        Mat squared = new Mat();
        Mat normalized = new Mat();
        Mat filter = new Mat(mat.size(), CvType.CV_32F);
        Mat floatMat = new Mat();
        mat.convertTo(floatMat, CvType.CV_32F);
        Core.split(floatMat, planes);
        // A single-channel input gets a zero imaginary plane, so dft receives a complex two-plane
        // image.
        if (planes.size() == 1) {
            planes.add(Mat.zeros(mat.size(), CvType.CV_32F));
        }
        Core.merge(planes, complex);
        Core.dft(complex, spectrum);
        // radius is half the longer side. The filter value at distance d from the image centre is
        // 1 - exp(-factor * d^2 / radius^2): 0 at the centre, and 1 - e^-1, about 0.63, at d =
        // radius with factor 1.
        int radius = Math.max(mat.rows(), mat.cols()) / 2;
        for (int row = 0; row < mat.rows(); row++) {
            for (int col = 0; col < mat.cols(); col++) {
                int dy = row - mat.rows() / 2;
                int dx = col - mat.cols() / 2;
                double distance = Math.sqrt(dx * dx + dy * dy);
                filter.put(row, col, new double[]{1.0 - Math.exp(-factor * distance * distance / (radius * radius))});
            }
        }
        Mat complexFilter = new Mat();
        // The real filter is duplicated into two planes, so the spectrum's real and imaginary
        // parts are scaled by the same amount.
        Core.merge(Arrays.asList(filter, filter), complexFilter);
        Core.multiply(spectrum, complexFilter, spectrum);
        // DFT_SCALE divides by the pixel count, so the inverse returns values on the input's
        // scale.
        Core.dft(spectrum, complex, Core.DFT_INVERSE | Core.DFT_SCALE);
        Core.split(complex, planes);
        // Magnitude of each complex pixel; the squaring and square root that follow leave it
        // unchanged.
        Core.magnitude(planes.get(0), planes.get(1), magnitude);
        Core.pow(magnitude, 2.0, squared);
        Core.sqrt(squared, magnitude);
        // Stretches the result so its minimum is 0 and its maximum 1; the returned Mat is float.
        Core.normalize(magnitude, normalized, 0.0, 1.0, Core.NORM_MINMAX);
        return normalized;
    }

    /**
     * 查找表做gamma变换
     *
     * @param mat   原图
     * @param gamma gamma值
     * @return 新的Mat
     */
    public Mat gammaImage(Mat mat, float gamma) {
        Mat lut = new Mat(1, 256, CvType.CV_8U);
        byte[] table = new byte[(int) (lut.total() * lut.channels())];
        for (int i = 0; i < lut.cols(); i++) {
            // This runs in the opposite direction to gamma(): values are raised to gamma itself,
            // so gamma 2 darkens (128 becomes 64), while gamma() with 2 brightens.
            table[i] = saturate(Math.pow(i / 255.0, gamma) * 255.0);
        }
        lut.put(0, 0, table);
        Mat result = new Mat();
        Core.LUT(mat, lut, result);
        lut.release();
        return result;
    }

    /**
     * 根据平均亮度做gamma校正 可选抠除红/蓝色 再做自适应阈值
     *
     * @param bitmap        原图
     * @param isRed         抠红色
     * @param isBlue        抠蓝色
     * @param C             自适应阈值的常数增量
     * @param inverseBinary 第一个值为true时反色
     * @return 黑白图像
     */
    public Bitmap getBinaryBitmap(Bitmap bitmap, boolean isRed, boolean isBlue, int C, boolean... inverseBinary) {
        if (!isInitDebug) {
            return bitmap;
        }
        Mat srcMat = bitmapToMat(bitmap);
        Mat srcMat2 = reduceBackGroundAlgorithm(srcMat);
        Mat grayMat = new Mat();
        // val[0] is the mean of the first channel only, which is red for the RGBA Mats used here,
        // and it drives the gamma table.
        double brightImage = Core.mean(srcMat2).val[0];
        float gamma = 1.0f;
        // Same brightness-to-gamma table as getFlyodBitmapNew; means from 170 to just under 180
        // keep the 1.0 default.
        if (brightImage >= 180) {
            if (brightImage < 190) {
                gamma = 0.9f;
            } else if (brightImage < 200) {
                gamma = 0.8f;
            } else if (brightImage < 210) {
                gamma = 0.7f;
            } else if (brightImage < 220) {
                gamma = 0.6f;
            } else if (brightImage < 230) {
                gamma = 0.5f;
            } else if (brightImage < 240) {
                gamma = 0.4f;
            } else if (brightImage < 250) {
                gamma = 0.3f;
            } else {
                gamma = 0.2f;
            }
        } else if (brightImage < 120) {
            gamma = 1.8f;
        } else if (brightImage < 130) {
            gamma = 1.7f;
        } else if (brightImage < 140) {
            gamma = 1.5f;
        } else if (brightImage < 150) {
            gamma = 1.4f;
        } else if (brightImage < 160) {
            gamma = 1.3f;
        } else if (brightImage < 170) {
            gamma = 1.2f;
        }
        Mat dstMat = gamma(srcMat2, gamma);
        if (isRed && !isBlue) {
            dstMat = cutRed(dstMat);
        } else if (!isRed && isBlue) {
            dstMat = cutBlue(dstMat);
        } else if (isRed && isBlue) {
            dstMat = cutRedAndBlue(dstMat);
        }
        Imgproc.cvtColor(dstMat, grayMat, Imgproc.COLOR_RGB2GRAY);
        Mat changeColorMat = new Mat();
        // Gaussian block of 45 with an offset of C + 9.
        Imgproc.adaptiveThreshold(grayMat, changeColorMat, maxValueAdapter,
                Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C, Imgproc.THRESH_BINARY, 45, C + 9);
        // Applied in place on changeColorMat with a 1x1 rectangle.
        Imgproc.erode(changeColorMat, changeColorMat, Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(1, 1)));
        Bitmap result;
        if (inverseBinary != null && inverseBinary.length > 0 && inverseBinary[0]) {
            Mat mat = new Mat();
            Core.bitwise_not(changeColorMat, mat);
            result = matToBitmap(mat);
            mat.release();
        } else {
            result = matToBitmap(changeColorMat);
        }
        srcMat.release();
        srcMat2.release();
        grayMat.release();
        dstMat.release();
        changeColorMat.release();
        return result;
    }

    /**
     * Defaults: Canny edges, and a first pass without equalization.
     */
    public List<android.graphics.Point> getBitmapPoint(Bitmap bitmap) {
        return getBitmapPoint(bitmap, true);
    }

    public List<android.graphics.Point> getBitmapPoint(Bitmap bitmap, boolean edgeDetect) {
        return getBitmapPoint(bitmap, edgeDetect, false);
    }

    public Bitmap getBitwiseNot(Bitmap bitmap) {
        if (!isInitDebug) {
            return bitmap;
        }
        Mat mat = bitmapToMat(bitmap);
        Mat inverted = new Mat();
        // bitwise_not flips all four RGBA channels, alpha included, so an opaque source (alpha
        // 255) yields alpha 0 in the result.
        Core.bitwise_not(mat, inverted);
        Bitmap result = matToBitmap(inverted);
        mat.release();
        inverted.release();
        return result;
    }

    /**
     * 反色 会释放原图
     *
     * @param mat 原图
     * @return 反色后的图
     */
    public Mat getBitwiseNot(Mat mat) {
        // Consumes the input: it is released and only the inverted Mat is returned. When
        // uninitialized, the input comes back unreleased.
        if (!isInitDebug) {
            return mat;
        }
        Mat inverted = new Mat();
        Core.bitwise_not(mat, inverted);
        mat.release();
        return inverted;
    }

    /**
     * 根据平均亮度做gamma校正后做 sierra 抖动
     *
     * @param bitmap 原图
     * @return 抖动后的图
     */
    public Bitmap getFlyodBitmap(Bitmap bitmap) {
        if (!isInitDebug) {
            return bitmap;
        }
        try {
            Mat image = new Mat(bitmap.getHeight(), bitmap.getWidth(), CvType.CV_8UC4);
            Utils.bitmapToMat(bitmap, image);
            Mat grayMat = new Mat();
            Imgproc.cvtColor(image, grayMat, Imgproc.COLOR_BGR2GRAY);
            double brightImage = Core.mean(grayMat).val[0];
            float gamma = 1.0f;
            // Bright table: 0.9 down to 0.4 in steps of 10 from 180 to 240, and 0.2 at 250 and
            // above; means from 240 to just under 250 match no branch and keep 1.0. The dark table
            // runs from 1.8 below 120 up to 1.2 below 170.
            if (brightImage >= 180) {
                if (brightImage < 190) {
                    gamma = 0.9f;
                } else if (brightImage < 200) {
                    gamma = 0.8f;
                } else if (brightImage < 210) {
                    gamma = 0.7f;
                } else if (brightImage < 220) {
                    gamma = 0.6f;
                } else if (brightImage < 230) {
                    gamma = 0.5f;
                } else if (brightImage < 240) {
                    gamma = 0.4f;
                } else if (!(brightImage < 250)) {
                    gamma = 0.2f;
                }
            } else if (brightImage < 120) {
                gamma = 1.8f;
            } else if (brightImage < 130) {
                gamma = 1.7f;
            } else if (brightImage < 140) {
                gamma = 1.5f;
            } else if (brightImage < 150) {
                gamma = 1.4f;
            } else if (brightImage < 160) {
                gamma = 1.3f;
            } else if (brightImage < 170) {
                gamma = 1.2f;
            }
            Mat gammaMat = gamma(grayMat, gamma);
            Bitmap resultBitmap = SierraDithering(gammaMat);
            image.release();
            grayMat.release();
            gammaMat.release();
            return resultBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure returns the unprocessed input.
            return bitmap;
        }
    }

    /**
     * 从 start 行往上找第一条几乎全白的行
     *
     * @param mat   原图
     * @param start 起始行
     * @param end   结束行 (不含)
     * @return 找到的行 找不到时返回 start
     */
    public int getWhiteLine(Mat mat, int start, int end) {
        // Binarizes the whole Mat (Gaussian block 45, C = 9) on every call, then walks rows from
        // start toward end and returns the first with at most 9 dark pixels. start itself is
        // tested first.
        if (isInitDebug) {
            Mat gray = new Mat();
            Imgproc.cvtColor(mat, gray, Imgproc.COLOR_BGR2GRAY);
            Mat binary = new Mat();
            Imgproc.adaptiveThreshold(gray, binary, maxValueAdapter,
                    Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C, Imgproc.THRESH_BINARY, 45, 9);
            gray.release();
            // The loop moves toward lower row numbers, so end must be below start: start 500 and
            // end 400 test rows 500 down to 401.
            for (int row = start; row > end; row--) {
                int count = 0;
                for (int col = 0; col < binary.cols(); col++) {
                    if (binary.get(row, col)[0] < 128.0) {
                        count++;
                    }
                    if (count > 10) {
                        break;
                    }
                }
                // Counting stops at 11, so count < 10 means the row has at most 9 pixels darker
                // than 128.
                if (count < 10) {
                    binary.release();
                    return row;
                }
            }
            binary.release();
        }
        return start;
    }

    public Bitmap gray(Bitmap bitmap) {
        if (!isInitDebug) {
            return bitmap;
        }
        Mat mat = bitmapToMat(bitmap);
        Mat grayMat = new Mat();
        // Gray is written into an RGB_565 bitmap, so the result has no alpha.
        Imgproc.cvtColor(mat, grayMat, Imgproc.COLOR_RGB2GRAY);
        Bitmap result = Bitmap.createBitmap(grayMat.cols(), grayMat.rows(), Bitmap.Config.RGB_565);
        Utils.matToBitmap(grayMat, result);
        mat.release();
        grayMat.release();
        return result;
    }

    /**
     * 保存图片到文件
     *
     * @param bitmap 图片
     * @param path   文件路径
     * @return 是否已写入
     */
    public boolean imwrite(Bitmap bitmap, String path) {
        // Writes only when initialized, the bitmap is usable and the path is non-empty; otherwise
        // returns false.
        if (isInitDebug && bitmap != null && !bitmap.isRecycled() && !TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (!file.exists()) {
                try {
                    File parentFile = file.getParentFile();
                    // A bare file name has no parent directory; requireNonNull then throws
                    // NullPointerException, which the IOException handler does not catch. Creation
                    // errors that are IOExceptions are printed, and the write is still attempted.
                    Objects.requireNonNull(parentFile);
                    parentFile.mkdirs();
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            Mat mat = bitmapToMat(bitmap);
            // Imgcodecs expects blue-green-red order, so the RGBA channels are reordered in place
            // before writing.
            Imgproc.cvtColor(mat, mat, Imgproc.COLOR_RGBA2BGRA);
            // The return value reports whether Imgcodecs encoded and wrote the file; the format
            // follows the path's extension.
            boolean written = Imgcodecs.imwrite(file.getAbsolutePath(), mat);
            mat.release();
            return written;
        }
        return false;
    }

    /**
     * LOMO 滤镜 调色并加暗角
     *
     * @param bitmap 原图
     * @return 处理后的图
     */
    public Bitmap lomoFilter(Bitmap bitmap) {
        if (!isInitDebug) {
            return bitmap;
        }
        Mat mat = bitmapToMat(bitmap);
        // Converted to CV_32S so the channel values can be read into an int array.
        mat.convertTo(mat, CvType.CV_32S);
        int cols = mat.cols();
        int rows = mat.rows();
        int[] pixels = new int[rows * cols];
        getArgbPixels(mat, pixels);
        mat.release();
        // 短边与长边之比 (定点数 1 << 15)
        int ratio = cols > rows ? 32768 * rows / cols : 32768 * cols / rows;
        // ratio is the short side over the long side in units of 1/32768: 400x200 gives 16384, one
        // half.
        int centerX = cols >> 1;
        int centerY = rows >> 1;
        // Squared distance from the centre to a corner. Pixels within 20% of it, in squared units,
        // are left undarkened. For 400x200: centre (200, 100), maxDistance 50000, minDistance
        // 9999, range 40001.
        int maxDistance = centerY * centerY + centerX * centerX;
        int minDistance = (int) (maxDistance * 0.19999999F);
        int range = maxDistance - minDistance;
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < cols; x++) {
                int index = cols * y + x;
                int color = pixels[index];
                int red = Color.red(color);
                int green = Color.green(color);
                int blue = Color.blue(color);
                int redBase;
                // Red follows an S curve: below 128 it is value^3 / 16384, and from 128 up it
                // mirrors that from 255. So 64 becomes 16 and 192 becomes 239.
                if (red < 128) {
                    redBase = red;
                } else {
                    redBase = 256 - red;
                }
                int newRed = redBase * redBase * redBase / 64 / 256;
                if (red >= 128) {
                    newRed = 255 - newRed;
                }
                int greenBase;
                if (green < 128) {
                    greenBase = green;
                } else {
                    greenBase = 256 - green;
                }
                // Green uses a gentler square curve: 64 becomes 32 and 192 becomes 223.
                int newGreen = greenBase * greenBase / 128;
                if (green >= 128) {
                    newGreen = 255 - newGreen;
                }
                // Blue is halved and lifted: 0 becomes 37 and 255 becomes 164.
                int newBlue = blue / 2 + 37;
                int dx = centerX - x;
                int dy = centerY - y;
                // The offset along the longer axis is scaled by ratio, so distances are compared
                // on the short side's scale. At 400x200, pixel (0, 100) has dx 200 scaled to 100
                // and a distance of 10000, just over 9999.
                if (cols > rows) {
                    dx = dx * ratio >> 15;
                } else {
                    dy = dy * ratio >> 15;
                }
                int distance = dy * dy + dx * dx;
                if (distance > minDistance) {
                    // 暗角
                    int scale = ((maxDistance - distance) << 8) / range;
                    // scale is 0 at maxDistance and close to 256 just past minDistance. Squaring
                    // and shifting by 16 turn it into a factor of about scale^2 / 65536. At corner
                    // (0,0) of a 400x200 image, distance 20000 gives scale 191 and keeps about
                    // 0.56 of the colour; at (0,100), scale 255 keeps about 0.99.
                    int scale2 = scale * scale;
                    int darkRed = newRed * scale2 >> 16;
                    int darkGreen = newGreen * scale2 >> 16;
                    int darkBlue = newBlue * scale2 >> 16;
                    newRed = darkRed > 255 ? 255 : Math.max(darkRed, 0);
                    newGreen = darkGreen > 255 ? 255 : Math.max(darkGreen, 0);
                    newBlue = darkBlue > 255 ? 255 : Math.max(darkBlue, 0);
                }
                // Color.rgb makes every pixel opaque; source alpha is dropped.
                pixels[index] = Color.rgb(newRed, newGreen, newBlue);
            }
        }
        Bitmap result = Bitmap.createBitmap(cols, rows, Bitmap.Config.RGB_565);
        result.setPixels(pixels, 0, cols, 0, 0, cols, rows);
        return result;
    }

    /**
     * Sharpens the gray image, then dithers it with the 7/16, 3/16, 5/16, 1/16 pattern into an
     * RGB_565 bitmap.
     */
    public Bitmap onFloydSteinberg(Bitmap bitmap) {
        if (!isInitDebug) {
            return bitmap;
        }
        Mat image = new Mat(bitmap.getHeight(), bitmap.getWidth(), CvType.CV_8UC4);
        Utils.bitmapToMat(bitmap, image);
        Mat grayMat = new Mat();
        Imgproc.cvtColor(image, grayMat, Imgproc.COLOR_BGR2GRAY);
        int cols = grayMat.cols();
        int rows = grayMat.rows();
        // 锐化核
        Mat kernel = new Mat(3, 3, CvType.CV_32F, new Scalar(0.0));
        // The kernel is 5 at the centre and -1 at the four edge neighbours, so it sums to 1. Flat
        // regions are unchanged, and a pixel of 100 among neighbours of 90 becomes 140.
        kernel.put(0, 1, -1.0);
        kernel.put(1, 0, -1.0);
        kernel.put(1, 2, -1.0);
        kernel.put(2, 1, -1.0);
        kernel.put(1, 1, 5.0);
        Imgproc.filter2D(grayMat, grayMat, -1, kernel);
        grayMat.convertTo(grayMat, CvType.CV_32S);
        int[] pixels = new int[rows * cols];
        grayMat.get(0, 0, pixels);
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < cols; x++) {
                int index = cols * y + x;
                int error = pixels[index];
                // Values above 127.5 (128 and up) become white and pass on value - 255; the rest
                // become black and pass on the value.
                if (error > 127.5) {
                    error -= 255;
                    pixels[index] = -1;
                } else {
                    pixels[index] = -16777216;
                }
                int lastCol = cols - 1;
                if (x < lastCol) {
                    int right = index + 1;
                    // error * 7 is an int, then divided as a float and rounded: an error of 100
                    // adds 44 to the right neighbour.
                    pixels[right] = Math.round(error * 7 / 16.0F) + pixels[right];
                }
                if (y < rows - 1) {
                    if (x > 0) {
                        int belowLeft = (y + 1) * cols + x - 1;
                        pixels[belowLeft] = Math.round(error * 3 / 16.0F) + pixels[belowLeft];
                    }
                    // The value from PixelMath.index is used as the index of the pixel directly
                    // below; belowRight is the entry after it.
                    int below = app.generated.PixelMath.index(y, 1, cols, x);
                    pixels[below] = Math.round(error * 5 / 16.0F) + pixels[below];
                    if (x < lastCol) {
                        int belowRight = below + 1;
                        pixels[belowRight] = Math.round(error / 16.0F) + pixels[belowRight];
                    }
                }
            }
        }
        Bitmap result = Bitmap.createBitmap(cols, rows, Bitmap.Config.RGB_565);
        result.setPixels(pixels, 0, cols, 0, 0, cols, rows);
        return result;
    }

    public Bitmap processImage(Bitmap bitmap, int contrast, int gammaLevel, int sharpenAmount, int brightness, int blurSize) {
        if (isInitDebug && bitmap != null && !bitmap.isRecycled()) {
            try {
                // Adjusts colour without graying: processImageToMat with toGray false, copied into
                // an ARGB_8888 bitmap.
                Mat mat = processImageToMat(bitmap, false, contrast, gammaLevel, sharpenAmount, brightness, blurSize);
                Bitmap result = Bitmap.createBitmap(mat.width(), mat.height(), Bitmap.Config.ARGB_8888);
                Utils.matToBitmap(mat, result);
                mat.release();
                return result;
            } catch (Exception e) {
                e.printStackTrace();
                return bitmap;
            }
        }
        return bitmap;
    }

    public Bitmap processImageForTattoo(Bitmap bitmap, int contrast, int gammaLevel, int sharpenAmount, int bias, int brightness, int blurSize) {
        Mat mat = processImageToMat(bitmap, true, contrast, gammaLevel, sharpenAmount, brightness, blurSize);
        // Grays and adjusts, then dithers with onFloydSteinbergNew and the given bias. When
        // processImageToMat returns null (uninitialized, unusable bitmap or exception), the input
        // bitmap comes back.
        return mat == null ? bitmap : onFloydSteinbergNew(mat, bias);
    }

    /**
     * 依次做 灰度化(可选) gamma 对比度/亮度 锐化
     *
     * @param bitmap        原图
     * @param toGray        是否灰度化
     * @param contrast      对比度 0-99
     * @param gammaLevel    gamma 50为不变
     * @param sharpenAmount 锐化强度 0为不锐化
     * @param brightness    亮度
     * @param blurSize      锐化用的高斯核大小
     * @return 处理后的Mat 失败时返回null
     */
    public Mat processImageToMat(Bitmap bitmap, boolean toGray, int contrast, int gammaLevel, int sharpenAmount, int brightness, int blurSize) {
        if (isInitDebug && bitmap != null && !bitmap.isRecycled()) {
            try {
                Mat mat = new Mat();
                Utils.bitmapToMat(bitmap, mat);
                // Graying comes first, so every later step works on one channel.
                if (toGray) {
                    Mat grayMat = new Mat();
                    Imgproc.cvtColor(mat, grayMat, Imgproc.COLOR_BGR2GRAY);
                    mat.release();
                    mat = grayMat;
                }
                Mat result;
                // Level 50 means no gamma change. convertGamma maps 0 to 2.0 (brighter) and 100 to
                // about 0.49 (darker).
                if (gammaLevel != 50) {
                    result = gamma(mat, convertGamma(gammaLevel));
                    // gamma may return the same Mat, so the old one is released only when a new
                    // one came back; the same reference check guards the later steps.
                    if (mat != result) {
                        mat.release();
                    }
                } else {
                    result = mat;
                }
                // Applied only when contrast or brightness is positive, so both at 0 skip the
                // step. Otherwise alpha is contrast / 99 + 0.5, from 0.5 at 0 to 1.5 at 99, and
                // brightness is added as it is.
                if (contrast > 0 || brightness > 0) {
                    Mat adjusted = adjustContrastBrightness(result, convertContrast(contrast), brightness);
                    if (result != adjusted) {
                        result.release();
                    }
                    result = adjusted;
                }
                // A nonzero amount sharpens, with blurSize as the Gaussian kernel, which must be
                // odd.
                if (sharpenAmount != 0) {
                    Mat sharpened = sharpenImage(result, sharpenAmount, blurSize);
                    if (result != sharpened) {
                        result.release();
                    }
                    return sharpened;
                }
                return result;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 去除背景 原图除以模糊后的背景
     *
     * @param mat 原图
     * @return CV_8UC3 类型的结果
     */
    public Mat reduceBackGroundAlgorithm(Mat mat) {
        if (!isInitDebug) {
            return mat;
        }
        Mat blurred = new Mat();
        // Builds an edge mask: a slight blur, gray, the 5 / -1 cross sharpening kernel, Canny at
        // 85/255, then dilate, erode and dilate with a 3x3 rectangle so strokes are covered by a
        // slightly widened band.
        Imgproc.GaussianBlur(mat, blurred, new Size(3.0, 3.0), 0.0);
        Mat grayMat = new Mat();
        Imgproc.cvtColor(blurred, grayMat, Imgproc.COLOR_RGBA2GRAY);
        blurred.release();
        Mat sharpened = new Mat();
        // 锐化核
        Mat kernel = new Mat(3, 3, CvType.CV_32F, new Scalar(0.0));
        kernel.put(0, 1, -1.0);
        kernel.put(1, 0, -1.0);
        kernel.put(1, 2, -1.0);
        kernel.put(2, 1, -1.0);
        kernel.put(1, 1, 5.0);
        Imgproc.filter2D(grayMat, sharpened, -1, kernel);
        grayMat.release();
        kernel.release();
        Mat edges = new Mat();
        Imgproc.Canny(sharpened, edges, 85.0, 255.0);
        sharpened.release();
        Mat element = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(3.0, 3.0));
        Mat edgeMask = new Mat();
        Imgproc.dilate(edges, edgeMask, element, new Point(-1.0, -1.0), 1);
        Imgproc.erode(edgeMask, edgeMask, element, new Point(-1.0, -1.0), 1);
        Imgproc.dilate(edgeMask, edgeMask, element, new Point(-1.0, -1.0), 1);
        edges.release();
        element.release();
        Mat background = new Mat();
        Mat blended = new Mat();
        Mat srcFloat = new Mat();
        Mat backgroundFloat = new Mat();
        Mat divided = new Mat();
        Mat result = new Mat();
        // Background estimate: a 101x101 box mean, which follows paper tone and shadows but not
        // strokes.
        Imgproc.blur(mat, background, new Size(101.0, 101.0));
        // Off the edges the divisor is half background and half source. On the edge mask it is the
        // background alone, so strokes are divided by the brighter paper level and stay dark.
        Core.addWeighted(background, 0.5, mat, 0.5, 0.0, blended);
        // 边缘处只用背景
        background.copyTo(blended, edgeMask);
        edgeMask.release();
        background.release();
        // The small Gaussian softens the seams at the mask border.
        Imgproc.GaussianBlur(blended, blended, new Size(3.0, 3.0), 0.0);
        blended.convertTo(backgroundFloat, CvType.CV_32FC3, 1.0f / 255.0f);
        blended.release();
        mat.convertTo(srcFloat, CvType.CV_32FC3, 1.0f / 255.0f);
        // Per-pixel division of source by divisor. Paper at 200 over 200 gives 1.0, which becomes
        // 255; ink at 60 over a background of 200 gives 0.3, about 77. Ratios above 1 saturate at
        // 255.
        Core.divide(srcFloat, backgroundFloat, divided);
        srcFloat.release();
        backgroundFloat.release();
        // convertTo takes only the depth from CV_8UC3; the channel count stays that of the input,
        // so an RGBA source gives a four-channel result.
        divided.convertTo(result, CvType.CV_8UC3, 255.0);
        divided.release();
        return result;
    }

    /**
     * Expects a floating-point Mat. It divides the Mat by its 15x15 Gaussian blur, sharpens the
     * ratio with sharp() at 101%, and scales by 255 into 8 bits.
     */
    public Mat reduceBackGroundAlgorithm1(Mat mat) {
        if (!isInitDebug) {
            return mat;
        }
        Mat blurred = new Mat();
        Imgproc.GaussianBlur(mat, blurred, new Size(15.0, 15.0), 0.0, 0.0, Core.BORDER_DEFAULT);
        Mat divided = new Mat();
        // Where a pixel equals its blurred surroundings the ratio is 1, which becomes 255 after
        // scaling; darker pixels fall below 1.
        Core.divide(mat, blurred, divided);
        Mat sharpened = sharp(divided, 101);
        Mat result = new Mat();
        sharpened.convertTo(result, CvType.CV_8UC3, 255.0);
        return result;
    }

    public Bitmap sharpenFilter(Bitmap bitmap) {
        if (!isInitDebug) {
            return bitmap;
        }
        Mat mat = bitmapToMat(bitmap);
        mat.convertTo(mat, CvType.CV_32S);
        int cols = mat.cols();
        int rows = mat.rows();
        int total = rows * cols;
        int[] pixels = new int[total];
        getArgbPixels(mat, pixels);
        mat.release();
        // The 3x3 kernel has 9 at the centre and -1 around it and sums to 1, so flat areas keep
        // their value: a uniform 100 gives 900 - 800 = 100.
        int[] kernel = {-1, -1, -1, -1, 9, -1, -1, -1, -1};
        int[] output = new int[total];
        int lastRow = rows - 1;
        // The outer ring of pixels is skipped and stays 0 in output, which the RGB_565 result
        // shows as black.
        for (int y = 1; y < lastRow; y++) {
            int lastCol = cols - 1;
            for (int x = 1; x < lastCol; x++) {
                int sumBlue = 0;
                int sumRed = 0;
                int sumGreen = 0;
                int k = 0;
                // The kernel is walked with dx in the outer loop. It is symmetric, so the walking
                // order makes no difference.
                for (int dx = -1; dx <= 1; dx++) {
                    for (int dy = -1; dy <= 1; dy++) {
                        int color = pixels[(y + dy) * cols + x + dx];
                        int red = Color.red(color);
                        int green = Color.green(color);
                        int blue = Color.blue(color);
                        int weight = kernel[k];
                        sumRed += (int) (red * weight * 1.0F);
                        sumGreen += (int) (green * weight * 1.0F);
                        sumBlue += (int) (blue * weight * 1.0F);
                        k++;
                    }
                }
                // Each sum is clamped to 0..255 and written as an opaque colour.
                output[y * cols + x] = Color.argb(255, Math.min(255, Math.max(0, sumRed)), Math.min(255, Math.max(0, sumGreen)),
                        Math.min(255, Math.max(0, sumBlue)));
            }
        }
        Bitmap result = Bitmap.createBitmap(cols, rows, Bitmap.Config.RGB_565);
        result.setPixels(output, 0, cols, 0, 0, cols, rows);
        return result;
    }

    /**
     * 怀旧(棕褐色)滤镜
     *
     * @param bitmap 原图
     * @return 处理后的图
     */
    public Bitmap vintageFilter(Bitmap bitmap) {
        if (!isInitDebug) {
            return bitmap;
        }
        Mat mat = bitmapToMat(bitmap);
        mat.convertTo(mat, CvType.CV_32S);
        int cols = mat.cols();
        int rows = mat.rows();
        int total = rows * cols;
        int[] pixels = new int[total];
        int i = 0;
        getArgbPixels(mat, pixels);
        mat.release();
        int[] sepia = new int[total];
        for (; i < total; i++) {
            int color = pixels[i];
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            int alpha = Color.alpha(color);
            double r = red;
            double g = green;
            double b = blue;
            // Each output channel is a weighted sum of the source R, G and B, clamped at 255:
            // (100, 100, 100) becomes (135, 120, 93). Alpha is carried over, but the RGB_565
            // bitmap stores none.
            pixels[i] = Color.argb(alpha, Math.min((int) (0.189 * b + (0.769 * g + 0.393 * r)), 255),
                    Math.min((int) (0.168 * b + (0.686 * g + 0.349 * r)), 255),
                    Math.min((int) (b * 0.131 + (g * 0.534 + r * 0.272)), 255));
        }
        Bitmap result = Bitmap.createBitmap(cols, rows, Bitmap.Config.RGB_565);
        result.setPixels(pixels, 0, cols, 0, 0, cols, rows);
        return result;
    }

    /**
     * 透视变换 把四个点围成的区域拉伸到整张图
     *
     * @param bitmap 原图
     * @param list   四个顶点 (左上 右上 右下 左下)
     * @return 变换后的图 条件不满足时返回原图
     */
    public Bitmap warpPerspective(Bitmap bitmap, List<android.graphics.Point> list) {
        // Requires exactly four points; otherwise the bitmap is returned unchanged.
        if (isInitDebug && list.size() == 4) {
            System.out.println(Arrays.toString(list.toArray()));
            Mat mat = bitmapToMat(bitmap);
            ArrayList<Point> dstPoints = new ArrayList<>();
            // The destinations are the bitmap corners in the order top-left, top-right,
            // bottom-right, bottom-left. So list must give its points in that order, which
            // sortPointClockwise produces.
            dstPoints.add(new Point(0.0, 0.0));
            dstPoints.add(new Point(bitmap.getWidth(), 0.0));
            dstPoints.add(new Point(bitmap.getWidth(), bitmap.getHeight()));
            dstPoints.add(new Point(0.0, bitmap.getHeight()));
            ArrayList<Point> srcPoints = new ArrayList<>();
            convertPointListGraphics2Opencv(srcPoints, list);
            Mat srcMat = Converters.vector_Point2f_to_Mat(srcPoints);
            Mat dstMat = Converters.vector_Point2f_to_Mat(dstPoints);
            // The 3x3 homography that maps each source point onto its destination corner.
            Mat perspectiveTransform = Imgproc.getPerspectiveTransform(srcMat, dstMat);
            Mat warped = new Mat();
            // The output keeps the bitmap's size. INTER_NEAREST copies the nearest source pixel
            // without blending.
            Imgproc.warpPerspective(mat, warped, perspectiveTransform, new Size(bitmap.getWidth(), bitmap.getHeight()), Imgproc.INTER_NEAREST);
            mat.release();
            srcMat.release();
            dstMat.release();
            perspectiveTransform.release();
            bitmap = matToBitmap(warped);
            warped.release();
        }
        return bitmap;
    }

    public Bitmap adaptiveThreshold(Bitmap bitmap) {
        if (!isInitDebug) {
            return bitmap.copy(bitmap.getConfig(), true);
        }
        Mat mat = bitmapToMat(bitmap);
        Mat gray = new Mat();
        Imgproc.cvtColor(mat, gray, Imgproc.COLOR_BGR2GRAY);
        Mat changeColorMat = new Mat();
        // Fixed parameters: Gaussian block 31 and C 9.
        Imgproc.adaptiveThreshold(gray, changeColorMat, maxValueAdapter,
                Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C, Imgproc.THRESH_BINARY, 31, 9.0);
        Bitmap bmp = Bitmap.createBitmap(changeColorMat.cols(), changeColorMat.rows(), Bitmap.Config.RGB_565);
        Utils.matToBitmap(changeColorMat, bmp);
        changeColorMat.release();
        gray.release();
        mat.release();
        return bmp;
    }

    /**
     * 去除背景后做自适应阈值
     *
     * @param bitmap        原图
     * @param inverseBinary 第一个值为true时反色
     * @return 黑白图像
     */
    public Bitmap adaptiveThresholdTransparent(Bitmap bitmap, boolean... inverseBinary) {
        // A call with only a bitmap resolves to the single-parameter overload, because Java
        // prefers a non-varargs match. Pass a boolean explicitly to reach this version.
        if (isInitDebug && bitmap != null && !bitmap.isRecycled()) {
            try {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                Mat mat = new Mat(width, height, CvType.CV_8UC4);
                Utils.bitmapToMat(bitmap, mat);
                // Background flattening comes first, so shading does not turn into black patches
                // after thresholding.
                Mat reduced = reduceBackGroundAlgorithm(mat);
                Mat gray = new Mat();
                Imgproc.cvtColor(reduced, gray, Imgproc.COLOR_BGR2GRAY);
                Mat changeColorMat = new Mat();
                Imgproc.adaptiveThreshold(gray, changeColorMat, maxValueAdapter,
                        Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C, Imgproc.THRESH_BINARY, 45, 9.0);
                Imgproc.erode(changeColorMat, changeColorMat, Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(1.0, 1.0)));
                // Sized from the source's width and height; matToBitmap requires the bitmap and
                // the Mat to have the same size.
                Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                if (inverseBinary != null && inverseBinary.length > 0 && inverseBinary[0]) {
                    Mat inverted = new Mat();
                    Core.bitwise_not(changeColorMat, inverted);
                    Utils.matToBitmap(inverted, bmp);
                    inverted.release();
                } else {
                    Utils.matToBitmap(changeColorMat, bmp);
                }
                mat.release();
                reduced.release();
                gray.release();
                changeColorMat.release();
                return bmp;
            } catch (Exception e) {
                e.printStackTrace();
                return bitmap;
            }
        }
        System.out.println("fail to deal with bitmap.");
        return bitmap;
    }

    /**
     * Maps 0 to 0.5, 99 to 1.5, and about 49.5 to 1.0.
     */
    private float convertContrast(int contrast) {
        return contrast / 99.0F + 0.5F;
    }

    /**
     * 把 0-100 的值换算成 gamma 50 对应 1.0
     */
    private float convertGamma(int gammaLevel) {
        // Below 50 the result is 2 - level / 50, so 0 gives 2.0 and 25 gives 1.5. Above 50 it is 1
        // - (level - 50) / 98, so 75 gives about 0.745 and 100 about 0.49.
        float base = 1.0F;
        if (gammaLevel == 50) {
            return 1.0F;
        }
        float offset;
        if (gammaLevel < 50) {
            offset = gammaLevel / 50.0F;
            base = 2.0F;
        } else {
            offset = (gammaLevel - 50) / 98.0F;
        }
        return base - offset;
    }
}

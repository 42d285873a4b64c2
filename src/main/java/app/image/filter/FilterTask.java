/*
 * Applies an optional per-pixel effect, an optional resize and a color-matrix adjustment to a
 * bitmap on a background thread, then reports the result. Callers set the public fields before
 * execute. doInBackground then runs three stages in order: the effect picked by filterType
 * replaces the bitmap field, scaling replaces it again, and a draw through a
 * saturation-then-contrast/brightness ColorMatrix writes a new ARGB_8888 bitmap. The only recycle
 * call here skips the bitmap the caller supplied. onPostExecute runs on the UI thread and hands
 * the bitmap field and the result to the listener.
 */
package app.image.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.os.AsyncTask;

import org.opencv.algorithm.OpenCVUtils;

public final class FilterTask extends AsyncTask<Void, Void, Bitmap> {
    /**
     * Input image. doInBackground overwrites this field with each intermediate, so after a run
     * with a filter or scaling it no longer refers to the input.
     */
    public Bitmap bitmap;    //原图bitmap
    /**
     * Added to each RGB channel by the final color matrix, in 0–255 units; 0 leaves channels
     * unchanged.
     */
    public float brightness = 0f;
    /**
     * Multiplies each RGB channel about zero, not about mid-grey, before brightness is added; 1
     * leaves channels unchanged.
     */
    public float contrast = 1;
    /**
     * Passed to ColorMatrix.setSaturation: 1 keeps colors, 0 gives greyscale.
     */
    public float saturation = 1;
    /**
     * Resize factors; the scaling step runs only when either one differs from 1.
     */
    public float scaleX = 1;
    public float scaleY = 1;

    public FilterListener listener;

    /**
     * Selects the per-pixel effect in doInBackground; negative values, 0 and values above 5 apply
     * none.
     */
    public int filterType = -1;

    public FilterTask() {
    }

    public Bitmap doInBackground(Void... params) {
        // Kept so the scaling step can tell whether the current bitmap is an intermediate it may
        // recycle.
        Bitmap original = bitmap;

        if (filterType >= 0) {
            switch (filterType) {
                case 0:
                    break;
                case 1:
                    // Cases 1 and 2 replace the bitmap with whatever OpenCVUtils returns; a null
                    // result is caught by the check after the switch.
                    bitmap = OpenCVUtils.getInstance().gray(bitmap);
                    break;
                case 2:
                    bitmap = OpenCVUtils.getInstance().adaptiveThreshold(bitmap);
                    break;
                case 3: {
                    int widthOrig = bitmap.getWidth();
                    int heightOrig = bitmap.getHeight();
                    int size = widthOrig * heightOrig;

                    int pixels[] = new int[size];
                    bitmap.getPixels(pixels, 0, widthOrig, 0, 0, widthOrig,
                            heightOrig);

                    int pixColor = 0;
                    int pixR = 0;
                    int pixG = 0;
                    int pixB = 0;

                    int centerX = 0;
                    int centerY = 0;
                    int maxD = 0;
                    int dis = 0;
                    int newR = 0;
                    int newG = 0;
                    int newB = 0;
                    // Integer half sizes give the center; maxD is the squared distance from that
                    // center to a corner.
                    centerX = widthOrig >> 1;
                    centerY = heightOrig >> 1;
                    maxD = centerX * centerX + centerY * centerY;
                    // 设置模糊度范围
                    int minD = (int) (maxD * 0.19999999f);
                    int range = maxD - minD;
                    // 短边与长边之比（定点数，左移15位）
                    int ratio = widthOrig > heightOrig ? (heightOrig << 15) / widthOrig : (widthOrig << 15) / heightOrig;
                    for (int pos = 0; pos < size; ++pos) {
                        pixColor = pixels[pos];
                        pixR = Color.red(pixColor);
                        pixG = Color.green(pixColor);
                        pixB = Color.blue(pixColor);

                        // Red gets an S-curve: below 128 it becomes r³/16384 (64→16); above, it is
                        // mirrored as 255 minus the same curve of 256−r (192→239), which raises
                        // contrast.
                        newR = pixR < 128 ? pixR : (256 - pixR);
                        newR = newR * newR * newR / 64 / 256;
                        newR = (pixR < 128) ? newR : (255 - newR);
                        // Green uses a gentler square curve, g²/128 below 128 (64→32), mirrored
                        // the same way above.
                        newG = pixG < 128 ? pixG : (256 - pixG);
                        newG = newG * newG / 128;
                        newG = pixG < 128 ? newG : 255 - newG;
                        // Blue is compressed into 37..164, so every toned pixel keeps some blue.
                        newB = 37 + (pixB / 2);
                        // Coordinates recovered from the row-major index.
                        int posX = pos % widthOrig;
                        int posY = pos / widthOrig;
                        // 计算到中心坐标距离
                        if (widthOrig > heightOrig) {
                            posX = ((centerX - posX) * ratio) >> 15;
                            posY = centerY - posY;
                        } else {
                            posX = centerX - posX;
                            posY = ((centerY - posY) * ratio) >> 15;
                        }

                        dis = (posY * posY) + (posX * posX);

                        if (dis > minD) {
                            // ind falls from 256 at minD toward 0 at maxD, and its square over
                            // 65536 is the brightness factor, so darkening starts smoothly at the
                            // threshold. For 400×200: maxD is 50000, the corner offset (100,100)
                            // gives dis 20000, ind 191 and a factor of about 0.56.
                            int ind = ((maxD - dis) << 8) / range;
                            int ratioPow = (ind * ind);
                            newR = (newR * ratioPow) >> 16;
                            newG = (newG * ratioPow) >> 16;
                            newB = (newB * ratioPow) >> 16;

                            // Clamped to the 0–255 range Color.rgb expects.
                            newR = newR > 255 ? 255 : Math.max(newR, 0);
                            newG = newG > 255 ? 255 : Math.max(newG, 0);
                            newB = newB > 255 ? 255 : Math.max(newB, 0);
                        }
                        // Color.rgb makes every output pixel opaque, so source alpha is dropped.
                        pixels[pos] = Color.rgb(newR, newG, newB);
                    }

                    // The result goes into a new ARGB_8888 bitmap; the previous bitmap object is
                    // left untouched.
                    bitmap = Bitmap.createBitmap(widthOrig, heightOrig,
                            Bitmap.Config.ARGB_8888);
                    bitmap.setPixels(pixels, 0, widthOrig, 0, 0, widthOrig,
                            heightOrig);

                }
                break;
                case 4: {
                    // Sharpening kernel whose weights sum to 1: flat areas keep their color while
                    // differences grow, e.g. a center of 100 among neighbours of 90 gives 9·100 −
                    // 8·90 = 180.
                    int[] sharpenMatrix = {
                            -1, -1, -1,
                            -1, 9, -1,
                            -1, -1, -1
                    };
                    float denominator = 1.0f;

                    int pixR = 0;
                    int pixG = 0;
                    int pixB = 0;

                    int pixColor = 0;

                    int newR = 0;
                    int newG = 0;
                    int newB = 0;
                    int idx = 0;
                    int bitmap_w = bitmap.getWidth();
                    int bitmap_h = bitmap.getHeight();
                    Bitmap target = Bitmap.createBitmap(bitmap_w, bitmap_h, Bitmap.Config.ARGB_8888);
                    int bitmapLength = bitmap_w * bitmap_h;
                    int[] inPixels = new int[bitmapLength];
                    int[] outPixels = new int[bitmapLength];
                    bitmap.getPixels(inPixels, 0, bitmap_w, 0, 0, bitmap_w, bitmap_h);
                    // Loops start and stop one pixel inside each edge so the 3×3 window never
                    // leaves the array.
                    for (int row = 1; row < bitmap_h - 1; row++) {
                        for (int col = 1; col < bitmap_w - 1; col++) {
                            idx = 0;
                            newR = 0;
                            newG = 0;
                            newB = 0;
                            for (int subRow = -1; subRow <= 1; subRow++) {
                                for (int subCol = -1; subCol <= 1; subCol++) {
                                    pixColor = inPixels[(row + subCol) * bitmap_w + col + subRow];
                                    pixR = Color.red(pixColor);
                                    pixG = Color.green(pixColor);
                                    pixB = Color.blue(pixColor);

                                    newR += (int) (pixR * sharpenMatrix[idx] * denominator);
                                    newG += (int) (pixG * sharpenMatrix[idx] * denominator);
                                    newB += (int) (pixB * sharpenMatrix[idx] * denominator);
                                    idx++;
                                }
                            }
                            // Weighted sums can fall below 0 or exceed 255, so each channel is
                            // clamped; alpha is set to 255.
                            newR = Math.min(255, Math.max(0, newR));
                            newG = Math.min(255, Math.max(0, newG));
                            newB = Math.min(255, Math.max(0, newB));
                            outPixels[row * bitmap_w + col] = Color.argb(255, newR, newG, newB);
                        }
                    }
                    target.setPixels(outPixels, 0, bitmap_w, 0, 0, bitmap_w, bitmap_h);
                    bitmap = target;
                }
                break;
                case 5: {
                    int bitmap_w = bitmap.getWidth();
                    int bitmap_h = bitmap.getHeight();
                    Bitmap target = Bitmap.createBitmap(bitmap_w, bitmap_h, Bitmap.Config.ARGB_8888);
                    int bitmapLength = bitmap_w * bitmap_h;
                    int[] inPixels = new int[bitmapLength];
                    int[] outPixels = new int[bitmapLength];
                    bitmap.getPixels(inPixels, 0, bitmap_w, 0, 0, bitmap_w, bitmap_h);
                    for (int i = 0; i < bitmapLength; i++) {
                        int pixColor = inPixels[i];
                        int red = Color.red(pixColor);
                        int green = Color.green(pixColor);
                        int blue = Color.blue(pixColor);
                        int alp = Color.alpha(pixColor);
                        // Sepia coefficients, all positive so no lower clamp is needed. The red
                        // and green row sums exceed 1, so channels are capped at 255: white
                        // becomes 255, 255, 238.
                        int newR = (int) (red * 0.393 + 0.769 * green + 0.189 * blue);
                        int newG = (int) (red * 0.349 + 0.686 * green + 0.168 * blue);
                        int newB = (int) (red * 0.272 + 0.534 * green + 0.131 * blue);
                        newR = Math.min(newR, 255);
                        newG = Math.min(newG, 255);
                        newB = Math.min(newB, 255);

                        // Alpha is carried over unchanged.
                        outPixels[i] = Color.argb(alp, newR, newG, newB);

                    }
                    target.setPixels(outPixels, 0, bitmap_w, 0, 0, bitmap_w, bitmap_h);
                    bitmap = target;
                }
                break;

                default:
                    break;
            }
        }


        // With no usable bitmap (an unset field or a null from a filter) the task returns null,
        // and onPostExecute still forwards that null.
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }

        // Exact float comparison: any factor other than 1 triggers a filtered resize to about
        // width·scaleX by height·scaleY.
        if (scaleX != 1 || scaleY != 1) {
            Matrix matrix = new Matrix();
            matrix.postScale(scaleX, scaleY);
            // A zero-degree rotation leaves the matrix unchanged.
            matrix.postRotate(0);
            Bitmap res = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // Recycles the intermediate bitmap only; the bitmap the caller passed in is kept.
            if (bitmap != original) {
                bitmap.recycle();
            }
            bitmap = res;
        }

        // A fresh output bitmap, so the result is never the same object as the input, even when
        // every setting is neutral.
        Bitmap bmp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(saturation);

        ColorMatrix brightMatrix = new ColorMatrix(new float[]{contrast, 0, 0, 0, brightness,
                0, contrast, 0, 0, brightness, 0, 0, contrast, 0, brightness, 0, 0, 0, 1, 0});

        // postConcat applies the contrast/brightness matrix after saturation, so each channel
        // becomes saturated value × contrast + brightness, limited to 0–255; e.g. contrast 1.2 and
        // brightness 10 turn 100 into 130. The alpha row is identity.
        cm.postConcat(brightMatrix);
        Paint pt = new Paint(Paint.ANTI_ALIAS_FLAG);

        pt.setColorFilter(new ColorMatrixColorFilter(cm));

        Canvas canvas = new Canvas(bmp);
        // Forces anti-aliasing and bitmap filtering on for this draw.
        PaintFlagsDrawFilter pdf = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG);
        canvas.setDrawFilter(pdf);
        canvas.drawBitmap(bitmap, 0, 0, pt);

        return bmp;
    }

    @Override
    public void onPostExecute(Bitmap result) {
        super.onPostExecute(result);
        // Runs on the UI thread. It passes the bitmap field as doInBackground left it (the
        // filtered or scaled intermediate when those steps ran) together with the result, which
        // may be null.
        if (listener != null)
            listener.onFilterDone(bitmap, result);
    }
}

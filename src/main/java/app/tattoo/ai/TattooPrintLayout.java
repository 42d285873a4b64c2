/*
 * Computes the pixel sizes of a tattoo print page and renders one cell image onto it. computeSize,
 * run by the constructor, turns the activity's millimetre sizes into pixels. It then shrinks the
 * page to the printer's maximum width and the cell to fit the page. renderBitmap reads the four
 * resulting fields, so it uses whatever sizes the last computeSize call saw.
 */
package app.tattoo.ai;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

import app.permission.PrinterManager;
import com.pelvelix.newprint.tattoo.TattooEditLabelNewActivity;
import com.pelvelix.newprint.tattoo.TattooPrintNewActivity;
import com.evrivia.sdk_new.device.PrinterHelper;

import org.opencv.algorithm.OpenCVUtils;

public final class TattooPrintLayout {
    public int width;
    public int height;
    public int scaledWidth;
    public int scaledHeight;
    public final TattooPrintNewActivity activity;

    public TattooPrintLayout(TattooPrintNewActivity a) {
        activity = a;
        computeSize();
    }

    public void computeSize() {
        PrinterManager manager = PrinterManager.getInstance();
        boolean is304 = manager.is304Dpi2();

        PrinterManager.getInstance().applyPaperSize();

        // 打印机最大打印宽度
        int maxAvailableWidth = PrinterHelper.getInstance().getPrintMaxWidth();

        TattooPrintNewActivity p = activity;
        // Integer division truncates, so a 101 mm canvas in 2 columns gives 50 mm cells; a zero
        // row or column count throws ArithmeticException.
        int calcWidth = p.canvasWidthMm / p.splitColumns;
        int calcHeight = p.canvasHeightMm / p.splitRows;

        // Pixels per millimetre: 12 when is304Dpi2 is true, otherwise 8, so a 50 mm cell becomes
        // 600 or 400 pixels.
        int factor = is304 ? 12 : 8;
        scaledWidth = calcWidth * factor;
        scaledHeight = calcHeight * factor;

        // 整个画布应置于纸张大小长宽
        width = p.paperWidthMm * factor;
        height = p.paperHeightMm * factor;
        // 打印缩小：默认打印参数以PrinterHelper.getInstance().getPrintMaxWidth()为参考，不能超过此值
        if (width > maxAvailableWidth) {
            // The height keeps the page's proportions. A 60 by 80 mm page at 8 is 480 by 640
            // pixels; with a 384-pixel limit the factor is 0.8 and the page becomes 384 by 512.
            float multiple = maxAvailableWidth / (1.0f * width);
            width = maxAvailableWidth;
            height = (int) (height * multiple);
        }

        // 单元格超出画布时等比缩小
        if (scaledWidth > width || scaledHeight > height) {
            float multiple = width / (1.0f * scaledWidth);
            float multipleY = height / (1.0f * scaledHeight);
            // The smaller factor makes the cell fit both ways. On a 300 by 512 page a 400 by 600
            // cell gets 0.75 and becomes 300 by 450; the compound multiply truncates to int.
            multiple = Math.min(multiple, multipleY);
            scaledWidth *= multiple;
            scaledHeight *= multiple;
        }

    }

    public Bitmap renderBitmap(Bitmap b, boolean hasScale) {
        TattooPrintNewActivity p = activity;

        int outputWidth = width;
        int outputHeight = height;

        int cellWidth = scaledWidth;
        int cellHeight = scaledHeight;
        boolean isRowBasedOutput = p.paramView.getPrintMode() == 0;
        boolean isMirrored = p.paramView.isMirror();
        boolean showDivider = p.paramView.isMarginLine();

        // 整个画布
        Bitmap mBitmap = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888);
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        Canvas mCanvas = new Canvas(mBitmap);
        mCanvas.drawColor(Color.WHITE);

        // The source is scaled evenly so its width fills the cell width; its height follows the
        // source's own proportions, not cellHeight.
        float multiple = cellWidth / (1.0f * b.getWidth());
        Matrix matrix = new Matrix();
        matrix.postScale(multiple, multiple);
        // postScale(-1, 1) flips about x = 0 and leaves the image at negative x, so the extra
        // cellWidth in the translation brings it back to the centred spot. On a 480-wide page with
        // a 400-wide cell, x runs from 40 to 440 in both branches.
        if (isMirrored) {
            matrix.postScale(-1, 1);
            matrix.postTranslate(outputWidth / 2 - cellWidth / 2 + cellWidth, outputHeight / 2 - cellHeight / 2);
        } else {
            matrix.postTranslate(outputWidth / 2 - cellWidth / 2, outputHeight / 2 - cellHeight / 2);
        }
        mCanvas.drawBitmap(b, matrix, mPaint);

        // 根据打印机进行高度缩放
        if (hasScale && PrinterHelper.getInstance().isNeedHeightZoom()) {
            float heightZoomScale = PrinterHelper.getInstance().getHeightZoomScale();
            Bitmap bitmap = Bitmap.createScaledBitmap(mBitmap, mBitmap.getWidth(),
                    (int) (mBitmap.getHeight() * heightZoomScale), true);
            // createScaledBitmap can return its input, so the old bitmap is recycled only when a
            // different one comes back.
            if (mBitmap != bitmap) {
                mBitmap.recycle();
                mBitmap = bitmap;
            }
        }

        // In print mode 0 the page is converted according to
        // TattooEditLabelNewActivity.sessionCount. Values 0 or 1 use getFlyodBitmapNewForTattoo,
        // 11 keeps the bitmap as it is, and any other value uses getFlyodBitmapForTattooPreview.
        if (isRowBasedOutput) {
            int sessionCount = TattooEditLabelNewActivity.sessionCount;
            if (sessionCount == 0 || sessionCount == 1) {
                mBitmap = OpenCVUtils.getInstance().getFlyodBitmapNewForTattoo(mBitmap);
            } else if (sessionCount == 11) {
                // nothing do
            } else {
                mBitmap = OpenCVUtils.getInstance().getFlyodBitmapForTattooPreview(mBitmap);
            }
        }

        //描边
        if (showDivider) {
            Bitmap bitmap = createFrameBitmap(mBitmap);
            mBitmap = bitmap;

        }

        Log.e("testtattoo", "width: " + mBitmap.getWidth() + " height: " + mBitmap.getHeight());
        return mBitmap;
    }

    /**
     * Copies the page into an RGB_565 bitmap and paints two full-height black bars, each width/70
     * wide and inset width*5/210 from the left and right edges. At width 840 that gives bars of
     * about 12 pixels about 20 pixels in, truncated to int.
     */
    private Bitmap createFrameBitmap(Bitmap mBitmap) {
        Paint vPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        vPaint.setStyle(Paint.Style.FILL);
        vPaint.setColor(Color.BLACK);
        float rarioH = 1 / 70f;
        float frameWidth = mBitmap.getWidth();
        Rect rect = new Rect(0, 0, (int) (frameWidth * rarioH), mBitmap.getHeight());
        float interVal = 5 / 210f;
        int inter = (int) (frameWidth * interVal);
        Bitmap output = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(),
                Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(mBitmap, 0, 0, paint);
        Rect left = new Rect(rect);
        left.offset(inter, 0);
        canvas.drawRect(left, vPaint);
        Rect temp = new Rect(rect);
        temp.offset(mBitmap.getWidth() - rect.width() - inter, 0);
        canvas.drawRect(temp, vPaint);
        mBitmap = output;
        return mBitmap;
    }
}

/*
 * Describes a Lujiang A4-class printer whose printable width depends on the selected roll width,
 * for roll printing, or on a separate folder sheet size, for folded-paper printing.
 * setSelectPaperSize stores the roll width in millimetres and getPrintWidth turns it into dots.
 * setA4PaperSize stores the folder sheet, and getA4PrintWidth and getA4PrintHeight turn it into
 * dots. Widths are capped at getPrintMaxWidth, which depends only on is300Dpi. Folder printing is
 * handed to the inherited V13 print routines.
 */
package com.evrivia.sdk_new.device.newdevice.base;

import android.graphics.Bitmap;

import com.evrivia.sdk_new.callback.ResultCallback;
import com.evrivia.sdk_new.callback.ResultPageCallback;
import com.evrivia.sdk_new.device.IA4DeviceOperation;
import com.evrivia.sdk_new.callback.ISupportSelectPaper;
import com.evrivia.sdk_new.device.normal.base.A4PaperSize;

public class BaseLujiangNewA4Device extends BaseLujiangNewDevice implements IA4DeviceOperation, ISupportSelectPaper {

    /**
     * Roll width in millimetres, read by getPrintWidth and changed only through
     * setSelectPaperSize.
     */
    protected int rollPaperWidth = 210;

    public BaseLujiangNewA4Device() {
        super();
        // Compression is switched on for every instance at construction.
        setCompress(true);
    }

    /**
     * Folder sheet size in millimetres, starting at 210 x 297. It is independent of rollPaperWidth
     * and is read only by the getA4Print methods.
     */
    private int folderA4PaperWidth = 210;
    private int folderA4PaperHeight = 297;


    @Override
    public int getPrintWidth() {
        int width = 0;

        int maxW = getPrintMaxWidth();

        // Known roll widths use fixed dot counts. For example, 210 mm at 300 dpi gives 2400, which
        // is under the 2496 cap, so 2400 is returned.
        if (rollPaperWidth == 56){
            width = is300Dpi() ? 648 : 432;
        }else if (rollPaperWidth == 77) {
            width = is300Dpi() ? 887 : 591;
        }else if (rollPaperWidth == 107){
            width = is300Dpi() ? 1248 : 832;
        }else if (rollPaperWidth == 210){
            width = is300Dpi() ? 2400 : 1616;
        }else if (rollPaperWidth == 216){
            width = is300Dpi() ? 2496 : 1648;
        } else {
            // 计算Dots
            width = rollPaperWidth * getDpiMultiplier();
        }

        return width > maxW? maxW: width;
    }


    @Override
    public int getPrintMaxWidth() {
        if (is300Dpi()) {
            return 2496;
        } else {
            return  1648;
        }
    }

    @Override
    public void printFolderOnce(Bitmap bmp, int index, int total, ResultCallback<Integer> callback) {
        // Single-page and batch folder printing both pass the same constant 2 to the V13 routines.
        doV13Print(bmp, index, total, 2, callback);
    }

    @Override
    public void printFolder(Bitmap bitmap, int count, ResultPageCallback<Integer> callback) {
        printV13Batch(bitmap, count, 2, callback);
    }



    public void setA4PaperSize(int w, int h) {
        folderA4PaperWidth = w;
        folderA4PaperHeight = h;
    }

    public int getA4PrintWidth() {
        A4PaperSize size = A4PaperSize.getByWidthHeightMm(folderA4PaperWidth, folderA4PaperHeight);
        int w = 0;
        // If no known A4PaperSize matches the millimetre pair, the size is scaled by
        // getDpiMultiplier instead.
        if (size == null) {
            w = folderA4PaperWidth * getDpiMultiplier();
        } else {
            w = is300Dpi() ? size.getWidthDots300dpi() : size.getWidthDots200dpi();
        }

        return w > getPrintMaxWidth() ? getPrintMaxWidth() : w;
    }

    public int getA4PrintHeight() {
        A4PaperSize size = A4PaperSize.getByWidthHeightMm(folderA4PaperWidth, folderA4PaperHeight);
        int h = 0;
        if (size == null) {
            h = folderA4PaperHeight * getDpiMultiplier();
        } else {
            h = is300Dpi() ? size.getHeightDots300dpi() : size.getHeightDots200dpi();
        }
        // Unlike the width, the height is returned without clamping.
        return h;
    }

    @Override
    public void grantPermission() {

    }

    @Override
    public void setSelectPaperSize(int w) {
        rollPaperWidth = w;
    }

    @Override
    public int getSelectPaperSize() {
        return rollPaperWidth;
    }
}

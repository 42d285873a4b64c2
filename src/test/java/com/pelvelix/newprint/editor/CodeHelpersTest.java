/*
 * Each test checks a helper in one direction only. Check digits come from
 * BarCodeHelper.getContents, and module counts come from encode. The QR round trip draws
 * QRCodeHelper's modules into a Bitmap by hand, so DecodeHelper reads real pixels.
 */
package com.pelvelix.newprint.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.helper.BarCodeHelper;
import com.google.zxing.helper.DecodeHelper;
import com.google.zxing.helper.QRCodeHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The code helpers the label editor puts barcodes and QR codes on a label with, and the decoder
 * its scan screen reads a picked picture with.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CodeHelpersTest {

    @Test
    public void anEanCodeShowsItsCheckDigit() {
        BarCodeHelper helper = new BarCodeHelper();
        // The EAN-13 check digit, with weights 1 and 3 from the left: 5+0+2+4+2+4=17, plus
        // 3×(9+1+3+1+3+5)=66, gives 83, so the digit is 10−3=7. Code 128 text comes back as typed.
        assertEquals("5901234123457", helper.getContents("590123412345", BarcodeFormat.EAN_13));
        assertEquals("ABC-123", helper.getContents("ABC-123", BarcodeFormat.CODE_128));
    }

    @Test
    public void aUpcECodeShowsTheCheckDigitOfItsBars() {
        // The bars carry the check digit of the expanded UPC-A form 04210000526, which is 4.
        assertEquals("04252614", new BarCodeHelper().getContents("0425261", BarcodeFormat.UPC_E));
    }

    @Test
    public void aUpcACodeHasNinetyFiveModules() {
        boolean[] bars = new BarCodeHelper().encode("03600029145", BarcodeFormat.UPC_A);
        assertNotNull(bars);
        // A UPC-A symbol has 3 start, 6×7 left, 5 middle, 6×7 right and 3 end modules: 95 in all.
        assertEquals(95, bars.length);
    }

    @Test
    public void aQrCodeOnAPictureIsReadBack() {
        boolean[][] modules = new QRCodeHelper().encode("label-42", BarcodeFormat.QR_CODE);
        assertNotNull(modules);
        int scale = 4;
        // The quiet margin is four modules wide, 16 pixels on each side, so a 21-module code gives
        // 21×4+32=116 pixels.
        int quiet = 4 * scale;
        int size = modules.length * scale + 2 * quiet;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int y = 0; y < modules.length; y++) {
            for (int x = 0; x < modules[y].length; x++) {
                if (modules[y][x]) {
                    for (int dy = 0; dy < scale; dy++) {
                        for (int dx = 0; dx < scale; dx++) {
                            // Each dark module becomes a scale×scale black square, shifted past
                            // the quiet margin.
                            bitmap.setPixel(quiet + x * scale + dx, quiet + y * scale + dy, Color.BLACK);
                        }
                    }
                }
            }
        }
        assertEquals("label-42", DecodeHelper.syncDecodeQRCode(bitmap));
    }

    @Test
    public void aPictureWithoutACodeReadsAsNothing() {
        Bitmap blank = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        assertNull(DecodeHelper.syncDecodeQRCode(blank));
        // A null picture also gives null rather than throwing.
        assertNull(DecodeHelper.syncDecodeQRCode(null));
    }
}

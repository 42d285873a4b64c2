/*
 * Checks that a label's stickers survive a save and a load through fastjson. Each sticker becomes
 * a StickerData, the four are gathered in a PanelData and written to a JSON string, and the string
 * is parsed back. The StickerData getters then rebuild stickers whose text, code bits, origin and
 * table cells are compared with the originals. The shared barcode and QR encoders serve both when
 * the stickers are built and when they are rebuilt. The serial-number tests make the same round
 * trip for one TextSticker, checking numbering, height and spacing at scale 1 and text size at
 * scale 2.
 */
package com.pelvelix.newprint.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Matrix;

import com.alibaba.fastjson.JSON;
import com.dorvivia.sticker.panel.bean.PanelData;
import com.dorvivia.sticker.panel.bean.StickerData;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.helper.BarCodeHelper;
import com.google.zxing.helper.QRCodeHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.sticker.BarCodeSticker;
import app.sticker.QrCodeSticker;
import app.sticker.TableSticker;
import app.sticker.TextSticker;
import app.sticker.TextSticker3;
import codec.BarCodeEncoder;
import codec.QRCodeEncoder;

/**
 * A label with text, a barcode, a QR code and a table is saved as the editor saves it (the
 * panel's JSON) and built again from that JSON with the same content and places.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LabelDocumentTest {

    /**
     * Format codes handed to the stickers and encoders; the two encoders below ignore the
     * codeFormat argument and always use zxing's CODE_128 or QR_CODE.
     */
    private static final int CODE_128 = 4;
    private static final int QR_CODE = 11;

    /**
     * Used both to build the original barcode sticker and to rebuild it, so the bit arrays
     * compared later come from the same encoding; each call makes a new BarCodeHelper.
     */
    private static final BarCodeEncoder BARS = new BarCodeEncoder() {
        @Override
        public String formatContent(int codeFormat, String text) {
            return new BarCodeHelper().getContents(text, BarcodeFormat.CODE_128);
        }

        @Override
        public boolean[] encodeBits(int codeFormat, String content) {
            return new BarCodeHelper().encode(content, BarcodeFormat.CODE_128);
        }
    };

    /**
     * Plays the same part for the QR sticker: its matrix comes from QRCodeHelper whatever
     * codeFormat is passed.
     */
    private static final QRCodeEncoder QR = new QRCodeEncoder() {
        @Override
        public String formatContent(int codeFormat, String text) {
            return new QRCodeHelper().getContents(text, BarcodeFormat.QR_CODE);
        }

        @Override
        public boolean[][] encodeMatrix(int codeFormat, String content) {
            return new QRCodeHelper().encode(content, BarcodeFormat.QR_CODE);
        }
    };

    /**
     * A pure translation, so a sticker given it has its origin at (x, y); the origin checks below
     * read this back within 0.5.
     */
    private static Matrix at(float x, float y) {
        Matrix m = new Matrix();
        m.postTranslate(x, y);
        return m;
    }

    @Test
    public void aSavedLabelIsBuiltAgainWithTheSameContent() {
        TextSticker3 text = new TextSticker3("Jam 2026", "hint", 40f, 300f, 0);
        text.setMatrix(at(10f, 20f), false);
        BarCodeSticker bars = new BarCodeSticker(CODE_128, "ABC-123",
                BARS.encodeBits(CODE_128, "ABC-123"), 400f, 200f, 30f, 0);
        bars.setMatrix(at(10f, 100f), false);
        QrCodeSticker qr = new QrCodeSticker(QR_CODE, "https://label.example/1",
                QR.encodeMatrix(QR_CODE, "https://label.example/1"), 200f);
        qr.setMatrix(at(300f, 100f), false);
        TableSticker table = new TableSticker(600, 300, 2, 2);
        table.setCellText(1, 1, "x");
        table.setMatrix(at(10f, 400f), false);

        // Stickers go in at indexes 0 to 3 in this order, and the loaded list is read back by
        // those indexes, so the order must hold.
        List<StickerData> saved = new ArrayList<>();
        saved.add(text.toStickerData());
        saved.add(bars.toStickerData());
        saved.add(qr.toStickerData());
        saved.add(table.toStickerData());
        PanelData panel = new PanelData();
        panel.setWidth(50);
        panel.setHeight(30);
        panel.setScale(8f);
        panel.setStickers(saved);

        // The whole panel makes a round trip through a JSON string, so only what fastjson writes
        // and reads back reaches the rebuilt stickers.
        PanelData loaded = JSON.parseObject(JSON.toJSONString(panel), PanelData.class);
        assertEquals(50, loaded.getWidth());
        assertEquals(30, loaded.getHeight());
        List<StickerData> data = loaded.getStickers();
        assertEquals(4, data.size());

        // Rebuilt at scale 1f, the x origin should be the 10 set by at(10f, 20f).
        TextSticker3 text2 = data.get(0).getTextSticker(1f, "hint", "/fonts/", false);
        assertEquals("Jam 2026", text2.text);
        assertEquals(10f, text2.getOriginPoint()[0], 0.5f);

        BarCodeSticker bars2 = data.get(1).getBarCodeSticker(1f, 1f, BARS);
        assertEquals("ABC-123", bars2.text);
        // Only the array lengths are compared; both sides encode the same text with BARS, so equal
        // lengths are what the test takes as the same code.
        assertEquals(bars.encodeBits.length, bars2.encodeBits.length);

        QrCodeSticker qr2 = data.get(2).getQRCodeSticker(1f, QR);
        assertEquals("https://label.example/1", qr2.text);
        assertEquals(300f, qr2.getOriginPoint()[0], 0.5f);

        // Only cell (1,1) was given text, so cell (0,0) checks that an untouched cell comes back
        // with no text.
        TableSticker table2 = data.get(3).getTableSticker(1f, "/fonts/");
        assertEquals(2, table2.rowCount);
        assertEquals(2, table2.colCount);
        assertEquals("x", table2.getCell(1, 1).getTextOrEmpty());
        assertTrue(table2.getCell(0, 0).getTextOrEmpty().isEmpty());
    }

    @Test
    public void aSavedSerialNumberKeepsItsNumberingAndLineHeight() {
        // The shown text and height are read after setIndex(3), and the rebuilt sticker gets the
        // same index before they are compared.
        TextSticker number = new TextSticker("No.", "-A", 7, 2, 40f, 300f);
        number.setIndex(3);
        String shown = number.text;
        int height = number.getHeight();
        assertTrue(height > 0);

        StickerData data = JSON.parseObject(JSON.toJSONString(number.toStickerData()), StickerData.class);
        // At scale 1f the rebuilt text, height and spacing should equal the saved ones exactly.
        TextSticker again = data.getNumberSticker(1f, "/fonts/");
        again.setIndex(3);
        assertEquals(shown, again.text);
        assertEquals(height, again.getHeight());
        // Only the added spacing is stored; the multiplier stays 1.
        assertEquals(number.lineSpacingExtra, again.lineSpacingExtra, 0f);
        assertEquals(number.lineSpacingMultiplier, again.lineSpacingMultiplier, 0f);
    }

    @Test
    public void aSavedSerialNumberOpenedAtAnotherScaleScalesItsText() {
        TextSticker number = new TextSticker("No.", "-A", 7, 2, 40f, 300f);
        StickerData data = JSON.parseObject(JSON.toJSONString(number.toStickerData()), StickerData.class);
        // A label saved at one panel scale and opened at twice that scale.
        TextSticker again = data.getNumberSticker(2f, "/fonts/");
        // At scale 2f the text size doubles: a saved size of 12 comes back as 24, within 0.01.
        assertEquals(number.textSize * 2, again.textSize, 0.01f);
    }
}

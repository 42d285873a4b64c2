/*
 * Encodes text as one of four two-dimensional formats with zxing writers. encode sets per-format
 * hints and forces a zero margin. It then copies the resulting BitMatrix into a row-major boolean
 * grid. getContents trims the display text of these formats to 800 characters. Formats other than
 * the four, and encoding failures, yield null from encode.
 */
package com.google.zxing.helper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.DataMatrixWriter;
import com.google.zxing.pdf417.PDF417Writer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.nio.charset.StandardCharsets;
import java.util.Hashtable;

public class QRCodeHelper {

    public boolean[][] encode(String contents, BarcodeFormat format) {
        Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
        Writer writer = null;
        switch (format) {
            case DATA_MATRIX:
                writer = new DataMatrixWriter();
                hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
                break;
            case QR_CODE:
                writer = new QRCodeWriter();
                // Text is encoded as UTF-8, so characters outside Latin-1 survive in the QR
                // payload.
                hints.put(EncodeHintType.CHARACTER_SET, StandardCharsets.UTF_8);
                hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
                break;
            case PDF_417:
                writer = new PDF417Writer();
                // PDF417 takes an integer error-correction level here, 2, rather than an
                // ErrorCorrectionLevel.
                hints.put(EncodeHintType.ERROR_CORRECTION, 2);
                break;
            case AZTEC:
                writer = new AztecWriter();
                // Aztec takes its error correction as an integer percentage, here 33.
                hints.put(EncodeHintType.ERROR_CORRECTION, 33);
                break;
        }
        if (writer != null) {
            try {
                // A zero margin means the grid holds no quiet zone around the modules.
                hints.put(EncodeHintType.MARGIN, 0);
                // Width and height of 0 ask for no target size, so the matrix dimensions come from
                // the writer.
                BitMatrix matrix = writer.encode(contents, format, 0, 0, hints);
                boolean[][] res = new boolean[matrix.getHeight()][matrix.getWidth()];
                for (int i = 0; i < matrix.getHeight(); i++) {
                    for (int j = 0; j < matrix.getWidth(); j++) {
                        // BitMatrix.get takes (x, y), so j is the column and i the row, and res is
                        // indexed [row][column].
                        res[i][j] = matrix.get(j, i);
                    }
                }
                return res;
            } catch (WriterException e) {
                // The failure is only printed, and execution falls through to return null.
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns display text for the four two-dimensional formats; any other format returns the
     * input unchanged.
     */
    public String getContents(String contents, BarcodeFormat format) {
        Writer writer = null;
        switch (format) {
            case DATA_MATRIX:
                writer = new DataMatrixWriter();
                break;
            case QR_CODE:
                writer = new QRCodeWriter();
                break;
            case PDF_417:
                writer = new PDF417Writer();
                break;
            case AZTEC:
                writer = new AztecWriter();
                break;
        }
        if (writer != null) {
            // 2D codes carry their text unchanged. Caps the formatted text, so a 1000-character result keeps its first 800 characters.
            if (contents.length() > 800) {
                return contents.substring(0, 800);
            }
        }
        return contents;
    }
}

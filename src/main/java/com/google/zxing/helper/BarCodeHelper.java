package com.google.zxing.helper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.oned.CodaBarWriter;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.oned.Code93Writer;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.oned.EAN8Writer;
import com.google.zxing.oned.ITFWriter;
import com.google.zxing.oned.OneDimensionalCodeWriter;
import com.google.zxing.oned.UPCAWriter;
import com.google.zxing.oned.UPCEWriter;

public class BarCodeHelper {

    /**
     * Encodes only the one-dimensional formats listed below. Any other format, such as QR_CODE,
     * gets null rather than an exception.
     */
    public boolean[] encode(String contents, BarcodeFormat format) {
        OneDimensionalCodeWriter writer = null;
        // A null format throws NullPointerException here, because a switch over an enum reads its
        // ordinal. Each call creates a new writer instance.
        switch (format) {
            case CODE_128:
                writer = new Code128Writer();
                break;
            case UPC_A:
                writer = new UPCAWriter();
                break;
            case UPC_E:
                writer = new UPCEWriter();
                break;
            case EAN_8:
                writer = new EAN8Writer();
                break;
            case EAN_13:
                writer = new EAN13Writer();
                break;
            case CODE_93:
                writer = new Code93Writer();
                break;
            case CODE_39:
                writer = new Code39Writer();
                break;
            case CODABAR:
                writer = new CodaBarWriter();
                break;
            case ITF:
                writer = new ITFWriter();
                break;
        }
        if (writer != null) {
            boolean[] matrix = writer.encode(contents);
            return matrix;
        }
        return null;
    }

    /**
     * Uses the same mapping as encode, but an unlisted format returns the input unchanged instead
     * of null.
     */
    public String getContents(String contents, BarcodeFormat format) {
        OneDimensionalCodeWriter writer = null;
        switch (format) {
            case CODE_128:
                writer = new Code128Writer();
                break;
            case UPC_A:
                writer = new UPCAWriter();
                break;
            case UPC_E:
                writer = new UPCEWriter();
                break;
            case EAN_8:
                writer = new EAN8Writer();
                break;
            case EAN_13:
                writer = new EAN13Writer();
                break;
            case CODE_93:
                writer = new Code93Writer();
                break;
            case CODE_39:
                writer = new Code39Writer();
                break;
            case CODABAR:
                writer = new CodaBarWriter();
                break;
            case ITF:
                writer = new ITFWriter();
                break;
        }
        if (writer != null) {
            return writer.formatContents(contents);
        }
        return contents;
    }
}

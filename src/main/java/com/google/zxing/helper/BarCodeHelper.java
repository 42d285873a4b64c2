/*
 * Maps nine one-dimensional BarcodeFormat values to zxing one-dimensional writers. encode returns
 * the bar pattern from the chosen writer as a flat boolean array. getContents returns the text to
 * print under the code. For EAN and UPC formats that text gains a computed check digit. Any other
 * format gets null from encode and its text back unchanged from getContents.
 */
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
import com.google.zxing.oned.UPCEReader;
import com.google.zxing.oned.UPCEWriter;

public class BarCodeHelper {

    /**
     * Chooses a writer by format and returns its boolean pattern, one entry per module.
     */
    public boolean[] encode(String contents, BarcodeFormat format) {
        OneDimensionalCodeWriter writer = null;
        switch (format) {
            case CODE_128:
                writer = new Code128Writer();
                break;
            case UPC_A:
                // zxing's UPC-A writer is an EAN-13 writer behind a leading 0.
                writer = new EAN13Writer();
                // For example "03600029145" becomes "003600029145" before it reaches the EAN-13
                // writer.
                contents = "0" + contents;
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
        // Reached for formats with no case above, such as QR_CODE.
        return null;
    }

    /**
     * Returns display text for a format. The switch decides only whether formatContents runs.
     * UPC-A text gets no leading 0 here, so its check digit is computed over the digits as given.
     */
    public String getContents(String contents, BarcodeFormat format) {
        OneDimensionalCodeWriter writer = null;
        switch (format) {
            case CODE_128:
                writer = new Code128Writer();
                break;
            case UPC_A:
                writer = new EAN13Writer();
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
            return formatContents(format, contents);
        }
        // Formats without a case, such as QR_CODE, return the input unchanged.
        return contents;
    }

    /**
     * The text shown under a code: EAN and UPC codes get their check digit when it is missing
     * (zxing's writers add it to the bars themselves); other formats show their text as is.
     */
    private static String formatContents(BarcodeFormat format, String contents) {
        // Length of the finished code including its check digit.
        int full;
        switch (format) {
            case EAN_13:
                full = 13;
                break;
            case UPC_A:
                full = 12;
                break;
            case EAN_8:
            case UPC_E:
                full = 8;
                break;
            default:
                return contents;
        }
        // Only text exactly one digit short of full and made only of digits is completed. For
        // example, twelve digits for EAN-13 qualifies, while thirteen digits or text with a letter
        // comes back as is.
        if (contents == null || contents.length() != full - 1 || !contents.matches("[0-9]+")) {
            return contents;
        }
        int sum = 0;
        // UPC-E's check digit belongs to its expanded UPC-A form.
        String digits = format == BarcodeFormat.UPC_E ? UPCEReader.convertUPCEtoUPCA(contents) : contents;
        // Weights 3 and 1 alternate from the rightmost digit leftwards.
        for (int i = digits.length() - 1, w = 3; i >= 0; i--, w = 4 - w) {
            sum += (digits.charAt(i) - '0') * w;
        }
        // Worked EAN-8 example for "9638507": the products from the right are 21+0+15+8+9+6+27,
        // which gives a sum of 86, and (10-6)%10 = 4, so the result is "96385074". The outer %10
        // turns a remainder of 0 into check digit 0 rather than 10.
        return contents + (10 - sum % 10) % 10;
    }
}

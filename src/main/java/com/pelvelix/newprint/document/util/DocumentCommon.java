/*
 * Maps a bare file extension to a document category; its "excel" result is the value
 * ConvertPDFToBitmapTask checks to pick page rotation.
 */
package com.pelvelix.newprint.document.util;

import android.text.TextUtils;

public class DocumentCommon {
    /**
     * Matching is exact and case-sensitive, so "PDF", ".pdf" or null all give null.
     */
    public static String getFileTypeFromMimeType(String mineType) {
        if (TextUtils.equals(mineType, "doc") || TextUtils.equals(mineType, "docx")) {
            return "word";
        }
        if (TextUtils.equals(mineType, "ppt") || TextUtils.equals(mineType, "pptx")) {
            return "ppt";
        }
        if (TextUtils.equals(mineType, "pdf")) {
            return "pdf";
        }
        if (TextUtils.equals(mineType, "xls") || TextUtils.equals(mineType, "xlsx")) {
            return "excel";
        }
        if (TextUtils.equals(mineType, "txt")) {
            return "txt";
        }
        if (TextUtils.equals(mineType, "hwp") || TextUtils.equals(mineType, "hwpx")) {
            return "hwp";
        }
        return null;
    }
}

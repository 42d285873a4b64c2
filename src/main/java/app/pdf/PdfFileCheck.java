package app.pdf;

import app.util2.AppUtils;

/** Tells whether a file found on the device is a document the app can convert and print. */
public final class PdfFileCheck {
    private PdfFileCheck() {
    }

    /** 0 for a supported document (txt, word, excel, ppt, pdf), -1 for anything else. */
    public static int checkType(String path) {
        if (path == null) {
            return -1;
        }
        return AppUtils.getFileType(path).isEmpty() ? -1 : 0;
    }
}

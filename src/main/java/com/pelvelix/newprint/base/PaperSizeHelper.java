package com.pelvelix.newprint.base;

import android.content.Context;

/**
 * The fold (A4) paper size {width, height} as the title print screen reads it; AppState keeps it.
 */
public final class PaperSizeHelper {

    private PaperSizeHelper() {
    }

    public static int[] getPaperSize(Context context) {
        return AppState.getFolderPaperSize(context);
    }
}

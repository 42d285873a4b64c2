package com.pelvelix.newprint.print;

/**
 * Placement of a scaled page image on the printer's page.
 */
public final class PrintLayoutMath {
    private PrintLayoutMath() {
    }

    /**
     * The offset that centres a source edge of srcSize pixels, scaled by scale, on dstSize pixels
     * when divided by 2: 800 px at scale 2 on 2200 px gives 300.
     */
    public static float centerOffset(int srcSize, float scale, float dstSize, float divisor) {
        return (dstSize - srcSize * scale) / divisor;
    }
}

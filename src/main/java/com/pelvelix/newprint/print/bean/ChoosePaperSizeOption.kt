/*
 * Builds a paper size option in millimetres with a display label. Widths and width/height pairs
 * that match a listed standard size get its name; any other size falls back to plain dimensions.
 */
package com.pelvelix.newprint.print.bean

data class ChoosePaperSizeOption(
    val width: Int,
    val height: Int,
    val label: String
) {
    companion object {
        /**
         * A roll has only a width, so height is set equal to it; for example roll(80) gives 80,
         * 80, "80mm", and roll(210) gives label "A4(210mm)".
         */
        fun roll(widthMm: Int): ChoosePaperSizeOption {
            val label = when (widthMm) {
                210 -> "A4(210mm)"
                148 -> "A5(148mm)"
                216 -> "Letter(216mm)"
                else -> "${widthMm}mm"
            }
            return ChoosePaperSizeOption(widthMm, widthMm, label)
        }

        fun fold(widthMm: Int, heightMm: Int): ChoosePaperSizeOption {
            val label = when {
                widthMm == 210 && heightMm == 297 -> "A4(210x297mm)"
                widthMm == 148 && heightMm == 210 -> "A5(148x210mm)"
                widthMm == 216 && heightMm == 279 -> "Letter(216x279mm)"
                widthMm == 216 && heightMm == 355 -> "Legal(216x355mm)"
                else -> "${widthMm}x${heightMm}mm"
            }
            return ChoosePaperSizeOption(widthMm, heightMm, label)
        }

        /**
         * Returns exactly what fold returns, so label sizes are named by the same width/height
         * pairs.
         */
        fun label(widthMm: Int, heightMm: Int): ChoosePaperSizeOption {
            return fold(widthMm, heightMm)
        }
    }
}

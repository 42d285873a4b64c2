/*
 * Carries a paper type name with width and height in millimetres, and toString labels it as
 * HostPaperSize.
 */
package app.flutter.print

/** Resolved paper size (mm values). */
internal data class PaperSize(val paperType: String, val widthMm: Int, val heightMm: Int) {
    override fun toString(): String {
        return "HostPaperSize(nativePaperType=" + this.paperType + ", widthMm=" + this.widthMm + ", heightMm=" + this.heightMm + ")"
    }
}

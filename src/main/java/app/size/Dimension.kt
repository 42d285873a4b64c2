package app.size

/** One side of a requested image size: a pixel count, or unspecified (the image's own size). */
sealed class Dimension

data class PixelDimension(@JvmField val px: Int) : Dimension() {
    init {
        require(px > 0) { "px must be > 0." }
    }
}

object UnspecifiedDimension : Dimension()

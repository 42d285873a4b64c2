package app.size

/** The size an image is loaded at; ORIGINAL keeps the source's own size. */
data class ViewSize(val width: Dimension, val height: Dimension) {
    companion object {
        @JvmField
        val ORIGINAL = ViewSize(UnspecifiedDimension, UnspecifiedDimension)
    }
}

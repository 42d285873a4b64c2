package app.kotlin

/**
 * Answer of the tattoo size-adjust screen (TattooAdjustSizeActivity), in millimetres: the canvas
 * size first, then the paper size. LannoRexCallback mode 23 reads the four extras and invokes it.
 */
fun interface SizeResultCallback {
    fun invoke(canvasWidth: Float, canvasHeight: Float, paperWidth: Float, paperHeight: Float)
}

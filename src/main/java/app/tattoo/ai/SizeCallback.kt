package app.tattoo.ai

/**
 * Answer of a tattoo layout screen that also splits the sheet: rows and columns, then the canvas
 * size and the paper size in millimetres. TaggedCallback kind 4 reads the six extras and invokes it.
 */
fun interface SizeCallback {
    fun invoke(row: Int, column: Int, canvasWidth: Float, canvasHeight: Float, paperWidth: Float, paperHeight: Float)
}

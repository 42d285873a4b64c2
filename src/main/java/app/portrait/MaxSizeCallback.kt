package app.portrait

/**
 * Receives the largest picture size (in pixels, width times height) the portrait service takes.
 */
interface MaxSizeCallback {
    fun invoke(maxSize: Int)
}

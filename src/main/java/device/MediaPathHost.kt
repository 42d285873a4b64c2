package device

/** A screen that keeps the image and video paths picked for it and redraws them on demand. */
interface MediaPathHost {
    val imagePaths: MutableList<String?>
    val videoPaths: MutableList<String?>

    fun refreshPaths()
}

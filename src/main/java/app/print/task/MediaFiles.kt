package app.print.task

import java.io.File

/** Copies a picked photo or video into the ticket's cache folder before upload. */
object MediaFiles {
    @JvmStatic
    fun copyVideo(target: File, sourcePath: String): Boolean = copy(target, sourcePath)

    @JvmStatic
    fun copyImage(target: File, sourcePath: String): Boolean = copy(target, sourcePath)

    private fun copy(target: File, sourcePath: String): Boolean {
        File(sourcePath).copyTo(target, overwrite = true)
        return target.length() > 0L
    }
}

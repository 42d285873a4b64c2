package util

import java.io.File

/** Stands in for the recorder plugin's part: removes a recording the caller chose not to keep. */
object FileHelper {
    /** A missing file counts as deleted; a directory is refused. */
    @JvmStatic
    fun deleteFile(path: String?): Boolean {
        if (path == null) return false
        val file = File(path)
        return !file.exists() || (file.isFile && file.delete())
    }
}

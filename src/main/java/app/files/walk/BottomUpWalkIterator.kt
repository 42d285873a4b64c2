/*
 * Walks one directory level: advance returns the directory, then each entry from a single lazy
 * listFiles call, and null once they run out.
 */
package app.files.walk

import java.io.File

class BottomUpWalkIterator(
    private val walker: FileTreeWalkIterator,
    root: File
) : DirectoryNode(root) {

    private var rootVisited = false
    private var children: Array<File>? = null
    private var childIndex = 0

    // Returns the directory itself first, then its children
    override fun advance(): File? {
        if (!rootVisited) {
            rootVisited = true
            return file
        }
        if (children != null && childIndex >= children!!.size) {
            return null
        }
        if (children == null) {
            children = file.listFiles()
            // A null listing, such as for a non-directory, or an empty one ends the walk right
            // after the directory.
            if (children == null || children!!.isEmpty()) {
                return null
            }
        }
        return children!![childIndex++]
    }
}

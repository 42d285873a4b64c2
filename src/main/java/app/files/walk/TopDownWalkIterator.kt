/*
 * Walks one directory level in post-order: each entry from one listFiles call, then the directory
 * itself, then null.
 */
package app.files.walk

import java.io.File

class TopDownWalkIterator(private val walker: FileTreeWalkIterator, root: File) : DirectoryNode(root) {

    private var rootVisited = false
    private var children: Array<File>? = null
    private var childIndex = 0
    private var childrenListed = false

    // Returns the children first and the directory itself last
    override fun advance(): File? {
        // After a successful listing children is non-null, so listFiles runs at most once; a null
        // listing sets childrenListed so it is not retried, and only the directory is returned.
        if (!childrenListed && children == null) {
            children = file.listFiles()
            if (children == null) {
                childrenListed = true
            }
        }
        val c = children
        if (c != null && childIndex < c.size) {
            return c[childIndex++]
        }
        if (!rootVisited) {
            rootVisited = true
            return file
        }
        return null
    }
}

/*
 * Abstract walk node for directories; it adds nothing to FileNode beyond the type.
 */
package app.files.walk;

import java.io.File;

public abstract class DirectoryNode extends FileNode {

    public DirectoryNode(File file) {
        super(file);
    }
}

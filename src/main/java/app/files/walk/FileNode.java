/*
 * Base walk node holding one file, whose advance returns the next file or null once the node is
 * exhausted.
 */
package app.files.walk;

import java.io.File;

public abstract class FileNode {
    public final File file;

    public FileNode(File file) {
        this.file = file;
    }

    public abstract File advance();
}

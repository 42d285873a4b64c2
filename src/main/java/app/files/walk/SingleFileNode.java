/*
 * Walk node for a source that is a single file. The first advance returns that file and every
 * later call returns null, so the iterator pops the node.
 */
package app.files.walk;

import java.io.File;

public final class SingleFileNode extends FileNode {

    public boolean visited;

    public SingleFileNode(File file) {
        super(file);
    }

    @Override
    public final File advance() {
        if (visited) {
            return null;
        }
        visited = true;
        return file;
    }
}

/*
 * Iterates a file tree lazily using an explicit stack of nodes. The constructor seeds the stack
 * from the configured source. Each computeNext call advances the top node, pops exhausted nodes
 * and pushes a new node for each subdirectory it reaches. State 1 marks a ready next file and
 * state 2 the end of the walk.
 */
package app.files.walk;

import app.collections.BaseIterator;
import kotlin.NoWhenBranchMatchedException;

import java.io.File;
import java.util.ArrayDeque;

public final class FileTreeWalkIterator extends BaseIterator {

    public final ArrayDeque<FileNode> stack;
    public final FileTreeWalk config;

    public FileTreeWalkIterator(FileTreeWalk config) {
        this.config = config;
        stack = new ArrayDeque<>();
        File source = (File) config.source;
        if (source.isDirectory()) {
            stack.push(createNode(source));
        } else if (source.isFile()) {
            stack.push(new SingleFileNode(source));
        } else {
            // A source that is neither a directory nor a file yields an empty iteration straight
            // away.
            state = 2;
        }
    }

    @Override
    public final void computeNext() {
        // Descends from the top of the stack until a file to return is found;
        // a directory at the maximum depth is returned itself.
        File next;
        while (true) {
            FileNode topNode = stack.peek();
            if (topNode == null) {
                next = null;
                break;
            }
            next = topNode.advance();
            if (next == null) {
                stack.pop();
                continue;
            }
            // A node returning its own directory, or any non-directory, gives the result. Every
            // other directory gets its own node pushed on the stack.
            if (next.equals(topNode.file) || !next.isDirectory()) {
                break;
            }

            if (stack.size() >= Integer.MAX_VALUE) {
                break;
            }

            stack.push(createNode(next));
        }

        if (next != null) {
            this.next = next;
            state = 1;
        } else {
            state = 2;
        }

    }

    public final DirectoryNode createNode(File dirFile) {
        // The config's operation must be a WalkDirection, or this cast fails.
        WalkDirection operation = (WalkDirection) config.operation;
        DirectoryNode directoryNode;
        switch (operation) {
            case TOP_DOWN:
                directoryNode = new BottomUpWalkIterator(this, dirFile);
                break;
            case BOTTOM_UP:
                directoryNode = new TopDownWalkIterator(this, dirFile);
                break;
            default:
                // Thrown only for a direction outside the two handled constants.
                throw new NoWhenBranchMatchedException();

        }
        return directoryNode;
    }
}

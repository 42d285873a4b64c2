package node;

import java.util.ArrayList;
import java.util.List;

/**
 * A block of a parsed markdown document: it sits under a parent block and may hold child blocks.
 */
public abstract class Block {

    public Block parent;

    public final List<Block> children = new ArrayList<>();

    public void appendChild(Block child) {
        child.parent = this;
        children.add(child);
    }
}

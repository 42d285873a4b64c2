/*
 * Linked node for one delimiter run; previous is given at construction, while next stays null
 * until it is set from outside.
 */
package markdown.block;

import node.TextNode;

/**
 * Delimiter run entry in a doubly linked list used during inline parsing.
 */
public final class Delimiter {

    public final TextNode node;

    public final char delimiterChar;

    public final boolean canOpen;

    public final boolean canClose;

    public Delimiter previous;

    public Delimiter next;

    /**
     * count and originalCount both start at 1.
     */
    public int count = 1;

    public Delimiter(TextNode node, char delimiterChar, boolean canOpen, boolean canClose, Delimiter previous) {
        this.node = node;
        this.delimiterChar = delimiterChar;
        this.canOpen = canOpen;
        this.canClose = canClose;
        this.previous = previous;
    }

    public int originalCount = 1;
}

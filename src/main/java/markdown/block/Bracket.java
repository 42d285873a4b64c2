package markdown.block;

import node.TextNode;

/**
 * Bracket entry seen during inline parsing, linked to the previous bracket and delimiter.
 */
public final class Bracket {

    public final TextNode node;

    public final int position;

    public final boolean image;

    public final Bracket previous;

    public final Delimiter delimiter;

    /**
     * A new bracket starts active and unmatched. previous links back to the bracket before it,
     * forming a chain walked backward.
     */
    public boolean active = true;

    public boolean matched = false;

    public Bracket(TextNode node, int position, Bracket previous, Delimiter delimiter, boolean image) {
        this.node = node;
        this.position = position;
        this.image = image;
        this.previous = previous;
        this.delimiter = delimiter;
    }
}

package node;

/**
 * A run of literal text met during inline parsing; delimiters and brackets point at it.
 */
public class TextNode {

    public String literal;

    public TextNode(String literal) {
        this.literal = literal;
    }
}

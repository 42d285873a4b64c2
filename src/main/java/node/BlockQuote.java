package node;

/**
 * A block quote, opened by a '>' marker; its lines hold further blocks.
 */
public class BlockQuote extends Block {
}

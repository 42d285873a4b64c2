package node;

/**
 * A leaf block: it gathers the text of its lines and holds no child blocks.
 */
public class SimpleBlock extends Block {

    public final StringBuilder content = new StringBuilder();
}

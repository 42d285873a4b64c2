package node;

/**
 * A block that holds other blocks (the document itself, a list item); kind tells which.
 */
public class ContainerBlock extends Block {

    public final int kind;

    public ContainerBlock(int kind) {
        this.kind = kind;
    }
}

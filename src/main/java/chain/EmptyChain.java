package chain;

/** The end of a chain: nothing follows. */
public final class EmptyChain implements Chained {
    public static final EmptyChain INSTANCE = new EmptyChain();

    private EmptyChain() {
    }
}

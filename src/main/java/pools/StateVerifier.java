package pools;

/** Guards a pooled object: verify fails once the object has gone back to its pool. */
public final class StateVerifier {
    private volatile boolean recycled;

    public void verify() {
        if (recycled) {
            throw new IllegalStateException("Already released");
        }
    }

    public void setRecycled(boolean recycled) {
        this.recycled = recycled;
    }
}

package load.pool;

/**
 * A key of the grouped bitmap map. A key that turns out to duplicate one already in the map is
 * released, so its pool can hand it out again.
 */
public interface PoolableKey {
    void release();
}

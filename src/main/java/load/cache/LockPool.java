package load.cache;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Keeps released write locks for reuse, at most ten. The constructor's argument is the kind its
 * callers build it with (0); the pool is the same for every kind.
 */
public final class LockPool {
    private static final int MAX_POOL_SIZE = 10;
    private final Queue<LockEntry> pool = new ArrayDeque<>();
    public final int kind;

    public LockPool(int kind) {
        this.kind = kind;
    }

    public LockEntry obtain() {
        LockEntry entry;
        synchronized (pool) {
            entry = pool.poll();
        }
        return entry != null ? entry : new LockEntry();
    }

    public void release(LockEntry entry) {
        synchronized (pool) {
            if (pool.size() < MAX_POOL_SIZE) {
                pool.offer(entry);
            }
        }
    }
}

package load.cache;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The write lock of one cache key and how many threads are waiting on or holding it.
 */
public final class LockEntry {
    public final Lock lock = new ReentrantLock();
    public int count;
}

package load.pool;

import java.util.List;

/**
 * One bucket of the grouped linked map: its key, the values added under it (created on the first
 * add), and its place in the circular list. A new entry points at itself, so a lone head is an
 * empty list.
 */
public final class LinkedEntry {
    public final PoolableKey key;
    public List<Object> values;
    public LinkedEntry next;
    public LinkedEntry prev;

    public LinkedEntry(PoolableKey key) {
        this.key = key;
        this.next = this;
        this.prev = this;
    }
}

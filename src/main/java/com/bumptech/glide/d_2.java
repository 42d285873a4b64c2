package com.bumptech.glide;

import java.io.Closeable;

/**
 * Snapshot handle on a c_2 entry. close runs its body at most once. Under the cache's lock it
 * decrements the entry's open count h, and when the count hits zero with the entry's f set, the
 * entry is handed to the cache's K.
 */
public final class d_2 implements Closeable {
    public final g_2 c;
    public final c_2 a;
    public boolean b;

    public d_2(g_2 cache, c_2 entry) {
        this.c = cache;
        this.a = entry;
    }

    @Override
    public final void close() {
        // A second close is a no-op, so h is never decremented twice for one snapshot.
        if (!this.b) {
            this.b = true;
            g_2 cache = this.c;
            synchronized (cache) {
                c_2 entry = this.a;
                int count = entry.h - 1;
                entry.h = count;
                // Example: two snapshots open, h 2. The first close leaves 1, and the second
                // leaves 0, which calls K only if f is set.
                if (count == 0 && entry.f) {
                    b_2 companion = g_2.Companion;
                    cache.K(entry);
                }
            }
        }
    }
}

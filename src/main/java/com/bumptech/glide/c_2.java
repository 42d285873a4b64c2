package com.bumptech.glide;

import V5.L_2;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Per-key cache entry. The constructor derives two clean file paths and two ".tmp" dirty paths
 * through the cache's a.e. a() hands out a d_2 snapshot only when e is true, g is null, f is false
 * and every clean file still exists, and each snapshot increments h. d_2.close decrements h, and
 * when h reaches zero while f is set, the cache's K receives the entry.
 */
public final class c_2 {
    public final String a;
    public final g_2 i;
    public final long[] b;
    public final ArrayList c;
    public final ArrayList d;
    public boolean e;
    public boolean f;
    public C3.b_2 g;
    public int h;

    public c_2(g_2 cache, String key) {
        this.i = cache;
        this.a = key;
        this.b = new long[2];
        this.c = new ArrayList(2);
        this.d = new ArrayList(2);
        // Example: key "abc" gives clean paths "abc.0" and "abc.1" and dirty paths "abc.0.tmp" and
        // "abc.1.tmp". setLength trims the builder back to "abc." after each pass.
        StringBuilder sb = new StringBuilder(key);
        sb.append('.');
        int length = sb.length();
        // one clean file and one ".tmp" dirty file per value
        for (int index = 0; index < 2; index++) {
            sb.append(index);
            this.c.add(this.i.a.e(sb.toString()));
            sb.append(".tmp");
            this.d.add(this.i.a.e(sb.toString()));
            sb.setLength(length);
        }
    }

    public final d_2 a() {
        try {
            g_2 cache = this.i;
            if (this.e) {
                if (this.g == null) {
                    if (!this.f) {
                        for (Object file : this.c) {
                            L_2 path = (L_2) file;
                            if (!cache.p.exists(path)) {
                                try {
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    // A missing clean file hands the entry to the cache's K, and
                                    // no snapshot is returned.
                                    cache.K(this);
                                    return null;
                                } catch (IOException ignored) {
                                    return null;
                                }
                            }
                        }
                        // h counts open snapshots, and each d_2 must be closed once to balance
                        // this increment.
                        this.h++;
                        return new d_2(cache, this);
                    }
                }
            }
            return null;
        } catch (Throwable thrown) {
            // Rethrows checked exceptions unchanged without declaring them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased, so the original throwable is thrown as is, and the return type only
     * lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

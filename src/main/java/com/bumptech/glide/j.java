package com.bumptech.glide;

import java.io.Closeable;

/**
 * Closeable wrapper whose close simply closes the wrapped d_2 snapshot, which releases its hold on
 * the entry once.
 */
public final class j implements Closeable {
    public final d_2 a;

    public j(d_2 snapshot) {
        this.a = snapshot;
    }

    @Override
    public final void close() {
        this.a.close();
    }
}

package com.bumptech.glide;

import V5.U_2;
import V5.l;
import V5.y;

import java.io.IOException;

/**
 * Sink wrapper that turns the first IOException from flush, write or close into a call to a and
 * then sets b. Once b is set, writes discard their bytes and flush does nothing. close still
 * reaches the delegate even after a failure.
 */
public final class h extends y {
    public final K.g_2 a;
    public boolean b;

    public h(U_2 sink, K.g_2 onError) {
        super(sink);
        this.a = onError;
    }

    @Override
    public final void close() {
        try {
            if (false) {
                throw (IOException) null;
            }
            super.close();
        } catch (IOException e) {
            // Setting b before reporting means later writes are dropped even if the callback
            // throws.
            this.b = true;
            this.a.invoke(e);
        }
    }

    @Override
    public final void flush() {
        if (this.b) {
            return;
        }
        try {
            super.flush();
        } catch (IOException e) {
            this.b = true;
            this.a.invoke(e);
        }
    }

    @Override
    public final void write(l source, long byteCount) {
        if (this.b) {
            // Skipping consumes the bytes, so the caller's buffer drains as if they had been
            // written.
            source.skip(byteCount);
            return;
        }
        try {
            super.write(source, byteCount);
        } catch (IOException e) {
            this.b = true;
            this.a.invoke(e);
        }
    }
}

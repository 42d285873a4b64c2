/*
 * Byte destination that is Closeable and Flushable, takes writes from a Buffer2 and exposes a
 * Timeout.
 */
package io.forward;

import java.io.Closeable;
import java.io.Flushable;

public interface Sink extends Closeable, Flushable {
    @Override
    void close();

    @Override
    void flush();

    Timeout timeout();

    void write(Buffer2 buffer, long byteCount);
}

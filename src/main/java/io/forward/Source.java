/*
 * Byte source that reads into a Buffer2 and exposes a Timeout.
 */
package io.forward;

import java.io.Closeable;

public interface Source extends Closeable {
    long read(Buffer2 buffer, long byteCount);
    Timeout timeout();
}

/*
 * Accepts byte arrays to encode and can be closed; callers can block in await, which may be
 * interrupted.
 */
package app.media.encoder;

import android.system.ErrnoException;

import java.io.IOException;

public interface EncodeSink {
    void await() throws InterruptedException;

    void close();

    void encode(byte[] bArr) throws ErrnoException, IOException;
}

/*
 * Key that combines an int size with another key. Its digest input is the inner key's bytes
 * followed by the size as four bytes. Two instances are equal only when both the size and the
 * inner key are equal.
 */
package signature;

import image.core.h;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import w0.l;

public final class IntSignature implements h {
    public final int size;
    public final h key;

    public IntSignature(int size, h key) {
        this.size = size;
        this.key = key;
    }

    public void b(MessageDigest digest) {
        this.key.b(digest);
        // ByteBuffer is big-endian by default, so a size of 256 adds the bytes 00 00 01 00.
        digest.update(ByteBuffer.allocate(4).putInt(this.size).array());
    }

    public boolean equals(Object other) {
        if (other instanceof IntSignature) {
            IntSignature signature = (IntSignature)other;
            return this.size == signature.size && this.key.equals(signature.key);
        } else {
            return false;
        }
    }

    public int hashCode() {
        h key = this.key;
        return l.h(this.size, key);
    }
}

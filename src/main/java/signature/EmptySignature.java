/*
 * Singleton key that adds no bytes to a digest, so using INSTANCE leaves a computed signature
 * unchanged.
 */
package signature;

import image.core.h;

import java.security.MessageDigest;

public final class EmptySignature implements h {
    public static final EmptySignature INSTANCE = new EmptySignature();

    public void b(MessageDigest digest) {
    }

    public String toString() {
        return "EmptySignature";
    }
}

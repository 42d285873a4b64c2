/*
 * Key that wraps any object passed the constructor's argument check. Its digest input is the
 * object's toString() text encoded with CHARSET. Equality and hash code come from the wrapped
 * object's own equals and hashCode.
 */
package signature;

import image.core.h;

import java.security.MessageDigest;

import w0.e_2;

public final class ObjectKey implements h {
    public final Object object;

    public ObjectKey(Object object) {
        e_2.c(object, "Argument must not be null");
        this.object = object;
    }

    public void b(MessageDigest digest) {
        // Only the text form feeds the digest, so objects whose toString output matches add
        // identical bytes.
        digest.update(this.object.toString().getBytes(CHARSET));
    }

    public boolean equals(Object other) {
        if (other instanceof ObjectKey) {
            ObjectKey key = (ObjectKey)other;
            return this.object.equals(key.object);
        } else {
            return false;
        }
    }

    public int hashCode() {
        return this.object.hashCode();
    }

    /**
     * Wrapping the string abc, for example, prints ObjectKey{object=abc}.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ObjectKey{object=");
        builder.append(this.object);
        builder.append('}');
        return builder.toString();
    }
}

/*
 * A named option with a default value and a KeyUpdater. Equality and hashing use only the key, so
 * two options with the same key but different defaults count as the same map key. keyBytes caches
 * the key's UTF-8 bytes, and Options.updateDigest fills it the first time it is needed.
 */
package image.core;

import android.text.TextUtils;

import app.media.SwitchingHandler;

public final class Option {
    public static final SwitchingHandler EMPTY_UPDATER = new SwitchingHandler(7);
    public volatile byte[] keyBytes;
    public final String key;
    public final Object value;
    public final KeyUpdater updater;

    public Option(String key, Object value, KeyUpdater keyUpdater) {
        // TextUtils.isEmpty also returns true for null, so a null key is rejected along with an
        // empty one.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        updater = keyUpdater;
    }

    /**
     * Takes value before key, the reverse of the constructor's order, and always uses
     * EMPTY_UPDATER.
     */
    public static Option create(Object value, String key) {
        return new Option(key, value, EMPTY_UPDATER);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Option)) {
            return false;
        }
        return key.equals(((Option) obj).key);
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }

    @Override
    public final String toString() {
        return app.generated.StringJoins.appendTwo(new StringBuilder("Option{key='"), this.key, "'}");
    }
}

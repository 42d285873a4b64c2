/*
 * A map from Option to value that acts as a Key. Equality, hashing and the digest all come from
 * the stored entries, and getValue falls back to an option's default when the option has no entry.
 */
package image.core;

import androidx.collection.ArrayMap;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {
    public final CachedHashCodeArrayMap values = new CachedHashCodeArrayMap();

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Options)) {
            return false;
        }
        return values.equals(((Options) obj).values);
    }

    @Override
    public final int hashCode() {
        return values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + values + '}';
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            Option option = (Option) values.keyAt(i);
            Object value = values.valueAt(i);
            KeyUpdater keyUpdater = option.updater;
            byte[] keyBytes = option.keyBytes;
            // Encodes the key once and caches it on the Option so later digests reuse the bytes;
            // two threads racing here only encode the same bytes twice.
            if (keyBytes == null) {
                keyBytes = option.key.getBytes(Key.CHARSET);
                option.keyBytes = keyBytes;
            }
            keyUpdater.update(keyBytes, value, messageDigest);
        }
    }

    public final Object getValue(Option option) {
        ArrayMap arrayMap = values;
        // Checks containsKey instead of testing get for null, so a value stored as null comes back
        // as null and is not replaced by option.value.
        return arrayMap.containsKey(option) ? arrayMap.get(option) : option.value;
    }
}

/*
 * Writes one option's key bytes and value into a digest; Options.updateDigest calls it once for
 * each stored entry.
 */
package image.core;

import java.security.MessageDigest;

public interface KeyUpdater {
    void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
}

/*
 * Contract for keys that compare by equals and hashCode and write themselves into a MessageDigest
 * through updateDigest; Options uses CHARSET to encode option keys.
 */
package image.core;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key {
    public static final Charset CHARSET = Charset.forName("UTF-8");
    public static final String STRING_CHARSET_NAME = "UTF-8";

    @Override
    boolean equals(Object obj);

    @Override
    int hashCode();

    void updateDigest(MessageDigest messageDigest);
}

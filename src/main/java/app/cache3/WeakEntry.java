package app.cache3;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * One bitmap held weakly by WeakBitmapCache. hash is the bitmap's identity hash, compared before
 * the referent to spot the same bitmap cheaply.
 */
public final class WeakEntry {
    public final int hash;
    public final WeakReference reference;
    public final Map extras;
    public final int sizeBytes;

    public WeakEntry(int hash, WeakReference reference, Map extras, int sizeBytes) {
        this.hash = hash;
        this.reference = reference;
        this.extras = extras;
        this.sizeBytes = sizeBytes;
    }
}

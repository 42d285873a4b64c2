package app.util.hash;

/**
 * Pairs a length with a last-modified time. Both fields are mutable and start at zero.
 */
public final class SizeTimestamp {
    public int length;
    public long lastModified;
}

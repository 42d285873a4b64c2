package app.util.hash;

/**
 * Pairs a size with the time it was taken. Both fields are mutable and start at zero.
 */
public final class SizeTimestamp {
    public int size;
    public long timestamp;
}

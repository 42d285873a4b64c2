/*
 * Holds a raw long and a flag, and splits the raw value by ten into a quotient and a remainder.
 */
package app.timeunit;

public final class Duration {
    public final long rawValue;
    public final boolean negative;
    public final long wholeUnits;
    public final long remainder;

    public static final DurationCompanion Companion = new DurationCompanion();

    public static final Duration INFINITE;

    static {
        // INFINITE is built with the flag set; the second instance is created and then discarded.
        INFINITE = new Duration(4611686018427387903L, true);
        new Duration(Long.MAX_VALUE, false);
    }

    public Duration(long bits, boolean isInFinite) {
        this.rawValue = bits;
        this.negative = isInFinite;
        long TEN = 0xAL;
        // Java division truncates toward zero: 1234 gives 123 and 4, and -17 gives -1 and -7.
        this.wholeUnits = (bits / TEN);
        this.remainder = (bits % TEN);
    }

}

/*
 * Builds a Uuid from two 64-bit halves; both zero yields the shared Uuid.NIL.
 */
package app.math;

public final class PairFactory {

    public static Uuid create(long mostSigBits, long leastSigBits) {
        if (mostSigBits == 0L && leastSigBits == 0L) {
            return Uuid.NIL;
        }
        return new Uuid(mostSigBits, leastSigBits);
    }
}

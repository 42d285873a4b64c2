/*
 * Immutable value holding a feature's daily free usage: used count, total allowance and remaining
 * count, with value-based equality, hashing and text form.
 */
package app.ixvalia;

public final class DailyFreeStatus {
    public final int used;
    public final int total;
    public final int remaining;

    public static final int $stable = 0;

    public DailyFreeStatus(int used, int total, int remaining) {
        this.used = used;
        this.total = total;
        this.remaining = remaining;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DailyFreeStatus)) {
            return false;
        }
        DailyFreeStatus other = (DailyFreeStatus) obj;
        // All three counts must match; remaining is compared directly and is not derived from used
        // and total.
        if (used != other.used) {
            return false;
        }
        if (total != other.total) {
            return false;
        }
        return remaining == other.remaining;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31, so (1, 2, 3) hashes to (1*31+2)*31+3 = 1026.
        return (((Integer.hashCode(used) * 31) + Integer.hashCode(total)) * 31)
                + Integer.hashCode(remaining);
    }

    @Override
    public final String toString() {
        return "DailyFreeStatus(used=" + used + ", total=" + total + ", remaining=" + remaining + ")";
    }
}

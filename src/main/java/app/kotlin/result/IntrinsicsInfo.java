package app.kotlin.result;

/**
 * An immutable pair of two values, used as a key/value entry when building parameter maps and as
 * an (offset, colour) gradient stop.
 */
public final class IntrinsicsInfo {
    public final Object first;
    public final Object second;

    public IntrinsicsInfo(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public Object getFirst() {
        return first;
    }

    public Object getSecond() {
        return second;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof IntrinsicsInfo)) return false;
        IntrinsicsInfo other = (IntrinsicsInfo) o;
        return java.util.Objects.equals(first, other.first) && java.util.Objects.equals(second, other.second);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(first, second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}

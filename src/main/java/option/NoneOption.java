/*
 * Empty Option value: every NoneOption equals every other one and hashes to its class's hash code.
 */
package option;

public final class NoneOption implements Option {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof NoneOption;
    }

    @Override
    public final int hashCode() {
        return NoneOption.class.hashCode();
    }
}

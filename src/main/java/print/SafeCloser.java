/*
 * Holds one shared instance and a $stable constant of 0, and has no other members.
 */
package print;

public final class SafeCloser {
    public static final int $stable = 0;
    public static final SafeCloser INSTANCE = new SafeCloser();
}

/*
 * Four named constants; $ENTRIES is built from values() through r2.b_2.q when the class loads.
 */
package L5;

public enum i_2 {
    SUCCESSFUL,
    REREGISTER,
    CANCELLED,
    ALREADY_SELECTED;

    private static final j5.a $ENTRIES = r2.b_2.q(values());

    i_2() {
    }
}

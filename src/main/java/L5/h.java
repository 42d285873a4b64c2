/*
 * Holds five shared y objects, each created once with its own label string and reachable through a
 * static field.
 */
package L5;

import I5.y;

public abstract class h {
    public static final y a = new y("STATE_REG");
    public static final y b = new y("STATE_COMPLETED");
    public static final y c = new y("STATE_CANCELLED");
    public static final y d = new y("NO_RESULT");
    public static final y e = new y("PARAM_CLAUSE_0");
}

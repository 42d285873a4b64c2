/*
 * Stateless BaseKind subtype, reused through its static shared INSTANCE.
 */
package app.kinds;

public final class CircleKind extends BaseKind {
    public static final CircleKind INSTANCE = new CircleKind();

}

/*
 * Stateless BaseKind subtype exposing one reusable shared INSTANCE.
 */
package app.kinds;

public final class EllipseKind extends BaseKind {
    public static final EllipseKind INSTANCE = new EllipseKind();

}

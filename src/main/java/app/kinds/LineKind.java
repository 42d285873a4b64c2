/*
 * Stateless BaseKind subtype with one reusable shared static INSTANCE.
 */
package app.kinds;

public final class LineKind extends BaseKind {
    public static final LineKind INSTANCE = new LineKind();

}

/*
 * Stateless BaseKind subtype with one shared INSTANCE for reuse.
 */
package app.kinds;

public final class BoxKind extends BaseKind {
    public static final BoxKind INSTANCE = new BoxKind();

}

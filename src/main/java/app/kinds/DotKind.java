/*
 * BaseKind subtype without fields, shared through its static INSTANCE.
 */
package app.kinds;

public final class DotKind extends BaseKind {
    public static final DotKind INSTANCE = new DotKind();

}

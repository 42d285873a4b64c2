/*
 * Stateless BaseKind subtype, kept as one shared static INSTANCE.
 */
package app.kinds;

public final class GridKind extends BaseKind {
    public static final GridKind INSTANCE = new GridKind();

}

/*
 * BaseKind subtype without state, normally reached through shared INSTANCE.
 */
package app.kinds;

public final class CurveKind extends BaseKind {
    public static final CurveKind INSTANCE = new CurveKind();

}

/*
 * StrokeKind subtype without state, reused through shared static INSTANCE.
 */
package app.kinds;

public final class JoinKind extends StrokeKind {
    public static final JoinKind INSTANCE = new JoinKind();

}

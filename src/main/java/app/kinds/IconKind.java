/*
 * Stateless StrokeKind subtype with one shared INSTANCE for reuse.
 */
package app.kinds;

public final class IconKind extends StrokeKind {
    public static final IconKind INSTANCE = new IconKind();

}

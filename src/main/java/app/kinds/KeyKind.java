/*
 * Stateless StrokeKind subtype; callers reuse its single static INSTANCE.
 */
package app.kinds;

public final class KeyKind extends StrokeKind {
    public static final KeyKind INSTANCE = new KeyKind();

}

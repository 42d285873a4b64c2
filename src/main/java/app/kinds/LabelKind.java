/*
 * StrokeKind subtype with no fields, shared through static INSTANCE.
 */
package app.kinds;

public final class LabelKind extends StrokeKind {
    public static final LabelKind INSTANCE = new LabelKind();

}

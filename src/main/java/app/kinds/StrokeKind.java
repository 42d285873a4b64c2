/*
 * Abstract PrintHelpers subtype without members; IconKind, JoinKind, KeyKind and LabelKind extend
 * it.
 */
package app.kinds;

public abstract class StrokeKind extends com.bumptech.glide.PrintHelpers {
}

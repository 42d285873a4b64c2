/*
 * Shared AnchorKind instance; extends PrintHelpers directly, not BaseKind.
 */
package app.kinds;

public final class AnchorKind extends com.bumptech.glide.PrintHelpers {
    public static final AnchorKind INSTANCE = new AnchorKind();

}

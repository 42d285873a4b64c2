/*
 * Shared HexKind instance; extends PrintHelpers directly, not BaseKind.
 */
package app.kinds;

public final class HexKind extends com.bumptech.glide.PrintHelpers {
    public static final HexKind INSTANCE = new HexKind();

}

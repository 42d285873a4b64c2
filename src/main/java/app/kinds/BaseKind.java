/*
 * Abstract PrintHelpers subtype without members, extended by several singleton kinds.
 */
package app.kinds;

public abstract class BaseKind extends com.bumptech.glide.PrintHelpers {
}

/*
 * Read-only view of a possibly nested segment: indexed names, flags, child segments, label and
 * kind.
 */
package app.kinds;

public interface PathSegment {

    boolean isClosed();

    int count();

    String nameAt(int index);

    PathSegment segmentAt(int index);

    String label();

    boolean hasFlag(int index);

    com.bumptech.glide.PrintHelpers getKind();

}

/*
 * BaseKind subtype with no state, reused via static INSTANCE.
 */
package app.kinds;

public final class FrameKind extends BaseKind {
    public static final FrameKind INSTANCE = new FrameKind();

}

/*
 * Stateless BaseKind subtype; callers reuse the single static INSTANCE.
 */
package app.kinds;

public final class DiamondKind extends BaseKind {
    public static final DiamondKind INSTANCE = new DiamondKind();

}

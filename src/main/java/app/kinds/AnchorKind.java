package app.kinds;

/**
 * Shared singleton kind; refer to INSTANCE rather than constructing another.
 */
public final class AnchorKind extends com.bumptech.glide.f_2 {
    public static final AnchorKind INSTANCE = new AnchorKind();

}

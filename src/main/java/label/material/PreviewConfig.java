package label.material;

/**
 * Holds the preview height ratio, 0.75, with one shared instance.
 */
public final class PreviewConfig {
    public static final PreviewConfig INSTANCE = new PreviewConfig();

    public final static int $stable = 0;
    public final static float PREVIEW_MAX_HEIGHT_RATIO = 0.75f;
}

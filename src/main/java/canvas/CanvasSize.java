package canvas;

/**
 * A canvas (label or paper) size in mm, as offered by the size pickers.
 */
public class CanvasSize {
    public final int width;
    public final int height;

    public CanvasSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

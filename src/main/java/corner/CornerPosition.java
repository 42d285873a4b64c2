package corner;

/**
 * One of the four corners of a rectangular area.
 */
public enum CornerPosition {
    /**
     * 左上角
     */
    TOP_LEFT,

    /**
     * 右上角
     */
    TOP_RIGHT,

    /**
     * 左下角
     */
    BOTTOM_LEFT,

    /**
     * 右下角
     */
    BOTTOM_RIGHT
}

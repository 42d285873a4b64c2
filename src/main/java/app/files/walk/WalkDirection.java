package app.files.walk;

/**
 * An enum constant that represents an order in which to walk a file tree.
 */
public enum WalkDirection {
    /**
     * These two are the only orders createNode accepts without throwing.
     */
    TOP_DOWN,
    BOTTOM_UP;

    WalkDirection() {
    }

}

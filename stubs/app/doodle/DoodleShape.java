package app.doodle;

/**
 * Stand-in for the hzw doodle library's shape type: free-hand strokes only.
 */
public enum DoodleShape {
    HAND_WRITE
}

package app.doodle;

/**
 * Stand-in for the hzw doodle library's pen type (not served by any registry). NONE leaves
 * touches to moving the picture; BRUSH paints.
 */
public enum DoodlePen {
    NONE, BRUSH
}

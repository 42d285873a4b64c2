package app.doodle;

/**
 * What a finger on the doodle view does: BRUSH paints strokes over the picture (covering
 * handwriting), NONE draws nothing so the picture can only be moved and zoomed.
 */
public enum DoodlePen {
    BRUSH,
    NONE
}

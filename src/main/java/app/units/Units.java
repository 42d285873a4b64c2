package app.units;

/** Length-unit constants for formula layout. */
public final class Units {
    /** Pixels in one typographic point at scale 1. */
    public static final float PIXELS_PER_POINT = 1.0f;

    private Units() {
    }
}

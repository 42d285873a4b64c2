package app.doodle;

/**
 * Stand-in for the hzw doodle library's colour: a plain ARGB colour.
 */
public class DoodleColor {
    private final int color;

    public DoodleColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}

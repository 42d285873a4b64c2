package app.model3;

/**
 * A split-printing preset: the piece is cut into rows x columns sheets and printed at
 * width x height millimetres.
 */
public final class SizeTemplate {

    public final int icon;
    public final String name;
    public final int rows;
    public final int columns;
    public final int width;
    public final int height;

    public SizeTemplate(int icon, String name, int rows, int columns, int width, int height) {
        this.icon = icon;
        this.name = name;
        this.rows = rows;
        this.columns = columns;
        this.width = width;
        this.height = height;
    }
}

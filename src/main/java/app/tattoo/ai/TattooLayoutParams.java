/*
 * Mutable holder of tattoo layout values; margins default to 50, rows to 1, indexes to 0 or -1.
 */
package app.tattoo.ai;

public final class TattooLayoutParams {

    public int marginLeft = 50;
    public int rowCount = 1;
    public int marginTop = 50;
    public int colorIndex = 0;
    public int fontIndex = -1;
    public int alignIndex = -1;
}

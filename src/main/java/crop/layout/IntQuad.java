/*
 * Mutable holder for four ints: start and end x and y.
 */
package crop.layout;

public final class IntQuad {
    public int startX;

    public int startY;

    public int endX;

    public int endY;
}

/*
 * Mutable float rectangle given by left, top, width and height. toString writes left, top and
 * width itself, then hands height and a closing brace to Helpers.appendFloatChar.
 */
package app.canvas;

import app.generated.Helpers;

public final class FloatRect {

    public float width;
    public float height;
    public float left;
    public float top;

    @Override
    public String toString() {
        return Helpers.appendFloatChar(new StringBuilder("Float{")
                .append("x=").append(left).append(", y=").append(top).append(", w=").append(width).append(", h="),
                height, '}');
    }
}

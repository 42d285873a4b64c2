/*
 * Holds one save level of a shared Canvas with its x and y scale, linked to the state it was
 * cloned from. clone opens a new save on the same canvas and returns a child that carries the same
 * scale and the save count.
 */
package app.canvas;

import android.graphics.Canvas;

public final class CanvasState implements Cloneable {
    public final Canvas canvas;

    /**
     * Stays -1 until clone stores the value returned by Canvas.save(), which Canvas.restoreToCount
     * can later use to return to this level.
     */
    public int saveCount = -1;

    public final CanvasState parent;
    public double scaleX = 1.0;

    public double scaleY = 1.0;

    public CanvasState(CanvasState canvasStateParent, Canvas canvas) {
        this.parent = canvasStateParent;
        this.canvas = canvas;
    }

    @Override
    public CanvasState clone() {
        final CanvasState state = new CanvasState(this, canvas);
        double scaleX = this.scaleX;
        double scaleY = this.scaleY;
        state.scaleX = scaleX;
        state.scaleY = scaleY;
        final int save = canvas.save();
        state.saveCount = save;
        return state;
    }
}

package com.dorvivia.common.view.graffiti;

import android.graphics.Paint;
import android.graphics.Path;

/** One stroke of a GraffitiView: its path, the paint it was drawn with, and its type (0 pen, 1 eraser). */
public class DrawPath {
    public final Path path;
    public final Paint paint;
    public final int type;

    public DrawPath(Path path, Paint paint, int type) {
        this.path = path;
        this.paint = paint;
        this.type = type;
    }
}

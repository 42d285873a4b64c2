/*
 * Receives the canvas size picked from a label-size list.
 */
package com.pelvelix.newprint.editor.view;

import app.canvas.CanvasSize;

public interface SizeSelectListener {
    void onSizeSelected(CanvasSize canvasSize);
}

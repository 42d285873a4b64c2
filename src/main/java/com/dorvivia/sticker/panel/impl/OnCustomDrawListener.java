package com.dorvivia.sticker.panel.impl;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/** Draws extra marks over the panel's label area. */
public interface OnCustomDrawListener {
    void onDraw(Canvas canvas, Matrix matrix, RectF bound);
}

/*
 * Turns recognized OCR items into stickers away from the UI thread and then hands them to it. run
 * builds the elements at the given scale, shifts each one by the top-left corner of bounds, and
 * posts an EditorUiTask with code 24 that carries them as a LinkedList.
 */
package com.pelvelix.newprint.editor;

import android.graphics.RectF;

import app.sticker.BaseSticker;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class LayoutUpdateTask implements Runnable {
    public final LabelEditorActivity activity;
    public final RectF bounds;
    public final List items;
    public final float scale;

    public LayoutUpdateTask(LabelEditorActivity activity, List items, float scale, RectF bounds) {
        this.activity = activity;
        this.items = items;
        this.scale = scale;
        this.bounds = bounds;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LabelEditorActivity activity = this.activity;
        ArrayList elements = OcrResultConverter.buildElements(this.items, this.scale);
        // Move each built element to the origin of the target bounds
        for (BaseSticker canvasElement : (ArrayList<BaseSticker>) elements) {
            // postTranslate applies after each matrix's existing transform, so with bounds left
            // 100 and top 50, a point mapped to (10,5) now maps to (110,55).
            canvasElement.matrix.postTranslate(this.bounds.left, this.bounds.top);
        }
        LinkedList linkedList = new LinkedList(elements);
        activity.runOnUiThread(new EditorUiTask(24, activity, linkedList));
    }
}

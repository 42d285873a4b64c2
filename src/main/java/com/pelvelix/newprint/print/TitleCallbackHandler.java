/*
 * Lets PrintTitleActivity receive crop, filter, adjust and text-input results through one object,
 * forwarding each callback's arguments unchanged to a static method that takes the activity first.
 * It holds only the activity, so one instance can be registered with all four sources.
 */
package com.pelvelix.newprint.print;

import android.graphics.Bitmap;

import app.image.filter.FilterListener;
import app.listeners2.AdjustListener;
import com.pelvelix.newprint.dialog.TextInputListener;
import crop.CropCallbacks;

import java.util.ArrayList;

public final class TitleCallbackHandler implements AdjustListener, CropCallbacks, TextInputListener, FilterListener {
    public final PrintTitleActivity activity;

    public TitleCallbackHandler(PrintTitleActivity activity) {
        this.activity = activity;
    }

    @Override // crop.CropCallbacks
    public void onCropDone(ArrayList sources, ArrayList results) {
        PrintTitleActivity.applyCropResult(this.activity, sources, results);
    }

    @Override // app.image.filter.FilterListener
    public void onFilterDone(Bitmap source, Bitmap result) {
        PrintTitleActivity.applyFilterResult(this.activity, source, result);
    }

    @Override // app.listeners2.AdjustListener
    public void onAdjust(float first, float second, float third) {
        // The three values are passed in their original order; their meaning is set by whoever
        // calls onAdjust and by applyAdjustValues.
        PrintTitleActivity.applyAdjustValues(this.activity, first, second, third);
    }

    @Override // com.pelvelix.newprint.dialog.TextInputListener
    public void onTextInput(String text) {
        // Entered text goes to invokeSave, so this listener starts the save path rather than
        // editing text.
        PrintTitleActivity.invokeSave(this.activity, text);
    }
}

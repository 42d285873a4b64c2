/*
 * Applies a size result to the tattoo editor without touching the grid: reloads the unit
 * preference, stores canvas and paper sizes in millimetres, refreshes the labels and queues
 * ParamSwitchAdapter code 15.
 */
package app.tattoo.ai;

import app.kotlin.SizeResultCallback;

import app.prefs.AppUtil;
import com.pelvelix.newprint.print.param.ParamSwitchAdapter;
import com.pelvelix.newprint.tattoo.TattooEditPageActivity;

public final class TattooEditSizeCallback implements SizeResultCallback {
    public final TattooEditPageActivity activity;

    public TattooEditSizeCallback(TattooEditPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void invoke(float canvasWidthMm, float canvasHeightMm, float paperWidthMm, float paperHeightMm) {
        TattooEditPageActivity activity = this.activity;
        // The unit preference falls back to mm when unset, and unitType is assigned in the same
        // expression that sets the unit.
        activity.setUnit(activity.unitType = AppUtil.getPrefString(activity.mContext, (String) null, "unit_type", "mm"));
        activity.canvasSize.setMillimeters(canvasWidthMm);
        activity.canvasHeightSize.setMillimeters(canvasHeightMm);
        activity.paperSize.setMillimeters(paperWidthMm);
        activity.paperHeightSize.setMillimeters(paperHeightMm);
        activity.updateSizeText();
        activity.updateWidthText();
        activity.updateHeightText();
        activity.runWhenReady(new ParamSwitchAdapter(15));
    }
}

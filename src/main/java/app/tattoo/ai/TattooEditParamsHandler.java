/*
 * Applies a grid and size result to the tattoo editor: reloads the unit preference (mm when
 * unset), stores canvas and paper sizes in millimetres, refreshes the size labels, queues
 * ParamSwitchAdapter code 15 through runWhenReady, then sets the grid's rows and columns.
 */
package app.tattoo.ai;

import app.prefs.AppUtil;
import com.pelvelix.newprint.print.param.ParamSwitchAdapter;
import com.pelvelix.newprint.tattoo.TattooEditPageActivity;

public final class TattooEditParamsHandler implements SizeCallback {
    public final TattooEditPageActivity activity;

    public TattooEditParamsHandler(TattooEditPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void invoke(int rows, int columns, float canvasWidthMm, float canvasHeightMm,
                             float paperWidthMm, float paperHeightMm) {
        TattooEditPageActivity activity = this.activity;
        // unitType is assigned and passed to setUnit in one expression, so the field and the unit
        // shown always match.
        activity.setUnit(activity.unitType = AppUtil.getPrefString(activity.mContext, (String) null, "unit_type", "mm"));
        activity.canvasSize.setMillimeters(canvasWidthMm);
        activity.canvasHeightSize.setMillimeters(canvasHeightMm);
        activity.paperSize.setMillimeters(paperWidthMm);
        activity.paperHeightSize.setMillimeters(paperHeightMm);
        activity.updateSizeText();
        activity.updateWidthText();
        activity.updateHeightText();
        activity.runWhenReady(new ParamSwitchAdapter(15));
        // Counts are kept on the activity before dashedGrid gets them from those fields.
        activity.rowCount = rows;
        activity.columnCount = columns;
        activity.dashedGrid.setRows(activity.rowCount);
        activity.dashedGrid.setColumns(activity.columnCount);
    }
}

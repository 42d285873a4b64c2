package app.tattoo.ai;

import app.prefs.AppUtil;
import com.pelvelix.newprint.print.param.ParamSwitchAdapter;
import com.pelvelix.newprint.tattoo.TattooEditPageActivity;

/**
 * Applies six values in order: rows, columns, canvas width and height, then paper width and
 * height.
 */
public final class TattooEditParamsHandler implements kotlin.jvm.functions.Function6 {
    public final TattooEditPageActivity activity;

    public TattooEditParamsHandler(TattooEditPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object rowsValue, Object columnsValue, Object canvasWidthValue, Object canvasHeightValue,
                               Object paperWidthValue, Object paperHeightValue) {
        // Expects Integer for the first two arguments and Float for the rest. Any other type
        // throws ClassCastException, and a null row or column throws on unboxing.
        int rows = (Integer) rowsValue;
        int columns = (Integer) columnsValue;
        Float canvasWidthMm = (Float) canvasWidthValue;
        Float canvasHeightMm = (Float) canvasHeightValue;
        Float paperWidthMm = (Float) paperWidthValue;
        Float paperHeightMm = (Float) paperHeightValue;
        TattooEditPageActivity activity = this.activity;
        // The unit is re-read from preferences, defaulting to "mm", and stored in unitType before
        // the sizes and their texts are refreshed.
        activity.setUnit(activity.unitType = AppUtil.getPrefString(activity.mContext, (String) null, "unit_type", "mm"));
        activity.canvasSize.setMillimeters(canvasWidthMm);
        activity.canvasHeightSize.setMillimeters(canvasHeightMm);
        activity.paperSize.setMillimeters(paperWidthMm);
        activity.paperHeightSize.setMillimeters(paperHeightMm);
        activity.updateSizeText();
        activity.updateWidthText();
        activity.updateHeightText();
        activity.runWhenReady(new ParamSwitchAdapter(15));
        // The counts are stored on the activity first, and the grid then reads them back from
        // there.
        activity.rowCount = rows;
        activity.columnCount = columns;
        activity.dashedGrid.setRows(activity.rowCount);
        activity.dashedGrid.setColumns(activity.columnCount);
        return kotlin.Unit.INSTANCE;
    }
}

package app.tattoo.ai;

import app.prefs.AppUtil;
import com.pelvelix.newprint.print.param.ParamSwitchAdapter;
import com.pelvelix.newprint.tattoo.TattooEditPageActivity;

/**
 * Same as TattooEditParamsHandler but with four size values only. Row and column counts are left
 * untouched.
 */
public final class TattooEditSizeCallback implements kotlin.jvm.functions.Function4 {
    public final TattooEditPageActivity activity;

    public TattooEditSizeCallback(TattooEditPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object canvasWidthValue, Object canvasHeightValue, Object paperWidthValue, Object paperHeightValue) {
        // Every argument must be a Float or null; any other type throws ClassCastException.
        Float canvasWidthMm = (Float) canvasWidthValue;
        Float canvasHeightMm = (Float) canvasHeightValue;
        Float paperWidthMm = (Float) paperWidthValue;
        Float paperHeightMm = (Float) paperHeightValue;
        TattooEditPageActivity activity = this.activity;
        // The unit is re-read from preferences, defaulting to "mm", and stored before the sizes
        // and texts refresh.
        activity.setUnit(activity.unitType = AppUtil.getPrefString(activity.mContext, (String) null, "unit_type", "mm"));
        activity.canvasSize.setMillimeters(canvasWidthMm);
        activity.canvasHeightSize.setMillimeters(canvasHeightMm);
        activity.paperSize.setMillimeters(paperWidthMm);
        activity.paperHeightSize.setMillimeters(paperHeightMm);
        activity.updateSizeText();
        activity.updateWidthText();
        activity.updateHeightText();
        activity.runWhenReady(new ParamSwitchAdapter(15));
        return kotlin.Unit.INSTANCE;
    }
}

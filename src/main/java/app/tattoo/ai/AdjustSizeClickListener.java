/*
 * Closes the size-adjustment screen in one of two ways, chosen by action. Action 0 only finishes
 * the screen, so the caller gets no data. Any other value returns RESULT_OK with the canvas and
 * paper width and height. Each value is read in millimeters from the host's size models and
 * written under the same four extra keys that AdjustSizeLauncher sends in.
 */
package app.tattoo.ai;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelvelix.newprint.tattoo.TattooAdjustSizeActivity;

public final class AdjustSizeClickListener implements View.OnClickListener {
    // 0 取消调整纹身尺寸, 1 完成调整纹身尺寸
    public final int action;
    public final TattooAdjustSizeActivity activity;

    public AdjustSizeClickListener(TattooAdjustSizeActivity activity, int type) {
        this.action = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TattooAdjustSizeActivity host = activity;
        switch (action) {
            case 0:
                host.finish();
                break;
            default: {
                Intent intent = new Intent();
                intent.putExtra("canvasWidth", host.getCanvasWidthModel().millimeters);
                intent.putExtra("canvasHeight", host.getCanvasHeightModel().millimeters);
                intent.putExtra("paperWidth", host.getPaperWidthModel().millimeters);
                intent.putExtra("paperHeight", host.getPaperHeightModel().millimeters);
                host.setResult(Activity.RESULT_OK, intent);
                host.finish();
                break;
            }
        }
    }
}

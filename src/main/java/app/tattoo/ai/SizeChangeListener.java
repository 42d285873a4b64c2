/*
 * Connects the size pickers on the canvas size screen to its counters. A preset choice copies its
 * width and height into the canvas counters (action 2) or the print counters (any other action),
 * then refreshes that pair's units. A counter value change only recomputes the ratio.
 */
package app.tattoo.ai;

import com.pelvelix.newprint.editor.view.SizeSelectListener;

import app.canvas.CanvasSize;

import canvas.ValueChangeListener;
import com.pelvelix.newprint.tattoo.TattooEditorSizeActivity;

public final class SizeChangeListener implements SizeSelectListener, ValueChangeListener {
    // 回调类型，选中尺寸时 2 更新画布尺寸，其他更新纸张尺寸
    public final int action;
    public final TattooEditorSizeActivity activity;

    public SizeChangeListener(TattooEditorSizeActivity activity, int type) {
        this.action = type;
        this.activity = activity;
    }

    @Override
    public void onSizeSelected(CanvasSize size) {
        TattooEditorSizeActivity host = activity;
        switch (action) {
            case 2: {
                int width = size.width;
                // Width is set before height, and the units are refreshed only once both counters
                // hold the new preset.
                host.widthCounter.setValue(width);
                host.heightCounter.setValue(size.height);
                host.updateWidthHeightUnits();
                // Only a canvas change refreshes the preview here; the paper branch calls
                // updatePrintUnits alone.
                host.updateRatio();
                break;
            }
            default: {
                int width = size.width;
                host.printWidthCounter.setValue(width);
                host.printHeightCounter.setValue(size.height);
                host.updatePrintUnits();
                break;
            }
        }
    }

    @Override
    public void onValueChanged(float value) {
        TattooEditorSizeActivity host = activity;
        switch (action) {
            case 0:
                host.updateRatio();
                break;
            default:
                host.updateRatio();
                break;
        }
    }
}

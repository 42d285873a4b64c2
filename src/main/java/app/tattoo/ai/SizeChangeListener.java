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
                host.canvasWidthPicker.setValue(width, true, false);
                host.canvasHeightPicker.setValue(size.height, true, false);
                host.updateCanvasSize();
                // Only a canvas change refreshes the preview here; the paper branch calls
                // updatePaperSize alone.
                host.updatePreview();
                break;
            }
            default: {
                int width = size.width;
                host.paperWidthPicker.setValue(width, true, false);
                host.paperHeightPicker.setValue(size.height, true, false);
                host.updatePaperSize();
                break;
            }
        }
    }

    @Override
    public void onValueChanged(float value) {
        TattooEditorSizeActivity host = activity;
        switch (action) {
            case 0:
                host.updatePreview();
                break;
            default:
                host.updatePreview();
                break;
        }
    }
}

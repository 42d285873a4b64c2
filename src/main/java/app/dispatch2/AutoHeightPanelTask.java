package app.dispatch2;

import android.graphics.Matrix;

import com.dorvivia.sticker.panel.view.AutoHeightStickerPanelView;

/**
 * Mode 0 realigns the canvas and any other mode only invalidates.
 */
public final class AutoHeightPanelTask implements Runnable {

    public final int mode;
    public final AutoHeightStickerPanelView panel;

    public AutoHeightPanelTask(AutoHeightStickerPanelView panel, int mode) {
        this.mode = mode;
        this.panel = panel;
    }

    @Override
    public final void run() {
        AutoHeightStickerPanelView panel = this.panel;
        switch (mode) {
            case 0:
                // realign the canvas vertically (vertical drag mode), then clear the pending flag
                if (panel.dragMode == 2) {
                    // Works on a copy, so clampVertical never changes canvasMatrix.
                    Matrix matrix = new Matrix();
                    matrix.set(panel.canvasMatrix);
                    panel.clampVertical(matrix);
                    panel.setCanvasMatrix(matrix);
                }
                // Cleared whether or not dragMode is 2.
                panel.refreshPending = false;

                break;
            default:
                panel.invalidate();

                break;
        }
    }
}

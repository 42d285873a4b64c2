/*
 * Produces values on demand for ContinuousLabelEditActivity, chosen by mode: the view binding, a
 * Boolean about where the sticker panel's content lies horizontally, the sticker panel from the
 * binding, or a ContinuousLabelEditHelper. The Boolean case maps the panel renderer's bounds
 * through the canvas matrix into view coordinates before comparing them with the measured width.
 * Any mode other than 0 to 2 builds a new helper on every call.
 */
package app.evmevel;

import android.graphics.RectF;

import com.pelvelix.newprint.databinding.ActivityContinuousLabelEditBinding;
import com.pelvelix.newprint.evmevel.ContinuousLabelEditActivity;
import com.dorvivia.sticker.panel.view.StickerPanelView;

import app.function.Producer;

public final class EditorValueProvider implements Producer {
    public final int mode;
    public final ContinuousLabelEditActivity activity;

    public EditorValueProvider(ContinuousLabelEditActivity continuousLabelEditActivity, int i) {
        this.mode = i;
        this.activity = continuousLabelEditActivity;
    }

    @Override
    public final Object invoke() {
        ContinuousLabelEditActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                return (ActivityContinuousLabelEditBinding) activity.getViewBind();
            case 1: {
                StickerPanelView view = activity.getStickerPanel();
                RectF bounds = view.panelRenderer.bounds;
                RectF mapped = new RectF();
                // The mapped rect is in view pixels, so it can be compared directly with
                // getMeasuredWidth.
                view.canvasMatrix.mapRect(mapped, bounds);
                float right = mapped.right;
                // True when the content is scrolled off screen or fits within the view width.
                boolean result = true;
                boolean offScreen;
                if (!(right <= 0.0f) && !(mapped.left >= view.getMeasuredWidth())) {
                    offScreen = false;
                } else {
                    offScreen = true;
                }
                if (offScreen) {
                    result = offScreen;
                } else if (!(mapped.width() + view.panelPaddingStart + view.panelPaddingEnd < view.getMeasuredWidth())) {
                    result = false;
                }
                return result;
            }
            case 2:
                return activity.getBinding().stickerPanel;
            default:
                return new ContinuousLabelEditHelper(activity);
        }
    }
}

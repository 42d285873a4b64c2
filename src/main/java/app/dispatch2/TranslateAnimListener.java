/*
 * Animator update listener that pans the panel's canvas horizontally by the change in animated
 * value since the last frame. values[0] holds the previous value and must start at the animation's
 * start value.
 */
package app.dispatch2;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.dorvivia.sticker.panel.view.StickerPanelView;

public final class TranslateAnimListener implements ValueAnimator.AnimatorUpdateListener {

    public final StickerPanelView panel;
    public final float[] values;

    public TranslateAnimListener(StickerPanelView panel, float[] values) {
        this.panel = panel;
        this.values = values;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        float value = (Float) it.getAnimatedValue();

        StickerPanelView panel = this.panel;
        Matrix canvasMatrix = panel.canvasMatrix;
        // A previous value of 0 and a current value of 12 move the canvas by 12; a next value of
        // 20 moves it by 8.
        float temp = value - this.values[0];
        canvasMatrix.postTranslate(temp, 0.0f);
        panel.applyCanvasMatrix(panel.canvasMatrix, false);

        this.values[0] = value;
    }
}

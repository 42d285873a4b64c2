/*
 * Drives one field of a CropTransformState from a running ValueAnimator. The kind picks scale, x
 * offset or y offset. On every frame the listener writes the new value, then calls applyTransform
 * so that the view matrix and the crop rect follow it.
 */
package crop.layout;

import android.animation.ValueAnimator;

/**
 * Applies an animated value to the scale (kind 0), x offset (kind 1) or y offset (other kinds) of a transform state.
 */
public final class CropAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    /**
     * kind is fixed at construction, so one listener always drives the same field.
     */
    public final int kind;

    public final CropTransformState target;

    public CropAnimatorUpdateListener(CropTransformState target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (kind) {
            case 0: {
                // The cast needs the animator to yield Float values, as ValueAnimator.ofFloat
                // does; other value types throw ClassCastException.
                final float scale = (float) valueAnimator.getAnimatedValue();
                final CropTransformState target = this.target;
                target.scale = scale;
                CropTransformState.applyTransform(target);
            };
            break;
            case 1: {
                final float offsetX = (float) valueAnimator.getAnimatedValue();
                final CropTransformState target = this.target;
                target.offsetX = offsetX;
                CropTransformState.applyTransform(target);
            };
            break;
            default: {
                final float offsetY = (float) valueAnimator.getAnimatedValue();
                final CropTransformState target = this.target;
                target.offsetY = offsetY;
                CropTransformState.applyTransform(target);
            };
            break;
        }
    }
}

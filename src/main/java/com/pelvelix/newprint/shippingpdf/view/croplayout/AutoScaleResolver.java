/*
 * Animates a zoom of a bitmap view and reports each intermediate transform as a Matrix through a
 * callback. A start call cancels any running animation, clamps both scales into the min–max range
 * and plays a scale animator and two screen-position animators together for 700 ms with
 * deceleration. Each animated update rebuilds the matrix from all current fields, so one frame may
 * trigger up to three callbacks with partly updated values.
 */
package com.pelvelix.newprint.shippingpdf.view.croplayout;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.view.animation.DecelerateInterpolator;

public class AutoScaleResolver {
    private float scale = 1f;
    /**
     * Fixed offset applied before scaling; unlike the other fields it is not animated.
     */
    private float centerTransBitmapX = 0;
    private float centerTransBitmapY = 0;
    /**
     * Screen point where the scaled bitmap's reference point is placed; it animates from the start
     * to the end screen coordinates.
     */
    private float scaleCenterX = 1;
    private float scaleCenterY = 1;
    private float minScale = 0.25F;
    private float maxScale = 5;
    private AnimatorSet animSet;
    private AutoScaleResolver.OnMatrixChangeCallback callback = null;

    public void startAutoScaleCenter(float centerTransBitmapX, float centerTransBitmapY,
                               float startScale, float endScale,
                               float startScaleScreenX, float startScaleScreenY,
                               float endScaleScreenX, float endScaleScreenY) {
        cancelCurrentAnim();
        // With the default limits, a requested scale of 7 becomes 5 and 0.1 becomes 0.25.
        startScale = adjustScale(startScale);
        endScale = adjustScale(endScale);
        // Start values are stored first, so the matrix built on the first update already holds
        // start values for the fields not yet updated.
        this.scale = startScale;
        this.centerTransBitmapX = centerTransBitmapX;
        this.centerTransBitmapY = centerTransBitmapY;
        this.scaleCenterX = startScaleScreenX;
        this.scaleCenterY = startScaleScreenY;

        ValueAnimator scaleAnimator = new ValueAnimator();
        scaleAnimator.setFloatValues(startScale, endScale);
        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scale = (float) animation.getAnimatedValue();
                AutoScaleResolver.this.scale = scale;
                notifyAutoScaleMatrixChange();
            }
        });

        ValueAnimator transXAnimator = new ValueAnimator();
        transXAnimator.setFloatValues(startScaleScreenX, endScaleScreenX);
        transXAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float transXBitmap = (float) animation.getAnimatedValue();
                AutoScaleResolver.this.scaleCenterX = transXBitmap;
                notifyAutoScaleMatrixChange();
            }
        });

        ValueAnimator transYAnimator = new ValueAnimator();
        transYAnimator.setFloatValues(startScaleScreenY, endScaleScreenY);
        transYAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float transYBitmap = (float) animation.getAnimatedValue();
                AutoScaleResolver.this.scaleCenterY = transYBitmap;
                notifyAutoScaleMatrixChange();
            }
        });

        animSet = new AnimatorSet();
        animSet.setInterpolator(new DecelerateInterpolator());
        animSet.setDuration(700);
        animSet.playTogether(scaleAnimator, transXAnimator, transYAnimator);
        animSet.cancel();
        animSet.start();
    }

    /**
     * 取消当前执行的动画
     */
    public void cancelCurrentAnim() {
        // A cancelled animator stops at its current value, so the fields and the last reported
        // matrix keep the partial zoom.
        if (animSet != null && animSet.isRunning()) {
            animSet.cancel();
        }
    }

    /**
     * 组合局部矩阵变化，通知外部最终的矩阵更新
     */
    private void notifyAutoScaleMatrixChange() {
        // Order matters: the bitmap is shifted by the fixed offset, scaled about the origin, then
        // moved to the screen point. With offset (-200,-100), scale 2 and screen point (540,960),
        // bitmap point (210,100) becomes (10,0), then (20,0), then (560,960).
        Matrix matrix = new Matrix();
        matrix.postTranslate(centerTransBitmapX, centerTransBitmapY);
        matrix.postScale(scale, scale);
        matrix.postTranslate(scaleCenterX, scaleCenterY);

        if (callback != null) {
            callback.onMatrixChange(matrix);
        }
    }


    /**
     * 调整缩放的大小，不允许超出最小最大范围
     *
     * @param scale 原始缩放大小
     * @return 调整后的缩放大小
     */
    private float adjustScale(float scale) {
        if (scale < minScale) {
            scale = minScale;
        } else if (scale > maxScale) {
            scale = maxScale;
        }
        return scale;
    }

    /**
     * 设置监听的回调
     *
     * @param callback 自动缩放调整的回调
     */
    public void setCallback(AutoScaleResolver.OnMatrixChangeCallback callback) {
        this.callback = callback;
    }

    /**
     * New limits apply only from the next start call; a running animation is not clamped again.
     */
    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }


    public interface OnMatrixChangeCallback {
        void onMatrixChange(Matrix matrix);
    }
}

/*
 * An easing curve that starts fast and slows to a stop. For example, input 0.5 gives 1 - 0.03125 =
 * 0.96875, while 0 maps to 0 and 1 maps to 1.
 */
package app.ui.support;

import android.view.animation.Interpolator;

// 1 + (t - 1)^5
public final class DecelerateQuintInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(float input) {
        float result = input - 1.0f;
        return result*result*result*result*result + 1.0f;
    }
}

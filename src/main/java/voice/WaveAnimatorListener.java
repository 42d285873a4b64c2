/*
 * Feeds each animation frame's float value into a VoiceWaveView as its signal and invalidates the
 * view, so the next draw uses the new value. Both type values take the same steps.
 */
package voice;

import android.animation.ValueAnimator;

import com.pelvelix.newprint.label.widget.VoiceWaveView;

public final class WaveAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final VoiceWaveView view;
    public final int type;

    public WaveAnimatorListener(VoiceWaveView voiceWaveView, int type) {
        this.type = type;
        this.view = voiceWaveView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                // The animated value is cast to Float, so the animator must produce floats, as
                // ValueAnimator.ofFloat does. Any other value type throws ClassCastException.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                VoiceWaveView voiceWaveView = this.view;
                voiceWaveView.signal = floatValue;
                voiceWaveView.invalidate();
                return;
            default:
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                VoiceWaveView voiceWaveView2 = this.view;
                voiceWaveView2.signal = floatValue2;
                voiceWaveView2.invalidate();
                return;
        }
    }
}

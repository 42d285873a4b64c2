/*
 * Animates a row of bars one frame at a time. On each animator tick it reads the elapsed play time
 * and gives every bar a target height built from an edge falloff, two sine waves and a slowly
 * decaying drift. It then moves the bar's current height a bounded step toward that target. All
 * per-bar state lives in arrays on the view, so each frame continues from whatever heights and
 * drifts the previous frame left there.
 */
package app.animation.bars

import android.animation.ValueAnimator
import android.view.View
import com.pelvelix.newprint.tattoo.view.TattooIrregularCenterBarsView
import com.pelvelix.newprint.wifi.view.IrregularCenterBarsView
import kotlin.math.sin
import app.generated.Helpers

/**
 * The mode picks the view class: 0 expects an IrregularCenterBarsView and any other value a
 * TattooIrregularCenterBarsView, and a view of the other class makes the cast throw
 * ClassCastException on the first frame.
 */
class BarsAnimatorListener(
    private val barsView: View,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                // currentPlayTime is in milliseconds, so 1500 ms becomes 1.5 seconds before
                // speedScale multiplies it.
                val time = animation.currentPlayTime / 1000f
                val irregularCenterBarsView = barsView as IrregularCenterBarsView
                val adjustedTime = time * irregularCenterBarsView.speedScale
                val barCount = irregularCenterBarsView.barCount
                // For 5 bars the center is index 2; for 4 bars it falls between two bars, at 1.5.
                val centerIndex = (barCount - 1) / 2f
                // Every per-bar array on the view is indexed up to barCount - 1, so each must hold
                // at least barCount entries.
                for (i in 0 until barCount) {
                    val distanceFromCenter = kotlin.math.abs(i.toFloat() - centerIndex)
                    // The center bar gets 1.0 and the outermost get 0.55: with 5 bars, bar 0 is 2
                    // away, so 1 - 0.45 * 2 / 2 = 0.55. The max with 1 stops a single bar, whose
                    // center is 0, from dividing by zero.
                    val edgeFalloff =
                        1f - 0.45f * (distanceFromCenter / kotlin.math.max(centerIndex, 1f))
                    val phaseOffset = app.generated.PixelMath.weighted(i.toFloat(), 0.03f, 0.45f, adjustedTime)
                    val driftEnvelope = 0.0035f * sin(
                        0.37f * irregularCenterBarsView.phases1[i] + phaseOffset
                    )
                    // Each frame keeps 99.2% of the old drift and adds a push of at most 0.0035 in
                    // size, so the drift wanders slowly instead of jumping; the sum goes through
                    // Sizes.clamp with -0.1 and 0.1.
                    irregularCenterBarsView.drifts[i] = app.generated.Sizes.clamp(0.992f * irregularCenterBarsView.drifts[i] + driftEnvelope, -0.1f, 0.1f)
                    // Two sine waves per bar, each with its own frequency, phase and amplitude
                    val waveValue = edgeFalloff + sin(
                        irregularCenterBarsView.frequencies1[i] * adjustedTime + irregularCenterBarsView.phases1[i]
                    ) * irregularCenterBarsView.amplitudes1[i] + sin(
                        irregularCenterBarsView.frequencies2[i] * adjustedTime + irregularCenterBarsView.phases2[i]
                    ) * irregularCenterBarsView.amplitudes2[i]
                    val targetAmplitude = Helpers.scaleAndOffset(irregularCenterBarsView.maxAmplitude, irregularCenterBarsView.minAmplitude, waveValue + irregularCenterBarsView.drifts[i], irregularCenterBarsView.minAmplitude)
                    irregularCenterBarsView.targetHeights[i] = app.generated.Sizes.clamp(targetAmplitude, irregularCenterBarsView.minAmplitude, irregularCenterBarsView.maxAmplitude)
                    // Move toward the target, limited to a maximum step per frame
                    val difference = (irregularCenterBarsView.targetHeights[i] - irregularCenterBarsView.currentHeights[i]) * irregularCenterBarsView.amplitudeScale
                    // The gap is scaled by amplitudeScale and passed through Sizes.clamp with plus
                    // and minus driftScale, so a sudden target change is followed over several
                    // frames.
                    val clampedApproach = app.generated.Sizes.clamp(difference, -irregularCenterBarsView.driftScale, irregularCenterBarsView.driftScale)
                    irregularCenterBarsView.currentHeights[i] = app.generated.Sizes.clamp(irregularCenterBarsView.currentHeights[i] + clampedApproach, irregularCenterBarsView.minAmplitude, irregularCenterBarsView.maxAmplitude)
                }
                // A single invalidate after the loop asks for one redraw covering every bar
                // updated this frame.
                irregularCenterBarsView.invalidate()
            }
            else -> {
                val time = animation.currentPlayTime / 1000f
                // Same steps as the mode-0 branch, with energy as the time multiplier, minLevel
                // and maxLevel as the height range, amplitude as the approach factor and
                // speedScale as the step limit.
                val tattooView = barsView as TattooIrregularCenterBarsView
                val adjustedTime = time * tattooView.energy
                val barCount = tattooView.barCount
                val centerIndex = (barCount - 1) / 2f
                for (i in 0 until barCount) {
                    val distanceFromCenter = kotlin.math.abs(i.toFloat() - centerIndex)
                    val edgeFalloff =
                        1f - 0.45f * (distanceFromCenter / kotlin.math.max(centerIndex, 1f))
                    val phaseOffset = app.generated.PixelMath.weighted(i.toFloat(), 0.03f, 0.45f, adjustedTime)
                    val driftEnvelope = 0.0035f * sin(
                        0.37f * tattooView.phases1[i] + phaseOffset
                    )
                    tattooView.drifts[i] = app.generated.Sizes.clamp(0.992f * tattooView.drifts[i] + driftEnvelope, -0.1f, 0.1f)
                    // Two sine waves per bar, each with its own frequency, phase and amplitude
                    val waveValue = edgeFalloff + sin(
                        adjustedTime * tattooView.frequencies1[i] + tattooView.phases1[i]
                    ) * tattooView.amplitudes1[i] + sin(
                        tattooView.frequencies2[i] * adjustedTime + tattooView.phases2[i]
                    ) * tattooView.amplitudes2[i]
                    val targetLevel = Helpers.scaleAndOffset(tattooView.maxLevel, tattooView.minLevel, waveValue + tattooView.drifts[i], tattooView.minLevel)
                    tattooView.targetHeights[i] = app.generated.Sizes.clamp(targetLevel, tattooView.minLevel, tattooView.maxLevel)
                    // Move toward the target, limited to a maximum step per frame
                    val difference = (tattooView.targetHeights[i] - tattooView.currentHeights[i]) * tattooView.amplitude
                    val clampedApproach = app.generated.Sizes.clamp(difference, -tattooView.speedScale, tattooView.speedScale)
                    tattooView.currentHeights[i] = app.generated.Sizes.clamp(tattooView.currentHeights[i] + clampedApproach, tattooView.minLevel, tattooView.maxLevel)
                }
                tattooView.invalidate()
            }
        }
    }
}

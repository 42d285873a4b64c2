/*
 * Handles the three buttons of ChatVolumeDialog according to its action code. Code 0 applies the
 * current step and closes the dialog, code 1 moves the seek bar down one step unless it is at step
 * 1, and any other code moves it up one step unless it already equals the bar's step value.
 */
package dialog

import android.view.View

class VolumeStepClickListener (
    val dialog: ChatVolumeDialog,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val volumeDialog = dialog
                // Without a binding, the step is rebuilt from the stored volume as volume+1 within
                // 1..maxLevel+1, so volume 2 gives step 3; otherwise the bar's current step is
                // used, falling back to 1.
                val step = if (volumeDialog.binding == null) {
                    val maxIndex = volumeDialog.maxLevel.coerceAtLeast(0)
                    app.generated.Sizes.clamp(volumeDialog.volume, 0, maxIndex).plus(1)
                } else {
                    volumeDialog.binding!!.volumeSeekBar.currentStep ?: 1
                }

                // The step is applied before dismissing, so the stored volume and the printer
                // command are updated even though the dialog then closes.
                volumeDialog.applyVolume(step)
                volumeDialog.dismiss()
            }
            1 -> {
                val binding = dialog.binding!!
                // Step 1 is the lowest step, so the decrement stops there.
                if (binding.volumeSeekBar.currentStep == null || binding.volumeSeekBar.currentStep != 1) {
                    val currentBinding = dialog.binding!!
                    currentBinding.volumeSeekBar.currentStep = currentBinding.volumeSeekBar.currentStep!! - 1
                }
            }
            else -> {
                val volumeDialog = dialog
                // The increment stops once the current step equals the bar's step value.
                if (volumeDialog.binding!!.volumeSeekBar.currentStep != volumeDialog.binding!!.volumeSeekBar.step) {
                    val currentBinding = volumeDialog.binding!!
                    val volumeSeekBar = currentBinding.volumeSeekBar
                    volumeSeekBar.currentStep = volumeSeekBar.currentStep!! + 1
                }
            }
        }
    }
}

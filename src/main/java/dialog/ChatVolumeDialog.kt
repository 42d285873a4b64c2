/*
 * A dialog for choosing the device volume on a stepped seek bar, where seek-bar steps are 1-based
 * and the stored volume is 0-based. show copies the stored volume into the seek bar,
 * VolumeStepClickListener moves the bar one step at a time, and applyVolume turns the final step
 * back into a level and sends it to the printer through PrinterHelper. maxLevel and volume must be
 * set before show for the bar to reflect them.
 */
package dialog

import android.content.Context
import app.popup.BaseDialog
import app.util.CallbackDispatcher
import app.device.callbacks.MultiCallback
import app.permission.PrinterManager
import app.wifi.callbacks.WifiPrintSettingCallback
import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.DialogChatVolumeBinding
import com.evrivia.sdk_new.device.PrinterHelper

class ChatVolumeDialog(
    context: Context?
) : BaseDialog(context!!) {

    /**
     * Set in initViews and read by VolumeStepClickListener; while null, show returns without
     * touching the seek bar.
     */
    var binding: DialogChatVolumeBinding? = null
    /**
     * Supplies the activity passed to the volume callback; when null, applyVolume only updates the
     * stored volume.
     */
    var device: WifiPrintSettingCallback? = null
    var maxLevel: Int = 0
    var volume: Int = 0

    /**
     * Takes a 1-based step, clamps it to 1..maxLevel+1 and subtracts one to get the level. For
     * example, with maxLevel 4 a step of 3 becomes level 2, and a step of 9 becomes level 4.
     */
    fun applyVolume(numLevels: Int) {
        val currentLevel = app.generated.Sizes.clamp(numLevels,1, (maxLevel + 1).coerceAtLeast(1)) - 1
        volume = currentLevel
        device?.let { callback ->
            PrinterManager.getInstance()
            PrinterHelper.getInstance().setDeviceVolume(
                currentLevel,
                MultiCallback(
                    callback.activity,
                    currentLevel,
                    4
                )
            )
        }
    }

    override fun getBindingLayoutId(): Int {
        return R.layout.dialog_chat_volume
    }

    override fun initData() {
        super.initData()
        setCancelable(true)
    }

    override fun initViews() {
        super.initViews()
        val binding = viewBind as DialogChatVolumeBinding
        this.binding = binding
        // The middle icon confirms and closes, the right icon steps down and the left icon steps
        // up (actions 0, 1 and the else branch of VolumeStepClickListener).
        binding.middleIcon.setOnClickListener(
            VolumeStepClickListener(
                this,
                0
            )
        )
        binding.volumeSeekBar.setOnStepChangeListener(CallbackDispatcher(this, 4))
        binding.rightIcon.setOnClickListener(VolumeStepClickListener(this, 1))
        binding.leftIcon.setOnClickListener(VolumeStepClickListener(this, 2))
    }

    override fun show() {
        super.show()
        val viewBinding = binding ?: return

        // The bar has maxLevel+1 steps and shows volume+1, so with maxLevel 7 and volume 3 it has
        // 8 steps with step 4 selected; both values are kept at least 1.
        val level = (maxLevel + 1).coerceAtLeast(1)
        val valueCurrent = app.generated.Sizes.clamp(volume,0, maxLevel.coerceAtLeast(0)).plus(1)
        val seekBar = viewBinding.volumeSeekBar
        val count = level
        seekBar.stepCount = count
        val cur = valueCurrent
        seekBar.currentStep = cur.coerceAtLeast(1).coerceAtMost(count)
        // Step width can only be computed once the bar has been laid out, and the layout and
        // redraw requests make the new step count visible.
        if (seekBar.width > 0) seekBar.computeStepWidth(seekBar.width)
        seekBar.requestLayout()
        seekBar.invalidate()


    }
}

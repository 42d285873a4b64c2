/*
 * A cancelable confirmation-style dialog whose icon and two text views are each wired to an
 * ActivityTaskRunnable created with this dialog and codes 0, 1 and 2. The printer callback is
 * stored on the dialog, where listeners that receive the dialog can reach it.
 */
package dialog

import android.content.Context
import app.popup.BaseDialog
import app.wifi.callbacks.WifiPrintSettingCallback
import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.DialogInitializeDeviceBinding

class InitializeDeviceDialog(
    context: Context?
) : BaseDialog(context!!) {

    lateinit var binding: DialogInitializeDeviceBinding
    var printer: WifiPrintSettingCallback? = null

    override fun getBindingLayoutId(): Int {
        return R.layout.dialog_initialize_device
    }

    override fun initData() {
        super.initData()
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun initViews() {
        super.initViews()
        val binding = viewBind as DialogInitializeDeviceBinding
        this.binding = binding
        binding.iconView.setOnClickListener(ActivityTaskRunnable(this, 0))
        binding.firstTextView.setOnClickListener(ActivityTaskRunnable(this, 1))
        binding.secondTextView.setOnClickListener(ActivityTaskRunnable(this, 2))
    }
}

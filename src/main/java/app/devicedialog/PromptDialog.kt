package app.devicedialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.device.ActionClickListener
import app.device.callbacks.DeviceNameFormatter
import app.popup.BaseDialog
import com.pelvelix.newprint.R

/**
 * Dialog that shows one formatted line built from message, or a default text when message is
 * blank.
 */
class PromptDialog(context: Context) : BaseDialog(context) {

    var userbean1: TextView? = null

    @JvmField
    var message: String? = null

    override fun initData() {
        setGravity(Gravity.CENTER)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun initViews() {
        userbean1 = findViewById(R.id.userbean1)
        // Runs after the lookup above because userbean1 is still null before it, and the text
        // would not be set.
        updateMessage()
        findViewById<View>(R.id.cancel_btn)?.setOnClickListener(ActionClickListener(this, 10))
    }

    /**
     * Shows the formatted value, or a default text when it is blank.
     */
    fun updateMessage() {
        val rawMessage = message
        // A null or blank value uses the default string, so name is never null below.
        var name: String? = if (!rawMessage.isNullOrBlank()) {
            DeviceNameFormatter.format(message)
        } else context.getString(R.string.boot_stg_1)
        name!!
        userbean1?.text = context.getString(R.string.boot_stg_2, name)
    }

    override fun setLayoutResId(): Int = R.layout.dialog_login_notice
}

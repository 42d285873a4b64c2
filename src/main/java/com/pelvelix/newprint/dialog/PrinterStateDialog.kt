package com.pelvelix.newprint.dialog

import android.content.Context
import android.view.Gravity
import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.DialogPrinterStateBinding
import com.dorvivia.common.view.dialog.BaseDialog

/**
 * Tells why the printer will not print: the state numbers are the printer's status (0 no paper,
 * 1 cover open, 2 overheated, 3 low battery, 5 charging); any other number is a general fault.
 */
class PrinterStateDialog(ctx: Context) : BaseDialog(ctx) {

    private val binding by lazy { getViewBind<DialogPrinterStateBinding>() }

    var state: Int = -1

    /** Whether the state differs from the one shown last; the text is rebuilt either way. */
    var stateChanged: Boolean = false

    override fun initViews() {
        super.initViews()
        binding.styledText.setOnClickListener { dismiss() }
    }

    override fun initData() {
        super.initData()
        setGravity(Gravity.CENTER)
    }

    override fun show() {
        super.show()
        binding.stateText.setText(
            when (state) {
                0 -> R.string.printer_state_no_paper
                1 -> R.string.printer_state_cover_open
                2 -> R.string.printer_state_overheat
                3 -> R.string.printer_state_low_battery
                5 -> R.string.printer_state_charging
                else -> R.string.printer_state_error
            }
        )
    }

    override fun getBindingLayoutId(): Int {
        return R.layout.dialog_printer_state
    }
}

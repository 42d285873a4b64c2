/*
 * A cancelable options sheet for a print-history entry that is placed at the bottom of the screen.
 * Its icon and three action texts are each wired to an AdjustmentsCompanion created with this
 * dialog and a code, and callback is kept on the dialog for those handlers to use.
 */
package dialog

import android.content.Context
import android.view.Gravity
import app.popup.BaseDialog
import app.wifi.callbacks.PrintHistoryCallback
import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.DialogPrintHistoryMoreOptionsBinding

class PrintHistoryMoreOptionsDialog(
    context: Context?
) : BaseDialog(context!!) {

    lateinit var binding: DialogPrintHistoryMoreOptionsBinding
    var callback: PrintHistoryCallback? = null

    override fun getBindingLayoutId(): Int {
        return R.layout.dialog_print_history_more_options
    }

    override fun initData() {
        super.initData()
        setGravity(Gravity.BOTTOM)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun initViews() {
        super.initViews()

        val binding = viewBind as DialogPrintHistoryMoreOptionsBinding
        this.binding = binding
        // The codes do not follow the view names: actionTextTwo uses 1, actionTextThree uses 2 and
        // actionTextOne uses 3.
        binding.imageViewIcon.setOnClickListener(AdjustmentsCompanion(this, 0))
        binding.actionTextTwo.setOnClickListener(AdjustmentsCompanion(this, 1))
        binding.actionTextThree.setOnClickListener(AdjustmentsCompanion(this, 2))
        binding.actionTextOne.setOnClickListener(AdjustmentsCompanion(this, 3))
    }
}

/*
 * Centered dialog telling the user they have too few lucky stars; it shows the count and closes
 * when the confirm text is tapped. Unlike the consume dialog, it also cancels on a touch outside.
 */
package dialogs.reward

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.DialogIxvaLiaInsufficientBinding
import app.popup.BaseDialog

public class IxvaLiaInsufficientDialog : BaseDialog {
    // The binding BaseDialog inflated from getBindingLayoutId(), whose root is the one shown.
    private val binding: DialogIxvaLiaInsufficientBinding by lazy {
        getViewBind<DialogIxvaLiaInsufficientBinding>()
    }

    private val count: Int

    public constructor(context: Context, count: Int) : super(context) {
        this.count = count
    }

    override fun getBindingLayoutId(): Int = R.layout.dialog_lucky_star_insufficient

    override fun initData() {
        super.initData()

        this.setGravity(Gravity.CENTER)
        this.setCancelable(true)
        this.setCanceledOnTouchOutside(true)
    }

    override fun initViews() {
        super.initViews()

        val decor =
            if (this.window == null) null else this.window?.getDecorView()
        var decorView = decor as? ViewGroup

        // Clipping is switched off on the decor so content may draw past the dialog's bounds.
        decorView?.apply {
            this.clipChildren = false
            this.clipToPadding = false
        }
        
        // Negative counts are shown as 0, e.g. -4 appears as 0 while 7 appears as 7.
        binding.messageText.text = this.context.getString(R.string.lucky_star_insufficient_message, if (count < 0) 0 else count)
        binding.confirmText.setOnClickListener {
            this.dismiss()
        }
        
    }
}

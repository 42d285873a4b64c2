/*
 * Dialog that asks the user to spend lucky stars, showing count as the price; it stays centered
 * and can be cancelled with back but not by touching outside. initViews wires the confirm button,
 * description and title to ConsumeClickListener with codes 0, 1 and 2. If hideButton is already
 * true at that point, the confirm button is hidden instead of wired.
 */
package dialogs.reward

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import callback.ConfirmCallback
import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.DialogIxvaLiaConsumeBinding
import app.popup.BaseDialog

public class IxvaLiaConsumeDialog : BaseDialog {
    
    // The binding BaseDialog inflated from getBindingLayoutId(), whose root is the one shown.
    val binding: DialogIxvaLiaConsumeBinding by lazy {
        getViewBind<DialogIxvaLiaConsumeBinding>()
    }


    val count: Int
    val listener: ConfirmCallback
    @JvmField var hideButton: Boolean = false

    public constructor(context: Context, count: Int, listener: ConfirmCallback) : super(context) {
        this.count = count
        this.listener = listener
    }

    override fun getBindingLayoutId(): Int = R.layout.dialog_lucky_star_consume

    override fun initData() {
        super.initData()
        
        this.setGravity(Gravity.CENTER)
        this.setCancelable(true)
        this.setCanceledOnTouchOutside(false)
    }

    override fun initViews() {
        super.initViews()
        
        val decor =
            if (this.window == null) null else this.window?.getDecorView()
        // Turning off clipping on the window's decor lets the dialog's content draw beyond its own
        // bounds.
        var decorView = decor as? ViewGroup
        
        
        decorView?.apply {
            this.clipChildren = false
            this.clipToPadding = false
        }
        
        binding.priceText.text = this.context.getString(R.string.lucky_star_consume_price, this.count)

        // hideButton is read only here, so setting it after initViews has run changes nothing.
        if (this.hideButton) {
            binding.confirmButton.visibility = View.GONE
        } else {
            binding.confirmButton.setOnClickListener(ConsumeClickListener(this, 0))
        }

        binding.descriptionText.setOnClickListener(ConsumeClickListener(this, 1))
        binding.titleText.setOnClickListener(ConsumeClickListener(this, 2))
        
        
    }
}

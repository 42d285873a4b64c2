/*
 * Shows the outcome of a recharge, either as a success card naming seconds or as a failure card
 * with a help image. show() sets padding, logo size and constraints to match success before
 * displaying, so success and seconds must be set first; the companion show() always builds the
 * failure card. Only the failure card starts a CountdownTimerAdapter, kept in timer, which dismiss
 * cancels. Back and outside touches do not close the dialog; tapping the result text does.
 */
package dialogs.reward

import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.DialogRechargeResultBinding
import app.popup.BaseDialog
import app.preview.CountdownTimerAdapter

public class RechargeResultDialog : BaseDialog {
    
    // The binding BaseDialog inflated from getBindingLayoutId(), whose root is the one shown.
    val binding: DialogRechargeResultBinding by lazy {
        getViewBind<DialogRechargeResultBinding>()
    }


    /**
     * Used only in the success text.
     */
    var seconds: Int = 0
    public var success: Boolean = true

    private var timer: CountDownTimer? = null

    public constructor(context: Context) : super(context)

    companion object {
        public fun show(context: Context) {
            with(RechargeResultDialog(context)) {
                success = false
                show()
            }
        }
    }

    public override fun getBindingLayoutId(): Int = R.layout.dialog_recharge_result

    /**
     * Cancelling here keeps the countdown from ticking after the dialog is closed, and clearing
     * the field lets a later show start a new one.
     */
    override fun dismiss() {
        timer?.cancel()
        timer = null
        super.dismiss()
    }
    
    override fun initData() {
        super.initData()
        
        this.setGravity(Gravity.CENTER)
        this.setCancelable(false)
        this.setCanceledOnTouchOutside(false)
    }

    override fun initViews() {
        super.initViews()
        
        val decor =
            if (this.window == null) null else this.window?.getDecorView()
        var decorView = decor as? ViewGroup
        
        decorView?.apply {
            this.clipChildren = false
            this.clipToPadding = false
        }

        // Clipping is off on both the decor and its content frame, so parts of the card can extend
        // past either parent.
        val contentDecor =
            this.window
                ?.decorView
                ?.findViewById<ViewGroup?>(android.R.id.content)
        contentDecor?.apply {
            this.clipChildren = false
            this.clipToPadding = false
        }

        binding.root.clipToOutline = true
        binding.tvResult.setOnClickListener {
            this.dismiss()
        }
    }

    override fun show() {
        val resource = this.context.resources
        val size: Int = resource.getDimensionPixelSize(
            if (success) R.dimen.dialog_recharge_logo else R.dimen.dialog_recharge_logo_small
        )
        // Top padding comes from a dimension on success and is 0 on failure; the other sides are
        // kept.
        binding.root.setPadding(
            binding.root.paddingLeft,
            if (success) resource.getDimensionPixelSize(R.dimen.dialog_lucky_star_favorite_margin) else 0,
            binding.root.paddingRight,
            binding.root.paddingBottom
        )

        val layoutParam = binding.ivWx.layoutParams as ConstraintLayout.LayoutParams
        layoutParam.width = size
        layoutParam.height = size
        // On success, the logo's top and bottom both point to first_image's top, which centres the
        // logo on that edge so it straddles it. On failure, only the top link stays and the logo
        // sits space_18 below that edge.
        layoutParam.topToTop = R.id.first_image

        if (success) {
            layoutParam.bottomToTop = R.id.first_image
            layoutParam.topMargin = 0
        } else {
            layoutParam.bottomToTop = ConstraintLayout.LayoutParams.UNSET
            layoutParam.topMargin = resource.getDimensionPixelSize(R.dimen.space_18)
        }

        binding.ivWx.layoutParams = layoutParam
        val textLayoutParam = binding.rechargeAmount.layoutParams as ConstraintLayout.LayoutParams
        
        // The unused constraint is reset to UNSET each time because the params object keeps values
        // from any earlier show.
        if (success) {
            textLayoutParam.topToTop = R.id.first_image
            textLayoutParam.topToBottom = ConstraintLayout.LayoutParams.UNSET
            textLayoutParam.topMargin = resource.getDimensionPixelSize(R.dimen.dialog_recharge_margin)
        } else {
            textLayoutParam.topToTop = ConstraintLayout.LayoutParams.UNSET
            textLayoutParam.topToBottom = R.id.bottom_line
            textLayoutParam.topMargin = resource.getDimensionPixelSize(R.dimen.dialog_enlarge_margin_55)
        }
        
        binding.rechargeAmount.layoutParams = textLayoutParam
        val messageLayout = binding.tvResult.layoutParams as ConstraintLayout.LayoutParams
        
        messageLayout.topMargin = if (success) resource.getDimensionPixelSize(R.dimen.dialog_lucky_star_margin) else resource.getDimensionPixelSize(R.dimen.dialog_recharge_failed_margin)
        binding.tvResult.layoutParams = messageLayout

        if (success) {
            binding.ivResult.setImageResource(R.drawable.ic_dialog_recharge_success)
            binding.ivWx.setImageResource(R.drawable.ic_vip_logo)
            binding.rechargeAmount.text = this.context.getString(R.string.dialog_recharge_success_content, seconds)
            binding.tvResult.text = this.getString(R.string.dialog_recharge_success_click)
        } else {
            binding.ivResult.setImageResource(R.drawable.ic_dialog_recharge_failed)
            binding.ivWx.setImageResource(R.drawable.ic_recharge_help)
            binding.rechargeAmount.text = this.getString(R.string.dialog_recharge_failed_content)
            binding.tvResult.text = this.context.getString(R.string.dialog_recharge_failed_tip, 3)
        }

        super.show()

        // The countdown starts only once a failure dialog is actually showing, and any earlier
        // timer is cancelled first so repeated show calls do not run two.
        if (isShowing() && !success) {
            timer?.cancel()
            timer = CountdownTimerAdapter(this, 7).start()
        }
            
    }

 
}

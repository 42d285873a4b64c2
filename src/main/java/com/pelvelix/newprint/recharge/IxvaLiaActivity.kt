/*
 * Shows a two-column grid of recharge products, puts the selected product's price on the subscribe
 * button, and handles the pay result that arrives as a sticky EventBus event. initView must run
 * first, because it assigns viewBind, which initListener, updatePriceText and onDestroy all read.
 * The fields selectedProduct, amount and resultPending are shared between selection, the
 * pay-result handler and sendPayResultEvent. The balance is refreshed in several places: in
 * initData, in every onResume after the first, and after a successful payment.
 */
package com.pelvelix.newprint.recharge

import app.device.callbacks.HelpLinkSpan
import app.wechat.PayResultEvent
import app.ixvalia.DeferredAction
import app.ixvalia.IxvaLiaClickListener
import app.ixvalia.IxvaLiaHelper
import app.ixvalia.IxvaLiaItemClickListener
import app.ixvalia.PayHelper
import app.ixvalia.PayResultCallback
import app.analytics.AnalyticsLogger
import app.analytics.EventPayload
import app.analytics.TrackEvent
import com.pelvelix.newprint.util.setNonFastClickListener
import dialogs.reward.RechargeResultDialog

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod

import androidx.recyclerview.widget.GridLayoutManager

import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.ActivityIxvaLiaBinding
import com.pelvelix.newprint.recharge.adapter.IxvaLiaProductAdapter
import com.dorvivia.api.ApiHelper
import com.dorvivia.api.bean.RechargeProduct

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** Lucky star recharge activity. */
class IxvaLiaActivity : InitActivity() {
    val productAdapter: IxvaLiaProductAdapter = IxvaLiaProductAdapter()
    val selectedIds: MutableSet<String> = LinkedHashSet()
    val items: MutableList<com.android.billingclient.api.Purchase> = ArrayList()
    // Named apart from BaseActivity.getViewBind() on the JVM, so the listeners can read it.
    @get:JvmName("ixvaLiaBinding")
    lateinit var viewBind: ActivityIxvaLiaBinding
    var selectedProduct: RechargeProduct? = null
    /**
     * The amount of the current purchase. On success it is shown as the dialog's seconds, and it
     * is the default amount for analytics.
     */
    var amount: Int = 0
    var pendingOrderId: String? = null

    /**
     * Guards the forced result reports. A forced report is logged only while this is true, and
     * sending one clears it, so one purchase yields at most one forced result.
     */
    var resultPending: Boolean = false
    /**
     * Starts as true, so the first onResume skips its refresh and does not repeat the balance
     * refresh that initData requests.
     */
    var skipNextRefresh: Boolean = true

    /**
     * Posted elsewhere and removed from the root view in onDestroy, so it cannot run after the
     * activity is gone.
     */
    val delayedRefreshTask: DeferredAction = DeferredAction(this)

    companion object {}

    override fun getPageEvent(): EventPayload {
        val params: Bundle = Bundle()
        val currentLang: String = PayHelper.currentLanguageCode()
        params.putString("lang", currentLang)
        return EventPayload(TrackEvent.page_lucky_star, params)
    }

    override fun getBindingLayoutId(): Int {
        return R.layout.activity_lucky_star
    }

    override fun initView() {
        viewBind = getViewBind() as ActivityIxvaLiaBinding
        viewBind.starList.layoutManager = GridLayoutManager(mContext, 2)
        viewBind.starList.adapter = productAdapter
        viewBind.starList.setNestedScrollingEnabled(false)
        viewBind.ruleText.text = "0"
        val userAgreementText: String = getString(R.string.label_user_agreement_2)
        val userAgreementSymbol: String = getString(R.string.label_user_agreement)
        val fullAgreementText: String = userAgreementText + userAgreementSymbol
        val spannableAgreement: SpannableString = SpannableString(fullAgreementText)
        // Finds the first occurrence of the symbol in the joined text. For example, "Read " +
        // "Agreement" gives 5, and the span covers 5 to 14. Because the symbol is appended, it is
        // always found, though earlier if the first string already contains it.
        val spanStartIndex: Int = fullAgreementText.indexOf(userAgreementSymbol)
        if (spanStartIndex >= 0) {
            val clickableSpan: HelpLinkSpan = HelpLinkSpan(this, 1)
            spannableAgreement.setSpan(
                clickableSpan,
                spanStartIndex,
                spanStartIndex + userAgreementSymbol.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        viewBind.tipText.text = spannableAgreement
        // LinkMovementMethod is what routes taps on the text to the span. A transparent highlight
        // hides the tint that would otherwise stay on the tapped range.
        viewBind.tipText.movementMethod = LinkMovementMethod.getInstance()
        viewBind.tipText.highlightColor = Color.TRANSPARENT
        updatePriceText()
    }

    /** Shows the price of the selected product on the subscribe button. */
    fun updatePriceText() {
        val product: RechargeProduct? = selectedProduct
        // With no product selected, or a blank formatted price, the button falls back to the plain
        // confirm label.
        val price: String = if (product == null) "" else product.formattedDisplayPrice
        val content: String
        if (price.isBlank()) {
            content = getString(R.string.btn_confirm)
        } else {
            content = getString(R.string.label_today_exchange_price, price)
        }
        viewBind.prizeText.text = content
    }

    override fun initListener() {
        viewBind.backImage.setOnClickListener(IxvaLiaClickListener(this, 0))
        viewBind.shareImage.setOnClickListener(IxvaLiaClickListener(this, 1))
        viewBind.drawButton.setOnClickListener(IxvaLiaClickListener(this, 2))
        productAdapter.setOnItemClickListener(IxvaLiaItemClickListener(this))
        viewBind.prizeText.setNonFastClickListener(IxvaLiaClickListener(this, 3))
    }

    override fun initData() {
        IxvaLiaHelper.refreshBalance(mContext, IxvaLiaItemClickListener(this))
        // The loading dialog is shown before the product request, which reports back through the
        // callback tagged 0.
        showLoadingDialog()
        ApiHelper.getInstance().getRechargeProducts(
            mContext, null, PayResultCallback(
                this,
                0
            )
        )
    }

    override fun onResume() {
        super.onResume()
        if (skipNextRefresh) {
            skipNextRefresh = false
            return
        }
        IxvaLiaHelper.refreshBalance(mContext, IxvaLiaItemClickListener(this))
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onWechatPayResult(result: PayResultEvent) {
        // Removing the sticky event stops it from being delivered again when a subscriber
        // registers later.
        EventBus.getDefault().removeStickyEvent(result)
        // An errCode of 0 is handled as success and -2 as cancellation; any other code is a
        // failure and reports "prepay_fail".
        when (result.errCode) {
            0 -> {
                sendPayResultEvent("success")
                val dialogSeconds: Int = amount
                val successDialog: RechargeResultDialog = RechargeResultDialog(this@IxvaLiaActivity)
                successDialog.success = true
                successDialog.seconds = dialogSeconds
                successDialog.show()
                // A successful payment changes the balance, so it is fetched again after the
                // dialog is shown.
                IxvaLiaHelper.refreshBalance(mContext, IxvaLiaItemClickListener(this))
            }

            -2 -> {
                sendPayResultEvent("cancel")
                showToast(R.string.label_payment_cancelled)
            }

            else -> {
                sendPayResultEvent("fail", "prepay_fail")
                RechargeResultDialog.show(this)
            }
        }
    }

    /**
     * Reports the pay result of a product. A forced report is only sent while a result is pending.
     */
    fun sendPayResultEvent(
        result: String,
        reason: String? = null,
        orderId: String? = selectedProduct?.productId,
        amountValue: Int = amount,
        force: Boolean = true
    ) {
        // The defaults are read at call time from selectedProduct and amount. With force true,
        // nothing is logged unless resultPending is set. With force false, the check on
        // resultPending is skipped. A null or blank orderId always logs nothing.
        if ((!force || resultPending) && orderId != null) {
            var safeOrderId: String? = orderId
            if (orderId.isBlank()) {
                safeOrderId = null
            }
            if (safeOrderId != null) {
                // An unforced report clears the pending flag only when it names the selected
                // product. For example, orderId "A" while "B" is selected logs the event but
                // leaves resultPending set.
                if (!force) {
                    if (safeOrderId == selectedProduct?.productId) {
                        resultPending = false
                    }
                } else {
                    resultPending = false
                }
                if (!safeOrderId.isBlank()) {
                    val eventParams: Bundle = PayHelper.buildPayBundle(amountValue, safeOrderId)
                    eventParams.putString("result", result)
                    if (reason != null && !reason.isBlank()) {
                        eventParams.putString("reason", reason)
                    }
                    AnalyticsLogger.logEnumEvent(TrackEvent.clk_lucky_star_pay_result, eventParams)
                }
            }
        }
    }

    override fun onDestroy() {
        // The check covers an activity destroyed before initView assigned the binding.
        if (this::viewBind.isInitialized) {
            viewBind.root.removeCallbacks(delayedRefreshTask)
        }
        super.onDestroy()
    }

    override fun setStatusBar() {
        super.setStatusBar()
        setRootViewFitsSystemWindows(true, true)
        window.navigationBarColor = Color.WHITE
    }
}

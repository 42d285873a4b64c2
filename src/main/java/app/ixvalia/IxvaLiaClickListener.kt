/*
 * Handles the lucky-star page buttons, with one listener instance per button chosen by the action
 * code it is given. Action 0 closes the page, 1 opens the detail page or the login page, and 2
 * toggles the agreement check. Any other value starts a purchase of the activity's selected
 * product, and the prepay response is handled by PayResultCallback in mode 2.
 */
package app.ixvalia

import app.analytics.AnalyticsLogger
import app.analytics.TrackEvent
import android.view.View
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.profile.login.LJLoginActivity
import com.pelvelix.newprint.recharge.IxvaLiaActivity
import com.dorvivia.api.ApiHelper
import app.prefs.AppUtil

/**
 * 幸运星页面按钮点击监听器, action: 0 返回, 1 明细, 2 切换勾选, 其余 支付
 */
class IxvaLiaClickListener(
    private val activity: IxvaLiaActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> activity.finish()
            1 -> {
                // Tourist sessions count as logged out, so they go to login just as anonymous
                // users do.
                if (AppState.isLogin && !AppUtil.getPrefBoolean(activity.mContext, "is_tourist")) {
                    // The balance is read back from the text shown in ruleText, so "120" passes
                    // 120, while empty or non-numeric text passes 0.
                    val balance = activity.viewBind.ruleText.text.toString().toIntOrNull() ?: 0
                    IxvaLiaDetailLauncher.start(activity, balance, 0)
                } else {
                    LJLoginActivity.start(activity.mContext)
                }
            }

            // Flips the checked state that the payment branch below reads before it allows a
            // purchase.
            2 -> activity.viewBind.drawButton.setCheck(!activity.viewBind.drawButton.checked)
            else -> {
                // Nothing is requested or logged until the agreement box is checked.
                if (!activity.viewBind.drawButton.checked) {
                    activity.showToast(R.string.please_check_agree)
                    return
                }

                val item = activity.selectedProduct
                if (item != null) {
                    val productId = item.productId
                    // A blank id is treated the same as a missing one, and no request is made.
                    if (productId == null || productId.isBlank()) {
                        activity.showToast(R.string.operation_failed)
                        return
                    }

                    if (AppState.isLogin && !AppUtil.getPrefBoolean(activity.mContext, "is_tourist")) {
                        val payProductId = item.productId
                        if (payProductId != null) {
                            // The bean amount and the pending flag are recorded on the activity
                            // before the prepay request starts.
                            activity.amount = item.beans
                            activity.resultPending = true
                            val beans = item.beans
                            if (!payProductId.isBlank()) {
                                // Logs the pay click with a bundle built from the bean count and
                                // the product id.
                                AnalyticsLogger.logEnumEvent(
                                    TrackEvent.clk_lucky_star_pay,
                                    PayHelper.buildPayBundle(beans, payProductId)
                                )
                            }
                        }
                        // amount is set again from the current selection, and it falls back to 0
                        // if nothing is selected.
                        activity.amount = activity.selectedProduct?.beans ?: 0
                        // This dialog is dismissed by PayResultCallback on both the success path
                        // and the error path.
                        activity.showLoadingDialog()
                        ApiHelper.getInstance().wechatPrepay(
                            activity.mContext,
                            item.productId,
                            PayResultCallback(activity, 2)
                        )
                    } else {
                        LJLoginActivity.start(activity.mContext)
                    }
                } else {
                    activity.showToast(R.string.operation_failed)
                }
            }
        }
    }
}

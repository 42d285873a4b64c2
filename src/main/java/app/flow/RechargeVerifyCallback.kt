package app.flow

import app.ixvalia.IxvaLiaHelper
import app.ixvalia.IxvaLiaItemClickListener
import com.android.billingclient.api.Purchase
import com.dorvivia.api.OnResultCallback
import com.pelvelix.newprint.recharge.IxvaLiaActivity
import dialogs.reward.RechargeResultDialog

/**
 * Answer of the server check of one pending purchase on the credits screen. A verified purchase
 * shows the success dialog with its credits and refreshes the balance; a refused one is reported
 * as verify_fail, and its token is freed so a later pass can check it again.
 */
class RechargeVerifyCallback(
    private val activity: IxvaLiaActivity,
    private val purchase: Purchase,
    private val token: String,
    private val productId: String,
    private val beans: Int,
) : OnResultCallback<Any?> {
    override fun onResult(code: Int, result: Any?) {
        activity.dismissLoadingDialog()
        activity.sendPayResultEvent("success", null, purchase.orderId ?: productId, beans, false)
        val dialog = RechargeResultDialog(activity)
        dialog.success = true
        dialog.seconds = beans
        dialog.show()
        IxvaLiaHelper.refreshBalance(activity.mContext, IxvaLiaItemClickListener(activity))
    }

    override fun onError(code: Int, msg: String) {
        activity.selectedIds.remove(token)
        activity.dismissLoadingDialog()
        activity.sendPayResultEvent("fail", "verify_fail", purchase.orderId ?: productId, beans, false)
        RechargeResultDialog.show(activity)
    }
}

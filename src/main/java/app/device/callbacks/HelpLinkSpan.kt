package app.device.callbacks

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.generated.AppConfig
import app.ixvalia.PayResultCallback
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.device.DeviceListActivity
import com.pelvelix.newprint.recharge.IxvaLiaActivity
import com.pelvelix.newprint.web.WebViewActivity
import com.dorvivia.api.ApiHelper

/**
 * mode picks the host: 0 expects a DeviceListActivity and any other value a IxvaLiaActivity.
 * Both methods cast to that type, so a mismatched activity throws ClassCastException.
 */
class HelpLinkSpan(val activity: InitActivity, val mode: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        when (mode) {
            0 -> {
                val listActivity = activity as DeviceListActivity
                listActivity.mode = ScanState.HELP
                listActivity.updateModeViews()
            }
            else -> {
                val starActivity = activity as IxvaLiaActivity
                val orderId = starActivity.pendingOrderId
                // A cached order id opens the web page straight away with the failed-payment
                // title. This needs the id to be non-null and not blank.
                if (orderId != null && !orderId.isBlank()) {
                    WebViewActivity.open(starActivity.mContext, orderId, starActivity.getString(R.string.payment_status_failed))
                } else {
                    // No link cached yet: look up the recharge article first
                    starActivity.showLoadingDialog()
                    ApiHelper.getInstance().getArticleList(starActivity.mContext, AppConfig.RECHARGE_ARTICLE_ID.toInt(), "", 1, PayResultCallback(starActivity, 1))
                }
            }
        }
    }

    /**
     * Both modes draw the link in grey_52 without an underline; only the activity cast differs.
     */
    override fun updateDrawState(ds: TextPaint) {
        when (mode) {
            0 -> {
                ds.color = (activity as DeviceListActivity).getColor(R.color.grey_52)
                ds.isUnderlineText = false
            }
            else -> {
                val starActivity = activity as IxvaLiaActivity
                ds.color = starActivity.resources.getColor(R.color.grey_52, activity.theme)
                ds.isUnderlineText = false
            }
        }
    }
}

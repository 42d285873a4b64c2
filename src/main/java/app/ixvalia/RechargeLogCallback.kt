/*
 * Fills the detail screen's log list from one server response. logType picks the kind: 0 means
 * earn logs, and any other value means usage logs. Each path first dismisses the loading dialog,
 * then maps every entry to an AmountEntry and replaces the adapter's list. On error the list is
 * cleared and a non-blank message is toasted.
 */
package app.ixvalia

import android.text.TextUtils
import app.amount.AmountEntry
import com.pelvelix.newprint.R
import com.pelvelix.newprint.recharge.IxvaLiaDetailActivity
import com.dorvivia.api.OnResultCallback
import com.dorvivia.api.bean.RechargeEarnLog
import com.dorvivia.api.bean.RechargeUsageLog

class RechargeLogCallback(
    private val activity: IxvaLiaDetailActivity,
    private val logType: Int
) : OnResultCallback<Any?> {
    override fun onResult(code: Int, data: Any?) {
        when (logType) {
            // The data is cast to the list type that matches logType, so this callback must be
            // paired with a request of the same type.
            0 -> onEarnLogsLoaded(data as List<RechargeEarnLog>?)
            else -> onUsageLogsLoaded(data as List<RechargeUsageLog>?)
        }
    }

    override fun onError(code: Int, message: String?) {
        when (logType) {
            0 -> onEarnLogsError(message)
            else -> onUsageLogsError(message)
        }
    }

    private fun onUsageLogsLoaded(usageLogs: List<RechargeUsageLog>?) {
        activity.dismissLoadingDialog()
        // A null list becomes empty, which clears the old rows.
        activity.logAdapter.setList(
            (usageLogs ?: emptyList()).map { log ->
                val featureCode = log.getFeatureCode()
                val featureName = log.getFeatureName()
                // Prefer the server-provided name, then the local string for the feature code
                val featureTitle = if (!featureName.isNullOrBlank()) {
                    featureName
                } else {
                    val titleRes = IxvaLiaHelper.featureNameRes[featureCode]
                    when {
                        titleRes != null -> activity.getString(titleRes)
                        // With no server name and no mapped string, a null code gives an empty
                        // title and an unknown code is shown raw.
                        featureCode == null -> ""
                        else -> featureCode
                    }
                }
                // Costs are negated for display: a cost of 5 shows "-5", and a cost of -3 (a
                // refund) shows "+3" with enabled set to true.
                val signedBeans = -log.getCostBeans()
                AmountEntry(
                    title = featureTitle,
                    subtitle = log.getCreateTime() ?: "",
                    amountText = if (signedBeans > 0) "+$signedBeans" else signedBeans.toString(),
                    count = log.getBalanceAfter(),
                    enabled = log.getCostBeans() < 0
                )
            }
        )
    }

    private fun onUsageLogsError(message: String?) {
        activity.dismissLoadingDialog()
        // The list is shared by both tabs, so it is emptied to keep the other tab's rows from
        // staying on screen.
        activity.logAdapter.setList(emptyList())
        if (!message.isNullOrBlank()) {
            activity.showToast(message)
        }
    }

    private fun onEarnLogsLoaded(earnLogs: List<RechargeEarnLog>?) {
        activity.dismissLoadingDialog()
        activity.logAdapter.setList(
            (earnLogs ?: emptyList()).map { log ->
                val beans = log.getBeans()
                AmountEntry(
                    title = when {
                        !log.getTitle().isNullOrBlank() -> log.getTitle()
                        TextUtils.equals(log.getEarnType(), "new_user_bonus") -> activity.getString(R.string.recharge_new_user_bonus)
                        else -> activity.getString(R.string.recharge_sign_in)
                    },
                    subtitle = log.getCreateTime() ?: "",
                    amountText = if (beans > 0) "+$beans" else beans.toString(),
                    count = log.getBalanceAfter(),
                    enabled = log.getBeans() >= 0
                )
            }
        )
    }

    private fun onEarnLogsError(message: String?) {
        activity.dismissLoadingDialog()
        activity.logAdapter.setList(emptyList())
        if (!message.isNullOrBlank()) {
            activity.showToast(message)
        }
    }
}

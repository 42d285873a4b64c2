/*
 * Decides whether a paid AI feature may run, using two cached values: a bean balance and the day's
 * free quota. It also fills the free-quota views on recharge screens. refreshBalance and
 * refreshDailyFree ask ApiHelper for fresh data through a TaggedCallbackRouter. When the user is
 * logged out, they instead reset the cache themselves and report 0 or null. Per-feature costs are
 * read from preferences keyed by feature code. runIfAffordable reads all three values and, once
 * all are known, runs the action, asks for confirmation or shows the insufficient-beans dialog.
 */
package app.ixvalia

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.callback3.MultiCallback
import app.prefs.AppUtil
import app.evmevel.TaggedCallbackRouter
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.App
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.base.InitActivity
import com.dorvivia.api.ApiHelper
import com.dorvivia.api.bean.RechargeAiDailyFree
import dialogs.reward.IxvaLiaConsumeDialog
import dialogs.reward.IxvaLiaInsufficientDialog

object IxvaLiaHelper {
    const val CUTOUT = "cutout"
    const val DOODLE = "doodle"
    const val ERROR_ALREADY_BUYOUT = 40008
    const val ERROR_INSUFFICIENT_BEANS = 40007
    const val LINE_ART = "line_art"
    const val PHOTO_ANSWER = "photo_answer"
    const val SKETCH_TO_IMAGE = "sketch_to_image"
    const val STREAM_TEXT = "stream_text"
    const val TATTOO_3D = "tattoo_3d"
    const val TATTOO_3D_BUYOUT = "tattoo_3d_buyout"
    const val TATTOO_3D_TRIAL = "tattoo_3d_trial"
    const val TEXT_TO_IMAGE = "text_to_image"

    /**
     * -1 means the balance is not loaded yet; runIfAffordable treats any negative value as unknown
     * and refreshes instead of deciding. A logged-out refreshBalance sets it to 0.
     */
    @Volatile
    var cachedBeans = -1

    /**
     * Null means not loaded or logged out; getFreeUsage then reports zero quota and
     * runIfAffordable refreshes before deciding.
     */
    @JvmField
    @Volatile
    var cachedFreeInfo: RechargeAiDailyFree? = null

    /**
     * Used by the usage log only when the server sends no feature name; a code missing from this
     * map is shown as the raw code.
     */
    val featureNameRes = mapOf(
        "doodle" to R.string.feature_doodle,
        "line_art" to R.string.feature_line_art,
        "text_to_image" to R.string.text_to_image,
        "sketch_to_image" to R.string.sketch_to_image,
        "cutout" to R.string.feature_cutout,
        "stream_text" to R.string.feature_stream_text,
        "photo_answer" to R.string.photo_answer,
        "tattoo_3d_trial" to R.string.qianzi_3d_trial,
        "tattoo_3d_buyout" to R.string.qianzi_3d_buyout
    )

    /**
     * Example: in the free period with used 2, total 5 and remaining 3, the label shows 2 of 5,
     * the row shows "Free: 3" and the limit view is hidden. Outside the free period the label, row
     * and days label are hidden and the limit view is shown.
     */
    @JvmStatic
    fun bindFreeQuota(
        activity: InitActivity,
        featureCode: String,
        freeQuotaLabel: TextView?,
        freeQuotaRow: View?,
        freeQuotaLimit: View?,
        remainingDaysLabel: TextView?,
        dailyFree: RechargeAiDailyFree?
    ) {
        // A null dailyFree counts as outside the free period.
        val inFreePeriod = dailyFree?.isInFreePeriod() == true
        // The period check uses the dailyFree argument, but the counts come from getFreeUsage,
        // which reads cachedFreeInfo.
        val usage = if (inFreePeriod) getFreeUsage(featureCode) else DailyFreeStatus(0, 0, 0)
        val remaining = usage.remaining
        val hasRemaining = inFreePeriod && remaining > 0
        val freeAmount = freeQuotaRow?.findViewById<TextView?>(R.id.free_quota_amount)
        freeQuotaLabel?.visibility = if (inFreePeriod) View.VISIBLE else View.GONE
        freeQuotaRow?.visibility = if (hasRemaining) View.VISIBLE else View.GONE
        if (inFreePeriod) {
            freeQuotaLabel?.text = activity.getString(R.string.recharge_free_quota_used, usage.used, usage.total)
            if (hasRemaining) freeAmount?.text = "Free: ${remaining}"
        }
        remainingDaysLabel?.visibility = if (inFreePeriod) View.VISIBLE else View.GONE
        // A negative day count is clamped to 0, and the same number picks the plural form and
        // fills it.
        if (inFreePeriod) maxOf(dailyFree?.getRemainDays() ?: 0, 0).let { remainingDaysLabel?.text = activity.resources.getQuantityString(R.plurals.recharge_remaining_days, it, it) }
        // This is always the inverse of the row: the limit shows whenever no free use is left,
        // including outside the free period.
        freeQuotaLimit?.visibility = if (hasRemaining) View.GONE else View.VISIBLE
    }

    fun runIfAffordable(
        activity: Activity,
        featureCode: String,
        action: () -> Unit
    ) {
        // A finishing or destroyed activity gets no dialog and no action.
        if (activity.isFinishing || activity.isDestroyed) return
        val requiredBeans = getFeatureCost(featureCode)
        val localBeans = cachedBeans
        val localFreeInfo = cachedFreeInfo
        // Costs, balance or free quota not known yet: load the free quota and retry
        if (localFreeInfo == null || requiredBeans < 0 || localBeans < 0) {
            refreshDailyFree(activity, IxvaLiaRetryCallback(activity, featureCode, action))
            return
        }
        // Free quota is checked before cost, so a feature with uses left runs without looking at
        // the balance.
        if (getFreeUsage(featureCode).remaining > 0) {
            action.invoke()
            return
        }
        when {
            // Example: cost 10 with balance 4 shows the insufficient dialog with 4. A cost of 0
            // skips both dialogs and runs at once.
            requiredBeans > 0 && localBeans < requiredBeans -> IxvaLiaInsufficientDialog(activity, localBeans).show()
            // Mode 0 of StarActionCallback stores the opt-out when the box is checked, then runs
            // the action.
            requiredBeans > 0 && !AppUtil.getPrefBoolean(getAppContext(), "lucky_star_dont_remind_consume") -> IxvaLiaConsumeDialog(activity, requiredBeans, StarActionCallback(0, action)).show()
            else -> action.invoke()
        }
    }

    fun featureCodeForType(type: Int?): String {
        // Only type 1 maps to sketch; every other value, including null, maps to text.
        return if (type == 1) "sketch_to_image" else "text_to_image"
    }

    @JvmStatic
    fun fetchFeatureCost(context: Context?, featureCode: String, onLoaded: CostCallback) {
        var activeContext = context
        // A null context falls back to the application context.
        if (activeContext == null) activeContext = getAppContext()
        ApiHelper.getInstance().getFeatureCosts(activeContext, featureCode, MultiCallback(11, featureCode, onLoaded))
    }

    @JvmStatic
    fun getFeatureCost(featureCode: String): Int {
        // A blank code reads as unknown cost, so runIfAffordable refreshes instead of running.
        if (featureCode.isBlank()) return -1
        // The key is "lucky_star_cost_" plus the code, with -1 when nothing is stored.
        return AppUtil.getPrefInt(getAppContext(), -1, "lucky_star_cost_$featureCode")
    }

    /** The cost used when the server gives none: the last stored one, -1 when unknown. */
    fun getDefaultCost(featureCode: String): Int = getFeatureCost(featureCode)

    @JvmStatic
    fun getFreeUsage(featureCode: String): DailyFreeStatus {
        val dailyFree = cachedFreeInfo
        // Outside the free period, with no cache, or with a blank code, the result is all zeros.
        if (dailyFree?.isInFreePeriod() != true || featureCode.isBlank()) {
            return DailyFreeStatus(0, 0, 0)
        }
        val group =
            dailyFree.getGroups().orEmpty().firstOrNull { it.getFeatureCodes()?.contains(featureCode) == true }
                ?: return DailyFreeStatus(0, 0, 0)
        // Negative server counts are clamped to 0.
        return DailyFreeStatus(
            maxOf(group.getUsed(), 0),
            maxOf(group.getDailyLimit(), 0),
            maxOf(group.getRemaining(), 0)
        )
    }

    @JvmStatic
    fun refreshBalance(context: Context?, callback: RechargeCountCallback?) {
        var activeContext = context
        if (activeContext == null) activeContext = getAppContext()
        // Logged out or with an empty token, 0 is reported at once and no request is made.
        if (!AppState.isLogin || TextUtils.isEmpty(AppState.mToken)) {
            cachedBeans = 0
            callback?.onCountChanged(0)
            return
        }
        ApiHelper.getInstance().getRechargeBalance(activeContext, TaggedCallbackRouter(callback, 28))
    }

    /** The AI screens ask for the day's free quota under this name; [callback] redraws them. */
    fun observeDailyFree(activity: Activity?, callback: DailyFreeCallback?) = refreshDailyFree(activity, callback)

    fun refreshDailyFree(activity: Activity?, callback: DailyFreeCallback?) {
        // Typed as ContextWrapper so either the Activity or the App instance fits.
        var activeContext: ContextWrapper? = activity
        if (activeContext == null) activeContext = getAppContext()
        // Logged out, the cache is cleared and null is reported at once, without a request.
        if (!AppState.isLogin || TextUtils.isEmpty(AppState.mToken)) {
            cachedFreeInfo = null
            callback?.onDailyFreeLoaded(null)
            return
        }
        ApiHelper.getInstance().getAiDailyFree(activeContext, TaggedCallbackRouter(callback, 29))
    }

    @JvmStatic
    fun showBeansDialog(activity: Activity, beans: Int) {
        if (activity.isFinishing || activity.isDestroyed) return
        // A negative balance is shown as 0.
        val beansSon = IxvaLiaInsufficientDialog(activity, if (beans >= 0) beans else 0)
        beansSon.show()
    }

    @JvmStatic
    fun getAppContext(): App = App.getContext()

    /**
     * Returns the same instance as getAppContext.
     */
    fun getApp(): App = getAppContext()
}

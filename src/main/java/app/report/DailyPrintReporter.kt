/*
 * Sends one daily-print report when the user is signed in, is not a tourist and has a token,
 * unless a stored reset time for the same user is still in the future. Once that time has passed,
 * both reset keys are removed and the report goes out with a fresh UUID.
 */
package app.report

import app.prefs.AppUtil
import com.pelvelix.newprint.base.App
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.lannorex.LannoRexCallback
import com.dorvivia.api.Api
import com.dorvivia.api.ApiHelper
import java.util.UUID

object DailyPrintReporter {

    @JvmStatic
    fun reportDailyPrintIfNeeded() {
        val ctx = App.context ?: return
        val isTourist: Boolean = AppUtil.getPrefBoolean(ctx, "is_tourist")
        if (isTourist) return
        val logged = AppState.isLogin
        if (!logged) return
        val token = AppState.mToken
        if (token == null || token.isBlank()) return
        val activity = App.context
        if (activity != null) {
            // A reset time of 0, or one stored for a different user, does not block the report.
            val resetAt = AppUtil.getPrefs(activity, null).getLong("daily_print_reset_at", 0L)
            if (resetAt > 0) {
                val resetUser = AppUtil.getPrefString(activity, null, "daily_print_reset_user", "")
                if (resetUser == resolveUserId()) {
                    if (System.currentTimeMillis() < resetAt) return
                    val current = App.context
                    if (current != null) {
                        AppUtil.removePref(current, "daily_print_reset_at")
                        AppUtil.removePref(current, "daily_print_reset_user")
                    }
                }
            }
        }

        val uniqueid = UUID.randomUUID().toString()
        val apiCtx = App.context ?: return
        val apiToken = (AppState.mToken ?: "").trim()
        if (apiToken.length > 0) {
            // A blank token leaves Api.TOKEN as it was.
            Api.TOKEN = apiToken
        }
        val h = ApiHelper.getInstance()
        h.reportDailyPrint(apiCtx, uniqueid, LannoRexCallback(apiCtx, 12))
    }

    /**
     * Uses the trimmed profile id, falls back to the trimmed token, and returns an empty string
     * when both are missing.
     */
    @JvmStatic
    fun resolveUserId(): String {
        val stored = AppState.getProfileId("")
        val id = stored.trim()
        if (id.length > 0) return id
        return (AppState.mToken ?: "").trim()
    }
}

/*
 * Fixed source and user-origin values sent when a ticket is created, plus a check that needs a
 * logged-in user not flagged as a tourist in preferences.
 */
package app.print.task

import android.content.Context
import app.prefs.AppUtil
import com.pelvelix.newprint.base.AppState

/** CyvoNor 工单的来源与用户来源标识。 */
object CyvoNorConfig {
    const val SOURCE_LUCK_JINGLE = "cyvonor"
    const val USER_FROM_LUCK_JINGLE = "2"

    /** 已登录且不是游客时返回 true */
    @JvmStatic
    fun isRealUser(context: Context): Boolean =
        AppState.isLogin && !AppUtil.getPrefBoolean(context, "is_tourist")
}

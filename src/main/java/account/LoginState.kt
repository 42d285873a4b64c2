package account

import android.content.Context
import app.prefs.AppUtil
import com.pelvelix.newprint.base.AppState

/** Whether a real account is signed in: a tourist session does not count. */
object LoginState {
    @JvmStatic
    fun isLoggedIn(context: Context?): Boolean =
        AppState.isLogin && !AppUtil.getPrefBoolean(context, "is_tourist")
}

package app.inbox

import android.content.Context
import com.pelvelix.newprint.base.AppState

/**
 * Login state for the inbox: notices belong to the signed-in account.
 */
object LoginChecker {
    @JvmStatic
    @JvmOverloads
    fun isLoggedIn(context: Context? = null): Boolean = AppState.isLogin

    /** The signed-in account's id, or null when nobody is signed in. */
    @JvmStatic
    fun getUserId(): String? = if (AppState.isLogin) AppState.getProfileId(null) else null
}

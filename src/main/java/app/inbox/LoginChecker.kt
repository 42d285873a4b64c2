package app.inbox

import android.content.Context
import com.pelvelix.newprint.base.AppState

/** The login the inbox works for: whether someone is logged in, and the user's numeric id. */
object LoginChecker {

    @JvmStatic
    fun isLoggedIn(): Boolean = AppState.isLogin

    @JvmStatic
    fun isLoggedIn(context: Context?): Boolean = AppState.isLogin

    /** The profile id as the inbox service takes it, or null without a (numeric) profile id. */
    @JvmStatic
    fun getUserId(): Long? = AppState.getProfileId("").trim().toLongOrNull()
}

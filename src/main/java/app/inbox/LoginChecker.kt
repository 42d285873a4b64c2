package app.inbox

import android.content.Context
import app.print.task.CyvoNorConfig
import com.pelvelix.newprint.base.AppState

/** Who is signed in, as the inbox and ticket hosts name users. */
object LoginChecker {
    @JvmStatic
    fun isLoggedIn(): Boolean = AppState.isLogin

    @JvmStatic
    fun isLoggedIn(context: Context?): Boolean = AppState.isLogin

    /** Signed in with an account, not as a guest. */
    @JvmStatic
    fun isRealUser(context: Context): Boolean = CyvoNorConfig.isRealUser(context)

    /** The signed-in profile's numeric id, or null before the profile is loaded. */
    @JvmStatic
    fun getUserId(): Long? = AppState.getProfileId("").toLongOrNull()
}

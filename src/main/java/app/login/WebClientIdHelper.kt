/*
 * Finds the web client id by resource name at runtime and uses it if it is not blank. Otherwise it
 * uses the placeholder resource, returning null if that is blank or still the placeholder value.
 */
package app.login

import androidx.activity.ComponentActivity
import com.pelvelix.newprint.R

object WebClientIdHelper {
    @JvmStatic
    fun getDefaultWebClientId(activity: ComponentActivity): String? {
        // getIdentifier returns 0 when no resource with that name exists, so the lookup is
        // skipped.
        val resId = activity.resources.getIdentifier(
            "default_web_client_id",
            "string",
            activity.packageName
        )
        if (resId != 0) {
            val value = activity.getString(resId)
            if (!value.isBlank()) return value
        }
        val fallback = activity.getString(R.string.default_web_client_id_placeholder)
        if (fallback.isBlank() || fallback == "REPLACE_WITH_WEB_CLIENT_ID") return null
        return fallback
    }
}

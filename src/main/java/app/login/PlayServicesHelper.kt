/*
 * Checks whether Google login can run and keeps one LoginResultHandler per login activity. Both
 * checks first look for a non-blank default web client id and then ask GoogleApiAvailability. As a
 * result, isPlayServicesAvailable is true exactly when getPlayServicesError returns null.
 */
package app.login

import androidx.activity.ComponentActivity
import com.pelvelix.newprint.R
import com.pelvelix.newprint.profile.login.LJLoginActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

object PlayServicesHelper {
    // Keyed by the activity's identity hash code
    val resultHandlers = mutableMapOf<Int, app.login.LoginResultHandler>()

    fun getPlayServicesError(activity: ComponentActivity): String? {
        val clientId = WebClientIdHelper.getDefaultWebClientId(activity)
        if (clientId.isNullOrBlank()) {
            // A missing client id takes precedence over the Play services state, so only its
            // message is returned.
            return activity.getString(R.string.google_login_no_client_id)
        }
        // Each known failure code maps to its own message, and any other non-success code gets
        // google_login_unavailable.
        val availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity)
        return when (availability) {
            ConnectionResult.SUCCESS -> null
            ConnectionResult.SERVICE_MISSING -> activity.getString(R.string.google_login_services_missing)
            ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED -> activity.getString(R.string.google_login_services_update)
            ConnectionResult.SERVICE_DISABLED -> activity.getString(R.string.google_login_services_disabled)
            else -> activity.getString(R.string.google_login_unavailable)
        }
    }

    fun isPlayServicesAvailable(activity: ComponentActivity): Boolean {
        val clientId = WebClientIdHelper.getDefaultWebClientId(activity)
        return clientId.isNullOrBlank().not() &&
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS
    }

    fun obtainResultHandler(activity: LJLoginActivity): app.login.LoginResultHandler {
        // getOrPut builds a handler only on the first call for an activity instance and returns
        // that same handler afterwards.
        return resultHandlers.getOrPut(System.identityHashCode(activity)) {
            app.login.LoginResultHandler(activity)
        }
    }
}

/*
 * Bridges picker results and window insets for the submit page. A single or multiple picked uri
 * result is forwarded to the activity's mediaPicker, if one exists. The insets handler pads the
 * root layout's bottom with the navigation bar height, stored in selectedIndex, and consumes the
 * insets.
 */
package app.print.task

import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.pelvelix.newprint.ticket.ServiceTicketSubmitActivity

// mode 0 receives a single picked uri, any other mode a list of picked uris.
class TicketSubmitWindowCallback(val activity: ServiceTicketSubmitActivity, val mode: Int) : ActivityResultCallback<Any?>, OnApplyWindowInsetsListener {
    override fun onActivityResult(result: Any?) {
        val act = activity
        when (mode) {
            // A null uri, for example after a cancelled pick, is passed through unchanged.
            0 -> act.mediaPicker?.handlePickedUri(result as Uri?)
            else -> {
                val uris = result as List<Uri>
                act.mediaPicker?.handlePickedUris(uris)
            }
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val nav = insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
        val act = activity
        // The navigation bar height is captured once and kept as bottom padding.
        if (act.selectedIndex < 0) {
            // For example, a 48px navigation bar gives 48 here, and later inset changes leave it
            // as 48.
            act.selectedIndex = nav.bottom
        }
        val viewBind = act.binding
        // Only the bottom padding is replaced; the other sides keep their values.
        viewBind.rootLayout.setPadding(viewBind.rootLayout.paddingLeft, viewBind.rootLayout.paddingTop, viewBind.rootLayout.paddingRight, act.selectedIndex)
        // System bar and IME insets are zeroed in the returned value, so child views do not apply
        // them again.
        return WindowInsetsCompat.Builder(insets)
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.NONE)
            .setInsets(WindowInsetsCompat.Type.ime(), Insets.NONE)
            .build()
    }
}

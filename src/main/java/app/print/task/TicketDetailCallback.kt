/*
 * Routes the album picker's result into the activity's mediaPicker and keeps the page content
 * above the soft keyboard. Mode 0 casts the result to a single Uri and any other mode to a list of
 * Uris. A null mediaPicker drops the result.
 */
package app.print.task

import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.pelvelix.newprint.ticket.ServiceTicketDetailActivity

/** 相册选择结果回调（mode 0 单选，其他多选），并按键盘高度调整底部内边距。 */
class TicketDetailCallback(
    val activity: ServiceTicketDetailActivity,
    val mode: Int,
) : ActivityResultCallback<Any?>, OnApplyWindowInsetsListener {
    override fun onActivityResult(result: Any?) {
        when (mode) {
            0 -> activity.mediaPicker?.handlePickedUri(result as Uri?)
            else -> activity.mediaPicker?.handlePickedUris(result as List<Uri>)
        }
    }

    override fun onApplyWindowInsets(
        v: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        activity.run {
            val imeHeight = windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            val navigationBarHeight = windowInsets.getInsetsIgnoringVisibility(
                WindowInsetsCompat.Type.navigationBars()
            ).bottom
            // For example, an IME inset of 900 px and a navigation bar of 120 px give 780 px of
            // bottom padding. With the keyboard hidden, 0 − 120 clamps to 0.
            val bottomPadding = (imeHeight - navigationBarHeight).coerceAtLeast(0)
            // The binding's root is the page's outer layout.
            viewBind.root.setPadding(
                viewBind.root.paddingLeft,
                viewBind.root.paddingTop,
                viewBind.root.paddingRight,
                bottomPadding
            )
        }
        // The insets are returned unchanged, not consumed, so child views still receive them.
        return windowInsets
    }
}

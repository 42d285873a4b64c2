/*
 * Takes the result of an inbox request and shows it in the home screen's category list. The mode
 * given at construction decides how the result is read. Mode 0 maps a category list into entries
 * and overlays the locally kept read state. Any other mode marks every type read and zeroes the
 * counts already shown. Each path, errors included, first checks that the activity is still alive
 * and then dismisses its loading dialog.
 */
package app.inbox

import com.pelvelix.newprint.R
import com.pelvelix.newprint.inbox.InboxHomeActivity
import com.dorvivia.api.OnResultCallback
import com.dorvivia.api.bean.InboxCategoryBean

class InboxHomeCallback(
    val activity: InboxHomeActivity,
    val mode: Int,
) : OnResultCallback<Any?> {
    override fun onResult(
        code: Int,
        any: Any?,
    ) {
        when (mode) {
            0 -> {
                val source =
                    @Suppress("UNCHECKED_CAST")
                    (any as List<InboxCategoryBean>?)
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.dismissLoadingDialog()
                    val categories = InboxUiMapper.buildCategories(source)
                    val merged = InboxReadCache.applyReadState(categories)
                    activity.categories = merged
                    activity.categoryAdapter.setList(merged)
                }
            }
            else -> {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.dismissLoadingDialog()
                    // Every category counts as read from now on.
                    for (type in InboxMessageType.values()) {
                        InboxReadCache.readTypes.add(type)
                    }
                    // Copies the current entries instead of rebuilding them, so previews and times
                    // stay and only the counts drop to 0.
                    val cleared = activity.categories.mapTo(ArrayList()) { it.copy(unreadCount = 0) }
                    activity.categories = cleared
                    activity.categoryAdapter.setList(cleared)
                }
            }
        }
    }

    override fun onError(
        code: Int,
        err: String?,
    ) {
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.dismissLoadingDialog()
            // A null or blank error text falls back to the string resource.
            val message = err?.takeUnless { it.isBlank() } ?: activity.getString(R.string.inbox_load_failed)
            activity.showToast(message)
        }
    }
}

/*
 * Implements a single one-argument function type whose branch is fixed at construction by an
 * integer selector, so one class serves as many different callbacks. Each branch casts the
 * captured target and the incoming value to the types it expects. It then updates that object's
 * state or UI, starts a screen, or returns a computed value. Branches with no meaningful result
 * return Unit, and a selector paired with the wrong target fails with ClassCastException at the
 * first cast.
 */
package app.callbacks

import android.content.Intent
import android.graphics.Bitmap
import com.pelvelix.newprint.R
import com.pelvelix.newprint.home.FlutterLabelEditorActivity
import com.pelvelix.newprint.home.fragment.LabelMaterialHomeFragment
import com.pelvelix.newprint.inbox.InboxHomeActivity
import com.pelvelix.newprint.inbox.InboxListActivity
import com.pelvelix.newprint.recharge.IxvaLiaActivity
import com.pelvelix.newprint.tattoo.TattooAdjustmentsActivity
import com.pelvelix.newprint.tattoo.TattooAiImageActivity
import com.pelvelix.newprint.tattoo.TattooAiPhotoGeneratorActivity
import com.pelvelix.newprint.tattoo.TattooAiResultActivity
import com.pelvelix.newprint.tattoo.util.BitmapUtils
import com.pelvelix.newprint.web.WebViewActivity
import com.dorvivia.api.ApiHelper
import com.dorvivia.common.print.adapter.PrintPreviewConstraintHeightAdapter
import app.kotlin.result.BoxedResult
import dev.steenbakker.mobile_scanner.MobileScanner
import app.home.tasks.FlutterLabelCompanion
import app.inbox.InboxCategoryUi
import app.inbox.InboxMessageType
import app.inbox.InboxMessageUi
import app.inbox.InboxNavigator
import app.inbox.InboxUiMapper
import app.inbox.LoginChecker
import app.inbox.UnreadBadge
import app.ixvalia.IxvaLiaDetailLauncher
import app.media.PrintHandler
import text.IndexedLookup

/**
 * Single-argument callback whose behaviour is chosen by [selector]; [target] is the captured receiver.
 */
class LambdaDispatcher(@JvmField val target: Any?, @JvmField val selector: Int) : (Any?) -> Any? {

    /**
     * The selector is read on every call, so an instance always takes the same branch, and value
     * must match that branch's cast or invoke throws.
     */
    override fun invoke(value: Any?): Any? {
        val v = target
        return when (selector) {
            // Builds "key=value" for a map entry, printing "(this Map)" wherever the key or value
            // is the target by identity, so a map that contains itself does not recurse into its
            // own toString. For example, the entry (target, 5) gives "(this Map)=5", and a null
            // key or value prints "null".
            0 -> {
                val e = value as Map.Entry<*, *>
                val key = e.key
                val entryValue = e.value
                StringBuilder()
                    .append(if (key === v) "(this Map)" else key.toString())
                    .append('=')
                    .append(if (entryValue !== v) entryValue.toString() else "(this Map)")
                    .toString()
            }
            // Returns whatever MobileScanner.o returns for the target and the Int code.
            1 -> {
                val code = value as Int
                MobileScanner.o(v as MobileScanner, code)
            }
            // Wraps the Boolean in BoxedResult, forwards it to the target function and discards
            // that function's return.
            2 -> {
                val it = value as Boolean
                (v as (Any?) -> Any?).invoke(BoxedResult(it))
                Unit
            }
            // Path and sourceBitmap are set before runImageProcessing so that processing works on
            // the newly chosen image.
            3 -> {
                val it = value as String
                val activity = v as TattooAdjustmentsActivity
                activity.path = it
                activity.sourceBitmap = BitmapUtils.decodeSampledBitmap(activity.mContext, it)
                activity.runImageProcessing()
                Unit
            }
            // Countdown ticks are ignored when negative or when the activity is finishing or
            // destroyed, so no view of a torn-down screen is touched; 3 shows "3", while -1 does
            // nothing.
            4 -> {
                val seconds = value as Int
                val activity = v as TattooAiImageActivity
                if (!activity.isFinishing && !activity.isDestroyed && seconds >= 0) {
                    activity.viewBinding.textButtonFirst.setText(seconds.toString())
                }
                Unit
            }
            // Uses the same guard as selector 4, but formats the count into a string resource for
            // the button label.
            5 -> {
                val seconds = value as Int
                val activity = v as TattooAiPhotoGeneratorActivity
                if (!activity.isFinishing && !activity.isDestroyed && seconds >= 0) {
                    val label = activity.getString(R.string.tattoo_generate_button_with_count, seconds.toString())
                    activity.viewBinding.generateButton.setText(label)
                }
                Unit
            }
            6 -> {
                val seconds = value as Int
                val activity = v as TattooAiResultActivity
                if (!activity.isFinishing && !activity.isDestroyed && seconds >= 0) {
                    // cachedCount changes only when the tick is shown, so it always matches the
                    // stars' value (tv_lucky_star_value, the binding's saveButton).
                    activity.cachedCount = seconds
                    activity.viewBinding.saveButton.setText(seconds.toString())
                }
                Unit
            }
            // The new size id is stored first because updateSizeLabel and loadTemplates(true) run
            // afterwards on the fragment's state.
            7 -> {
                val id = value as String
                val fragment = v as LabelMaterialHomeFragment
                fragment.sizeId = id
                fragment.updateSizeLabel()
                fragment.loadTemplates(true)
                Unit
            }
            8 -> {
                val b = value as Bitmap
                (v as PrintPreviewConstraintHeightAdapter.ViewHolder).setImage(b)
                Unit
            }
            // A category with unread items has its type added to UnreadBadge.hiddenIds before
            // launch, and the list screen is told through extra_clear_category to clear it; the
            // type travels as its enum name.
            9 -> {
                val item = value as InboxCategoryUi
                val activity = v as InboxHomeActivity
                val open = item.unreadCount > 0
                val type = item.type
                if (open) {
                    UnreadBadge.hiddenIds.add(type)
                }
                activity.startActivity(
                    Intent(activity, InboxListActivity::class.java)
                        .putExtra("extra_inbox_type", type.name)
                        .putExtra("extra_clear_category", open)
                )
                Unit
            }
            // Handles a tapped inbox message in two stages: it marks the message read, then
            // navigates.
            10 -> {
                val message = value as InboxMessageUi
                val activity = v as InboxListActivity
                // Only unread messages with a positive id are marked. The list is replaced by a
                // copy in which just that id is flipped and the adapter is refreshed at once,
                // while markNoticeRead reports it to the server, so the list does not wait for the
                // request.
                if (message.unread && message.id > 0L) {
                    val marked = activity.messages.map { if (it.id == message.id) it.copy(unread = false) else it }
                    activity.messages = marked
                    activity.messageAdapter.setList(marked)
                    ApiHelper.getInstance().markNoticeRead(
                        activity,
                        message.id,
                        LoginChecker.getUserId(),
                        null,
                        PrintHandler(23),
                    )
                }
                // Trimming and upper-casing let " n02 " match "N02".
                val bizType = message.bizType.trim().uppercase()
                // For N07 and N08 the extra argument is 1 or 2 only when isRead is exactly 0; null
                // or any other value passes null.
                val flag = message.isRead
                // Open the screen that matches the notice's business type
                when (bizType) {
                    "N01", "N11", "N12", "N13", "N14" -> InboxNavigator.openServiceTicket(activity, message)
                    "N02" -> IxvaLiaDetailLauncher.start(activity, 0, 0)
                    "N03" -> IxvaLiaDetailLauncher.start(activity, 0, 1)
                    "N04" -> FlutterLabelCompanion.openEditor(FlutterLabelEditorActivity.Companion, activity, "byMe", null, 8)
                    "N05" -> FlutterLabelCompanion.openEditor(FlutterLabelEditorActivity.Companion, activity, "withMe", null, 8)
                    "N06" -> FlutterLabelCompanion.openEditor(FlutterLabelEditorActivity.Companion, activity, "review", null, 8)
                    "N07" -> FlutterLabelCompanion.openEditor(FlutterLabelEditorActivity.Companion, activity, "review", if (flag != null && flag == 0) 1 else null, 8)
                    "N08" -> FlutterLabelCompanion.openEditor(FlutterLabelEditorActivity.Companion, activity, "review", if (flag != null && flag == 0) 2 else null, 8)
                    "N09" -> FlutterLabelCompanion.openEditor(FlutterLabelEditorActivity.Companion, activity, "review", null, 8)
                    "N10", "N15" -> activity.startActivity(Intent(activity, IxvaLiaActivity::class.java))
                    "N16" -> InboxNavigator.openInboxDetail(activity, message)
                    else -> when {
                        // Business types not listed fall back in order: system notices open the
                        // detail screen, FORM messages open a service ticket, and anything else
                        // opens actionUrl in a web view only if it starts with lowercase "http",
                        // otherwise nothing happens.
                        InboxUiMapper.isSystemNotice(message) -> InboxNavigator.openInboxDetail(activity, message)
                        message.type == InboxMessageType.FORM -> InboxNavigator.openServiceTicket(activity, message)
                        else -> {
                            val action = message.actionUrl.trim()
                            // The "http" prefix also accepts "https" URLs.
                            if (action.startsWith("http", false)) {
                                WebViewActivity.start(activity, action, message.title)
                            }
                        }
                    }
                }
                Unit
            }
            else -> {
                // Default for every other selector: returns the lookup's value at the Int index.
                val term = value as Int
                val builder = v as IndexedLookup
                builder.valueAt(term)
            }
        }
    }
}

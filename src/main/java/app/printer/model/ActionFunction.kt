package app.printer.model

import androidx.compose.runtime.MutableState
import app.ixvalia.IxvaLiaHelper
import app.tattoo.ai.TattooEditCallback
import com.pelvelix.newprint.tattoo.TattooEditPageActivity
import com.dorvivia.api.ApiHelper

/**
 * Callable whose meaning depends on variant; number and target are read differently in each
 * branch.
 */
class ActionFunction(
    val number: Int,
    val target: Any?,
    val variant: Int
) : (Any?) -> Any? {

    /**
     * Same as the primary constructor, with the first two arguments swapped.
     */
    constructor(target: Any?, number: Int, variant: Int) : this(number, target, variant)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(dest: Any?): Any? {
        return when (variant) {
            // Variant 0: number is the maximum accepted length; longer input leaves the state
            // unchanged.
            0 -> {
                val searchStr = dest as String
                // Only accept input up to the maximum length
                if (searchStr.length <= number) {
                    (target as MutableState<String>).value = searchStr
                }
                Unit
            }
            // Variant 1 was Compose's snapshot-list lambda merged into this class.
            // Variant 2 (a page bitmap for CommonPrintActivity) is built by nothing in the app: that
            // screen takes its page bitmaps in its own lambdas.
            else -> {
                val tattooEditCallback = target as TattooEditCallback
                val tattooEditPageActivity: TattooEditPageActivity = tattooEditCallback.activity
                val luckyBalance = tattooEditPageActivity.pendingCount
                val required = number
                // A cost of zero or less skips the balance check; otherwise the balance must be at
                // least number.
                if (required <= 0 || luckyBalance >= required) {
                    // While isTextEdit is set, further calls start no new trial request.
                    if (!tattooEditCallback.activity.isTextEdit) {
                        tattooEditCallback.activity.isTextEdit = true
                        tattooEditCallback.activity.showLoadingDialog()
                        ApiHelper.getInstance().tattoo3dTrial(
                            tattooEditCallback.activity,
                            TattooEditCallback(tattooEditCallback.activity, 5)
                        )
                    }
                } else {
                    // Balance too low: the beans dialog is shown with the current balance and no
                    // request is made.
                    IxvaLiaHelper.showBeansDialog(tattooEditPageActivity, luckyBalance)
                }
                Unit
            }
        }
    }
}

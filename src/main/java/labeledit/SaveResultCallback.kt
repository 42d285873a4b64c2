package labeledit

import com.pelvelix.newprint.R
import com.pelvelix.newprint.evmevel.ContinuousLabelEditActivity

/**
 * Receives the continuous label editor's save result, true when the record was stored. Kind 0 is a
 * new record, 1 an update; both close the editor on success and keep it open with a message on
 * failure, as the half-inch editor's save result does.
 */
class SaveResultCallback(private val activity: ContinuousLabelEditActivity, private val kind: Int) : Function1<Any?, Any> {

    override fun invoke(value: Any?): Any {
        activity.dismissLoadingDialog()
        if (value as Boolean) {
            activity.finish()
        } else {
            activity.showToast(R.string.save_fail)
        }
        return Unit
    }
}

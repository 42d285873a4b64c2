/*
 * Adapts an edit-screen result into a one-argument callback, with its behaviour fixed by the
 * action type given at construction. Types 0 and 1 read the value as a save outcome, and any other
 * type reads it as a picture path and opens free cropping for it.
 */
package app.evmevel

import com.pelvelix.newprint.R
import com.pelvelix.newprint.image.FreeCropActivity
import com.pelvelix.newprint.evmevel.EvmeVelEditActivity

class EvmeVelEditAction(private val activity: EvmeVelEditActivity, private val actionType: Int) : Function1<Any?, Any> {

    override fun invoke(value: Any?): Any {
        // The return value is always Unit, so callers get only the side effects.
        val result = Unit
        when (actionType) {
            0 -> {
                // A value that is not a Boolean throws ClassCastException here.
                val success = value as Boolean
                activity.dismissLoadingDialog()
                if (success) {
                    activity.finish()
                } else {
                    activity.showToast(R.string.save_fail)
                }
            }
            1 -> {
                val success = value as Boolean
                activity.dismissLoadingDialog()
                if (success) {
                    activity.finish()
                } else {
                    activity.showToast(R.string.save_fail)
                }
            }
            else -> {
                FreeCropActivity.start(activity, value as String, false, EvmeVelEditListener(activity, 26))
            }
        }
        return result
    }
}

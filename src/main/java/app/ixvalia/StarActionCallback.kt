/*
 * Receives the checkbox state from the consume confirmation dialog. In modes 0 and 1, a checked
 * box stores the don't-remind preference before the action runs; any other mode just runs the
 * action.
 */
package app.ixvalia

import app.prefs.AppUtil

class StarActionCallback(
    private val mode: Int,
    private val action: () -> Unit
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        when (mode) {
            0 -> {
                // Written before the action, so the next runIfAffordable call skips the confirm
                // dialog.
                if (checked) {
                    val helper = IxvaLiaHelper
                    AppUtil.putPrefBoolean(helper.getAppContext(), "lucky_star_dont_remind_consume", true)
                }
                action.invoke()
            }

            1 -> {
                if (checked) {
                    val helper = IxvaLiaHelper
                    AppUtil.putPrefBoolean(helper.getAppContext(), "lucky_star_dont_remind_consume", true)
                }
                action.invoke()
            }

            else -> {
                action.invoke()
            }
        }
    }
}

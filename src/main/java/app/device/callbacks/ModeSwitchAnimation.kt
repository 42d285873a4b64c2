package app.device.callbacks

import android.view.View
import android.view.animation.AlphaAnimation

/** The searching panel: fades in when it becomes the current one. */
class ModeSwitchAnimation(switcher: DeviceViewSwitcher, view: View?) : ModeSwitchAction(switcher, view, 2) {

    override fun show(visible: Boolean) {
        val wasVisible = view?.visibility == View.VISIBLE
        super.show(visible)
        if (visible && !wasVisible) {
            view?.startAnimation(AlphaAnimation(0f, 1f).apply { duration = 300 })
        }
    }
}

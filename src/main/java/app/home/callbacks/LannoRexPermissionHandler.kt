/*
 * Navigates only from onDenied: type 0 opens the image home screen and any other type opens the A4
 * image template screen, while onGranted does nothing.
 */
package app.home.callbacks

import com.pelvelix.newprint.home.paper.C50LannoRexFragment
import com.pelvelix.newprint.image.A4ImageTemplateActivity
import com.pelvelix.newprint.image.ImageHomeActivity
import app.list.PermissionAction

class LannoRexPermissionHandler(private val fragment: C50LannoRexFragment, private val type: Int) : PermissionAction {

    override fun onGranted(perms: List<String>) {
    }

    override fun onDenied(perms: List<String>) {
        when (type) {
            0 -> fragment.navigateTo(ImageHomeActivity::class.java)
            else -> fragment.navigateTo(A4ImageTemplateActivity::class.java)
        }
    }
}

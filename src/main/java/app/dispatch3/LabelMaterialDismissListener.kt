/*
 * Resets UI state when a popup closes, with type setting the class the owner must have. Types 0
 * and 1 expect the label material fragment, and any other type expects a LanguageSwitchDialog. A
 * mismatched owner throws ClassCastException.
 */
package app.dispatch3

import android.widget.PopupWindow
import com.pelvelix.newprint.home.fragment.LabelMaterialHomeFragment
import dialog.LanguageSwitchDialog

class LabelMaterialDismissListener(val owner: Any, val type: Int) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        when (type) {
            0 -> {
                val fragment = owner as LabelMaterialHomeFragment
                fragment.updateLeftTab(false)
                fragment.typePopup = null
            }
            1 -> {
                val fragment = owner as LabelMaterialHomeFragment
                fragment.updateRightTab(false)
                fragment.sizePopup = null
            }
            else -> {
                val dialog = owner as LanguageSwitchDialog
                dialog.binding.firstImageView.setRotationX(0.0f)
            }
        }
    }
}

/*
 * Toggles one of two filter popups for the label material screen, chosen by mode, and keeps at
 * most one of them open. A tap on a tab whose popup is showing only dismisses it. Otherwise the
 * other popup is dismissed and this tab is highlighted. A new popup is then filled from the
 * fragment's current data and selection and stored on the fragment. LabelMaterialDismissListener
 * clears the stored reference and the tab highlight when a popup closes.
 */
package app.dispatch3

import android.view.View
import app.callbacks.LambdaDispatcher
import app.device.callbacks.DispatchFunction
import app.tattoo.ai.ActionTask
import com.pelvelix.newprint.R
import com.pelvelix.newprint.home.fragment.LabelMaterialHomeFragment
import ui.labelpopup.ScenarioPopup
import ui.labelpopup.SizeFilterPopup

class LabelMaterialClickListener(val fragment: LabelMaterialHomeFragment, val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Mode 0 toggles the size filter popup, any other mode the scenario popup
        if (mode != 0) {
            // If typePopup exists but is not showing, control falls through and a new popup
            // replaces it.
            if (fragment.typePopup != null && fragment.typePopup?.isShowing == true) {
                fragment.typePopup?.dismiss()
                fragment.typePopup = null
                return
            }

            // Dismissing the size popup fires its dismiss listener, which resets the right tab.
            // Doing this before updateLeftTab leaves only the left tab highlighted.
            if (fragment.sizePopup != null) {
                fragment.sizePopup?.dismiss()
                fragment.sizePopup = null
            }

            fragment.updateLeftTab(true)

            val popup = ScenarioPopup(fragment.requireActivity())
            popup.selectedCategoryId = "all"
            popup.selectedSubId = "all"
            popup.data = emptyList()
            val scenarioCategories = fragment.scenarioCategories
            popup.data = scenarioCategories
            val tagId = fragment.tagId
            val categoryId = fragment.categoryId
            // The fragment's tagId and categoryId replace the "all" defaults set above.
            popup.selectedCategoryId = tagId
            popup.selectedSubId = categoryId
            popup.onSelected = DispatchFunction(fragment, 13)
            popup.setOnDismissListener(LabelMaterialDismissListener(fragment, 0))
            popup.setAnimationStyle(R.style.inverted_image_popup_anim_style)
            val actionTask = ActionTask(13, popup, fragment)
            // Posting to bottomDivider defers the task that holds the popup to a later main-thread
            // message, after the current click has been handled.
            fragment.viewBind.bottomDivider.post(actionTask)
            fragment.typePopup = popup

        } else {
            // Same toggle as the other branch: a showing size popup is only closed.
            if (fragment.sizePopup != null && fragment.sizePopup!!.isShowing) {
                fragment.sizePopup?.dismiss()
                fragment.sizePopup = null
                return
            }

            if (fragment.typePopup != null) {
                fragment.typePopup?.dismiss()
                fragment.typePopup = null
            }

            // The scenario popup is dismissed first, so its listener's left-tab reset runs before
            // the right tab is highlighted.
            fragment.updateRightTab(true)

            val popupWindow = SizeFilterPopup(fragment.requireActivity())
            popupWindow.selectedSizeId = "all"
            popupWindow.data = emptyList()
            val sizeOptions = fragment.sizeOptions
            popupWindow.data = sizeOptions
            val sizeId = fragment.sizeId
            popupWindow.selectedSizeId = sizeId
            popupWindow.callback = LambdaDispatcher(fragment, 7)
            popupWindow.setOnDismissListener(LabelMaterialDismissListener(fragment, 1))
            popupWindow.setAnimationStyle(R.style.inverted_image_popup_anim_style)
            val actionTask2 = ActionTask(14, popupWindow, fragment)
            fragment.viewBind.bottomDivider.post(actionTask2)
            fragment.sizePopup = popupWindow
        }
    }
}

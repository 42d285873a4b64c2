/*
 * Handles every click in LanguageSwitchDialog, choosing its behaviour from the action code it was
 * created with. Codes 0 and 2 close the dialog, code 1 toggles the language drop-down, and any
 * other code sends the dialog's selected language to the printer and then closes the dialog.
 */
package dialog

import android.view.View
import app.compat2.LanguageManager
import app.permission.PrinterManager
import app.wifi.callbacks.WifiPrintSettingCallback
import app.dispatch3.LabelMaterialDismissListener
import app.login.CallbackDispatcher
import com.pelvelix.newprint.R
import com.evrivia.sdk_new.device.PrinterHelper
import ui.popup.SelectLanguagePopup

class LanguageSwitchClickListener (
    val dialog: LanguageSwitchDialog,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                dialog.dismiss()
            }
            1 -> {
                val switchDialog = dialog
                val languageDialog = switchDialog.binding
                // The arrow is flipped first; if the drop-down was already open, it is flipped
                // back and the popup is dismissed and cleared, so the same view acts as an
                // open/close toggle.
                languageDialog.firstImageView.rotationX = 180.0f
                if (switchDialog.popup?.isShowing == true) {
                    languageDialog.firstImageView.rotationX = 0.0f
                    switchDialog.popup?.dismiss()
                    switchDialog.popup = null
                    return
                }
                // This reaches only a popup that still exists but is not showing; when popup is
                // null, the call does nothing.
                switchDialog.popup?.setOnDismissListener(LabelMaterialDismissListener(switchDialog, 2))
                val languageList = LanguageManager.languages
                // Selections from the drop-down go through a CallbackDispatcher with code 8, and
                // the list comes from LanguageManager.languages.
                val selectLanguagePopup = SelectLanguagePopup(switchDialog.getContext()).apply {
                    binding = CallbackDispatcher(switchDialog, 8)
                    items = languageList
                    animationStyle = R.style.AnimationDropDown2
                }
                switchDialog.popup = selectLanguagePopup
                // Anchored below the divider and shifted left by the qb_px_6 dimension in pixels.
                selectLanguagePopup?.showAsDropDown(languageDialog.divider, -app.generated.Sizes.dimenPx(switchDialog.getContext(), R.dimen.qb_px_6), 0)
            }
            2 -> {
                dialog.dismiss()
            }
            else -> {
                val switchDialog = dialog
                val language = switchDialog.language
                // The language, the device and the language's dictValue must all be non-null for a
                // command to be sent; if any is null, the click only closes the dialog.
                if (language != null) {
                    val device = switchDialog.device
                    if (device != null) {
                        val dictValue = language.dictValue
                        if (dictValue != null) {
                            PrinterManager.getInstance()
                            PrinterHelper.getInstance().setPrinterLanguage(dictValue, WifiPrintSettingCallback(device.activity, 5))
                        }
                    }
                }
                switchDialog.dismiss()
            }
        }
    }
}

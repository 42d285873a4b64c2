/*
 * A dialog that shows the current language and lets the user choose another one from a drop-down
 * before applying it to the printer. initData stores the current language and shows its name;
 * initViews routes four views to LanguageSwitchClickListener with codes 0 to 3. popup, language
 * and device are shared with that listener, which opens and closes the drop-down and sends the
 * chosen language.
 */
package dialog

import android.content.Context
import app.compat2.LanguageManager
import app.popup.BaseDialog
import app.wifi.callbacks.WifiPrintSettingCallback
import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.DialogLanguageSwitchBinding
import com.pelvelix.newprint.language.Language
import ui.popup.SelectLanguagePopup

class LanguageSwitchDialog(
    context: Context?
) : BaseDialog(context!!) {

    lateinit var binding: DialogLanguageSwitchBinding
    /**
     * Holds the drop-down only while it exists; the toggle click sets it to null after dismissing
     * it.
     */
    var popup: SelectLanguagePopup? = null
    /**
     * Starts as the current language from LanguageManager and is the value that the confirm action
     * (code 3) sends to the printer.
     */
    var language: Language? = null
    internal var device: WifiPrintSettingCallback? = null

    override fun getBindingLayoutId(): Int {
        return R.layout.dialog_language_switch
    }

    override fun initData() {
        super.initData()
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        val cur = LanguageManager.currentLanguage(context)
        language = cur
        // If LanguageManager reports no current language, the label keeps the text it had in the
        // layout.
        if (cur != null) {
            binding.thirdTextView.text = cur.name
        }
    }

    override fun initViews() {
        super.initViews()
        val binding = viewBind as DialogLanguageSwitchBinding
        this.binding = binding
        binding.secondImageView.setOnClickListener(
            LanguageSwitchClickListener(
                this,
                0
            )
        )
        binding.divider.setOnClickListener(
            LanguageSwitchClickListener(
                this,
                1
            )
        )
        binding.firstTextView.setOnClickListener(
            LanguageSwitchClickListener(
                this,
                2
            )
        )
        binding.secondTextView.setOnClickListener(
            LanguageSwitchClickListener(
                this,
                3
            )
        )
    }


}

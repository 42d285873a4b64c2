/*
 * Screen for editing paper attributes (type, width, height, auto height) of a PrintParamAttribute
 * passed in an Intent extra. start launches it for a result through the caller's listener. The
 * attribute is read in onNewIntent, shown in the attribute view by showAttributeData, and written
 * back from the view in onSure before it is returned with RESULT_OK. Density and speed controls
 * are hidden on this screen.
 */
package com.pelvelix.newprint.print.newparam

import android.app.Activity
import android.content.Intent
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.CommonActivityPrintParamSettingBinding
import com.pelvelix.newprint.print.newparam.item.callback.PrintParamAttribute
import app.result.ActivityResultListener

class PrintParamAttributeActivity : InitActivity() {

    private lateinit var viewBind: CommonActivityPrintParamSettingBinding
    private lateinit var attributeView: PrintParamAttributeView

    /**
     * Filled only in onNewIntent; while null, showAttributeData leaves the view untouched.
     */
    private var attribute: PrintParamAttribute? = null

    override fun getBindingLayoutId(): Int = R.layout.common_activity_print_param_setting

    override fun initData() {
        showAttributeData()
    }

    override fun initView() {
        viewBind = getViewBind() as CommonActivityPrintParamSettingBinding
        attributeView = viewBind.paramAttributeView

        viewBind.backImage.setOnClickListener { finish() }
        viewBind.themeTextView.setOnClickListener { onSure() }

        attributeView.showDensityView(false)
        attributeView.showSpeedView(false)
    }

    override fun initListener() {}

    /**
     * A missing extra or one of another type leaves attribute null.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val obj = intent.getSerializableExtra("attribute")
        attribute = if (obj is PrintParamAttribute) obj else null
    }

    fun onSure() {
        // Only paper type, width, height and auto height are copied back; other fields keep their
        // incoming values.
        attribute?.paperType = attributeView!!.paperType
        attribute?.paperWidth = attributeView!!.paperWidth
        attribute?.paperHeight = attributeView!!.paperHeight
        attribute?.isPaperAutoHeight = attributeView!!.isAutoHeight
        val intent = Intent()
        // With a null attribute the result is still RESULT_OK, carrying a null extra.
        intent.putExtra("attribute", attribute)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun showAttributeData() {
        val p_attribute = attribute
        if (p_attribute == null) {
            return
        }
        val type = p_attribute.paperType

        // Supported types are set before the default type so the default can be chosen among them.
        attributeView.setSupportPaperType(p_attribute.supportPaperTypeList)
        attributeView.setDefaultPaperType(type)

        val width = p_attribute.paperWidth
        val height = p_attribute.paperHeight
        val autoHeight = p_attribute.isPaperAutoHeight
        attributeView.setDefaultPaperSize(width, height, autoHeight)
    }

    companion object {

        /**
         * The attribute goes in under the same "attribute" key that onNewIntent and onSure use.
         */
        fun start(activity: InitActivity, p_attribute: PrintParamAttribute?, callback: ActivityResultListener) {
            val intent = Intent(activity, PrintParamAttributeActivity::class.java)
            intent.putExtra("attribute", p_attribute)
            activity.startActivityForResult(intent, callback)
        }
    }
}

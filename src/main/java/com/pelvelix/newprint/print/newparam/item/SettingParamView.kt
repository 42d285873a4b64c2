package com.pelvelix.newprint.print.newparam.item

import android.content.Context
import android.content.Intent
import android.util.AttributeSet

import androidx.compose.runtime.internal.StabilityInferred

import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.CommonLayoutPrintParamSettingBinding
import com.pelvelix.newprint.print.dialog.ChoosePaperTypeDialog
import com.pelvelix.newprint.print.helper.PaperTypeIconHelper
import com.pelvelix.newprint.print.newparam.PrintParamAttributeActivity
import com.pelvelix.newprint.print.newparam.bean.UnitSize
import com.pelvelix.newprint.print.newparam.item.callback.AttributeChangeCallback
import com.pelvelix.newprint.print.newparam.item.callback.PrintParamAttribute

import printer.PaperConfigLoader
import printer.PaperConfig

import app.result.ActivityResultListener

/**
 * Paper setting row: shows the size and type icon of `attribute`, and on tap opens either the
 * paper dialog or the attribute page, depending on PaperConfig.
 */
@StabilityInferred(parameters = 0)
class SettingParamView : BaseParamView {
    private lateinit var viewBind: CommonLayoutPrintParamSettingBinding
    var attribute: PrintParamAttribute? = null
    var callback: AttributeChangeCallback? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The chosen values are written into the same attribute object the view holds, then re-shown
     * and dispatched to the callback.
     */
    private fun openChoosePaperDialog(attribute: PrintParamAttribute) {
        ChoosePaperTypeDialog(
            context,
            true,
            false,
            attribute.paperType,
            attribute.paperWidth,
            attribute.paperHeight,
            attribute.isPaperAutoHeight
        ) { t, i, i2, b ->
            attribute.paperType = t
            attribute.paperWidth = i
            attribute.paperHeight = i2
            attribute.isPaperAutoHeight = b
            setAttribute(attribute, true)
        }.show()
    }

    private fun openLegacyAttributePage(attribute: PrintParamAttribute) {
        // When the view is not hosted by an InitActivity, the tap does nothing.
        val activity = context as? InitActivity ?: return
        PrintParamAttributeActivity.start(activity, attribute, object : ActivityResultListener {
            override fun onResultOK(data: Intent) {
                // A result without a PrintParamAttribute under "attribute" is ignored. Only the
                // four paper fields are copied; other fields of the held attribute stay as they
                // were.
                val result = data.getSerializableExtra("attribute") as? PrintParamAttribute ?: return
                attribute.paperType = result.paperType
                attribute.paperWidth = result.paperWidth
                attribute.paperHeight = result.paperHeight
                attribute.isPaperAutoHeight = result.isPaperAutoHeight
                setAttribute(attribute, true)
            }

            override fun onResultCanceled(data: Intent?) {
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.common_layout_print_param_setting
    }

    override fun initView() {
        viewBind = getViewBind() as CommonLayoutPrintParamSettingBinding
        viewBind.constraintLayout.setOnClickListener {
            // Taps before an attribute has been set are ignored.
            val attribute = attribute ?: return@setOnClickListener
            // The config is loaded before PaperConfig is queried.
            PaperConfigLoader.ensureLoaded()
            if (PaperConfig.useChoosePaperDialog()) {
                openChoosePaperDialog(attribute)
            } else {
                openLegacyAttributePage(attribute)
            }
        }
    }

    override fun initData() {
        super.initData()
        showAttribute(attribute)
    }

    private fun showAttribute(attribute: PrintParamAttribute?) {
        attribute ?: return
        val paperType = attribute.paperType
        // Both dimensions are read as millimetres, so width and height share one unit.
        val paperWidthSize = UnitSize.newSizeMm(attribute.paperWidth)
        val paperHeightSize = UnitSize.newSizeMm(attribute.paperHeight)
        val builder = StringBuilder()
        // Roll papers with automatic height only show their width
        if ((paperType == "roll" ||
                paperType == "water_printer" ||
                paperType == "roll_tattoo") && attribute.isPaperAutoHeight
        ) {
            builder.append(paperWidthSize.valueText)
            builder.append(paperWidthSize.unitType)
        } else {
            // For example, value texts "50" and "30" give "50*30", followed by the width's unit
            // text.
            builder.append(paperWidthSize.valueText)
            builder.append("*")
            builder.append(paperHeightSize.valueText)
            builder.append(paperWidthSize.unitType)
        }
        viewBind.drawableTextView.text = builder.toString()
        showPaperTypeIcon(paperType)
    }

    private fun showPaperTypeIcon(paperType: String?) {
        // Null or unknown paper types fall back to the small roll icon.
        val drawableId: Int = when (paperType) {
            "a4_single" -> R.drawable.ic_print_paper_type_a4
            "roll" -> PaperTypeIconHelper.rollIconSmall()
            "roll_tattoo" -> R.drawable.ic_print_paper_type_tattoo
            "water_printer" -> R.drawable.ic_print_paper_type_waterprinter
            "sheet_label" -> R.drawable.ic_print_paper_type_sheet_label
            "water_printer_single" -> R.drawable.ic_print_paper_type_waterprinter_single
            "tattoo" -> R.drawable.ic_print_paper_type_wood
            "fold" -> R.drawable.ic_print_paper_type_fold
            "black_label" -> R.drawable.ic_print_paper_type_black_label
            "normal_label" -> R.drawable.ic_print_paper_type_normal_label
            else -> PaperTypeIconHelper.rollIconSmall()
        }
        viewBind.drawableTextView.setDrawable(drawableId)
        viewBind.drawableTextView.setCheck(true)
    }

    /**
     * Pass dispatch = false when syncing from outside, so the callback is not echoed. A null
     * attribute is stored, but the last shown values stay on screen.
     */
    fun setAttribute(attribute: PrintParamAttribute?, dispatch: Boolean) {
        this.attribute = attribute
        showAttribute(attribute)
        if (dispatch) {
            callback?.onAttributeChange(attribute)
        }
    }
}

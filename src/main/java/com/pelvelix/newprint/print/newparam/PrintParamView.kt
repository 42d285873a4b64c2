/*
 * Hosts the full set of print parameter controls from one layout and turns them into a
 * PrintParamData on demand. Each constructor wires the density and speed controls so that a change
 * is written into the setting control's current attribute and sent to the printer. It also shows
 * the speed control only when the printer reports speed support. Paper type decides which feed and
 * offset controls are visible through initByAttribute, which runs both when a default attribute is
 * applied and whenever the setting control reports a new attribute. Most other methods either set
 * a control's starting value with false as the last argument or pass an outside callback straight
 * to one control.
 */
package com.pelvelix.newprint.print.newparam

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.kotlin.result.RuntimeMarker
import app.permission.PrinterManager
import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.CommonLayoutPrintParamBinding
import com.pelvelix.newprint.print.newparam.item.callback.AlignCallback
import com.pelvelix.newprint.print.newparam.item.callback.AttributeChangeCallback
import com.pelvelix.newprint.print.newparam.item.callback.DensityChangeCallback
import com.pelvelix.newprint.print.newparam.item.callback.PageLayoutCallback
import com.pelvelix.newprint.print.newparam.item.callback.PrintModeCallback
import com.pelvelix.newprint.print.newparam.item.callback.PrintOffsetCallback
import com.pelvelix.newprint.print.newparam.item.callback.PrintParamAttribute
import com.pelvelix.newprint.print.newparam.item.callback.RangeChangeCallback
import com.pelvelix.newprint.print.newparam.item.callback.RotateCallback
import com.pelvelix.newprint.print.newparam.item.callback.SpeedChangeCallback
import com.dorvivia.common.print.bean.PrintParamData

class PrintParamView : LinearLayout {
    private val viewBind = DataBindingUtil.inflate<CommonLayoutPrintParamBinding>(LayoutInflater.from(context), R.layout.common_layout_print_param, this, true)

    /**
     * Read only inside initByAttribute for roll paper, so it must be set before an attribute is
     * applied for the feed control to appear. Changing it later does not update visibility until
     * the next attribute arrives.
     */
    private var showSetPaperFeed = false

    constructor(context: Context) : super(context) {
        // density / speed 改变时同步到当前属性和打印机
        val densityCallback = object : DensityChangeCallback {
            override fun onDensityChange(density: Int) {
                // If the setting control has no attribute yet, the write is skipped, but the
                // printer still receives the density.
                viewBind.setting.attribute?.density = density
                PrinterManager.setDensity(density, null)
            }
        }
        viewBind.density.callback = densityCallback

        viewBind.speed.callback = object : SpeedChangeCallback {
            override fun onSpeedChange(speed: Int) {
                viewBind.setting.attribute?.speed = speed
                // The speed is stored in the attribute regardless, but it is only sent to the
                // printer when the printer reports speed support.
                if (PrinterManager.supportsSetSpeed()) {
                    PrinterManager.setSpeed(speed, null)
                }
            }
        }

        // Evaluated once at construction. setDefaultAttribute evaluates it again, so support that
        // changes later only shows up after a new default attribute is applied.
        viewBind.speed.visibility = if (PrinterManager.supportsSetSpeed()) VISIBLE else GONE
    }

    /**
     * Repeats the first constructor's wiring, so a change to the density or speed handling has to
     * be made in all four constructors.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val densityCallback = object : DensityChangeCallback {
            override fun onDensityChange(density: Int) {
                viewBind.setting.attribute?.density = density
                PrinterManager.setDensity(density, null)
            }
        }
        viewBind.density.callback = densityCallback

        viewBind.speed.callback = object : SpeedChangeCallback {
            override fun onSpeedChange(speed: Int) {
                viewBind.setting.attribute?.speed = speed
                if (PrinterManager.supportsSetSpeed()) {
                    PrinterManager.setSpeed(speed, null)
                }
            }
        }

        viewBind.speed.visibility = if (PrinterManager.supportsSetSpeed()) VISIBLE else GONE
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val densityCallback = object : DensityChangeCallback {
            override fun onDensityChange(density: Int) {
                viewBind.setting.attribute?.density = density
                PrinterManager.setDensity(density, null)
            }
        }
        viewBind.density.callback = densityCallback

        viewBind.speed.callback = object : SpeedChangeCallback {
            override fun onSpeedChange(speed: Int) {
                viewBind.setting.attribute?.speed = speed
                if (PrinterManager.supportsSetSpeed()) {
                    PrinterManager.setSpeed(speed, null)
                }
            }
        }

        viewBind.speed.visibility = if (PrinterManager.supportsSetSpeed()) VISIBLE else GONE
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        val densityCallback = object : DensityChangeCallback {
            override fun onDensityChange(density: Int) {
                viewBind.setting.attribute?.density = density
                PrinterManager.setDensity(density, null)
            }
        }
        viewBind.density.callback = densityCallback

        viewBind.speed.callback = object : SpeedChangeCallback {
            override fun onSpeedChange(speed: Int) {
                viewBind.setting.attribute?.speed = speed
                if (PrinterManager.supportsSetSpeed()) {
                    PrinterManager.setSpeed(speed, null)
                }
            }
        }

        viewBind.speed.visibility = if (PrinterManager.supportsSetSpeed()) VISIBLE else GONE
    }

    val count: Int
        get() = viewBind.printCount.count
    val paperFeedValue: Int
        get() = viewBind.paperFeed.paperFeedValue

    /**
     * Builds a new object on every read from the controls' current values. When the setting
     * control holds no attribute, a fresh PrintParamAttribute is used, so the result's attribute
     * is never null.
     */
    val paramData: PrintParamData
        get() = PrintParamData().apply {
            imageGravity = viewBind.align.align
            fitType = viewBind.pageLayout.fitType
            imageMode = viewBind.printMode.mode
            topOffset = viewBind.topOffset.value
            leftOffset = viewBind.leftOffset.value
            attribute = viewBind.setting.attribute ?: PrintParamAttribute()
        }

    fun setAlignCallback(callback: AlignCallback) {
        viewBind.align.callback = callback
    }

    fun setDefaultAlign(align: Int) {
        viewBind.align.setAlign(align, false)
    }

    fun setDefaultAttribute(attribute: PrintParamAttribute, isNotifyAttributeEven: Boolean = false) {
        // Visibility is set from the paper type first. Then the setting control receives the
        // attribute with the caller's notify flag, while density and speed are always loaded with
        // false.
        this.initByAttribute(attribute, isNotifyAttributeEven)
        viewBind.setting.setAttribute(attribute, isNotifyAttributeEven)
        viewBind.density.setDensity(attribute.density, false)
        viewBind.speed.setSpeed(attribute.speed, false)
        viewBind.speed.visibility = if (PrinterManager.supportsSetSpeed()) VISIBLE else GONE
    }

    fun setDefaultFitType(fitType: Int, fitValue: Float) {
        viewBind.pageLayout.setFitType(fitType, fitValue, false)
    }

    @RuntimeMarker
    fun setDefaultPageRange(pageSize: Int, start: Int, end: Int) {
        // pageSize is assigned before setPageRange, so the range is applied with the new page
        // count already in place.
        viewBind.printRange.pageSize = pageSize
        viewBind.printRange.setPageRange(start, end, false)
    }

    fun setDefaultPrintMode(mode: Int) {
        viewBind.printMode.setPrintMode(mode, false)
    }

    fun setLeftOffsetCallback(callback: PrintOffsetCallback) {
        viewBind.leftOffset.callback = callback
    }

    fun setOffsetValue(topOffset: Float, leftOffset: Float) {
        // Assigned directly with no false flag, unlike the other default setters. paramData later
        // reads these same values back as topOffset and leftOffset.
        viewBind.topOffset.value = topOffset
        viewBind.leftOffset.value = leftOffset
    }

    fun setPageLayoutCallback(callback: PageLayoutCallback) {
        viewBind.pageLayout.callback = callback
    }

    fun setPaperFeedValue(value: Int) {
        viewBind.paperFeed.setPaperFeedValue(value, false)
    }

    fun setPrintAttributeCallback(attributeCallback: AttributeChangeCallback?) {
        // Wraps the outside callback so the view first re-applies paper-type visibility, passing
        // true, and only then forwards the attribute. A null argument still installs the wrapper,
        // which keeps visibility in step with the setting control.
        val callback = object : AttributeChangeCallback {
            override fun onAttributeChange(attribute: PrintParamAttribute) {
                initByAttribute(attribute, true)
                attributeCallback?.onAttributeChange(attribute)
            }
        }
        viewBind.setting.callback = callback
    }

    fun setPrintModeCallback(callback: PrintModeCallback) {
        viewBind.printMode.callback = callback
    }

    fun setPrintModeImage(image: String?) {
        viewBind.printMode.setImage(image)
    }

    fun setPrintRangeCallback(callback: RangeChangeCallback) {
        viewBind.printRange.callback = callback
    }

    fun setRotateCallback(callback: RotateCallback) {
        viewBind.rotate.callback = callback
    }

    fun setShowSetFeedPaperDistance(showSetFeedPaperDistance: Boolean) {
        this.showSetPaperFeed = showSetFeedPaperDistance
    }

    fun setTopOffsetCallback(callback: PrintOffsetCallback) {
        viewBind.topOffset.callback = callback
    }

    fun showSelectPages(selectPapers: List<Int>) {
        viewBind.printRange.showSelectPages(selectPapers)
    }

    private fun initByAttribute(attribute: PrintParamAttribute?, isNotifyAttributeEven: Boolean = false) {
        // A null attribute leaves every control as it is.
        if (attribute == null) return

        // Only the feed and offset visibility differ between branches; each branch hands the paper
        // type to printMode. For example, "roll" with showSetPaperFeed true shows paperFeed and
        // hides both offsets, while "sheet_label" hides paperFeed and shows both offsets.
        when (attribute.paperType) {
            "normal_label", "sheet_label", "black_label" -> {
                viewBind.paperFeed.visibility = GONE
                viewBind.topOffset.visibility = VISIBLE
                viewBind.leftOffset.visibility = VISIBLE
                viewBind.printMode.setDataByPaperType(attribute.paperType, isNotifyAttributeEven)
            }
            "roll" -> {
                viewBind.paperFeed.visibility = if (showSetPaperFeed) VISIBLE else GONE
                viewBind.topOffset.visibility = GONE
                viewBind.leftOffset.visibility = GONE
                viewBind.printMode.setDataByPaperType(attribute.paperType, isNotifyAttributeEven)
            }
            else -> {
                viewBind.paperFeed.visibility = GONE
                viewBind.topOffset.visibility = GONE
                viewBind.leftOffset.visibility = GONE
                viewBind.printMode.setDataByPaperType(attribute.paperType, isNotifyAttributeEven)
            }
        }
    }
}

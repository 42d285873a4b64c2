/*
 * Lets the user pick a paper width and height, or width with automatic height, for the current
 * paper type, and reports every change through PageSizeChangeCallback. The size label, the width
 * and height counters, the auto-height switch and a lazily built PaperSizeDialog all read and
 * write the shared paperWidth, paperHeight, autoHeight and paperType fields. Each entry point
 * (setPaperType, setDefaultValue, counter edits, dialog result, switch toggle) updates those
 * fields first and then redraws the label and counters from them. paperType should be set before
 * setDefaultValue, because the half-inch-roll and auto-height rules are read from the current
 * type.
 */
package com.pelvelix.newprint.print.newparam.item

import android.content.Context
import android.util.AttributeSet
import app.permission.PrinterConfigHelper
import app.popup.InitDataCallback
import canvas.ValueFormatter
import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.CommonLayoutPrintParamPaperSizeBinding
import com.pelvelix.newprint.print.helper.PaperTypeIconHelper
import com.pelvelix.newprint.print.newparam.bean.PaperSizeData
import com.pelvelix.newprint.print.newparam.bean.UnitSize
import com.pelvelix.newprint.print.newparam.dialog.PaperSizeDialog

/**
 * Paper size row for print settings; sizes are whole numbers passed to UnitSize.newSizeMm for
 * display.
 */
class PaperSizeParamView : BaseParamView {

    interface PageSizeChangeCallback {
        /**
         * autoHeight true means the height value is still sent but the height counter is hidden.
         */
        fun onSizeChange(width: Int, height: Int, autoHeight: Boolean)
    }

    /**
     * Defaults of 210 by 297 with type "roll" hold until setPaperType or setDefaultValue replaces
     * them.
     */
    var paperWidth = 210
    var paperHeight = 297
    var paperType = "roll"
    var autoHeight = false
    var callback: PageSizeChangeCallback? = null

    private lateinit var viewBind: CommonLayoutPrintParamPaperSizeBinding
    /**
     * Cached between taps; resetPaperSizeDialog dismisses it and clears it so the next tap builds
     * a new one for the current type.
     */
    private var pageSizeDialog: PaperSizeDialog? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getLayoutId(): Int {
        return R.layout.common_layout_print_param_paper_size
    }

    override fun initView() {
        viewBind = getViewBind() as CommonLayoutPrintParamPaperSizeBinding
        viewBind.sizeArrowText.setOnClickListener { showPaperSizeDialog() }

        setNumChangeListener()
        setAutoHeightChangeListener()
    }

    override fun initData() {
        super.initData()
        // Runs before the auto-height rendering because for a half-inch roll it forces autoHeight
        // to true.
        applyHalfInchRollUi()
        showCanChangeAutoHeight(isCanAutoHeight())
        showAutoHeightType(autoHeight)
        showSelectPaperSize(paperWidth, paperHeight)
        showCurrentPaperSize(paperWidth, paperHeight)
    }

    /** 1/2 英寸卷纸：隐藏尺寸文案与宽度组件，强制自动高度并隐藏自动高度开关。 */
    private fun applyHalfInchRollUi() {
        if (isHalfInchRoll()) {
            viewBind.sizeArrowText.visibility = GONE
            viewBind.secondText.visibility = GONE
            viewBind.widthAddSub.visibility = GONE
            autoHeight = true
            viewBind.sizeImageCheck.visibility = GONE
        } else {
            viewBind.sizeArrowText.visibility = VISIBLE
            viewBind.secondText.visibility = VISIBLE
            viewBind.widthAddSub.visibility = VISIBLE
        }
    }

    private fun setAutoHeightChangeListener() {
        viewBind.sizeImageCheck.setOnClickListener {
            // Same steps as the companion's autoHeightClick; keep the two in step when changing
            // either.
            autoHeight = !autoHeight
            showAutoHeightType(autoHeight)
            showSelectPaperSize(paperWidth, paperHeight)

            resetPaperSizeDialog()

            callback?.onSizeChange(paperWidth, paperHeight, autoHeight)
        }
    }

    private fun setNumChangeListener() {
        viewBind.widthAddSub.setShowTextFormatter(object : ValueFormatter {
            override fun formatValue(value: Float): CharSequence {
                val unitSize = UnitSize.newSizeMm(value.toInt())
                return unitSize.valueText
            }
            override fun textToValue(value: String): Float {
                // String.toFloat throws NumberFormatException on text that is not a number.
                return value.toFloat()
            }
        })

        viewBind.heightAddSub.setShowTextFormatter(object : ValueFormatter {
            override fun formatValue(value: Float): CharSequence {
                val unitSize = UnitSize.newSizeMm(value.toInt())
                return unitSize.valueText
            }
            override fun textToValue(value: String): Float {
                return value.toFloat()
            }
        })

        viewBind.widthAddSub.setCountChangeListener { value ->
            paperWidth = value.toInt()

            callback?.onSizeChange(paperWidth, paperHeight, autoHeight)
        }
        viewBind.heightAddSub.setCountChangeListener { value ->
            paperHeight = value.toInt()

            callback?.onSizeChange(paperWidth, paperHeight, autoHeight)
        }
    }

    private fun showAutoHeightType(isAutoHeight: Boolean) {
        if (isAutoHeight) {
            viewBind.heightAddSub.visibility = GONE
            viewBind.firstText.visibility = VISIBLE
        } else {
            viewBind.heightAddSub.visibility = VISIBLE
            viewBind.firstText.visibility = GONE
        }
        viewBind.sizeImageCheck.setCheck(isAutoHeight)
    }

    private fun showCanChangeAutoHeight(canChange: Boolean) {
        // INVISIBLE keeps the switch's space in the layout so the row does not shift, while GONE
        // removes it entirely for a half-inch roll.
        val visible = if (isHalfInchRoll()) {
            GONE
        } else if (canChange) {
            VISIBLE
        } else {
            INVISIBLE
        }
        viewBind.sizeImageCheck.visibility = visible
    }

    fun setPaperType(paperType: String, withCallback: Boolean) {
        // Drops the old dialog so it is not reused with the previous type's height setting and
        // size list.
        resetPaperSizeDialog()
        this.paperType = paperType

        if (isHalfInchRoll()) {
            // A half-inch roll always uses auto height and the first listed size; if the list is
            // null or empty the previous width and height stay.
            autoHeight = true
            val defaultSize = getDataList()?.getOrNull(0)
            defaultSize?.also {
                paperWidth = it.width
                paperHeight = it.height
            }
        } else {
            // Other types get auto height only when isCanAutoHeight allows it, so switching from
            // "roll" to "fold" turns auto height off.
            refreshAutoHeight()
        }

        applyHalfInchRollUi()
        showCanChangeAutoHeight(isCanAutoHeight())
        showAutoHeightType(autoHeight)
        // Second lookup only applies to non-half-inch types, whose size was not set above; a null
        // or empty list again keeps the previous size.
        val defaultSize = getDataList()?.getOrNull(0)
        defaultSize?.also {
            if (!isHalfInchRoll()) {
                paperWidth = it.width
                paperHeight = it.height
            }
        }

        showSelectPaperSize(paperWidth, paperHeight)
        showCurrentPaperSize(paperWidth, paperHeight)

        // Pass false when syncing from saved settings so the listener is not told about a change
        // it made itself.
        if (withCallback) {
            callback?.onSizeChange(paperWidth, paperHeight, autoHeight)
        }
    }

    fun refreshAutoHeight() {
        autoHeight = isCanAutoHeight()
        showAutoHeightType(autoHeight)
    }

    /**
     * True only for "roll", "water_printer" and "roll_tattoo", and never for a half-inch roll.
     */
    private fun isCanAutoHeight(): Boolean {
        if (isHalfInchRoll()) {
            return false
        }
        return paperType == "roll"
                || paperType == "water_printer"
                || paperType == "roll_tattoo"
    }

    private fun isHalfInchRoll(): Boolean {
        return PaperTypeIconHelper.isHalfInchRoll(paperType)
    }

    /**
     * Does not reset the cached dialog, unlike setPaperType.
     */
    fun setDefaultValue(paperWidth: Int, paperHeight: Int, autoHeight: Boolean, withCallback: Boolean) {
        this.paperWidth = paperWidth
        this.paperHeight = paperHeight
        // A half-inch roll ignores the requested autoHeight and is always true.
        this.autoHeight = if (isHalfInchRoll()) true else autoHeight

        applyHalfInchRollUi()
        showCanChangeAutoHeight(isCanAutoHeight())
        showAutoHeightType(this.autoHeight)
        showSelectPaperSize(paperWidth, paperHeight)
        showCurrentPaperSize(paperWidth, paperHeight)

        if (withCallback) {
            callback?.onSizeChange(paperWidth, paperHeight, this.autoHeight)
        }
    }

    private fun showPaperSizeDialog() {
        if (pageSizeDialog == null) {
            // Height is offered only for types that cannot auto-size; this test does not check for
            // a half-inch roll.
            val showHeight = !(paperType == "roll"
                    || paperType == "water_printer"
                    || paperType == "roll_tattoo")
            pageSizeDialog = PaperSizeDialog(context)
            pageSizeDialog?.setShowHeight(showHeight)

            pageSizeDialog?.setCallback(object : PaperSizeDialog.Callback {
                override fun onResult(paperSizeData: PaperSizeData?) {
                    if (paperSizeData != null) {
                        paperWidth = paperSizeData.width
                        paperHeight = paperSizeData.height

                        showSelectPaperSize(paperWidth, paperHeight)
                        showCurrentPaperSize(paperWidth, paperHeight)

                        callback?.onSizeChange(paperWidth, paperHeight, autoHeight)
                    }
                }

            })

            pageSizeDialog?.setInitDataCallback(object : InitDataCallback {
                override fun onDataInitComplete() {
                    // The size list is read when the dialog finishes initializing, so it follows
                    // paperType at that moment.
                    pageSizeDialog?.setDataList(getDataList())
                }
            })
        }

        pageSizeDialog?.show()
    }

    private fun getDataList(): List<PaperSizeData>? {
        // Unknown types fall through to the roll sizes.
        return when (paperType) {
            "normal_label" -> {
                PrinterConfigHelper.getLabelPaperSizes()
            }
            "sheet_label" -> {
                PrinterConfigHelper.getLabelPaperSizes()
            }
            "black_label" -> {
                PrinterConfigHelper.getLabelPaperSizes()
            }
            "tattoo" -> {
                PrinterConfigHelper.getTattooPaperSizes()
            }
            "fold" -> {
                val printerPaperConfig = PrinterConfigHelper.getPrinterPaperConfig()
                // If the config has no A4 sizes, a single 210 by 297 entry is used.
                printerPaperConfig.a4PageSize ?: listOf(PaperSizeData(210, 297))
            }
            "water_printer" -> {
                PrinterConfigHelper.getRollPaperSizes()
            }
            "water_printer_single" -> {
                PrinterConfigHelper.getWaterPrinterSingleSizes()
            }
            "a4_single" -> {
                val printerPaperConfig = PrinterConfigHelper.getPrinterPaperConfig()
                printerPaperConfig.a4PageSize ?: listOf(PaperSizeData(210, 297))
            }
            "roll_tattoo" -> {
                PrinterConfigHelper.getRollPaperSizes()
            }
            "roll" -> {
                PrinterConfigHelper.getRollPaperSizes()
            }
            else -> {
                PrinterConfigHelper.getRollPaperSizes()
            }
        }
    }

    private fun showCurrentPaperSize(width: Int, height: Int) {
        viewBind.widthAddSub.updateValue(width.toFloat(), true, false)
        viewBind.heightAddSub.updateValue(height.toFloat(), true, false)
    }

    private fun showSelectPaperSize(width: Int, height: Int) {
        val widthUnitSize = UnitSize.newSizeMm(width)
        val heightUnitSize = UnitSize.newSizeMm(height)

        // With autoHeight off, 210 by 297 becomes width text, "*", height text, then the width's
        // unit; with it on, only width text and unit. The height's unit is never shown.
        val sizeText = if (!autoHeight) {
            String.format("%s*%s%s",
                widthUnitSize.valueText,
                heightUnitSize.valueText,
                widthUnitSize.unitType)
        } else {
            String.format("%s%s",
                widthUnitSize.valueText,
                widthUnitSize.unitType)
        }

        viewBind.sizeArrowText.text = sizeText
    }

    private fun resetPaperSizeDialog() {
        if (pageSizeDialog != null) {
            pageSizeDialog?.dismiss()
            pageSizeDialog = null
        }
    }

    companion object {
        // PaperSizeParamClickListener's entries: the same as tapping the auto-height switch or the
        // size text.
        @JvmStatic
        fun autoHeightClick(view: PaperSizeParamView, v: android.view.View) {
            view.autoHeight = !view.autoHeight
            view.showAutoHeightType(view.autoHeight)
            view.showSelectPaperSize(view.paperWidth, view.paperHeight)
            view.resetPaperSizeDialog()
            view.callback?.onSizeChange(view.paperWidth, view.paperHeight, view.autoHeight)
        }

        @JvmStatic
        fun initViewClick(view: PaperSizeParamView, v: android.view.View) {
            view.showPaperSizeDialog()
        }
    }
}

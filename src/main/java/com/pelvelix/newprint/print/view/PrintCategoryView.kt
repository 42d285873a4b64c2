/*
 * A custom ConstraintLayout that shows a printer category or paper type, a device or paper image,
 * and connection and battery status, and sends taps to device, user-guide or paper-type screens.
 * Every constructor runs initView, which inflates the binding, wires the click listeners, loads
 * the category list and shows the category matching the type stored in preferences. The host then
 * drives the view through the public setters. The isShowPaperType flag set by setShowPaper decides
 * at tap time whether the root area opens the paper dialog or the device screens, and
 * refreshByPrinterDevice rereads the stored type and redraws.
 */
package com.pelvelix.newprint.print.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.LayoutPrintCategoryBinding
import com.pelvelix.newprint.device.DeviceDetailActivity
import com.pelvelix.newprint.device.DeviceListActivity
import com.pelvelix.newprint.print.PrinterCategoryList
import com.pelvelix.newprint.print.dialog.ChoosePaperTypeDialog
import com.pelvelix.newprint.print.helper.PaperTypeIconHelper
import com.pelvelix.newprint.userguide.UserGuideActivity
import app.generated.Helpers
import app.model.PrinterCategory
import app.prefs.AppUtil
import app.permission.PrinterConfigHelper
import app.permission.PrinterManager

class PrintCategoryView : ConstraintLayout {

    /**
     * Static click handlers that act only when the given context is an InitActivity; for any other
     * context the as? cast yields null and no activity is started.
     */
    companion object {

        @JvmStatic
        fun onDeviceClick(context: Context, view: View) {
            val activity = context as? InitActivity
            // Helpers.isReady() picks the target: true opens DeviceDetailActivity, false opens
            // DeviceListActivity.
            if (Helpers.isReady()) {
                activity?.startActivity(DeviceDetailActivity::class.java)
            } else {
                activity?.startActivity(DeviceListActivity::class.java)
            }
        }

        @JvmStatic
        fun onUserGuideClick(context: Context, view: View) {
            val activity = context as? InitActivity
            activity?.startActivity(UserGuideActivity::class.java)
        }

        /**
         * Reads the private isShowPaperType of the given view when the tap happens, so a later
         * setShowPaper call changes the behaviour without rewiring the listener. When the flag is
         * false, this routes exactly like onDeviceClick.
         */
        @JvmStatic
        fun onPaperOrDeviceClick(view: PrintCategoryView, context: Context, vv: View) {
            if (view.isShowPaperType) {
                ChoosePaperTypeDialog(context).show()
            } else {
                val activity = context as? InitActivity
                if (Helpers.isReady()) {
                    activity?.startActivity(DeviceDetailActivity::class.java)
                } else {
                    activity?.startActivity(DeviceListActivity::class.java)
                }
            }
        }
    }

    /**
     * Assigned in initView, which every constructor calls, so the public setters can use it once
     * construction finishes.
     */
    private lateinit var vb: LayoutPrintCategoryBinding

    /**
     * Starts at 0 and is replaced in initView by the stored value; refreshByPrinterDevice updates
     * it only when a matching category exists.
     */
    private var categoryType = 0

    /**
     * Filled once at init; refreshByPrinterDevice searches this cached copy and does not reload
     * it.
     */
    private val mList = mutableListOf<PrinterCategory>()

    /**
     * False until setShowPaper is called, so root taps open the device screens by default.
     */
    private var isShowPaperType = false

    /**
     * The attrs argument is passed on to initView but not read there.
     */
    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // attachToRoot is true, so the inflated layout becomes this view's child; this must run
        // before any vb access below.
        vb = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_print_category, this, true)

        val onFooterClick = View.OnClickListener { onDeviceClick(context, it) }
        vb.footerLayout.setOnClickListener(onFooterClick)
        val onLeftIconClick = View.OnClickListener { onUserGuideClick(context, it) }
        vb.leftIcon.setOnClickListener(onLeftIconClick)
        // Passes this view so the companion can read isShowPaperType at click time.
        vb.rootLayout.setOnClickListener { onPaperOrDeviceClick(this, context, it) }

        // The list must be loaded before the cached type is looked up in it.
        initListData()

        categoryType = getCategoryTypeFromCache()
        val category = mList.firstOrNull { it.type == categoryType }
        // If no category has the stored type, nothing is shown and the layout keeps its inflated
        // defaults.
        if (category != null) {
            showCategory(category)
        }
    }

    private fun initListData() {
        mList.clear()
        mList.addAll(PrinterCategoryList.getList(context))
    }

    fun setTitleName(name: String) {
        vb.valueText.text = name
    }

    private fun getCategoryTypeFromCache(): Int {
        // Uses the same key that saveCategoryTypeToCache writes, so both lookups see the last
        // saved type.
        return AppUtil.getPrefInt(context, 1, "printer_category_value")
    }

    private fun saveCategoryTypeToCache(value: Int) {
        AppUtil.putPrefInt(context, value, "printer_category_value")
    }

    /**
     * Sets the title, then the connection state from PrinterManager, then the cover image. When no
     * machine is selected or it has no media, the safe-call chain gives Glide a null model.
     */
    private fun showCategory(category: PrinterCategory) {
        val machine = AppState.getSelectedMachine()
        val title = category.title
        vb.valueText.text = title

        setConnectState(PrinterManager.isConnected())

        val defaultIcon = getDefaultDeviceIcon()
        val obj = machine?.media?.cover
        Glide.with(context).load(obj).placeholder(defaultIcon).into(vb.rightIcon)
    }

    private fun getDefaultDeviceIcon(): Int {
        return R.drawable.icon_default_device_small
    }

    fun setBatteryProgress(progress: Int) {
        vb.batteryView.setProgress(progress)
    }

    /**
     * Each branch sets the same properties to opposite values, so repeated calls leave no state
     * from the previous one. When connected, the battery is shown and the subtitle hidden; when
     * disconnected, the reverse.
     */
    fun setConnectState(connected: Boolean) {
        if (connected) {
            vb.subtitleView.setCheck(true)
            vb.hintView.setText(R.string.connectted)
            vb.batteryView.setVisibility(View.VISIBLE)

            val color = resources.getColor(R.color.color_3581F9)
            vb.hintView.setTextColor(color)
            vb.hintView.setDrawable(R.drawable.icon_ok)
            vb.subtitleView.setVisibility(View.GONE)
        } else {
            vb.subtitleView.setCheck(false)
            vb.hintView.setText(R.string.txt_not_connected)
            vb.batteryView.setVisibility(View.GONE)

            val color = resources.getColor(R.color.color_CCCCCC)
            vb.hintView.setTextColor(color)
            vb.hintView.setDrawable(R.drawable.icon_close)
            vb.subtitleView.setVisibility(View.VISIBLE)
        }
    }

    private fun getString(resId: Int): String {
        return resources.getString(resId)
    }

    /**
     * Maps a paper-type key to a title in titleView and an icon in rightIcon, using the default
     * device icon as the Glide placeholder. An unknown key leaves the title and icon unchanged.
     * "roll" takes its icon from PaperTypeIconHelper instead of a fixed drawable. "water_printer"
     * and "water_printer_single" share a title but use different icons.
     */
    fun setPaperType(type: String) {
        when (type) {
            "sheet_label" -> {
                val typeStr = getString(R.string.choose_paper_type_sheet_label)
                vb.titleView.setText(typeStr)
                val placeholder = getDefaultDeviceIcon()
                Glide.with(context).load(R.drawable.icon_paper_page).placeholder(placeholder).into(vb.rightIcon)
            }

            "normal_label" -> {
                val typeStr = getString(R.string.choose_paper_type_normal_label)
                vb.titleView.setText(typeStr)
                val placeholder = getDefaultDeviceIcon()
                Glide.with(context).load(R.drawable.icon_paper_quality_label).placeholder(placeholder).into(vb.rightIcon)
            }

            "black_label" -> {
                val typeStr = getString(R.string.choose_paper_type_black_label)
                vb.titleView.setText(typeStr)
                val placeholder = getDefaultDeviceIcon()
                Glide.with(context).load(R.drawable.icon_paper_black_label).placeholder(placeholder).into(vb.rightIcon)
            }

            "tattoo" -> {
                val typeStr = getString(R.string.choose_paper_type_tattoo)
                vb.titleView.setText(typeStr)
                val placeholder = getDefaultDeviceIcon()
                Glide.with(context).load(R.drawable.icon_paper_tattoo).placeholder(placeholder).into(vb.rightIcon)
            }

            "fold" -> {
                val typeStr = getString(R.string.choose_paper_type_fold)
                vb.titleView.setText(typeStr)
                val placeholder = getDefaultDeviceIcon()
                Glide.with(context).load(R.drawable.icon_paper_a4_page).placeholder(placeholder).into(vb.rightIcon)
            }

            "roll" -> {
                val typeStr = getString(R.string.choose_paper_type_roll)
                vb.titleView.setText(typeStr)
                val rollIcon = PaperTypeIconHelper.rollIcon()
                val placeholder = getDefaultDeviceIcon()
                Glide.with(context).load(rollIcon).placeholder(placeholder).into(vb.rightIcon)
            }

            "roll_tattoo" -> {
                val typeStr = getString(R.string.choose_paper_type_tattoo_roll)
                vb.titleView.setText(typeStr)
                val placeholder = getDefaultDeviceIcon()
                Glide.with(context).load(R.drawable.icon_paper_roll_tattoo).placeholder(placeholder).into(vb.rightIcon)
            }

            "a4_single" -> {
                val typeStr = getString(R.string.choose_paper_type_a4_single)
                vb.titleView.setText(typeStr)
                val placeholder = getDefaultDeviceIcon()
                Glide.with(context).load(R.drawable.icon_paper_single_page).placeholder(placeholder).into(vb.rightIcon)
            }

            "water_printer" -> {
                val typeStr = getString(R.string.choose_paper_type_water_printer)
                vb.titleView.setText(typeStr)
                val placeholder = getDefaultDeviceIcon()
                Glide.with(context).load(R.drawable.icon_paper_water_printing).placeholder(placeholder).into(vb.rightIcon)
            }

            "water_printer_single" -> {
                val typeStr = getString(R.string.choose_paper_type_water_printer)
                vb.titleView.setText(typeStr)
                val placeholder = getDefaultDeviceIcon()
                Glide.with(context).load(R.drawable.icon_paper_water_printing_single_page).placeholder(placeholder).into(vb.rightIcon)
            }

            else -> {
            }
        }

        // Runs for every key, unknown ones included, and replaces the category title that
        // showCategory put in valueText.
        val machineName = PrinterConfigHelper.machineName
        vb.valueText.text = machineName
    }

    /**
     * State 0 shows the unchecked actionView with grey not-connected text and hides the hint and
     * battery. State 1 shows the checked actionView with green mac_mode_print text and the
     * battery. State 2 hides actionView and shows the blue connected hint with the ok icon, like
     * setConnectState(true). States 1 and 2 leave subtitleView's visibility as the last call set
     * it, and any other value changes nothing.
     */
    fun setWifiConnectState(state: Int) {
        when (state) {
            0 -> {
                vb.subtitleView.setCheck(false)
                vb.hintView.visibility = View.GONE
                vb.actionView.visibility = View.VISIBLE
                vb.batteryView.visibility = View.GONE

                vb.actionView.setCheck(false)
                vb.actionView.setText(R.string.txt_not_connected)
                var color = resources.getColor(R.color.color_CCCCCC)
                vb.actionView.setTextColor(color)
                vb.subtitleView.visibility = View.VISIBLE
            }

            1 -> {
                vb.subtitleView.setCheck(true)
                vb.hintView.visibility = View.GONE
                vb.actionView.visibility = View.VISIBLE
                vb.batteryView.visibility = View.VISIBLE

                vb.actionView.setCheck(true)
                vb.actionView.setText(R.string.mac_mode_print)
                val color = resources.getColor(R.color.color_3dce7d)
                vb.actionView.setTextColor(color)
            }

            2 -> {
                vb.subtitleView.setCheck(true)
                vb.hintView.visibility = View.VISIBLE
                vb.actionView.visibility = View.GONE
                vb.batteryView.visibility = View.VISIBLE

                vb.hintView.setText(R.string.connectted)
                val color = resources.getColor(R.color.color_3581F9)
                vb.hintView.setTextColor(color)
                vb.hintView.setDrawable(R.drawable.icon_ok)
            }

            else -> {
            }
        }
    }

    /**
     * Stores the flag read by onPaperOrDeviceClick. titleView and hintView switch between VISIBLE
     * and INVISIBLE, so they keep their space, while leftIcon switches to GONE.
     * setWifiConnectState also sets hintView visibility, so whichever of the two runs last decides
     * it.
     */
    fun setShowPaper(isShowPaperType: Boolean) {
        this.isShowPaperType = isShowPaperType
        if (isShowPaperType) {
            vb.titleView.visibility = View.VISIBLE
            vb.hintView.visibility = View.INVISIBLE
            vb.leftIcon.visibility = View.VISIBLE
        } else {
            vb.titleView.visibility = View.INVISIBLE
            vb.hintView.visibility = View.VISIBLE
            vb.leftIcon.visibility = View.GONE
        }
    }

    /**
     * Returns the same rootLayout whose tap opens ChoosePaperTypeDialog, for callers that need a
     * reference to that area.
     */
    fun getPaperTypeAnchorView(): View {
        return vb.rootLayout
    }

    /**
     * Rereads the stored type and, only on a match, updates the field and redraws. showCategory
     * also rereads the selected machine and the PrinterManager connection, so both refresh here.
     * With no match, the field and the display stay as they were.
     */
    fun refreshByPrinterDevice() {
        val categoryType = getCategoryTypeFromCache()
        val category = mList.firstOrNull { it.type == categoryType }
        if (category != null) {
            this.categoryType = categoryType
            showCategory(category)
        }
    }
}

/*
 * Shows a print density level as text and lets the user pick another through a
 * DensitySelectDialog. The stored density is zero-based and displayed one higher. Tapping the
 * text, or the static onDensityClicked entry, opens the dialog, and its selection flows back
 * through setDensity to callback. The dialog's level count comes from the size of the printer
 * helper's density list.
 */
package com.pelvelix.newprint.print.newparam.item

import android.content.Context
import android.util.AttributeSet
import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.CommonLayoutPrintParamDensityBinding
import com.pelvelix.newprint.print.newparam.dialog.DensitySelectDialog
import com.pelvelix.newprint.print.newparam.item.callback.DensityChangeCallback
import com.evrivia.sdk_new.device.PrinterHelper
import app.popup.InitDataCallback

class DensityParamView : BaseParamView {
    private lateinit var viewBind: CommonLayoutPrintParamDensityBinding

    var density: Int = 1

    var callback: DensityChangeCallback? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int {
        return R.layout.common_layout_print_param_density
    }

    override fun initView() {
        viewBind = getViewBind()
        viewBind.densityText.setOnClickListener { showSelectDensityDialog() }
    }

    override fun initData() {
        super.initData()
        showDensity(density)
    }

    private fun showDensity(density: Int) {
        // Zero-based to one-based: a stored density of 0 shows "1", and 4 shows "5".
        viewBind.densityText.text = "${(density + 1)}"
    }

    /**
     * With notify false only the stored value and the text change; callback is skipped.
     */
    fun setDensity(density: Int, notify: Boolean) {
        this.density = density
        showDensity(this.density)
        if (notify) {
            callback?.onDensityChange(this.density)
        }
    }

    private var densityDialog: DensitySelectDialog? = null
    private fun showSelectDensityDialog() {
        // The dialog is built once and reused; level count and selected index are refreshed on
        // every open, so later setDensity calls move its selection.
        if (densityDialog == null) {
            densityDialog = DensitySelectDialog(context)
            // A null index from the dialog is treated as 0, and a selection from the dialog always
            // notifies callback.
            densityDialog!!.setCallback { index -> setDensity(index ?: 0, true) }
            // On first creation the level count is applied only once the dialog reports its data
            // initialized; on later opens it is set directly before show.
            densityDialog?.setInitDataCallback(object : InitDataCallback {
                override fun onDataInitComplete() {
                    densityDialog?.setDensityLevelCount(PrinterHelper.getInstance().densityList.size)
                }
            })
            densityDialog?.setSelectIndex(density)
        } else {
            densityDialog?.setSelectIndex(density)
            densityDialog?.setDensityLevelCount(PrinterHelper.getInstance().densityList.size)
        }
        densityDialog?.show()
    }

    companion object {
        // The shared click dispatcher's entry: the same as tapping the view's own listener.
        @JvmStatic
        fun onDensityClicked(view: DensityParamView, v: android.view.View) {
            view.showSelectDensityDialog()
        }
    }
}

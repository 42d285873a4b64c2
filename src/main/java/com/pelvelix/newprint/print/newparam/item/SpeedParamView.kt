/*
 * A row that shows the print speed as a 1-based number and lets the user pick a new one from
 * SpeedSelectDialog. speed holds a zero-based index. setSpeed stores it, displays speed + 1 and
 * notifies callback only when dispatch is true. The dialog is created on the first tap and kept in
 * speedSelectDialog. On every open it is given the current index and the level count from
 * PrinterHelper's speedList.
 */
package com.pelvelix.newprint.print.newparam.item

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.internal.StabilityInferred

import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.CommonLayoutPrintParamSpeedBinding
import com.pelvelix.newprint.print.newparam.dialog.SpeedSelectDialog
import com.pelvelix.newprint.print.newparam.item.callback.SpeedChangeCallback
import com.evrivia.sdk_new.device.PrinterHelper

import app.popup.InitDataCallback

@StabilityInferred(parameters = 0)
class SpeedParamView : BaseParamView {
    private lateinit var viewBind: CommonLayoutPrintParamSpeedBinding
    /**
     * This is a zero-based index, so the default of 1 is displayed as "2".
     */
    var speed = 1
    var callback: SpeedChangeCallback? = null
    private var speedSelectDialog: SpeedSelectDialog? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getLayoutId(): Int {
        return R.layout.common_layout_print_param_speed
    }

    override fun initView() {
        viewBind = getViewBind() as CommonLayoutPrintParamSpeedBinding
        viewBind.styleTextView.setOnClickListener { showSpeedSelectDialog() }
    }

    override fun initData() {
        super.initData()
        showSpeed(speed)
    }

    private fun showSpeed(speed: Int) {
        // Example: index 0 is shown as "1" and index 3 as "4".
        viewBind.styleTextView.text = (speed + 1).toString()
    }

    fun setSpeed(speed: Int, dispatch: Boolean) {
        this.speed = speed
        showSpeed(speed)
        if (dispatch) {
            callback?.onSpeedChange(speed)
        }
    }

    private fun showSpeedSelectDialog() {
        // The dialog is built once and reused. The level count and selection are refreshed
        // on every open.
        if (speedSelectDialog == null) {
            // On first creation the count is read here but applied only in onDataInitComplete,
            // after the dialog has finished setting up its data.
            val speedLevelCount = PrinterHelper.getInstance().speedList.size
            SpeedSelectDialog(context).also { speedSelectDialog = it }.setInitDataCallback(object : InitDataCallback {
                override fun onDataInitComplete() {
                    speedSelectDialog?.setSpeedLevelCount(speedLevelCount)
                }
            })
            // A pick from the dialog goes through setSpeed with dispatch true, and a null pick is
            // ignored.
            speedSelectDialog?.setCallback { if (it != null) setSpeed(it, true) }
            speedSelectDialog?.setSelectIndex(speed)
        } else {
            speedSelectDialog?.setSelectIndex(speed)
            // The level count is read again on each later open, so a change in the printer's speed
            // list shows up in the dialog.
            speedSelectDialog?.setSpeedLevelCount(PrinterHelper.getInstance().speedList.size)
        }
        speedSelectDialog?.show()
    }

    companion object {
        // The dialog's pick, as the dispatcher delivers it: a null selection is ignored.
        @JvmStatic
        fun onSpeedSelected(view: SpeedParamView, speed: Int?) {
            if (speed != null) view.setSpeed(speed, true)
        }

        // The shared click dispatcher's entry: the same as tapping the view's own listener.
        @JvmStatic
        fun handleClick(view: SpeedParamView, v: android.view.View) {
            view.showSpeedSelectDialog()
        }
    }
}

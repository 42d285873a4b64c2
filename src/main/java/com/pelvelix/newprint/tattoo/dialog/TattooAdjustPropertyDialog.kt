/*
 * Shows a bottom-anchored dialog where contrast, sharpen and gamma are each set through a seek bar
 * paired with an add/subtract number view in one row of ll_adjust. initViews finds the row widgets
 * and wires their listeners. initData places the dialog and pushes the stored values into the
 * widgets through initValues. When a touch on a seek bar ends, its number view is updated and the
 * matching callback method fires. Editing a number view moves its seek bar instead, and
 * processMode is picked by highlighting a mode button.
 */
package com.pelvelix.newprint.tattoo.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.DialogTattooAdjustPropertyBinding
import com.pelvelix.newprint.tattoo.view.AddSubNumberView
import app.imageview.StopTouchListener
import com.dorvivia.common.view.AutoSeekBarNew
import com.dorvivia.common.view.DrawableTextView
import com.dorvivia.common.view.dialog.BaseDialog

import java.text.MessageFormat

/**
 * 纹身图像属性调整对话框
 * 提供滑动条和数值框两种方式调整对比度、锐化和灰度
 */
class TattooAdjustPropertyDialog(context: Context) : BaseDialog(context, true) {

    // 视图绑定
    private lateinit var viewBind: DialogTattooAdjustPropertyBinding

    // 当前属性值
    /**
     * 灰度值
     */
    private var gamma = 0


    /**
     * 对比度值
     */
    private var contrast = 0

    /**
     * 尖锐度值
     */
    private var sharpen = 0

    /**
     * 处理模式
     */
    var processMode = 0

    // 调整控件
    private var llayoutAdjust: LinearLayout? = null
    private var sbAdjustContrast: AutoSeekBarNew? = null
    private var sbAdjustSharpen: AutoSeekBarNew? = null
    private var sbAdjustGamma: AutoSeekBarNew? = null
    private var numberChangeContrast: AddSubNumberView? = null
    private var numberChangeSharpen: AddSubNumberView? = null
    private var numberChangeGamma: AddSubNumberView? = null

    /**
     * 初始化视图组件
     * 设置滑动条监听器、数值框监听器和测试按钮
     */
    override fun initViews() {
        // The base class runs first, so the binding and layout exist before any lookup below.
        super.initViews()
        viewBind = getViewBind()
        llayoutAdjust = findViewById(R.id.ll_adjust)
        // Every row reuses the id sb_adjust, so the search is scoped to one row. Child 0 is
        // contrast, 1 is sharpen and 2 is gamma, so reordering the rows in the layout swaps which
        // property each seek bar drives.
        sbAdjustContrast = llayoutAdjust?.getChildAt(0)?.findViewById(R.id.sb_adjust)
        sbAdjustSharpen = llayoutAdjust?.getChildAt(1)?.findViewById(R.id.sb_adjust)
        sbAdjustGamma = llayoutAdjust?.getChildAt(2)?.findViewById(R.id.sb_adjust)

        // Uses the same row order as the seek bars, so index 1 pairs the sharpen number view with
        // the sharpen seek bar.
        numberChangeContrast = llayoutAdjust?.getChildAt(0)?.findViewById(R.id.number_change)
        numberChangeSharpen = llayoutAdjust?.getChildAt(1)?.findViewById(R.id.number_change)
        numberChangeGamma = llayoutAdjust?.getChildAt(2)?.findViewById(R.id.number_change)

        // 关闭对话框按钮监听
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            dismiss()
        }

        // 拖动滑动条时改变数值显示
        initShowListener()

        // 滑动条和数值框改变监听
        initProgressChangeListener()

        // 处理模式测试按钮监听
        initTestButtonListeners()

    }

    override fun initData() {
        super.initData()

        // 设置对话框位置和属性
        setGravity(Gravity.BOTTOM)
        // Tapping outside or pressing back closes the dialog the same way the close icon does.
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        //初始化进度
        initValues(contrast, gamma, sharpen)

    }

    /**
     * 初始化滑动条拖动时显示数值的监听器
     */
    private fun initShowListener() {
        // 对比度 拖动时显示的数值文本
        sbAdjustContrast?.setShowProgressChangedListener {
            // MessageFormat formats numbers for the default locale, so a progress of 1234 would
            // show as "1,234" under an English locale.
            MessageFormat.format("{0}", it)
        }

        // 锐化 拖动时显示的数值文本
        sbAdjustSharpen?.setShowProgressChangedListener {
            MessageFormat.format("{0}", it)
        }

        // Gamma 拖动时显示的数值文本
        sbAdjustGamma?.setShowProgressChangedListener {
            MessageFormat.format("{0}", it)
        }

    }

    /**
     * Its methods are invoked only from the seek bar stop-touch handlers in this class, not while
     * dragging.
     */
    interface OnPropertyChangeCallback {
        /**
         * 灰度值改变回调
         * @param progress 灰度值
         */
        fun onGrayscaleChange(progress: Int)

        /**
         * 对比度改变回调
         * @param progress 对比度值
         */
        fun onContrastChange(progress: Int)

        /**
         * 尖锐度改变回调
         * @param progress 尖锐度值
         */
        fun onSharpenChange(progress: Int)
    }

    /**
     * While this is null, adjustments only keep the paired widgets in sync.
     */
    var callback: OnPropertyChangeCallback? = null

    /**
     * 初始化滑动条和数值框的进度改变监听器
     * 处理灰度、对比度、尖锐度的调整
     */
    private fun initProgressChangeListener() {
        // The number view is updated before the callback, so both widgets show the final value by
        // the time the listener hears of it.
        sbAdjustGamma?.setListener(object : SimpleSeekbarProgressListener() {
            override fun onStopTouch(asb: AutoSeekBarNew?, progress: Int) {
                // 灰度 触摸结束时才真正改变
                numberChangeGamma?.updateValue(progress.toFloat(), true, false)
                callback?.onGrayscaleChange(progress)
            }

        })
        sbAdjustContrast?.setListener(object : SimpleSeekbarProgressListener() {

            override fun onStopTouch(asb: AutoSeekBarNew?, progress: Int) {
                // 对比度 触摸结束时才真正改变
                numberChangeContrast?.updateValue(progress.toFloat(), true, false)
                callback?.onContrastChange(progress)
            }

        })

        sbAdjustSharpen?.setListener(object : SimpleSeekbarProgressListener() {

            override fun onStopTouch(asb: AutoSeekBarNew?, progress: Int) {
                // 锐化 触摸结束时才真正改变
                numberChangeSharpen?.updateValue(progress.toFloat(), true, false)
                callback?.onSharpenChange(progress)
            }

        })

        // 数字变化时同步改变滑动条
        bindNumberChangeListener(sbAdjustGamma, numberChangeGamma)
        // Each number view is tied to the seek bar of its own row, matching the pairs used in the
        // stop-touch handlers.
        bindNumberChangeListener(sbAdjustContrast, numberChangeContrast)
        bindNumberChangeListener(sbAdjustSharpen, numberChangeSharpen)
    }

    /**
     * 初始化处理模式测试按钮的点击监听器
     * 设置不同按钮的样式和处理模式
     */
    private fun initTestButtonListeners() {

        // buttons and processModes are parallel lists, so the button at position i selects mode i.
        val buttons = listOf(
            findViewById<DrawableTextView>(R.id.dtv_0)

        )
        val processModes = listOf(
            0
        )
        val selectButton = { selectedIndex: Int ->
            processModes.forEachIndexed { index, mode ->
                val button = buttons[index]
                // The argument is compared with mode values, not list positions. With processMode
                // 0, dtv_0 gets the bordered background, and any mode not in the list leaves every
                // button unbordered.
                if (mode == selectedIndex) {
                    button?.setBackgroundResource(R.drawable.shape_solid_ffffff_border_0670e8_r_10)
                } else {
                    button?.setBackgroundResource(R.drawable.shape_solid_ffffff_r_10)
                }
            }
        }
        buttons.forEach { button ->
            button?.setOnClickListener {
                // The clicked button's position in buttons picks its mode, which is then
                // highlighted.
                processMode = processModes[buttons.indexOf(button)]
                selectButton(processMode)
            }
        }
        // The highlight reflects whatever processMode holds when initViews runs.
        selectButton(processMode)
    }

    override fun getBindingLayoutId(): Int = R.layout.dialog_tattoo_adjust_property

    /**
     * 数值框改变时更新滑动条值
     *
     * @param sb 滑动条控件
     * @param nv 数值框控件
     */
    private fun bindNumberChangeListener(sb: AutoSeekBarNew?, nv: AddSubNumberView?) {
        nv?.setCountChangeListener {
            // The count is truncated to an integer, so 2.7 moves the seek bar to 2.
            sb?.setProgress(it.toInt())
        }
    }

    /**
     * 初始化属性值
     *
     * @param contrast 对比度
     * @param gamma 灰度值
     * @param sharpen 尖锐度
     */
    fun initValues(contrast: Int, gamma: Int, sharpen: Int) {
        // The values are stored before the widgets are touched. If the view fields are still null,
        // only these fields change, and initData later pushes them into the widgets.
        this.contrast = contrast
        this.gamma = gamma
        this.sharpen = sharpen

        sbAdjustContrast?.setProgress(contrast)
        sbAdjustGamma?.setProgress(gamma)
        sbAdjustSharpen?.setProgress(sharpen)

        numberChangeContrast?.updateValue(contrast.toFloat(), true, false)
        numberChangeGamma?.updateValue(gamma.toFloat(), true, false)
        numberChangeSharpen?.updateValue(sharpen.toFloat(), true, false)
    }

    /**
     * 获取额外值1
     */
    fun extraValue1() = 0

    /**
     * 获取额外值2
     */
    fun extraValue2() = 0

    /**
     * 是否使用Floyd抖动算法
     */
    fun useFloyd() = true

    /**
     * 简化的滑动条进度监听器
     * 实现StopTouchListener接口,但只需要实现需要的方法
     */
    abstract inner class SimpleSeekbarProgressListener : StopTouchListener {
        /** The seek bar reports only the end of a touch, with the progress it stopped at. */
        override fun onStopTouch(index: Int) = onStopTouch(null, index)

        /**
         * Through the StopTouchListener bridge above, asb is always null, so the three handlers
         * ignore it and use only progress.
         */
        abstract fun onStopTouch(asb: AutoSeekBarNew?, progress: Int)

        /**
         * This hook and onProgressChanged are empty by default, so subclasses only need to
         * implement onStopTouch.
         */
        open fun onStartTouch(asb: AutoSeekBarNew?, progress: Int) {
        }

        open fun onProgressChanged(asb: AutoSeekBarNew?, preProgress: Int, progress: Int) {
        }

    }
}

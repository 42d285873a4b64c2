/*
 * Lets the user pick one of three fit types and, for type 2, a scale ratio set with a seek bar.
 * Taps on the three layout rows and the seek bar's release all go through setFitType. It stores
 * the type, redraws the checks and the seek-bar group through showFitType and, when asked, reports
 * to callback: onTypeChangeRatio for type 2 and onType otherwise.
 */
package com.pelvelix.newprint.print.newparam.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.CommonLayoutPrintParamPageLayoutBinding
import com.pelvelix.newprint.print.newparam.item.callback.PageLayoutCallback
import app.imageview.ProgressListener

class PageLayoutParamView : BaseParamView {
    private lateinit var viewBind: CommonLayoutPrintParamPageLayoutBinding

    // 0, 1 or 2; type 2 scales by changeRatioValue
    var fitType: Int = 0

    var callback: PageLayoutCallback? = null
    /**
     * 缩放比例的值
     */
    private var changeRatioValue: Float = 1.0f

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int {
        return R.layout.common_layout_print_param_page_layout
    }

    override fun initView() {
        viewBind = getViewBind()
        addClickIds(R.id.first_check_layout, R.id.third_check_layout, R.id.second_check_layout)
        setChangeRatioListeners()
    }

    override fun initData() {
        super.initData()
        showFitType(fitType)
    }

    override fun onClick(id: Int) {
        super.onClick(id)
        // Row to type: first_check_layout gives 0, second_check_layout gives 2 and
        // third_check_layout gives 1.
        when (id) {
            R.id.first_check_layout -> {
                setFitType(0, true)
            }

            R.id.second_check_layout -> {
                setFitType(2, true)
            }

            R.id.third_check_layout -> {
                setFitType(1, true)
            }
        }
    }

    private fun setChangeRatioListeners() {
        viewBind.run {
            seekBar.setListener(object : ProgressListener {
                // Only the release is acted on. Progress is divided by 100, so 150 becomes a ratio
                // of 1.5, and type 2 is selected with it and reported to callback.
                override fun onStopTouch(progress: Int) {
                    setFitType(2, progress / 100f, true)
                }

                override fun onStartTouch(progress: Int) {
                }

                override fun onProgressChanged(progress: Int, max: Int) {
                }

            }
            )
        }
    }

    /**
     * 设置是否显示改变大小的布局
     */
    private fun showFitType(type: Int) {
        viewBind.run {
            firstCheck.setCheck(type == 0)
            secondCheck.setCheck(type == 1)
            thirdCheck.setCheck(type == 2)
            // The ratio controls are shown only for type 2.
            group.visibility =
                if ((type == 2)) View.VISIBLE else View.GONE

            if (type == 2) {
                // Ratio back to progress: 1.5 gives 150. A value outside the seek bar's min..max
                // range leaves the bar where it was.
                val progress = (changeRatioValue * 100).toInt()
                if (progress >= seekBar.minProgress && progress <= seekBar.maxProgress) {
                    seekBar.progress = progress
                    seekBar.invalidate()
                }
            }
        }
    }

    /**
     * Keeps the stored changeRatioValue, so switching back to type 2 reports the last ratio
     * chosen.
     */
    fun setFitType(fitType: Int, notify: Boolean) {
        this.fitType = fitType
        showFitType(this.fitType)
        if (notify) {
            if (this.fitType == 2) {
                callback?.onTypeChangeRatio(this.fitType, changeRatioValue)
            } else {
                callback?.onType(this.fitType)
            }
        }
    }

    /**
     * Same as the two-argument form, but it replaces the ratio first, so showFitType and the
     * callback see the new value.
     */
    fun setFitType(fitType: Int, ratio: Float, notify: Boolean) {
        this.fitType = fitType
        this.changeRatioValue = ratio
        showFitType(this.fitType)
        if (notify) {
            if (this.fitType == 2) {
                callback?.onTypeChangeRatio(this.fitType, changeRatioValue)
            } else {
                callback?.onType(this.fitType)
            }
        }
    }
}

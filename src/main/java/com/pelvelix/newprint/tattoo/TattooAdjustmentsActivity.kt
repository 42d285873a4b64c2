/*
 * Shows a chosen image with a horizontal filter list, two tab buttons, three sliders, and reset
 * and compare controls. onNewIntent reads the path extra and decodes sourceBitmap. initView
 * creates the binding and filterAdapter. initData checks the bitmap, shows it, fills the filter
 * list and hands the bitmap to the adapter. initListener attaches listener objects that each
 * receive this activity and an index. runImageProcessing and the three set methods change
 * processing and panel state, and launch starts the page for a result.
 */
package com.pelvelix.newprint.tattoo

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.RenderTask
import app.kotlin.ResultCallback
import app.media.OcrManager
import app.mistake.PaperRestorationLauncher
import app.tattoo.ai.AdjustmentsClickListener
import app.tattoo.ai.AdjustmentsCallback
import app.tattoo.ai.AdjustmentsLongClickListener
import app.tattoo.ai.AdjustmentsResultListener
import app.tattoo.ai.IndexedText
import app.tattoo.ai.TattooLayoutParams
import app.wifi.callbacks.VoiceToPatternTouchListener
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.TattooActivityAdjustmentsBinding
import com.pelvelix.newprint.tattoo.adapter.TattooNewImageFilterAdapter
import com.pelvelix.newprint.tattoo.util.BitmapUtils
import org.opencv.algorithm.OpenCVUtils

/**
 * New Tattoo 调整页：对选取的图片应用滤镜并预览。
 */
class TattooAdjustmentsActivity : InitActivity() {
    /** 调整页输入：图像路径，由 [onNewIntent] 装载。  */
    @JvmField var path: String? = ""

    /** 原始 Bitmap。  */
    @JvmField var sourceBitmap: Bitmap? = null

    /** 当前预览 Bitmap。  */
    @JvmField var previewBitmap: Bitmap? = null

    /** 滤镜列表适配器，[initView] 创建，[initData] 装载数据。  */
    var filterAdapter: TattooNewImageFilterAdapter? = null
    /**
     * Nullable; setToggleTwoState compares it with 2, so null is treated like any other mode that
     * is not 2 and hides the slider.
     */
    var filterMode: Int? = 0
    @JvmField var isToggleOneOn = false
    @JvmField var isToggleTwoOn = false

    /** 图像处理器。  */
    val imageProcessor = TattooLayoutParams()

    /** 由 [R.layout.tattoo_activity_adjustments] 装配。  */
    lateinit var viewBind: TattooActivityAdjustmentsBinding

    override fun getBindingLayoutId(): Int {
        return R.layout.tattoo_activity_adjustments
    }

    override fun initData() {
        registerPictureSelectModel()
        // OpenCV is initialised before the bitmap check, so this runs even when the page then
        // closes.
        OpenCVUtils.getInstance().initOpenCV(this, OcrManager(15))
        // 没有可用图像时提示并关闭页面。
        val bitmap = sourceBitmap
        // Closes the page when onNewIntent supplied no bitmap or the bitmap was recycled; the
        // return stops the rest of initData from running while the activity finishes.
        if (bitmap == null || bitmap.isRecycled) {
            showToast(R.string.bitmap_empty)
            finish()
            return
        }
        val imagePreviewHandle = viewBind.iconRight
        imagePreviewHandle.setImageBitmap(sourceBitmap)
        // 装载滤镜列表
        val filterList = java.util.ArrayList<IndexedText>()
        filterList.add(IndexedText(0, getString(R.string.tattoo_edge_strong_image)))
        filterList.add(IndexedText(1, getString(R.string.edge_extraction_strong_image)))
        filterList.add(IndexedText(2,getString(R.string.tattoo_edge_focus_repair)))
        filterList.add(IndexedText(8, "Gamma1"))
        filterList.add(IndexedText(7, "Gamma2"))
        filterList.add(IndexedText(10, "Gamma3"))
        filterList.add(IndexedText(9, "Gamma4"))
        filterList.add(IndexedText(11, getString(R.string.tattoo_edge_enhance_stick)))
        filterAdapter?.setList(filterList)
        // 默认选中位置 0。
        filterAdapter?.selectedPosition = 0
        filterAdapter?.notifyDataSetChanged()
        // Every adapter call uses ?. and does nothing while filterAdapter is null, which it is
        // until initView assigns it.
        filterAdapter?.sourceBitmap = sourceBitmap
        filterAdapter?.notifyDataSetChanged()
        imageProcessor.fontIndex = 0
    }

    /**
     * 在后台对原图执行滤镜处理，结果交给 [AdjustmentsResultListener]。
     */
    fun runImageProcessing() {
        val dialog = RenderTask(imageProcessor).apply{
            // The task gets sourceBitmap, not previewBitmap, so each run starts from the decoded
            // original.
            bitmap = sourceBitmap
            listener = AdjustmentsResultListener(this@TattooAdjustmentsActivity)
        }
       dialog.execute()
    }

    /** 左侧页签切换：同步选中状态、面板可见性与文字颜色。  */
    fun setToggleOneState(isOn: Boolean) {
        viewBind.buttonFirst.setCheck(isOn)
        if (isOn) {
            viewBind.panel.visibility = View.VISIBLE
            viewBind.buttonFirst.setTextColor(resources.getColor(R.color.tattoo_primary_color))
        } else {
            viewBind.panel.visibility = View.INVISIBLE
            viewBind.buttonFirst.setTextColor(resources.getColor(R.color.tattoo_black_color))
        }
    }

    /** 滤镜页签切换：滤镜列表可见时，仅在滤镜模式为 2 时显示滤镜滑块。  */
    fun setToggleTwoState(isOn: Boolean) {
        viewBind.buttonThird.setCheck(isOn)
        if (isOn) {
            viewBind.list.visibility = View.VISIBLE
            viewBind.buttonThird.setTextColor(resources.getColor(R.color.tattoo_primary_color))
            // Example: with isOn true and filterMode 1 or null the slider is GONE; only 2 shows
            // it.
            if (filterMode == 2) {
                viewBind.seekBarSecond.visibility = View.VISIBLE
            } else {
                viewBind.seekBarSecond.visibility = View.GONE
            }
        } else {
            viewBind.list.visibility = View.INVISIBLE
            viewBind.buttonThird.setTextColor(resources.getColor(R.color.tattoo_black_color))
            viewBind.seekBarSecond.visibility = View.GONE
        }
    }

    /** 切换重置与对比按钮的可见性；隐藏时同时隐藏滤镜滑块。  */
    fun setSecondaryPanelVisible(visible: Boolean) {
        // Showing does not bring seekBarSecond back; in this class only setToggleTwoState makes it
        // visible again.
        if (visible) {
            viewBind.iconCenter.visibility = View.VISIBLE
            viewBind.buttonFourth.visibility = View.VISIBLE
        } else {
            viewBind.iconCenter.visibility = View.GONE
            viewBind.buttonFourth.visibility = View.GONE
            viewBind.seekBarSecond.visibility = View.GONE
        }
    }

    override fun initListener() {
        viewBind.iconLeft.setOnClickListener(AdjustmentsClickListener(this, 0))
        viewBind.title.setOnClickListener(AdjustmentsClickListener(this, 1))
        viewBind.buttonFifth.setOnClickListener(AdjustmentsClickListener(this, 2))
        // 两个页签 + 重置按钮。
        viewBind.buttonThird.setOnClickListener(AdjustmentsClickListener(this, 3))
        viewBind.buttonFirst.setOnClickListener(AdjustmentsClickListener(this, 4))
        viewBind.iconCenter.setOnClickListener(AdjustmentsClickListener(this, 5))
        // 滤镜列表与滑块。
        filterAdapter?.filterListener = AdjustmentsResultListener(this)
        // The slider indices are 1, 2 and 0 for the second, third and first bars.
        viewBind.seekBarSecond.setListener(AdjustmentsCallback(this, 1))
        viewBind.seekBarThird.setListener(AdjustmentsCallback(this, 2))
        viewBind.seekBarFirst.setListener(AdjustmentsCallback(this, 0))
        // 对比按钮：长按与触摸。
        viewBind.buttonFourth.setOnLongClickListener(AdjustmentsLongClickListener(this, 0))
        viewBind.buttonFourth.setOnTouchListener(VoiceToPatternTouchListener(this, 2))
        viewBind.buttonSecond.setOnClickListener(AdjustmentsClickListener(this, 6))
    }

    override fun initView() {
        viewBind = getViewBind() as TattooActivityAdjustmentsBinding
        filterAdapter = TattooNewImageFilterAdapter()
        // 水平滚动的滤镜列表。
        val linearLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        viewBind.list.setLayoutManager(linearLayoutManager)
        viewBind.list.setAdapter(filterAdapter)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        path = intent.getStringExtra("path")
        // Replaces sourceBitmap on each new intent; this is the value initData later checks for
        // null or recycled.
        sourceBitmap = BitmapUtils.decodeSampledBitmap(mContext, path)
    }

    companion object {
        /**
         * 启动调整页：[path] 为待调整图片的路径，结果交给 [callback]。
         */
        @JvmStatic
        fun launch(activity: InitActivity, path: String, callback: ResultCallback) {
            val intent = Intent(activity, TattooAdjustmentsActivity::class.java)
            // The key path must match the key that onNewIntent reads.
            intent.putExtra("path", path)
            val launcher = PaperRestorationLauncher(callback, 1)
            activity.startActivityForResult(intent, launcher)
        }
    }
}

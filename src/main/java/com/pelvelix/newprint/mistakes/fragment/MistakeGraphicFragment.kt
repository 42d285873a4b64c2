/*
 * Loads the image file named by the "path" argument into bitmap and shows it on this screen.
 * Rendering and button handling go to MistakeGraphicRunnable and MistakeGraphicClickListener
 * objects, and each one receives this fragment and an integer code. beforeInit must assign
 * viewBind before initView, initListener, renderBitmap or refreshPreview reads it, because reading
 * an unset lateinit property throws. renderBitmap returns either the decoded source or a snapshot
 * of rootLayout, chosen by scale and the requested index.
 */
package com.pelvelix.newprint.mistakes.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils

import androidx.compose.runtime.internal.StabilityInferred

import app.mistakes2.MistakeGraphicClickListener
import app.mistakes2.MistakeGraphicRunnable
import app.permission.PrinterManager

import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.FragmentMistakeGraphicBinding

@StabilityInferred(parameters = 0)
class MistakeGraphicFragment : MistakeBaseFragment() {

    companion object{
        private const val INIT_PRINT_LENGTH_CM = 10f
    }

    lateinit var viewBind : FragmentMistakeGraphicBinding
    private var path : String? = null
    var bitmap : Bitmap? = null

    var printLength: Float = 0f
    /**
     * Exactly 1f counts as unscaled. Any other value, such as 1.5f, makes renderBitmap draw
     * rootLayout for every index except 1.
     */
    var scale: Float = 1f
    var pending = false

    // Unscaled or for index 1 the source bitmap is returned; otherwise the current layout is drawn.
    override fun renderBitmap(index: Int): Bitmap? {
        return if (scale != 1f && index != 1) {
            // RGB_565 has no alpha channel, so the white fill below keeps uncovered areas white. A
            // rootLayout that has not been measured yet has width or height 0, which createBitmap
            // rejects.
            val bitmap = Bitmap.createBitmap(viewBind.rootLayout.width, viewBind.rootLayout.height, Bitmap.Config.RGB_565)
            Canvas(bitmap).apply {
                drawColor(Color.WHITE)
                viewBind.rootLayout.draw(this)
            }
            bitmap
        } else {
            this@MistakeGraphicFragment.bitmap
        }
    }

    fun refreshPreview() {
        // Posting puts the code-2 runnable on the UI thread queue instead of running it inside the
        // caller.
        viewBind.imageView.post(MistakeGraphicRunnable(this, 2))
    }

    override fun getBindingLayoutId() = R.layout.fragment_mistake_graphic

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initView() {
        // When no bitmap was decoded, nothing is posted and the screen stays as inflated.
        bitmap?.let {
            viewBind.rootLayout.post(MistakeGraphicRunnable(this@MistakeGraphicFragment, 0))
        }
    }

    override fun initListener() {
        // All five listeners share one class and differ only by the integer, 0 to 4. sixthButton
        // gets its text in beforeInit but no listener here.
        viewBind.fifthButton.setOnClickListener(MistakeGraphicClickListener(this@MistakeGraphicFragment, 0))
        viewBind.fourthButton.setOnClickListener(MistakeGraphicClickListener(this@MistakeGraphicFragment, 1))
        viewBind.thirdButton.setOnClickListener(MistakeGraphicClickListener(this@MistakeGraphicFragment, 2))
        viewBind.firstButton.setOnClickListener(MistakeGraphicClickListener(this@MistakeGraphicFragment, 3))
        viewBind.secondButton.setOnClickListener(MistakeGraphicClickListener(this@MistakeGraphicFragment, 4))
    }

    override fun beforeInit() {
        viewBind = binding as FragmentMistakeGraphicBinding
        // The label is the print string resource formatted with the printer's current width in
        // centimetres, read once at setup.
        viewBind.sixthButton.text = String.format(getString(R.string.fragment_mistake_button_print), PrinterManager.getInstance().getPrintWidthCm().toString())
    }

    override fun isMaterialList(): Boolean = true

    override fun initArguments(args: Bundle?) {
        args?.let {
            path = it.getString("path")
            // A missing bundle or a null or empty path leaves bitmap null.
            // BitmapFactory.decodeFile also returns null when the file cannot be decoded.
            if (!TextUtils.isEmpty(path)) {
                bitmap = com.bumptech.glide.PrintHelpers.limitBitmapSize(BitmapFactory.decodeFile(path))
            }
        }
    }

}

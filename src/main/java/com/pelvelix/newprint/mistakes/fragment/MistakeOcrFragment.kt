/*
 * Decodes the image named by the "path" argument, shows a loading dialog and passes the image to
 * CropManager.process with a TaggedCallbackRouter tagged 4 that refers back to this fragment.
 * Unlike its sibling screens, it keeps bitmap private and always renders the laid-out rootLayout
 * instead of returning the source image. beforeInit must set viewBind before the other methods
 * read it.
 */
package com.pelvelix.newprint.mistakes.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils

import androidx.compose.runtime.internal.StabilityInferred

import app.mistakes2.MistakeOcrClickListener
import app.permission.PrinterManager
import app.evmevel.TaggedCallbackRouter

import app.crop.CropManager

import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.FragmentMistakeOcrBinding

@StabilityInferred(parameters = 0)
class MistakeOcrFragment : MistakeBaseFragment() {

    companion object {}

    lateinit var viewBind : FragmentMistakeOcrBinding
    private var path : String? = null
    private var bitmap : Bitmap? = null

    // Draws the current layout onto a white bitmap.
    override fun renderBitmap(index: Int): Bitmap {
        // If width or height is still 0, as before layout, createBitmap throws. RGB_565 has no
        // alpha channel, so the canvas is filled white first.
        val bitmap = Bitmap.createBitmap(viewBind.rootLayout.width, viewBind.rootLayout.height, Bitmap.Config.RGB_565)
        Canvas(bitmap).apply {
            drawColor(Color.WHITE)
            viewBind.rootLayout.draw(this)
        }
        return bitmap
    }

    override fun getBindingLayoutId() = R.layout.fragment_mistake_ocr

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initView() {
        bitmap?.let {
            // Any exception thrown synchronously from getInstance or process is caught and
            // printed, not rethrown.
            try {
                showLoadingDialog()
                val cropManager = CropManager.getInstance(context)
                cropManager.process(it, TaggedCallbackRouter(this@MistakeOcrFragment, 4))
            } catch (e : Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun initListener() {
        // Three buttons share MistakeOcrClickListener and differ only by codes 0, 1 and 2.
        // fourthButton only receives its label.
        viewBind.thirdButton.setOnClickListener(MistakeOcrClickListener(this@MistakeOcrFragment, 0))
        viewBind.firstButton.setOnClickListener(MistakeOcrClickListener(this@MistakeOcrFragment, 1))
        viewBind.secondButton.setOnClickListener(MistakeOcrClickListener(this@MistakeOcrFragment, 2))
    }

    override fun beforeInit() {
        viewBind = binding as FragmentMistakeOcrBinding
        // The label is the print string resource formatted with the printer width in centimetres.
        viewBind.fourthButton.text = String.format(getString(R.string.fragment_mistake_button_print), PrinterManager.getInstance().getPrintWidthCm().toString())
    }

    override fun isMaterialList(): Boolean = true

    override fun initArguments(args: Bundle?) {
        args?.let {
            path = it.getString("path")
            // Null arguments or an empty path leave bitmap null, so initView starts nothing.
            // decodeFile also yields null for a file it cannot read.
            if (!TextUtils.isEmpty(path)) {
                bitmap = com.bumptech.glide.PrintHelpers.limitBitmapSize(BitmapFactory.decodeFile(path))
            }
        }
    }

}

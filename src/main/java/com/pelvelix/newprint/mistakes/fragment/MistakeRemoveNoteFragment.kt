/*
 * Decodes the image named by the "path" argument and drives its display with RemoveNoteRefreshTask
 * runnables and MistakeNoteClickListener handlers, each given this fragment and an integer code.
 * initView opens a loading dialog and posts code 0 to contentLayout, and refreshPreview later
 * posts code 2 to imageView. renderBitmap chooses between the source bitmap and a drawing of
 * contentLayout. beforeInit must set viewBind before any of these methods run.
 */
package com.pelvelix.newprint.mistakes.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils

import androidx.compose.runtime.internal.StabilityInferred

import app.mistakes2.MistakeNoteClickListener
import app.mistakes2.RemoveNoteRefreshTask
import app.permission.PrinterManager

import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.FragmentMistakeRemoveNoteBinding

@StabilityInferred(parameters = 0)
class MistakeRemoveNoteFragment : MistakeBaseFragment() {

    companion object {
        private const val INIT_PRINT_LENGTH_CM = 10f
    }

    lateinit var viewBind: FragmentMistakeRemoveNoteBinding
    private var path: String? = null
    var bitmap: Bitmap? = null

    var printLength: Float = 0f
    /**
     * Exactly 1f means the source bitmap is returned. For example, scale 1.2f with index 0 renders
     * contentLayout, while index 1 always returns bitmap.
     */
    var scale: Float = 1f
    var pending = false

    // Unscaled or for index 1 the source bitmap is returned; otherwise the content layout is drawn.
    override fun renderBitmap(index: Int): Bitmap? {
        return if (scale != 1f && index != 1) {
            // If contentLayout has not been measured, its width or height of 0 makes createBitmap
            // throw. The white fill gives RGB_565 an opaque background.
            val bitmap = Bitmap.createBitmap(viewBind.contentLayout.width, viewBind.contentLayout.height,
                Bitmap.Config.RGB_565)
            Canvas(bitmap).apply {
                drawColor(Color.WHITE)
                viewBind.contentLayout.draw(this)
            }
            bitmap
        } else {
            this@MistakeRemoveNoteFragment.bitmap
        }
    }

    fun refreshPreview() {
        // The code-2 task runs after the current UI work, through imageView's queue.
        viewBind.imageView.post(RemoveNoteRefreshTask(this, 2))
    }

    override fun getBindingLayoutId() = R.layout.fragment_mistake_remove_note

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initView() {
        bitmap?.let {
            // Both the dialog and the posted task depend on a decoded bitmap, and a null bitmap
            // skips them.
            showLoadingDialog()
            viewBind.contentLayout.post(RemoveNoteRefreshTask(this, 0))
        }
    }

    override fun initListener() {
        // Five buttons share MistakeNoteClickListener, separated by codes 0 to 4.
        viewBind.optionButton.setOnClickListener(MistakeNoteClickListener(this@MistakeRemoveNoteFragment, 0))
        viewBind.confirmButton.setOnClickListener(MistakeNoteClickListener(this@MistakeRemoveNoteFragment, 1))
        viewBind.keepButton.setOnClickListener(MistakeNoteClickListener(this@MistakeRemoveNoteFragment, 2))
        viewBind.noteButton.setOnClickListener(MistakeNoteClickListener(this@MistakeRemoveNoteFragment, 3))
        viewBind.removeButton.setOnClickListener(MistakeNoteClickListener(this@MistakeRemoveNoteFragment, 4))
    }

    override fun beforeInit() {
        viewBind = binding as FragmentMistakeRemoveNoteBinding
        // closeButton is the button that receives the print label, formatted with the printer
        // width in centimetres.
        viewBind.closeButton.text = String.format(getString(R.string.fragment_mistake_button_print), PrinterManager.getInstance().getPrintWidthCm().toString())
    }

    override fun isMaterialList(): Boolean = true

    override fun initArguments(args: Bundle?) {
        args?.let {
            path = it.getString("path")
            if (!TextUtils.isEmpty(path)) {
                // A missing bundle or an empty path leaves bitmap null. decodeFile also returns
                // null when decoding fails.
                bitmap = com.bumptech.glide.PrintHelpers.limitBitmapSize(BitmapFactory.decodeFile(path))
            }
        }
    }

}

/*
 * Decodes the image named by the "path" argument and, once a loading dialog is up, posts a
 * MistakeImageTask with code 0 to contentLayout. Confirm, cancel and refactor buttons share
 * MistakeRefactoringClickListener with codes 0 to 2. renderBitmap snapshots bottomLayout rather
 * than contentLayout, and path is public here, unlike on most sibling screens. viewBind must be
 * assigned in beforeInit before any other method uses it.
 */
package com.pelvelix.newprint.mistakes.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils

import androidx.compose.runtime.internal.StabilityInferred

import app.mistakes2.MistakeImageTask
import app.mistakes2.MistakeRefactoringClickListener
import app.permission.PrinterManager

import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.FragmentMistakeRefactoringBinding

@StabilityInferred(parameters = 0)
class MistakeRefactoringFragment : MistakeBaseFragment() {
    companion object {
        private const val INIT_PRINT_LENGTH_CM = 10f
    }

    lateinit var viewBind: FragmentMistakeRefactoringBinding
    var path: String? = null
    var bitmap: Bitmap? = null

    var printLength: Float = 0f
    /**
     * A value of exactly 1f makes renderBitmap return the decoded bitmap. Any other value, such as
     * 2f, draws bottomLayout unless index is 1.
     */
    var scale: Float = 1f
    var pending = false

    // Unscaled or for index 1 the source bitmap is returned; otherwise the bottom layout is drawn.
    override fun renderBitmap(index: Int): Bitmap? {
        return if (scale != 1f && index != 1) {
            // bottomLayout needs a measured size, because createBitmap throws on 0. RGB_565 drops
            // alpha, and the white fill covers that.
            val bitmap = Bitmap.createBitmap(viewBind.bottomLayout.width, viewBind.bottomLayout.height,
                Bitmap.Config.RGB_565)
            Canvas(bitmap).apply {
                drawColor(Color.WHITE)
                viewBind.bottomLayout.draw(this)
            }
            bitmap
        } else {
            this@MistakeRefactoringFragment.bitmap
        }
    }

    override fun getBindingLayoutId() = R.layout.fragment_mistake_refactoring

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initView() {
        bitmap?.let {
            showLoadingDialog()
            // The task is posted to contentLayout and runs later on the UI thread queue. It is
            // skipped entirely when bitmap is null.
            viewBind.contentLayout.post(MistakeImageTask(this@MistakeRefactoringFragment, 0))
        }
    }

    override fun initListener() {
        // Each of the three buttons gets the same listener class with its own code.
        viewBind.confirmButton.setOnClickListener(MistakeRefactoringClickListener(this@MistakeRefactoringFragment, 0))
        viewBind.cancelButton.setOnClickListener(MistakeRefactoringClickListener(this@MistakeRefactoringFragment, 1))
        viewBind.refactorButton.setOnClickListener(MistakeRefactoringClickListener(this@MistakeRefactoringFragment, 2))
    }

    override fun beforeInit() {
        viewBind = binding as FragmentMistakeRefactoringBinding
        // saveButton carries the print label, built from the string resource and the printer width
        // in centimetres.
        viewBind.saveButton.text =
            String.format(getString(R.string.fragment_mistake_button_print),
                PrinterManager.getInstance().getPrintWidthCm().toString())
        // editPanel starts disabled at setup, and nothing in this class enables it.
        viewBind.editPanel.isEnabled = false
    }

    override fun isMaterialList(): Boolean = true

    override fun initArguments(args: Bundle?) {
        args?.let {
            path = it.getString("path")
            if (!TextUtils.isEmpty(path)) {
                // Null arguments or an empty path leave bitmap null, and decodeFile also returns
                // null on an unreadable file.
                bitmap = com.bumptech.glide.PrintHelpers.limitBitmapSize(BitmapFactory.decodeFile(path))
            }
        }
    }

}

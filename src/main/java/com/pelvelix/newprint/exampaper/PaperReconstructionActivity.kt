/*
 * Rebuilds a photographed paper as editable stickers on editPanel. initData sets up the four icons
 * shown on stickers, downscales the image at imagePath when needed, and uploads it for structure
 * recognition through a MultiCallback. Table-merge and sticker-check events from editPanel go to
 * PaperReconstructionCallbacks instances. updateSticker loads the chosen sticker's properties into
 * a TextPanelView created on first use, and exportImage hands editPanel a callback with a DCIM
 * target path.
 */
package com.pelvelix.newprint.exampaper

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.os.Environment
import android.text.TextUtils
import app.callback3.MultiCallback
import app.device.callbacks.CallbackDispatcher
import app.document.ui.DispatchTask
import app.editor.style.TextPanelView
import app.frame.IconClickHandler
import app.frame.StickerAutoRotateHandler
import app.frame.StickerDragHandler
import app.media.PrintHandler
import app.sticker.BaseSticker
import app.sticker.IconSticker
import app.sticker.TableSticker
import app.sticker.TextSticker3
import ai.assistant.PaperReconstructionCallbacks
import ai.assistant.PaperReconstructionClickListener
import ai.assistant.PaperReconstructionListener
import androidx.core.content.ContextCompat
import com.bumptech.glide.FileHelpers
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.CachePathProvider
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.ActivityPaperReconstructionBinding
import com.dorvivia.api.ApiHelper
import java.io.File
import java.text.MessageFormat

/**
 * 试卷重构
 */
class PaperReconstructionActivity : InitActivity() {
    internal lateinit var viewBind: ActivityPaperReconstructionBinding
    /**
     * Set from the "path" extra; when it is null or empty, initData still sets up the icons but
     * sends no recognition request.
     */
    var imagePath: String? = null
    /**
     * Created on the first updateSticker call and reused after that, so its listeners are attached
     * only once.
     */
    var stickerHelper: TextPanelView? = null

    override fun getBindingLayoutId(): Int {
        return R.layout.activity_paper_reconstruction
    }

    override fun initView() {
        viewBind = getViewBind() as ActivityPaperReconstructionBinding
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        imagePath = intent.getStringExtra("path")
    }

    override fun initListener() {
        viewBind.firstImage.setOnClickListener(PaperReconstructionClickListener(this, 0))
        viewBind.secondImage.setOnClickListener(PaperReconstructionClickListener(this, 1))
        viewBind.thirdText.setOnClickListener(PaperReconstructionClickListener(this, 2))
        viewBind.firstText.setOnClickListener(PaperReconstructionClickListener(this, 3))
        viewBind.secondText.setOnClickListener(PaperReconstructionClickListener(this, 4))
        // Two separate callback instances, each bound to this activity, receive the merge and
        // check events.
        viewBind.editPanel.setOnTableStickerMergeListener(PaperReconstructionCallbacks(this))
        viewBind.editPanel.setOnStickerCheckListener(PaperReconstructionCallbacks(this))
    }

    override fun initData() {
        val deleteDrawable = ContextCompat.getDrawable(
            this,
            R.drawable.cloud_compression_and_alignment_mode_s_jar_flip_horizontal
        )
        // The four icons differ by their integer argument (2, 0, 1, 3) and their handler; all
        // share the same fill paint style and the sticker_icon_size radius.
        val deleteIcon = IconSticker(
            deleteDrawable,
            2,
            StickerDragHandler(0)
        )
        deleteIcon.setPaintStyle(0, 1f, Paint.Style.FILL)
        deleteIcon.iconRadius = resources.getDimension(R.dimen.sticker_icon_size)

        val zoomDrawable = ContextCompat.getDrawable(this, R.drawable.soft_autumn_and_english)
        val zoomIcon = IconSticker(
            zoomDrawable,
            0,
            PrintHandler(1)
        )
        zoomIcon.setPaintStyle(0, 1f, Paint.Style.FILL)
        zoomIcon.iconRadius = resources.getDimension(R.dimen.sticker_icon_size)

        val rotateDrawable = ContextCompat.getDrawable(this, R.drawable.subtitle_icon)
        val rotateHandler = StickerAutoRotateHandler()
        // The handler's last angle is reset to 0 before the icon gets it.
        rotateHandler.lastAngle = 0f
        val rotateIcon = IconSticker(
            rotateDrawable,
            1,
            rotateHandler
        )
        rotateIcon.setPaintStyle(0, 1f, Paint.Style.FILL)
        rotateIcon.iconRadius = resources.getDimension(R.dimen.sticker_icon_size)

        val editDrawable = ContextCompat.getDrawable(this, R.drawable.subtitle_highlight)
        val editIcon = IconSticker(
            editDrawable,
            3,
            IconClickHandler(PaperReconstructionClickListener(this, 5))
        )
        editIcon.setPaintStyle(0, 1f, Paint.Style.FILL)
        editIcon.iconRadius = resources.getDimension(R.dimen.sticker_icon_size)
        viewBind.editPanel.setStickerIcons(deleteIcon, zoomIcon, rotateIcon, editIcon)
        if (!TextUtils.isEmpty(imagePath)) {
            val input = imagePath!!
            val maxDim = 1080
            val srcFile = File(input)
            val scaledPath = CachePathProvider.instance.printDir + File.separator + System.currentTimeMillis() + ".jpg"
            val op = BitmapFactory.Options()
            // A file that cannot be decoded ends initData here, before any loading dialog is
            // shown.
            val bp = BitmapFactory.decodeFile(srcFile.absolutePath, op) ?: return
            // Large images are downscaled before being uploaded for recognition
            if (bp.width > maxDim || bp.height > maxDim) {
                // The smaller ratio is used so both sides fit within 1080 and the aspect ratio is
                // kept; a 4000x3000 image gives 0.27 and 0.36, so 0.27 is chosen and the result is
                // 1080x810.
                val ra = maxDim * 1.0f / bp.width
                val rb = maxDim * 1.0f / bp.height
                val scale = Math.min(ra, rb).toFloat()
                val nw = (bp.width * scale).toInt()
                val nh = (bp.height * scale).toInt()
                val scaled = Bitmap.createScaledBitmap(bp, nw, nh, true)
                // If writing the scaled JPEG fails, the original full-size file is uploaded
                // instead.
                if (FileHelpers.saveBitmapAsJpeg(scaled, scaledPath)) {
                    val scaledFile = File(scaledPath)
                    showLoadingDialog()
                    ApiHelper.getInstance().ocrStructure(mContext, scaledFile, MultiCallback(14, this, scaledFile))
                } else {
                    showLoadingDialog()
                    ApiHelper.getInstance().ocrStructure(mContext, srcFile, MultiCallback(14, this, srcFile))
                }
            } else {
                // Images of at most 1080 on both sides are uploaded unchanged; the MultiCallback
                // gets code 14 and the file that was sent.
                showLoadingDialog()
                ApiHelper.getInstance().ocrStructure(mContext, srcFile, MultiCallback(14, this, srcFile))
            }

        }
    }

    fun updateSticker(sticker: BaseSticker) {
        if (stickerHelper == null) {
            val helper = TextPanelView(mContext)
            val editListener = PaperReconstructionListener(this)
            helper.editorListener = editListener
            helper.fontView.setActionListener(PaperReconstructionListener(this))
            stickerHelper = helper
        }
        // isAdd is true when the incoming sticker equals the one already stored in the tag, which
        // is checked before the tag is replaced.
        val isAdd = viewBind.editPanel.tag == sticker
        viewBind.editPanel.tag = sticker
        if (sticker is TextSticker3) {
            val textSticker = sticker
            // The float size is truncated, so 18.7 becomes 18.
            val intProgress = (textSticker.textSize / 1.0f).toInt()
            if (stickerHelper != null) {
                stickerHelper!!.setFontSize(intProgress)
                stickerHelper!!.setStyle(textSticker.bold, textSticker.skew, textSticker.underline, textSticker.alignment)
                val bWhite = textSticker.colorWhite
                stickerHelper!!.styleView.setColorWhite(bWhite)
                stickerHelper!!.setLineSpace(textSticker.lineSpacingMultiplier / 1.0f)
                stickerHelper!!.setLetterSpace(textSticker.letterSpacingExtra)
                val bVertical = textSticker.vertical
                stickerHelper!!.styleView.setTextRotation(bVertical)
                stickerHelper!!.selectFont(textSticker.typefaceId)
                stickerHelper!!.setInputText(textSticker.text2)
            }
            // Each time a text sticker is selected, it gets a new callbacks instance as its scale
            // listener.
            textSticker.scaleListener = PaperReconstructionCallbacks(this)
        } else if (sticker is TableSticker) {
            // The table work is posted to the panel, so it runs on a later turn of the UI thread
            // instead of inside this call.
            viewBind.editPanel.post(DispatchTask(14, this, sticker))
        }
        // The tabs depend on whether the sticker is a table and whether it was selected again; a
        // sticker of neither type only updates the tabs.
        stickerHelper?.showTabs(sticker is TableSticker, isAdd)
    }

    fun exportImage() {
        showLoadingDialog()
        val dcim = StringBuilder()
        dcim.append(System.currentTimeMillis()).append(".png")
        // The target is a fixed subfolder of the public DCIM directory, with the current epoch
        // milliseconds as the PNG file name.
        val path = app.generated.StringJoins.concat(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM
            ).toString(), MessageFormat.format("/exampleapp/{0}", dcim.toString()))
        val callback = CallbackDispatcher(5, this, path)
        // The panel is given a CallbackDispatcher with code 5 and the target path.
        viewBind.editPanel.dispatchEditorCallback(callback)
    }

    companion object
}

/*
 * Loads up to three page bitmaps (image, changed image, original) and hands them to drawing and
 * print tasks. onNewIntent reads the paths from the intent, or from an ExamPaperRestorationData
 * record, which replaces all three paths when present; each path that is set is decoded and passed
 * through limitBitmapSize. initData then posts UI-thread runnables only for bitmaps that
 * onNewIntent has already decoded and that are not recycled. uploadBitmap sends a bitmap to
 * CropManager with a callback, and saveBitmap writes one into the print cache directory.
 */
package com.pelvelix.newprint.exampaper

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import app.print.task.PrintActionRunnable
import app.callback5.FileUtils2
import app.bitmap.ImageSaveTask
import app.listeners2.PenSizeDialog
import ai.assistant.DoodleBitmapTask
import ai.assistant.PaperRestorationCallback
import ai.assistant.PaperRestorationClickListener
import ai.assistant.PaperRestorationListener
import app.crop.CropManager
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.CachePathProvider
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.ActivityPaperRestorationBinding
import com.pelvelix.newprint.dialog.InputDialog
import com.pelvelix.newprint.room.entity.ExamPaperRestorationData
import com.dorvivia.doodle.DoodleView

/**
 * 试卷还原
 */
class PaperRestorationActivity : InitActivity() {

    internal lateinit var viewBind : ActivityPaperRestorationBinding

    var helper: PenSizeDialog? = null

    var imageBitmap: Bitmap? = null
    var changeBitmap: Bitmap? = null
    var originalBitmap: Bitmap? = null

    var doodleView: DoodleView? = null
    var changeDoodleView: DoodleView? = null

    /**
     * When set, its paths win over the intent extras, including nulls.
     */
    var examData: ExamPaperRestorationData? = null

    var dialog: InputDialog? = null

    var imagePath: String? = null
    var changeImagePath: String? = null
    var originalPath: String? = null

    var pending = false

    val modeDefault = 1
    val modeAlt = 2
    var currentMode = modeDefault


    override fun getBindingLayoutId() = R.layout.activity_paper_restoration

    override fun initView() {
        viewBind = getViewBind() as ActivityPaperRestorationBinding
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // The intent extras are read first and may be overwritten just below.
        imagePath = intent.getStringExtra("path")

        originalPath = intent.getStringExtra("original")

        examData = intent.getSerializableExtra("data") as ExamPaperRestorationData?

        if (examData != null) {
            imagePath = examData?.image
            changeImagePath = examData?.changeImage
            originalPath = examData?.originalPath
        }

        // TextUtils.isEmpty treats both null and "" as empty, so decoding is attempted only for a
        // non-blank path.
        if (!TextUtils.isEmpty(imagePath)) {
            imageBitmap = com.bumptech.glide.PrintHelpers.limitBitmapSize(BitmapFactory.decodeFile(imagePath))
        }

        if (!TextUtils.isEmpty(changeImagePath)) {
            changeBitmap = com.bumptech.glide.PrintHelpers.limitBitmapSize(BitmapFactory.decodeFile(changeImagePath))
        }

        if (!TextUtils.isEmpty(originalPath)) {
            originalBitmap = com.bumptech.glide.PrintHelpers.limitBitmapSize(BitmapFactory.decodeFile(originalPath))
        }

    }

    override fun initData() {
        // Checking isRecycled first keeps a bitmap that was freed elsewhere from reaching the
        // task.
        if (imageBitmap != null && !imageBitmap!!.isRecycled) {
            runOnUiThread(DoodleBitmapTask(this, imageBitmap!!, 2))
        }
        if (changeBitmap != null && !changeBitmap!!.isRecycled) {
            runOnUiThread(PrintActionRunnable(this, changeBitmap!!, false, 4, false))
        }
    }

    override fun initListener() {
        // Each of the seven views gets its own listener instance, told apart only by the index
        // passed in.
        viewBind.firstImage.setOnClickListener(PaperRestorationClickListener(this, 0))
        viewBind.secondImage.setOnClickListener(PaperRestorationClickListener(this, 1))
        viewBind.secondText.setOnClickListener(PaperRestorationClickListener(this, 2))
        viewBind.firstText.setOnClickListener(PaperRestorationClickListener(this, 3))
        viewBind.thirdText.setOnClickListener(PaperRestorationClickListener(this, 4))
        viewBind.fifthText.setOnClickListener(PaperRestorationClickListener(this, 5))
        viewBind.fourthText.setOnClickListener(PaperRestorationClickListener(this, 6))
    }

    fun uploadBitmap(bitmap: Bitmap) {
        try {
            showLoadingDialog()
            // Any exception thrown synchronously here is printed and not rethrown.
            CropManager.getInstance(mActivity).process(bitmap, PaperRestorationCallback(this, 5))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    companion object {
        fun saveBitmap(activity: PaperRestorationActivity, bitmap: Bitmap) {
            var filepath = CachePathProvider.instance.printDir
            // The whole directory is deleted and recreated, so any file saved here earlier is
            // removed before the new one is written.
            FileUtils2.deleteDirByPath(filepath)
            FileUtils2.createDirByPath(filepath)

            // The name is appended directly to printDir, giving printDir + "<millis>.jpg", so
            // printDir must end with a path separator.
            filepath = filepath + System.currentTimeMillis() + ".jpg"
            ImageSaveTask(activity.mContext, bitmap, filepath, true, PaperRestorationListener(activity, 3)).execute()
        }
    }

}

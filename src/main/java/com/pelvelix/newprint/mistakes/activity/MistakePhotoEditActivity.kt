/*
 * Opens an image file for editing and returns the edited image's path to the launching fragment.
 * The companion start method launches the activity for a result. The activity decodes and
 * size-limits the bitmap from the "path" extra, hands it to one runnable on the UI thread and a
 * second on a background executor, and recycles it when destroyed. Clicks go to a listener object
 * that receives this activity and an int tag.
 */
package com.pelvelix.newprint.mistakes.activity

import app.result.ActivityResultListener
import com.dorvivia.common.base.BaseFragment
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import app.callback5.TaskExecutor
import app.image.filter.FilterTask
import app.listeners2.FilterDialog
import app.listeners2.PenSizeDialog
import app.mistake.MistakePhotoEditClickListener
import app.mistake.MistakePhotoEditRunnable
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.ActivityMistakePhotoEditBinding
import com.dorvivia.doodle.DoodleView

class MistakePhotoEditActivity : InitActivity() {
    lateinit var binding: ActivityMistakePhotoEditBinding
    var imagePath: String? = null
    var bitmap: Bitmap? = null
    var paintStyle: FilterDialog? = null
    var shapeTool: PenSizeDialog? = null
    var textTool: FilterTask? = null
    var doodleView: DoodleView? = null

    companion object {
        /** Opens the editor on the image at path; the edited image's path ("path") goes to onEdited. */
        @JvmStatic
        fun start(fragment: BaseFragment, path: String, onEdited: (String) -> Unit) {
            val intent = Intent(fragment.requireContext(), MistakePhotoEditActivity::class.java)
            intent.putExtra("path", path)
            // Only an OK result whose data carries a "path" extra reaches onEdited; a cancel or a
            // missing extra is ignored.
            fragment.launchForResult(intent, object : ActivityResultListener {
                override fun onResultOK(data: Intent?) {
                    data?.getStringExtra("path")?.let(onEdited)
                }

                override fun onResultCanceled(data: Intent?) {}
            })
        }
    }

    override fun getBindingLayoutId(): Int {
        return R.layout.activity_mistake_photo_edit
    }

    override fun initView() {
        binding = getViewBind<ActivityMistakePhotoEditBinding>()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        imagePath = intent.getStringExtra("path")
    }

    override fun initData() {
        // TextUtils.isEmpty treats both null and "" as empty, so a missing path leaves bitmap null
        // and both runnables below are skipped.
        if (!TextUtils.isEmpty(imagePath)) bitmap = com.bumptech.glide.PrintHelpers.limitBitmapSize(BitmapFactory.decodeFile(imagePath))
        bitmap?.let {
            // runOnUiThread runs the runnable at once when called on the main thread, so in that
            // case tag 0 finishes before tag 1 is queued.
            runOnUiThread(MistakePhotoEditRunnable(this, it, 0))
        }
        bitmap?.let {
            if (!it.isRecycled()) {
                TaskExecutor.getInstance().execute(MistakePhotoEditRunnable(this, it, 1))
            }
        }
    }

    override fun initListener() {
        binding.backPageImageView.setOnClickListener(MistakePhotoEditClickListener(this, 0))
        binding.firstTextView.setOnClickListener(MistakePhotoEditClickListener(this, 1))
        binding.thirdTextView.setOnClickListener(MistakePhotoEditClickListener(this, 2))
        binding.secondTextView.setOnClickListener(MistakePhotoEditClickListener(this, 3))
        binding.titleTextView.setOnClickListener(MistakePhotoEditClickListener(this, 4))
    }

    /**
     * Recycling frees the bitmap's pixels; the isRecycled check keeps a bitmap that was already
     * recycled from being recycled twice.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (bitmap != null && !bitmap!!.isRecycled) {
            bitmap!!.recycle()
        }
    }
}

/*
 * Lets the user crop the photo named by the "path" extra, using uCrop's crop image view and
 * overlay. initView fetches both views, and initData styles the overlay, sets the gesture limits
 * and loads the image with a fresh output file in the crop cache directory. saveCrop later crops
 * into that file and reports through a callback that carries the caller's type. If the views or
 * imagePath are still null when initData runs, the null-safe calls and the null check skip that
 * setup.
 */
package com.pelvelix.newprint.mistakes.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import app.callback5.FileUtils2
import mistake.MistakePhotoClickListener
import app.mistake.MistakePhotoCropCallback
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.CachePathProvider
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.ActivityMistakePhotoBinding
import com.yalantis.ucrop.view.GestureCropImageView
import com.yalantis.ucrop.view.OverlayView
import java.io.File
import java.text.MessageFormat

class MistakePhotoActivity : InitActivity() {
    lateinit var binding: ActivityMistakePhotoBinding
    var imagePath: String? = null
    var cropImageView: GestureCropImageView? = null
    var overlayView: OverlayView? = null

    companion object {}

    override fun getBindingLayoutId(): Int = R.layout.activity_mistake_photo

    override fun initView() {
        binding = getViewBind<ActivityMistakePhotoBinding>()
        cropImageView = binding.cropView.getCropImageView()
        overlayView = binding.cropView.getOverlayView()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        imagePath = intent.getStringExtra("path")
    }

    override fun initData() {
        // Mode 1 lets the user drag the frame edges freely instead of keeping a fixed ratio.
        overlayView?.setFreestyleCropMode(1)
        overlayView?.setDimmedColor(Color.parseColor("#80f5f8fc"))
        overlayView?.setCircleDimmedLayer(false)
        overlayView?.setShowCropFrame(true)
        overlayView?.setCropFrameColor(getColor(R.color.blue))
        overlayView?.setCropFrameStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dp_1))
        // The grid is hidden, so the row, column and color settings below take effect only if it
        // is turned on.
        overlayView?.setShowCropGrid(false)
        overlayView?.setCropGridRowCount(2)
        overlayView?.setCropGridColumnCount(2)
        overlayView?.setCropGridColor(-0x1)
        overlayView?.setCropGridStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dp_1))
        overlayView?.setCropGridCornerColor(getColor(R.color.blue))
        overlayView?.setCropGridCornerWidth(getResources().getDimensionPixelSize(R.dimen.dp_1) * 3)
        overlayView?.setCropFrameCornersTouchAreaLineLength(getResources().getDimensionPixelSize(R.dimen.dp_1) * 20)
        cropImageView?.setMaxBitmapSize(0)
        cropImageView?.setMaxScaleMultiplier(10.0f)
        cropImageView?.setImageToWrapCropBoundsAnimDuration(500.0f.toLong())
        // An aspect ratio of 0 makes uCrop use the loaded image's own ratio for the initial frame.
        cropImageView?.setTargetAspectRatio(0.0f)
        cropImageView?.setScaleEnabled(true)
        cropImageView?.setRotateEnabled(false)
        if (imagePath != null) {
            val imageFile = File(imagePath!!)
            // The directory is created before the output path is built, so the crop can be written
            // into it.
            val cropDir: String = CachePathProvider.instance.cropDir
            FileUtils2.createDirByPath(cropDir)
            // MessageFormat groups the number by locale: at 1234567 ms, a file "a.jpg" becomes
            // "CROP_1,234,567_a.jpg" in English. The timestamp keeps repeated crops of one image
            // from sharing a name.
            val cropPhoto: String =
                MessageFormat.format("CROP_{0}_{1}", System.currentTimeMillis(), imageFile.name)
            val cropFile = File(cropDir, cropPhoto)
            cropImageView?.setImageUri(Uri.fromFile(imageFile), Uri.fromFile(cropFile))
        }
    }

    override fun initListener() {
        binding.backPageImageView.setOnClickListener(MistakePhotoClickListener(0, this))
        binding.thirdTextView.setOnClickListener(MistakePhotoClickListener(1, this))
        binding.firstTextView.setOnClickListener(MistakePhotoClickListener(2, this))
        binding.secondTextView.setOnClickListener(MistakePhotoClickListener(3, this))
        binding.titleTextView.setOnClickListener(MistakePhotoClickListener(4, this))
    }

    /**
     * Does nothing without a path or crop view. The suffix match is case-sensitive: "x.png" saves
     * as PNG, while "x.PNG" or "x.jpg" saves as JPEG. Either way, quality is 100 and the output
     * goes to the file set in initData.
     */
    fun saveCrop(type: Int) {
        if (imagePath != null && cropImageView != null) {
            val suffix =
                if (imagePath!!.endsWith(".png", false)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
            cropImageView!!.cropAndSaveImage(suffix, 100, MistakePhotoCropCallback(type, this))
        }
    }
}

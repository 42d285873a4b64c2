/*
 * Full-screen camera screen that takes a photo through CameraPreview and then routes the saved
 * file path according to four flags. The flags useCrop, useRectify, useCompress and type decide
 * whether the path goes to the mistake-photo screen, to one of two crop screens, or straight back
 * to the caller as a RESULT_OK intent with a "path" extra. beforeContentView and
 * onWindowFocusChanged together keep the window full-screen with the system bars hidden. The
 * launch helper starts the screen for a result, so the path set by returnResult goes back to the
 * screen that called launch.
 */
package com.pelvelix.newprint.camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.WindowManager
import app.bitmap.SavedPathCallback
import capture.TakePhotoClickListener
import capture.TakePhotoResultListener
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.image.FreeCropActivity
import com.pelvelix.newprint.image.FreeCropNewActivity
import com.pelvelix.newprint.mistakes.activity.MistakePhotoActivity
import com.dorvivia.common.base.BaseActivity
import com.dorvivia.common.camera.CameraPreview
import app.dispatch2.CompatApi
import dialogs.ModeDialog
import app.picker.MediaPicker
import app.result.ActivityResultListener

open class TakePhotosActivity : InitActivity() {

  companion object {
    @JvmStatic
    fun launch( activity: BaseActivity, useCrop: Boolean, useRectify: Boolean, listener: ActivityResultListener ) {
      val intent = Intent(activity, TakePhotosActivity::class.java)
      intent.putExtra("useCrop", useCrop)
      intent.putExtra("useRectify", useRectify)
      activity.startActivityForResult(intent, listener)
    }

    /**
     * Type used when no "type" extra is present; types 1 and 2 show a mode dialog and type 3 sends
     * the photo to the mistake screen.
     */
    const val DEFAULT_TYPE = 0
  }

  lateinit var cameraHelper: MediaPicker
  @JvmField var useCrop = false
  @JvmField var useRectify = false
  @JvmField var useCompress = false
  @JvmField var type = DEFAULT_TYPE
  lateinit var cameraPreview: CameraPreview

  override fun getLayoutId(): Int {
    return R.layout.activity_take_photos
  }

  override fun shouldApplySystemBarInsets(): Boolean {
    return false
  }

  override fun initData() {
    // cameraPreview is lateinit and filled in initView, so this relies on initView having run
    // first; otherwise the access throws UninitializedPropertyAccessException.
    cameraHelper = MediaPicker(this)
    cameraPreview.ensureSanBoxDir()
    // Every photo the preview saves is delivered by path to onPhotoTaken.
    cameraPreview.setOnCameraListener(SavedPathCallback { onPhotoTaken(it) })
    // Only types 1 and 2 show the mode dialog, which receives the type itself; any other type
    // starts capture with no dialog.
    when (type) {
      1, 2 -> {
        val modeDialog = ModeDialog(this)
        modeDialog.connectMode = type
        modeDialog.show()
      }
    }
  }

  override fun initListener() {
    requireViewById<View>(R.id.iv_take_photo).setOnClickListener(TakePhotoClickListener(this, 0))
    requireViewById<View>(R.id.iv_flash_light).setOnClickListener(TakePhotoClickListener(this, 1))
    requireViewById<View>(R.id.iv_open_album).setOnClickListener(TakePhotoClickListener(this, 2))
    requireViewById<View>(R.id.iv_direction).setOnClickListener(TakePhotoClickListener(this, 3))
    requireViewById<View>(R.id.iv_close).setOnClickListener(TakePhotoClickListener(this, 4))
  }

  override fun initView() {
    cameraPreview = requireViewById<CameraPreview>(R.id.cameraPreview)
  }

  override fun beforeContentView() {
    getWindow()
      .setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN
      )
    getWindow().setFlags(
      WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
      WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
    )
    getWindow().setFlags(
      WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
      WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
    )
    // Cutout handling needs API 28; getAttributes returns the params object, so it is written back
    // with setAttributes for the change to apply.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      val lp = getWindow().getAttributes()
      CompatApi.useDefaultCutout(lp)
      getWindow().setAttributes(lp)
    }
    // Keeps the display on while the camera screen is open.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
  }


  override fun onWindowFocusChanged(hasFocus: Boolean) {
    super.onWindowFocusChanged(hasFocus)
    // Re-applied on each focus gain so the bars are hidden again after a dialog or another window
    // has taken focus.
    if (hasFocus) {
      val decorView: View = getWindow().getDecorView()
      // 隐藏状态栏和底部导航栏，保持活动页面稳定，不会在导航栏或状态栏出现时调整大小或变化
      decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN
              or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
              or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
              or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
              or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
              or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
              or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
    }
  }

  override fun onNewIntent( intent: Intent ) {
    super.onNewIntent(intent)
    // Every field is overwritten: an extra missing from the new intent resets its flag to false,
    // or type to DEFAULT_TYPE, rather than keeping the old value.
    intent?.let {
      useCrop = it.getBooleanExtra("useCrop", false)
      useRectify = it.getBooleanExtra("useRectify", false)
      useCompress = it.getBooleanExtra("useCompress", false)
      type = it.getIntExtra("type", DEFAULT_TYPE)
    }
  }

  fun onPhotoTaken( path: String ) {
    // Type 3 is checked first and wins over the crop flags. Example: type 0 with useCrop true and
    // useRectify false goes to FreeCropActivity, while useCrop false returns the path directly.
    if (type == 3) {
      val ctx: Context = mContext
      val intent = Intent(ctx, MistakePhotoActivity::class.java)
      intent.putExtra("path", path)
      ctx.startActivity(intent)
      // This branch finishes without setResult, so the launching screen receives the default
      // canceled result and no path.
      finish()
    } else if (useCrop) {
      if (useRectify) {
        val intent = Intent(this, FreeCropNewActivity::class.java)
        intent.putExtra("path", path)
        intent.putExtra("useCompress", useCompress)
        // Only this crop screen is given useCompress.
        startActivityForResult(intent, TakePhotoResultListener(this, 0))
      } else {
        FreeCropActivity.start(this, path, false, TakePhotoResultListener(this, 1))
      }
    } else {
      returnResult(path)
    }
  }

  fun returnResult( path: String ) {
    // The result carries only the path under "path"; finish follows setResult so the result is
    // delivered as the screen closes.
    val intent = Intent()
    intent.putExtra("path", path)
    setResult(Activity.RESULT_OK, intent)
    finish()
  }
}

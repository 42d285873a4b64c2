/*
 * Asks the server to turn text, style and proportion into an image, then lets the user view, print
 * or save it. initData sends the request with the stored device serial, and VoiceToPatternCallback
 * receives the outcome. The buttons route through ResultClickListener codes. downloadAndOpen
 * reuses a file already on disk when present and otherwise downloads it, handing the same print
 * and save flags to DownloadCallback.
 */
package com.pelvelix.newprint.wifi

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Environment
import app.wifi.callbacks.DownloadCallback
import app.wifi.callbacks.ResultClickListener
import app.wifi.callbacks.VoiceToPatternCallback
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.AppConstants
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.base.CachePathProvider
import com.pelvelix.newprint.databinding.ActivityVoiceToPatternResultBinding
import com.pelvelix.newprint.image.ImageHomeActivity
import com.pelvelix.newprint.print.CommonPrintActivity
import com.pelvelix.newprint.print.PrintActivity
import com.pelvelix.newprint.print.newparam.item.PrintType
import com.dorvivia.api.ApiHelper
import com.dorvivia.api.DownLoadHelper
import app.generated.Helpers
import app.callback5.FileUtils2
import app.prefs.AppUtil
import app.permission.PrinterConfigHelper
import java.io.File

class VoiceToPatternResultActivity : InitActivity() {
    companion object {
        /**
         * Text may be null. The three extras are keyed "text", "style" and "proportion", and
         * onNewIntent reads them back under the same keys.
         */
        fun start(context: Context, text: String?, style: String, proportion: String) {
            val intent = Intent(context, VoiceToPatternResultActivity::class.java)
            intent.putExtra("text", text)
            intent.putExtra("style", style)
            intent.putExtra("proportion", proportion)

            context.startActivity(intent)
        }
    }

    lateinit var binding: ActivityVoiceToPatternResultBinding
    var text: String? = ""
    var placeholderText: String? = ""
    var pending = false
    var deviceSn: String? = ""
    var style: String? = ""
    var proportion: String? = ""

    /**
     * This runs only when an existing instance receives a new intent; a missing extra sets its
     * field to null.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        text = intent.getStringExtra("text")
        style = intent.getStringExtra("style")
        proportion = intent.getStringExtra("proportion")
    }

    override fun initView() {
        binding = getViewBind<ActivityVoiceToPatternResultBinding>()
        // Only read; the value is not used
        AppConstants.SP_FILENAME
    }

    override fun initData() {
        // The stored serial defaults to "" when none has been saved.
        deviceSn = AppUtil.getPrefString(mContext, null, "device_sn", "")
        // The wave animation starts before the request is sent, so it plays while generation is
        // pending.
        binding.waveAnimation.playAnimation()
        ApiHelper.getInstance().getAITextToImage2(mContext, deviceSn, text, style, proportion, VoiceToPatternCallback(this))
    }

    override fun initListener() {
        // The binding's field names follow its constructor's order, not the views they hold
        // (titleText is tv_cancel, retryButton tv_download, shareButton tv_print, saveButton
        // tv_edit, printButton tv_regenerate, patternButton tv_try_again): each view gets the
        // action its id names.
        binding.backImage.setOnClickListener(ResultClickListener(this, 0))
        binding.titleText.setOnClickListener(ResultClickListener(this, 1))
        binding.retryButton.setOnClickListener(ResultClickListener(this, 2))
        binding.shareButton.setOnClickListener(ResultClickListener(this, 3))
        binding.saveButton.setOnClickListener(ResultClickListener(this, 4))
        binding.printButton.setOnClickListener(ResultClickListener(this, 5))
        binding.patternButton.setOnClickListener(ResultClickListener(this, 6))
    }

    override fun getBindingLayoutId(): Int {
        return R.layout.activity_voice_to_pattern_result
    }

    override fun setStatusBar() {
        super.setStatusBar()
        setRootViewFitsSystemWindows(true, true)

        window.navigationBarColor = Color.WHITE
    }

    /**
     * The file name comes from the URL. Saving goes to the public Downloads folder and everything
     * else goes to the "record" template directory, so the same URL can exist in both places. For
     * example, print true with an existing file and the printer flags set opens
     * CommonPrintActivity.
     */
    fun downloadAndOpen(url: String, print: Boolean, saveToPhone: Boolean) {
        val filename = FileUtils2.getFileName(url)
        var dirPath = CachePathProvider.instance.getTemplateDir("record")
        if (saveToPhone) { // 点击保存到手机时出现
            dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path
        }
        val targetFile = File(dirPath, filename)
        // An existing file is reused without downloading. When saving, only a success toast is
        // shown; otherwise the file opens for printing or editing straight away.
        if (FileUtils2.fileExists(targetFile)) {
            // 存在时，点击保存到手机直接提示成功，按钮上时直接跳转
            if (!saveToPhone) {
                if (print) {
                    if (Helpers.hasFlags(PrinterConfigHelper)) {
                        CommonPrintActivity.start(mContext, PrintType.IMAGE, targetFile.absolutePath, 0)
                    } else {
                        PrintActivity.start(mContext, targetFile.absolutePath, 0)
                    }
                } else {
                    ImageHomeActivity.start(mContext, targetFile.absolutePath)
                }
            } else {
                showToast(R.string.result_download_success)
            }
        } else {
            showLoadingDialog()
            // DownloadCallback receives both flags so it can finish whichever action was requested
            // once the file arrives.
            DownLoadHelper.download(url, dirPath, filename, DownloadCallback(this, saveToPhone, print))
        }
    }
}

/*
 * Sends one AI generation request, chosen by the state and source read from the launch intent,
 * then shows the returned image and lets it be exported to an editor, a print page or local
 * storage. onNewIntent fills the request fields, initData plays the loading animation and calls
 * requestGeneration, and an AiResultCallback hands the outcome to showResult, which stores
 * resultPath. handleExportAction and downloadAndOpen read resultPath, fetch the file once, and
 * route it by the from value. requestGeneration also records the quota that showExitConfirm later
 * quotes when the user tries to leave.
 */
package com.pelvelix.newprint.tattoo

import com.bumptech.glide.Glide
import android.content.Intent
import android.graphics.Color
import android.os.Environment
import android.text.TextUtils
import android.view.View
import app.callbacks.LambdaDispatcher
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.AppConstants
import com.pelvelix.newprint.base.CachePathProvider
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.TattooActivityAiResultBinding
import com.pelvelix.newprint.dialog.TextInputDialog
import com.pelvelix.newprint.image.ImageHomeActivity
import com.pelvelix.newprint.print.CommonPrintActivity
import com.pelvelix.newprint.print.PrintActivity
import com.pelvelix.newprint.print.newparam.item.DispatchCallback
import com.pelvelix.newprint.print.newparam.item.PrintType
import com.pelvelix.newprint.print.view.SwitchTaskRunnable
import com.pelvelix.newprint.lannorex.LannoRexEditorActivity
import com.dorvivia.api.ApiHelper
import com.dorvivia.api.DownLoadHelper
import app.generated.Helpers
import java.io.File
import app.ixvalia.DailyFreeViewBinder
import app.ixvalia.IxvaLiaHelper
import app.permission.PrinterConfigHelper
import app.tattoo.ai.AiResultCallback
import app.tattoo.ai.AiResultClickListener
import app.tattoo.ai.DownloadSaveCallback
import app.callback5.FileUtils2
import app.callback5.TaskExecutor

class TattooAiResultActivity : InitActivity() {
    /**
     * Picks the request kind: 0 cutout, 1 line art, 2 text to image, 3 sketch to image, as
     * getModeKey and requestGeneration map it.
     */
    var state: Int? = 0
    var text: String? = ""
    var path: String? = ""
    var style: String? = ""
    var proportion: String? = ""
    /**
     * from names the calling home and decides the editor, the print page and the tattoo/auto mode
     * sent with requests 2 and 3.
     */
    var from: Int? = 0; var keepBackground: Boolean? = false
    lateinit var viewBinding: TattooActivityAiResultBinding
    /**
     * Stays empty until showResult stores the image URL, and every export checks it first.
     */
    var resultPath: String = ""

    // ========== 余量/退出控制 ==========
    var cachedCount = 0
    /**
     * The count quoted in the exit dialog, with isFullQuota choosing its wording. hasLoaded marks
     * that a request was sent.
     */
    var remainingCount = 0
    var isFullQuota = false
    var hasLoaded = false
    var exitDialog: TextInputDialog? = null
    companion object {
        /** 显示生成结果：图片+底栏，隐藏动画和提示 */
        @JvmStatic fun showResult(activity: TattooAiResultActivity, url: String) {
            // A result that arrives while the exit prompt is open closes the prompt.
            activity.exitDialog?.dismiss()
            activity.exitDialog = null
            activity.viewBinding.loadingAnimation.cancelAnimation()
            activity.viewBinding.actionLayout.visibility = View.GONE
            activity.viewBinding.contentGroup.visibility = View.VISIBLE
            Glide.with(activity.viewBinding.photoImage).load(url).into(activity.viewBinding.photoImage)
            activity.resultPath = url
            activity.viewBinding.footerLayout.visibility = View.VISIBLE
            // INVISIBLE rather than GONE, so the hint keeps its space in the layout.
            activity.viewBinding.hintText.visibility = View.INVISIBLE
            val mode = activity.getModeKey()
            val binding = activity.viewBinding
            // Here quota goes to the free badge and the stars' value, with no title or hint view,
            // unlike the generator page.
            IxvaLiaHelper.bindFreeQuota(activity, mode, null, binding.bottomBar, binding.saveButton, null, IxvaLiaHelper.cachedFreeInfo)
            // The refresh hands its result to the binder, which redraws the same views.
            IxvaLiaHelper.refreshDailyFree(activity, DailyFreeViewBinder(activity, mode, null, binding.bottomBar, binding.saveButton, null))
        }
    }

    override fun initData() {
        // The water printer home (from 2) gets its own thumbnail.
        if (from == 2) {
            viewBinding.thumbImage.setImageResource(R.drawable.ic_water_transfer_img)
        }
        viewBinding.loadingAnimation.playAnimation()
        IxvaLiaHelper.fetchFeatureCost(this, getModeKey()) { LambdaDispatcher(this, 6).invoke(it) }
        requestGeneration()
    }

    fun requestGeneration() {
        // Set before the request is sent, so leaving from now on goes through the exit prompt.
        hasLoaded = true
        // 计算退出时提示的剩余次数，首次记录到 cachedCount
        val dailyInfo = IxvaLiaHelper.getFreeUsage(getModeKey())
        // Any free use left counts as one full use. Otherwise the feature cost is used, and it is
        // cached on the first call. For example, with cachedCount 0 and a cost of 5, cachedCount
        // and remainingCount both become 5, and a later call keeps 5 even if the cost changes. A
        // cost of 0 or less gives remainingCount 0, so the exit prompt is skipped.
        if (dailyInfo.remaining > 0) {
            isFullQuota = true; remainingCount = 1
        } else {
            var cnt = cachedCount
            if (cnt <= 0) { cnt = IxvaLiaHelper.getFeatureCost(getModeKey()); if (cnt < 0) cnt = 0 }
            if (cnt <= 0) { isFullQuota = false; remainingCount = 0 } else {
                if (cachedCount <= 0) cachedCount = cnt
                isFullQuota = false; remainingCount = cnt
            }
        }
        // Drops the cached free info and balance, so the views are not drawn from figures taken
        // before this request spent them.
        IxvaLiaHelper.cachedFreeInfo = null; IxvaLiaHelper.cachedBeans = -1
        // A null state or any value outside 0 to 3 sends no request.
        when (state) {
            0 -> { ApiHelper.getInstance()
                    .getAICutout(mContext, path, AiResultCallback(this, 1)) }
            1 -> { ApiHelper.getInstance()
                    .getAILineDrawing(mContext, path, keepBackground == true, AiResultCallback(this, 0)) }
            3 -> {
                // Sources 0 and 3 ask for the tattoo mode, and every other source asks for auto.
                val mode = when (from) { 0, 3 -> "tattoo"; else -> "auto" }
                ApiHelper.getInstance()
                    .getAiSketchToImage(mContext, path, text, style, proportion, mode, AiResultCallback(this, 3))
            }
            2 -> {
                val mode = when (from) { 0, 3 -> "tattoo"; else -> "auto" }
                ApiHelper.getInstance()
                    .getAITextToImage(mContext, text, style, proportion, mode, AiResultCallback(this, 4))
            }
        }
    }

    // The binding's field names follow its constructor's order, not the views they hold
    // (shareButton is view_gallery, hintText tv_cancel, downloadButton tv_download, redoButton
    // tv_favorites, closeButton tv_print), so each action goes to the view whose id names it.
    override fun initListener() {
        viewBinding.backImage.setOnClickListener(AiResultClickListener(this, 0)); viewBinding.shareButton.setOnClickListener(AiResultClickListener(this, 1)); viewBinding.hintText.setOnClickListener(AiResultClickListener(this, 2));
        viewBinding.downloadButton.setOnClickListener(AiResultClickListener(this, 3))
        viewBinding.redoButton.setOnClickListener(AiResultClickListener(this, 4))
        // tv_edit has no field in the binding
        requireViewById<View>(R.id.tv_edit).setOnClickListener(AiResultClickListener(this, 5))
        viewBinding.closeButton.setOnClickListener(AiResultClickListener(this, 8))
        viewBinding.footerDivider.setOnClickListener(AiResultClickListener(this, 6)); viewBinding.footerBar.setOnClickListener(AiResultClickListener(this, 7))
    }

    /**
     * The dialog is dismissed before super.onDestroy so its window does not outlive the activity.
     */
    override fun onDestroy() { exitDialog?.dismiss(); exitDialog = null; super.onDestroy() }
    override fun initView() {
        viewBinding = getViewBind() as TattooActivityAiResultBinding
        val spFileName = AppConstants.SP_FILENAME
        viewBinding.titleText.setVisibility(View.GONE)
    }

    /**
     * Back always goes through showExitConfirm, which decides between finishing and asking.
     */
    override fun onBackPressedCompat(): Boolean { showExitConfirm(); return true }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        state = intent.getIntExtra("state", 0)
        text = intent.getStringExtra("text")
        path = intent.getStringExtra("path")
        style = intent.getStringExtra("style")
        proportion = intent.getStringExtra("proportion")
        from = intent.getIntExtra("from", 0)
        keepBackground = intent.getBooleanExtra("keepBackground", false)
    }

    override fun setStatusBar() {
        super.setStatusBar()
        setRootViewFitsSystemWindows(true, true)
        window.navigationBarColor = Color.WHITE
    }

    override fun getBindingLayoutId(): Int = R.layout.tattoo_activity_ai_result

    fun getModeKey(): String = when (state) {
        0 -> "cutout"; 1 -> "line_art"; 3 -> "sketch_to_image"; else -> "text_to_image"
    }

    /** 按用户来源打开对应的编辑页 */
    fun openInEditor(path: String) {
        when (from) {
            1 -> { ImageHomeActivity.start(mContext, path) }
            0 -> { val entity = ArrayList<String>().apply { add(path) }; TattooEditPageActivity.startWithImages(mContext, entity) }
            // from!! cannot fail once onNewIntent has stored getIntExtra's non-null value. Sources
            // other than 0 to 3 open no editor.
            2, 3 -> { LannoRexEditorActivity.startEditor(mContext, null, 50, false, path, from!!) }
        }
    }

    /** 按用户来源打开对应的打印页 */
    fun openPrint(path: String) {
        // When the check fails, every source falls back to PrintActivity.
        if (Helpers.checkFlags(PrinterConfigHelper.Companion)) {
            when (from) {
                // The water printer prints with water transfer and passes whether a C50H printer
                // is set.
                2 -> {
                    val list = ArrayList<String>().apply { add(path) }
                    PrinterConfigHelper.getInstance()
                    CommonPrintActivity.start(mContext, PrintType.WATER_TRANSFER, list, PrinterConfigHelper.isC50HPrinter, "water_printer")
                }
                3 -> { CommonPrintActivity.start(mContext, PrintType.TATTOO, ArrayList<String>().apply { add(path) }, 0, "roll_tattoo", true) }
                else -> { CommonPrintActivity.start(mContext, PrintType.IMAGE, path, 0) }
            }
        } else { PrintActivity.start(mContext, path, 0) }
    }

    fun handleExportAction(actionType: Int) {
        // An empty resultPath means no result has been shown yet, so nothing is exported.
        if (TextUtils.isEmpty(resultPath)) { showToast(R.string.image_add_sticker_failed); return }
        // 1 opens the editor, 3 opens print. Both pass viewOnly false. Other types run
        // SwitchTaskRunnable 16 off the main thread, which keeps the picture in the gallery.
        when (actionType) {
            1 -> { downloadAndOpen(resultPath, false, false) }
            3 -> { downloadAndOpen(resultPath, true, false) }
            else -> { TaskExecutor.getExecutor().execute(SwitchTaskRunnable(this, 16)) }
        }
    }

    fun downloadAndOpen(url: String, forPrint: Boolean, viewOnly: Boolean) {
        // The name comes from the URL, so a second export of the same result finds the file and
        // skips the download.
        val fileName = FileUtils2.getFileName(url)
        val directoryType = Environment.DIRECTORY_DOWNLOADS
        var dir = CachePathProvider.instance.getTemplateDir("record")
        // Saving only (viewOnly) writes to the public Downloads folder. Editing and printing use
        // the cached record folder.
        if (viewOnly) dir = Environment.getExternalStoragePublicDirectory(directoryType).path
        val localFile = File(dir, fileName)
        if (!FileUtils2.fileExists(localFile)) {
            // DownloadSaveCallback gets the same flags and carries out the step that follows the
            // download.
            showLoadingDialog(); DownLoadHelper
                .download(url, dir, fileName, DownloadSaveCallback(this, viewOnly, forPrint)); return
        }
        if (viewOnly) { showToast(R.string.tattoo_save_success) }
        else if (forPrint) { openPrint(localFile.absolutePath) } else { openInEditor(localFile.absolutePath) }
    }

    fun showExitConfirm() {
        // 未发起生成：直接退出
        if (!hasLoaded) { finish(); return }
        // 剩余次数为 0 时直接退出
        if (remainingCount <= 0) { finish(); return }
        // Replaces any open prompt, so repeated back presses never stack dialogs.
        if (exitDialog != null) { exitDialog?.dismiss(); exitDialog = null }
        // For example, with free use left the full-quota message is formatted with 1. Otherwise it
        // is the partial message with the cost count.
        val msgRes = if (isFullQuota) R.string.ai_exit_save_confirm else R.string.ai_exit_save_confirm_partial
        val dialog = TextInputDialog(this)
        dialog.setMessage(getString(msgRes, remainingCount))
        dialog.cancelButton.text = getString(R.string.ai_exit_cancel)
        dialog.confirmButton.text = getString(R.string.ai_exit_confirm)
        dialog.cancelListener = DispatchCallback(this, 25)
        dialog.show(); exitDialog = dialog
    }
}

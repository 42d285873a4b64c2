/*
 * Downloads one URL into a folder through DownloadHelper, shows the percentage on a circular
 * progress view, and reports the saved path or the failure to downloadListener. Set folder and
 * downloadListener before calling doDownload. Each call cancels the earlier helper's download and
 * starts a new one. Success and failure both dismiss the dialog on the main thread, and the close
 * icon cancels the download before dismissing.
 */
package com.pelvelix.newprint.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.ImageView
import com.pelvelix.newprint.R
import com.pelvelix.newprint.util.DownloadHelper
import com.dorvivia.common.view.CircleProgressView
import com.dorvivia.common.view.dialog.BaseDialog

/**
 *  带取消按钮的下载Dialog
 */
class DownloadDialog(context: Context) : BaseDialog(context, true) {
    companion object {
        val TAG = "DownloadDialog"
    }

    private var circleProgress: CircleProgressView? = null
    private var downloadHelper: DownloadHelper? = null
    /**
     * Read when download creates the helper, so changing it later affects only the next download.
     */
    var folder: String = "download"
    var downloadListener: DownloadListener? = null

    override fun setLayoutResId() = R.layout.dialog_download

    override fun initViews() {
        super.initViews()
        circleProgress = findViewById(R.id.circle_progress)

        //取消下载
        requireViewById<ImageView>(R.id.iv_close).setOnClickListener {
            cancelDownload()
            dismiss()
        }
    }

    override fun initData() {
        super.initData()
    }

    fun doDownload(url: String) {
        //下载
        download(url)
    }

    /**
     * 下载
     */
    private fun download(url: String) {
        downloadHelper?.cancelDownload()
        downloadHelper = DownloadHelper(context, folder)
        downloadHelper?.setCallback(object : DownloadHelper.OnDownloadCallback {
            override fun onDownloadSuccess(path: String?) {
                downloadListener?.onSuccess(path!!)
                doDismiss()
            }

            override fun onDownloadFail() {
                showToast(R.string.txt_download_failed)
                downloadListener?.onFail()
                doDismiss()
            }
        })
        downloadHelper?.setProgressCallback { current: Long, total: Long ->
            var progress = (current.toFloat() / total * 100).toInt()
            Log.d(TAG, "download progress:$progress%, value: $current/$total")
            // Clamped to at least 1 so the ring shows progress at once. For example, 5 of 1000
            // bytes gives 0.5, which truncates to 0 and is shown as 1.
            if (progress < 1) {
                progress = 1
            }
            circleProgress?.setProgress(progress)
        }
        downloadHelper?.doDownload(url)
    }

    private fun doDismiss() {
        // Posted to the main looper so dismiss runs on the UI thread, whichever thread the helper
        // calls back on.
        Handler(Looper.getMainLooper()).post { dismiss() }
    }

    private fun cancelDownload() {
        downloadHelper?.cancelDownload()
    }

    interface DownloadListener {
        fun onSuccess(path: String)
        fun onFail()
    }
}

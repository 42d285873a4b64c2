/*
 * Saves an edited mistake from MistakeEditActivity once the label dialog is confirmed, and handles
 * that screen's API replies, with action choosing the reply branch. What is saved depends on the
 * pager page. Page 2 saves the OCR fragment's text directly. Any other page renders a bitmap,
 * writes it to a file in the external cache and uploads it, and MistakeUploadCallback then does
 * the save. A reply with action 0 shows a success toast. Other actions store a MistakeLabel on the
 * activity and its labelDialog and show that dialog.
 */
package app.mistake

import android.content.Context
import app.mistakes.OnSettingsConfirmedListener
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.App
import com.pelvelix.newprint.mistakes.activity.MistakeEditActivity
import com.pelvelix.newprint.mistakes.fragment.MistakeOcrFragment
import com.dorvivia.api.ApiHelper
import com.dorvivia.api.OnResultCallback
import com.dorvivia.api.bean.MistakeLabel
import java.io.File
import java.text.MessageFormat

class MistakeEditCallback(val activity: MistakeEditActivity, val action: Int) : OnSettingsConfirmedListener, OnResultCallback<Any?> {
    override fun onSettingsConfirmed(notebookId: String, gradeId: String, proficiencyId: String, errorSourceId: String, remark: String, proficiencyName: String, errorSourceName: String, gradeName: String) {
        activity.showLoadingDialog()

        if (activity.viewBind.viewPager.currentItem == 2) {
            // ocr
            val content = (activity.fragments[2] as MistakeOcrFragment).viewBind.titleText.text.toString()
            // The OCR text goes in as content with both image fields empty, and the page index is
            // passed as the string "2".
            activity.saveMistake(gradeId, proficiencyId, errorSourceId, notebookId, content, "", "", activity.viewBind.viewPager.currentItem.toString(), remark)
        } else {
            // The file name is the current time in milliseconds plus ".jpg" inside the external
            // cache's mistake folder. externalCacheDir!! needs external cache storage to be
            // available.
            val fileName = MessageFormat.format("{0}/mistake/", App.context.externalCacheDir!!.absolutePath) + System.currentTimeMillis() + ".jpg"
            com.bumptech.glide.FileHelpers.saveBitmapAsPng(activity.fragments[activity.viewBind.viewPager.currentItem].renderBitmap(1), fileName)
            // Upload type 24 is passed through as given. The label choices travel with the
            // callback so the save can run once the URL comes back.
            ApiHelper.getInstance().uploadFileLuisLink(activity.mContext, File(fileName), 24, MistakeUploadCallback(activity, gradeId, proficiencyId, errorSourceId, notebookId, remark))
        }
    }

    override fun onError(code: Int, msg: String?) {
        when (action) {
            0 -> activity.dismissLoadingDialog()
            else -> activity.dismissLoadingDialog()
        }
    }

    override fun onResult(code: Int, result: Any?) {
        when (action) {
            0 -> {
                activity.showToast(R.string.tip_update_success)
                activity.dismissLoadingDialog()
            }
            else -> {
                val label = result as MistakeLabel?
                activity.dismissLoadingDialog()
                label?.let { newLabel ->
                    with(activity) {
                        mistakeLabel = newLabel
                        labelDialog?.let {
                            it.label = newLabel
                        }
                    }
                }

                // This runs even when the result is null, and then shows the dialog with whatever
                // label it already held.
                activity.labelDialog?.show()
            }
        }
    }
}

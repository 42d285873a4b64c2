/*
 * Finishes a mistake save after an image upload. The returned URL goes to saveMistake together
 * with the label choices captured at construction. An upload error shows its message and closes
 * the loading dialog.
 */
package app.mistake

import com.pelvelix.newprint.mistakes.activity.MistakeEditActivity
import com.dorvivia.api.OnResultCallback

class MistakeUploadCallback(val activity: MistakeEditActivity, val gradeId: String, val proficiencyId: String, val errorSourceId: String, val notebookId: String, val remark: String) : OnResultCallback<Any?> {

    override fun onResult(code: Int, result: Any?) {
        // A null result ends the callback without saving.
        val url = result?.let { it as String } ?: return
        // The same URL fills both image fields, and the text content is left empty.
        activity.saveMistake(gradeId, proficiencyId, errorSourceId, notebookId, "", url, url, activity.viewBind.viewPager.currentItem.toString(), remark)
    }

    override fun onError(code: Int, msg: String) {
        activity.showToast(msg)
        activity.dismissLoadingDialog()
    }
}

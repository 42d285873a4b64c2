/*
 * Connects the label-settings dialog of MistakeDetailActivity to the API and handles the API
 * replies, with action choosing the reply branch. Confirming settings sends an update for the
 * current detail and writes the chosen names into the view straight away. Replies with action 0
 * follow that update. Any other action treats the result as a MistakeLabel, stores it on the
 * activity and its presenter dialog, copies the detail's fields into the presenter and shows it.
 */
package app.mistake

import app.mistakes.OnSettingsConfirmedListener
import com.pelvelix.newprint.R
import com.pelvelix.newprint.mistakes.activity.MistakeDetailActivity
import com.dorvivia.api.ApiHelper
import com.dorvivia.api.OnResultCallback
import com.dorvivia.api.bean.MistakeLabel

class MistakeDetailCallback(val activity: MistakeDetailActivity, val action: Int) : OnSettingsConfirmedListener, OnResultCallback<Any?> {
    override fun onSettingsConfirmed(notebookId: String, gradeId: String, proficiencyId: String, errorSourceId: String, remark: String, proficiencyName: String, errorSourceName: String, gradeName: String) {
        // Without a loaded detail or id, no request is sent and no loading dialog is shown, but
        // the view labels below still change.
        activity.detail?.id?.let { id ->
            activity.showLoadingDialog()
            // The reply goes to a new instance with action 0, so a success ends in the update
            // toast.
            ApiHelper.getInstance().updateMistakeNotebook(activity.mContext, id, gradeId, proficiencyId, errorSourceId, notebookId, remark, MistakeDetailCallback(activity, 0))
        }

        activity.viewBind.tvStatus.text = proficiencyName
        activity.viewBind.tvLabel1.text = gradeName
        activity.viewBind.tvLabel2.text = errorSourceName
        activity.viewBind.tvRemark.text = remark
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
                        this.label = newLabel
                        presenter?.let {
                            it.label = newLabel
                            // Every field is read from detail with !!, so this branch expects the
                            // detail to be loaded before a label reply arrives.
                            it.notebookId = detail!!.wrongTopicNotebookId
                            it.gradeId = detail!!.grade
                            it.proficiencyId = detail!!.masteryExtent
                            it.errorSourceId = detail!!.mistakeSource
                            it.notebookName = detail!!.remark
                            it.proficiencyLevel = detail!!.proficiencyLevel
                            it.errorSourceText = detail!!.errorSource
                            it.gradeName = detail!!.gradeName
                        }
                    }
                }

                // This runs even when the label is null, and then shows whatever presenter already
                // exists.
                activity.presenter?.show()
            }
        }
    }
}

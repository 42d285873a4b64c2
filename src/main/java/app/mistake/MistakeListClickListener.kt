/*
 * Handles clicks on MistakeListActivity, with action choosing the control: back, the filter popup,
 * the sort popup, the notebook sort dropdown, select mode, select-all, and deletion. The filter
 * and sort buttons load their data from the API on first use and pass the reply to
 * MistakeListResultCallback with a matching action. Only when that data is present on the activity
 * does a click toggle the popup. Select mode, select-all and deletion all work on the adapter's
 * selectedIds list.
 */
package app.mistake

import android.view.View
import app.mistakes.filter.MistakeSortPopup
import com.pelvelix.newprint.R
import com.pelvelix.newprint.mistakes.activity.MistakeListActivity
import com.dorvivia.api.ApiHelper
import com.dorvivia.api.bean.MistakeDetail

class MistakeListClickListener(val activity: MistakeListActivity, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> activity.finish()
            1 -> {
                // While notebookLabel is null, each click sends a fresh request with action 0
                // instead of opening anything. The filter popup only toggles once notebookLabel is
                // set.
                if (activity.notebookLabel == null) {
                    activity.showLoadingDialog()
                    ApiHelper.getInstance().getMistakeNotebookPas(activity.mContext, MistakeListResultCallback(activity, 0))
                    return
                }

                activity.toggleFilterPopup()
            }
            2 -> {
                if (activity.sortItems == null) {
                    activity.showLoadingDialog()
                    // Action 1 routes this grade reply in MistakeListResultCallback. The sort
                    // popup toggles on a later click once sortItems is non-null.
                    ApiHelper.getInstance().getMistakeNotebookGrade(activity.mContext, MistakeListResultCallback(activity, 1))
                    return
                }

                activity.toggleSortPopup()
            }
            3 -> {
                // A click while the dropdown is showing closes it, restores the grey down-arrow
                // look and drops the popup, so the next click builds a new one.
                if (activity.notebookPopup != null && activity.notebookPopup!!.isShowing) {
                    activity.binding.fourthTextView.setTextColor(activity.getColor(R.color.color_96a0aa))
                    activity.binding.fourthTextView.setDrawable(R.drawable.icon_mistake_arrow_down)
                    activity.notebookPopup?.dismiss()
                    activity.notebookPopup = null
                    return
                }

                activity.binding.fourthTextView.setTextColor(activity.getColor(R.color.color_0670e8))
                activity.binding.fourthTextView.setDrawable(R.drawable.icon_mistake_arrow_up)
                // Each opening builds a new popup seeded with the current sortOrder, so the last
                // chosen sort shows as picked. Choices go to MistakeListItemClickListener, and
                // dismissal goes to MistakeListDismissListener with action 0.
                activity.notebookPopup = MistakeSortPopup(activity.mContext)
                activity.notebookPopup?.sortKey = activity.sortOrder
                activity.notebookPopup?.sortListener = MistakeListItemClickListener(activity)
                activity.notebookPopup?.setOnDismissListener(MistakeListDismissListener(activity, 0))
                activity.notebookPopup?.setAnimationStyle(R.style.PopupAnimation)
                activity.notebookPopup?.showAsDropDown(activity.binding.bottomView, 0, 0)
            }
            4 -> {
                // Turning select mode on and shows the bottom bar. Turning it off also
                // clears the selected ids, so the next session starts empty.
                activity.isSelectMode = !activity.isSelectMode

                if (activity.isSelectMode) {
                    activity.binding.countTextView.text = activity.getString(R.string.cancel)
                    activity.binding.countTextView.setTextColor(activity.getColor(R.color.color_ed2c1e))
                    if (activity.adapter != null) {
                        activity.adapter?.selectMode = true
                        // Every row from 0 to itemCount is notified with a payload so each row
                        // shows the new select mode.
                        activity.adapter?.notifyItemRangeChanged(0, activity.adapter?.itemCount!!, "")
                    }

                    activity.binding.constraintLayout.visibility = View.VISIBLE
                    return
                }

                activity.binding.countTextView.text = activity.getString(R.string.mistake_select)
                activity.binding.countTextView.setTextColor(activity.getColor(R.color.black))
                if (activity.adapter != null) {
                    activity.adapter?.selectMode = false
                    activity.adapter?.selectedIds?.clear()
                    activity.adapter?.notifyItemRangeChanged(0, activity.adapter?.itemCount!!, "")
                }

                activity.binding.constraintLayout.visibility = View.GONE
            }
            5 -> {
                // Flips the select-all box first. Its new checked state then decides whether the
                // selection becomes every id in the adapter's data or stays empty.
                activity.binding.thirdTextView.setCheck(!activity.binding.thirdTextView.checked)
                if (activity.adapter != null) {
                    val isChecked = activity.binding.thirdTextView.checked
                    val linkedList = activity.adapter?.selectedIds
                    linkedList?.clear()
                    if (isChecked) {
                        // The list is cleared before it is refilled, so repeated select-all clicks
                        // never add an id twice. For example, 3 rows give exactly 3 ids.
                        for (i in activity.adapter?.data!!.indices) {
                            linkedList?.add((activity.adapter?.data!![i] as MistakeDetail).id)
                        }
                    }
                    activity.adapter?.notifyItemRangeChanged(0, activity.adapter?.itemCount!!, "")
                }
            }
            else -> {
                // Deletion is refused with a toast only when the adapter and its selection list
                // exist and the list holds no ids.
                if (activity.adapter != null && activity.adapter?.selectedIds != null && activity.adapter?.selectedIds!!.isEmpty()) {
                    activity.showToast(R.string.tip_no_mistake_selected)
                    return
                }

                activity.showLoadingDialog()
                // The selected id list is sent as it is, and action 3 routes the reply in
                // MistakeListResultCallback.
                ApiHelper.getInstance().deleteMistake(activity.mContext, activity.adapter?.selectedIds, MistakeListResultCallback(activity, 3))
            }
        }
    }
}

/*
 * Shows the mistakes of one notebook in a vertical list and reloads them from the server each time
 * the screen resumes. The query uses the notebook id from the launching intent and the current
 * filter and sort fields. Two drop-down popups let the user change those fields. Each toggle
 * method either highlights its header tab and shows a fresh popup seeded with the current values
 * under bottomView, or, when that popup is already open, restores the tab and drops the popup.
 * Clicks, item clicks, popup dismissals and the server reply go through small listener and
 * callback objects that receive this activity and an int tag.
 */
package com.pelvelix.newprint.mistakes.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.mistake.MistakeListClickListener
import app.mistake.MistakeListDismissListener
import app.mistake.MistakeListItemClickListener
import app.mistake.MistakeListResultCallback
import app.mistakes.filter.MistakeFilterPopup
import app.mistakes.filter.MistakeGradePopup
import app.mistakes.filter.MistakeSortPopup
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.ActivityMistakeListBinding
import com.pelvelix.newprint.mistakes.adapter.MistakeAdapter
import com.dorvivia.api.ApiHelper
import com.dorvivia.api.bean.MistakeNotebookGrade
import com.dorvivia.api.bean.MistakeNotebookLabel

class MistakeListActivity : InitActivity() {
    lateinit var binding: ActivityMistakeListBinding
    var adapter: MistakeAdapter? = null
    var filterPopup: MistakeFilterPopup? = null
    var sortPopup: MistakeGradePopup? = null
    var notebookPopup: MistakeSortPopup? = null
    var sortItems: List<MistakeNotebookGrade>? = null
    /**
     * Filled from the "id" extra in onNewIntent and passed unchanged to the server query, so it
     * stays null until an intent has been delivered there.
     */
    var notebookId: String? = null
    var notebookTitle: String? = null
    var notebookLabel: MistakeNotebookLabel? = null
    var isSelectMode = false

    /**
     * All four filters start at "0" and sortOrder at "timeDesc"; loadMistakes sends exactly these
     * strings with each request.
     */
    var typeFilter = "0"
    @JvmField
    var subjectFilter = "0"
    @JvmField
    var gradeFilter = "0"
    @JvmField
    var statusFilter = "0"
    var sortOrder = "timeDesc"

    companion object {}

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        notebookId = intent.getStringExtra("id")
        notebookTitle = intent.getStringExtra("title")
    }

    override fun getBindingLayoutId(): Int = R.layout.activity_mistake_list

    /**
     * The adapter is created here, and initListener reaches it through a null-safe call, so the
     * item click listener is attached only if this runs first.
     */
    override fun initView() {
        binding = getViewBind<ActivityMistakeListBinding>()
        adapter = MistakeAdapter()
        val manager = LinearLayoutManager(mContext)
        binding.recyclerView.setLayoutManager(manager)
        binding.recyclerView.setAdapter(adapter)
        adapter?.setEmptyView(R.layout.layout_empty_mistake_header)
    }

    /**
     * Reloading on every resume refreshes the list after returning from another screen, at the
     * cost of one request and one loading dialog each time.
     */
    override fun onResume() {
        super.onResume()
        loadMistakes()
    }

    override fun initData() {
        binding.statusTextView.text = notebookTitle
    }

    override fun initListener() {
        binding.backPageImageView.setOnClickListener(MistakeListClickListener(this, 0))
        binding.firstTextView.setOnClickListener(MistakeListClickListener(this, 1))
        binding.secondTextView.setOnClickListener(MistakeListClickListener(this, 2))
        binding.fourthTextView.setOnClickListener(MistakeListClickListener(this, 3))
        binding.countTextView.setOnClickListener(MistakeListClickListener(this, 4))
        binding.thirdTextView.setOnClickListener(MistakeListClickListener(this, 5))
        binding.titleTextView.setOnClickListener(MistakeListClickListener(this, 6))
        adapter?.setOnItemChildClickListener(MistakeListItemClickListener(this))
    }

    /**
     * The loading dialog is shown before the request is sent; the callback tagged 2 receives the
     * result.
     */
    fun loadMistakes() {
        showLoadingDialog()
        ApiHelper.getInstance().getMistakeByNotebook(mContext, notebookId, statusFilter, sortOrder, subjectFilter, gradeFilter, typeFilter, MistakeListResultCallback(this, 2))
    }

    fun toggleFilterPopup() {
        // A popup that still exists but is no longer showing falls to the else branch and is
        // replaced by a new one.
        if (filterPopup?.isShowing == true) {
            binding.firstTextView.setTextColor(getColor(R.color.black2))
            binding.firstTextView.setDrawable(R.drawable.icon_arrow0)
            filterPopup!!.dismiss()
            filterPopup = null
        } else {
            binding.firstTextView.setTextColor(getColor(R.color.blue))
            binding.firstTextView.setDrawable(R.drawable.icon_arrow30)
            filterPopup = MistakeFilterPopup(mContext).apply {
                // The popup starts from the current label and filter values, so reopening it shows
                // what is already applied.
                notebookLabel = this@MistakeListActivity.notebookLabel
                selectedProficiency = this@MistakeListActivity.subjectFilter
                selectedErrorSource = this@MistakeListActivity.gradeFilter
                selectedTime = this@MistakeListActivity.statusFilter
                // Dismiss tag 1 identifies this popup; the grade popup in toggleSortPopup uses tag
                // 2.
                setOnDismissListener(MistakeListDismissListener(this@MistakeListActivity, 1))
                sortListener = MistakeListItemClickListener(this@MistakeListActivity)
                setAnimationStyle(R.style.style_menu_order)
                showAsDropDown(binding.bottomView, 0, 0)
            }
        }
    }

    fun toggleSortPopup() {
        if (sortPopup?.isShowing == true) {
            binding.secondTextView.setTextColor(getColor(R.color.black2))
            binding.secondTextView.setDrawable(R.drawable.icon_arrow0)
            sortPopup!!.dismiss()
            sortPopup = null
        } else {
            binding.secondTextView.setTextColor(getColor(R.color.blue))
            binding.secondTextView.setDrawable(R.drawable.icon_arrow30)
            sortPopup = MistakeGradePopup(mContext).apply {
                sortListener = MistakeListItemClickListener(this@MistakeListActivity)
                // The grade popup kept in sortPopup lists sortItems and marks typeFilter as
                // selected; sortItems may still be null when it opens.
                grades = sortItems
                selectedGrade = typeFilter
                setOnDismissListener(MistakeListDismissListener(this@MistakeListActivity, 2))
            }
            sortPopup?.setAnimationStyle(R.style.style_menu_order)
            sortPopup?.showAsDropDown(binding.bottomView, 0, 0)
        }
    }
}

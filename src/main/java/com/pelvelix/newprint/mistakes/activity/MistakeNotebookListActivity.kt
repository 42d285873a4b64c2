/*
 * Shows the user's mistake notebooks in a three-column grid and fetches the list from the server,
 * with a loading dialog, on every resume. setEditMode switches the header between its normal and
 * edit layouts and puts the adapter into or out of select mode. Clicks and the server reply go
 * through listener and callback objects that receive this activity and an int tag.
 */
package com.pelvelix.newprint.mistakes.activity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.mistake.MistakeNotebookClickListener
import mistake.MistakeNotebookListClickListener
import app.mistake.MistakeNotebookResultCallback
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.ActivityMistakeNotebookListBinding
import com.pelvelix.newprint.dialog.InputDialog
import com.pelvelix.newprint.mistakes.adapter.MistakeNotebookAdapter
import com.dorvivia.api.ApiHelper

class MistakeNotebookListActivity : InitActivity() {
    lateinit var binding: ActivityMistakeNotebookListBinding
    var adapter: MistakeNotebookAdapter? = null
    var dialog: InputDialog? = null

    override fun getBindingLayoutId(): Int = R.layout.activity_mistake_notebook_list

    override fun initView() {
        binding = getViewBind<ActivityMistakeNotebookListBinding>()
        adapter = MistakeNotebookAdapter()
        val manager = GridLayoutManager(mContext, 3)
        binding.recyclerView.setLayoutManager(manager)
        binding.recyclerView.setAdapter(adapter)
    }

    override fun initData() {
    }

    override fun initListener() {
        binding.backPageImageView.setOnClickListener(MistakeNotebookListClickListener(this, 0))
        binding.secondTextView.setOnClickListener(MistakeNotebookListClickListener(this, 1))
        binding.titleTextView.setOnClickListener(MistakeNotebookListClickListener(this, 2))
        binding.firstTextView.setOnClickListener(MistakeNotebookListClickListener(this, 3))
        binding.secondView.setOnClickListener(MistakeNotebookListClickListener(this, 4))
        // The listener is attached only if initView has already created the adapter; otherwise the
        // null-safe call skips it.
        adapter?.setOnItemChildClickListener(MistakeNotebookClickListener(this))
    }

    override fun onResume() {
        super.onResume()
        showLoadingDialog()
        ApiHelper.getInstance().getMistakeNotebookList(mContext, MistakeNotebookResultCallback(this, 1))
    }

    /**
     * Edit mode hides secondTextView, constraintLayout and firstTextView and shows titleTextView;
     * leaving edit mode reverses all four, so the two header layouts never show at once.
     */
    fun setEditMode(isEdit: Boolean) {
        if (isEdit) {
            binding.secondTextView.visibility = View.GONE
            binding.titleTextView.visibility = View.VISIBLE
            binding.constraintLayout.visibility = View.GONE
            binding.firstTextView.visibility = View.GONE
        } else {
            binding.secondTextView.visibility = View.VISIBLE
            binding.titleTextView.visibility = View.GONE
            binding.constraintLayout.visibility = View.VISIBLE
            binding.firstTextView.visibility = View.VISIBLE
        }
        adapter?.apply {
            selectMode = isEdit
            // Every item is rebound so that each cell redraws for the new selectMode. The non-null
            // payload lets RecyclerView's default animator reuse the same holder instead of
            // cross-fading.
            notifyItemRangeChanged(0, getItemCount(), "")
        }
    }
}

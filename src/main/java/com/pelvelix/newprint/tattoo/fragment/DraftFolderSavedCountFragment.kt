package com.pelvelix.newprint.tattoo.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback5.TaskExecutor
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitFragment
import com.pelvelix.newprint.databinding.TattooFragmentDraftFolderSavedContentBinding
import com.pelvelix.newprint.dialog.InputDialog
import com.pelvelix.newprint.room.entity.TattooEditorData
import com.pelvelix.newprint.tattoo.adapter.TattooSavedContentAdapter
import tattoo.draft.SavedContentClickListener
import tattoo.draft.SavedContentItemListener
import tattoo.draft.SavedContentTask

/** The drafts folder's tab of saved tattoo designs (Room editor data of the tattoo types). */
class DraftFolderSavedCountFragment : InitFragment() {
    lateinit var viewBinding: TattooFragmentDraftFolderSavedContentBinding
    val adapter = TattooSavedContentAdapter()
    var isSelectionMode = false
    /** Whether every design is selected. */
    var isLoading = false
    var selectedData: TattooEditorData? = null
    var loadingDialog3: InputDialog? = null

    override fun getBindingLayoutId(): Int = R.layout.tattoo_fragment_draft_folder_saved_content

    override fun beforeInit() {
        viewBinding = binding as TattooFragmentDraftFolderSavedContentBinding
    }

    override fun initArguments(arguments: Bundle?) {}

    override fun initView() {
        viewBinding.contentList.layoutManager = LinearLayoutManager(context)
        viewBinding.contentList.adapter = adapter
        showLoadingDialog()
        TaskExecutor.getInstance().execute(SavedContentTask(this, 0))
    }

    override fun initListener() {
        adapter.setOnItemChildClickListener(SavedContentItemListener(this))
        viewBinding.divider.setOnClickListener(SavedContentClickListener(this, 0))
        viewBinding.actionText.setOnClickListener(SavedContentClickListener(this, 1))
        viewBinding.emptyText.setOnClickListener(SavedContentClickListener(this, 2))
        viewBinding.titleText.setOnClickListener(SavedContentClickListener(this, 3))
    }
}

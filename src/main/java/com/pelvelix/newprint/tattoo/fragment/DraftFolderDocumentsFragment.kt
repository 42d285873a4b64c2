package com.pelvelix.newprint.tattoo.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback5.TaskExecutor
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitFragment
import com.pelvelix.newprint.databinding.TattooFragmentDraftFolderDocumentsBinding
import com.pelvelix.newprint.dialog.InputDialog
import com.pelvelix.newprint.room.entity.LocalTattooDocument
import com.pelvelix.newprint.tattoo.adapter.TattooDocumentAdapter
import tattoo.draft.DraftDocumentsClickListener
import tattoo.draft.DraftDocumentsItemListener
import tattoo.draft.DraftDocumentsTask

/** The drafts folder's tab of exported tattoo documents (Room local_document_tattoo). */
class DraftFolderDocumentsFragment : InitFragment() {
    lateinit var viewBinding: TattooFragmentDraftFolderDocumentsBinding
    val adapter = TattooDocumentAdapter()
    var isSelectionMode = false
    /** Whether every document is selected. */
    var isLoading = false
    var selectedDocument: LocalTattooDocument? = null
    var loadingDialog2: InputDialog? = null

    override fun getBindingLayoutId(): Int = R.layout.tattoo_fragment_draft_folder_documents

    override fun beforeInit() {
        viewBinding = binding as TattooFragmentDraftFolderDocumentsBinding
    }

    override fun initArguments(arguments: Bundle?) {}

    override fun initView() {
        viewBinding.documentsList.layoutManager = LinearLayoutManager(context)
        viewBinding.documentsList.adapter = adapter
        showLoadingDialog()
        TaskExecutor.getInstance().execute(DraftDocumentsTask(this, 1))
    }

    override fun initListener() {
        adapter.setOnItemChildClickListener(DraftDocumentsItemListener(this))
        viewBinding.divider.setOnClickListener(DraftDocumentsClickListener(this, 0))
        viewBinding.actionText.setOnClickListener(DraftDocumentsClickListener(this, 1))
        viewBinding.emptyText.setOnClickListener(DraftDocumentsClickListener(this, 2))
        viewBinding.titleText.setOnClickListener(DraftDocumentsClickListener(this, 3))
    }
}

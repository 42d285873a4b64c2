/*
 * Shows a two-column grid of gallery items under a tab bar with four labels, and initData starts a
 * DispatchTask with codes 0 and 12 on the shared TaskExecutor. initView creates the adapter and
 * binds the layout, so it must run before initListener. initListener then attaches a click handler
 * to the adapter's item children and one to the image view.
 */
package com.pelvelix.newprint.tattoo

import app.dispatch.DispatchTask
import app.callback5.TaskExecutor
import app.tattoo.ai.GalleryTabListener
import app.tattoo.ai.TattooClickListener
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.TattooActivityGalleryBinding
import com.pelvelix.newprint.print.newparam.item.DispatchCallback
import com.pelvelix.newprint.tattoo.adapter.TattooGalleryAdapter

import androidx.recyclerview.widget.GridLayoutManager

class TattooGalleryActivity : InitActivity() {
    private lateinit var viewBind: TattooActivityGalleryBinding
    lateinit var galleryAdapter: TattooGalleryAdapter
    override fun getBindingLayoutId(): Int {
        return R.layout.tattoo_activity_gallery
    }

    override fun initData() {
        TaskExecutor.getInstance().execute(DispatchTask(this, 0, 12))
    }

    override fun initListener() {
        viewBind.imageView.setOnClickListener(TattooClickListener(this, 1))
        galleryAdapter.setOnItemChildClickListener(DispatchCallback(this, 29))
    }

    override fun initView() {
        viewBind = getViewBind() as TattooActivityGalleryBinding
        viewBind.tabLayout.addOnTabSelectedListener(GalleryTabListener(this))
        // Labels are given in tab order: all, template, machine, pack business.
        viewBind.tabLayout.setTabText(
            getString(R.string.tattoo_all),
            getString(R.string.tattoo_template),
            getString(R.string.tattoo_machine),
            getString(R.string.tattoo_pack_business)
        )
        galleryAdapter = TattooGalleryAdapter()
        val layoutManager = GridLayoutManager(mContext, 2)
        viewBind.recyclerView.layoutManager = layoutManager
        viewBind.recyclerView.adapter = galleryAdapter
        // The adapter shows this empty-view layout while it holds no items.
        galleryAdapter.setEmptyView(R.layout.layout_empty_view)
    }
}

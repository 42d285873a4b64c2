/*
 * Hosts two draft tabs, a documents list and a saved-count list, in a ViewPager2 kept in step with
 * a tab layout. The pager's page changes select the matching tab, and the tab listener handles
 * taps.
 */
package com.pelvelix.newprint.tattoo

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.TattooActivityDraftFolderBinding
import com.pelvelix.newprint.tattoo.fragment.DraftFolderDocumentsFragment
import com.pelvelix.newprint.tattoo.fragment.DraftFolderSavedCountFragment
import app.tattoo.ai.DraftFolderClickListener
import app.tattoo.ai.DraftFolderTabListener

class TattooDraftFolderActivity : InitActivity() {
    lateinit var viewBinding: TattooActivityDraftFolderBinding
    var documentsFragment: DraftFolderDocumentsFragment? = null
    var savedCountFragment: DraftFolderSavedCountFragment? = null
    var isEditing = false
    /**
     * Built on first access, which also fills the two fragment fields, so they stay null until the
     * tabs are first used.
     */
    val tabs: List<Fragment> by lazy {
        val documents = DraftFolderDocumentsFragment()
        val savedCount = DraftFolderSavedCountFragment()
        documentsFragment = documents
        savedCountFragment = savedCount
        listOf<Fragment>(documents, savedCount)
    }
    override fun initData() {}
    override fun initListener() {
        viewBinding.backImage.setOnClickListener(DraftFolderClickListener(this, 0))
        viewBinding.moreImage.setOnClickListener(DraftFolderClickListener(this, 1))
    }

    override fun initView() {
        viewBinding = getViewBind() as TattooActivityDraftFolderBinding
        val total = tabs.size
        viewBinding.pager.apply {
            // Keeps every tab alive offscreen. With two tabs, neither page is destroyed when
            // switching.
            offscreenPageLimit = total
            adapter = object : FragmentStateAdapter(this@TattooDraftFolderActivity) {
                override fun createFragment(position: Int): Fragment = tabs[position]
                override fun getItemCount(): Int = tabs.size
            }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // getTabAt returns null for a position with no tab, and the ?. skips it.
                override fun onPageSelected(position: Int) { super.onPageSelected(position); viewBinding.tabLayout.getTabAt(position)?.select() }
            })
        }
        // The two strings label the documents tab and the saved-count tab, in pager order.
        viewBinding.tabLayout.apply { addOnTabSelectedListener(DraftFolderTabListener(this@TattooDraftFolderActivity)); setTabText(getString(R.string.draft_folder_tab_key), getString(R.string.draft_folder_tab_value)) }
    }

    override fun getBindingLayoutId(): Int = R.layout.tattoo_activity_draft_folder
}

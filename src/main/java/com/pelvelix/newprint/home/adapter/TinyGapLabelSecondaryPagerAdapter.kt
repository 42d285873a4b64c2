/*
 * Supplies one page per primary category group, and each page is a two-column grid RecyclerView
 * listing that group's sub-categories. A page's inner adapter is created on the first bind of its
 * holder and then kept, so later binds only swap the data list. Taps on a sub-category travel from
 * the inner adapter's child-click listener to onItemClick.
 */
package com.pelvelix.newprint.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvelix.newprint.R
import com.dorvivia.api.bean.TinyGapLabelCategoryGroup
import com.dorvivia.api.bean.TinyGapLabelSecondaryCategory
import com.dorvivia.common.view.GridSpacingItemDecoration

/**
 * 子分类网格页，每页显示一个一级分类的子分类。
 */
class TinyGapLabelSecondaryPagerAdapter(
    private val spacing: Int,
    private val onItemClick: (TinyGapLabelSecondaryCategory) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not notify, so the owner must refresh the adapter afterwards.
     */
    var groups: List<TinyGapLabelCategoryGroup> = emptyList()

    override fun getItemCount(): Int = groups.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rv = LayoutInflater.from(parent.context)
            .inflate(R.layout.home6_item_category_page, parent, false) as RecyclerView
        rv.layoutManager = GridLayoutManager(parent.context, 2)
        if (rv.itemDecorationCount == 0) {
            rv.addItemDecoration(GridSpacingItemDecoration(spacing))
        }
        return PageViewHolder(rv)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val pageHolder = holder as PageViewHolder
        // A group with null children shows an empty page, so the inner adapter can display its
        // empty-hint view.
        val children = groups[position].getChildren() ?: emptyList()
        val handler = onItemClick
        if (pageHolder.adapter == null) {
            TinyGapLabelSecondaryCategoryAdapter().let { adapter ->
                adapter.setEmptyView(R.layout.item_empty_hint_black)
                pageHolder.adapter = adapter
                adapter.setOnItemChildClickListener { _, _, pos ->
                    val item = adapter.getItem(pos)
                    handler(item)
                }
                pageHolder.recyclerView.adapter = adapter
            }
        }
        // This runs on every bind, so a recycled page holder shows the children of its new
        // position rather than the old one.
        pageHolder.adapter?.setNewInstance(children.toMutableList())
    }

    class PageViewHolder(val recyclerView: RecyclerView) :
        RecyclerView.ViewHolder(recyclerView) {
        var adapter: TinyGapLabelSecondaryCategoryAdapter? = null

        /** The child click dispatcher reads the page's adapter under this name. */
        val childAdapter: TinyGapLabelSecondaryCategoryAdapter? get() = adapter
    }
}

/*
 * Hosts sticker panel fragments in a ViewPager2 with swiping turned off, so pages change only
 * through addPanel, appendPanel and switchPage. The fragments list is shared by reference with the
 * adapter, so each insert must be followed by an adapter notification. Each page change ends in
 * updateNavigation, which writes the page counter and two toolbar check states onto the owning
 * edit activity. The sticker size stored here is copied into new panels, and applyStickerSize
 * pushes it into existing ones.
 */
package com.pelvelix.newprint.evmevel.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.cache.CacheChangeListener
import app.callback3.MultiCallback
import com.pelvelix.newprint.R
import com.pelvelix.newprint.evmevel.adapter.EvmeVelPanelFragmentAdapter
import com.pelvelix.newprint.evmevel.fragment.EvmeVelPanelFragment
import app.evmevel.EvmeVelEditListener
import java.util.LinkedList

open class EvmeVelPanelLayout : LinearLayout {

    lateinit var viewPager: ViewPager2
    lateinit var adapter: EvmeVelPanelFragmentAdapter

    var operationCallback: EvmeVelMarker? = null
    var stickerSize: IntArray? = null
    var cacheChangeListener: CacheChangeListener? = null

    /**
     * Same list instance the adapter reads; change it only together with a matching adapter notify
     * call.
     */
    @JvmField val fragments = ArrayList<EvmeVelPanelFragment>()

    val undoList = LinkedList<Any>()

    val redoList = LinkedList<Any>()

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.layout_tiny_label_panel, this)

        viewPager = findViewById<ViewPager2>(R.id.view_pager)!!

        // The view's context must be a FragmentActivity, or this cast throws ClassCastException.
        adapter = EvmeVelPanelFragmentAdapter(context as FragmentActivity).apply {
            this.fragments = this@EvmeVelPanelLayout.fragments
        }

        viewPager.isUserInputEnabled = false
        viewPager.adapter = adapter
        viewPager.registerOnPageChangeCallback(EvmeVelPanelPageListener(this))
    }

    /**
     * 添加面板
     */
    fun addPanel(isCurrent: Boolean, position: Int, callback: StickerPanelCallback?) {
        // The new fragment also gets the size in its own field, because the safe call skips its
        // panel when that panel is null. Its cache provider wraps this layout and the caller's
        // callback.
        val fragment = EvmeVelPanelFragment().apply {
            this.stickerSize = this@EvmeVelPanelLayout.stickerSize
            stickerPanel?.setStickerSize(this@EvmeVelPanelLayout.stickerSize)
            this.cacheProvider = MultiCallback(26, this@EvmeVelPanelLayout, false, callback)
        }

        // position must lie in 0..fragments.size, or ArrayList.add throws
        // IndexOutOfBoundsException.
        fragments.add(position, fragment)

        adapter.notifyItemInserted(position)

        // Keeps every page alive: with three panels the limit becomes 4.
        viewPager.offscreenPageLimit = fragments.size + 1

        if (isCurrent) {
            viewPager.setCurrentItem(position, false)
            updateNavigation(true)
        } else {
            // When not current, the pager jumps to the last page rather than the inserted one, so
            // appendPanel always ends on the new final panel.
            viewPager.setCurrentItem(fragments.size - 1, false)
            updateNavigation(true)
        }
    }

    /**
     * 追加面板
     */
    fun appendPanel(callback: StickerPanelCallback?) {
        addPanel(false, fragments.size, callback)
    }

    /**
     * 切换页码
     * true表示前累计，否则表示后累加
     */
    fun switchPage(next: Boolean) {
        val position = viewPager.currentItem

        // Moves one page and stops at the ends: with 3 panels on index 2, next leaves it at 2. The
        // navigation is refreshed either way.
        if (next) {
            if (position != fragments.size - 1) {
                viewPager.currentItem = position + 1
            }
        } else {
            if (position != 0) {
                viewPager.currentItem = position - 1
            }
        }

        updateNavigation(true)
    }

    /**
     * 更新标签导航
     * 为false时按当前页的前一页显示
     */
    fun updateNavigation(scrolled: Boolean) {
        // With 3 panels on index 2, scrolled true gives "3/3" with zoomIn checked and zoomOut
        // unchecked. Scrolled false reads index 1 and gives "2/3" with both checked.
        val position = if (scrolled) viewPager.currentItem else viewPager.currentItem - 1

        operationCallback?.apply {
            val page = "${position + 1}/${fragments.size}"
            val enabledUndo = position != 0
            val enabledRedo = position != fragments.size - 1
            // operationCallback must also be a EvmeVelEditListener, or this cast throws.
            val editListener = this as EvmeVelEditListener

            with(editListener.activity) {
                binding.hintText.text = page
                binding.zoomInImage.setCheck(enabledUndo)
                binding.zoomOutImage.setCheck(enabledRedo)
            }
        }
    }

    /**
     * 应用标签尺寸
     */
    fun applyStickerSize(size: IntArray?) {
        // Stored so that panels added later get the same size.
        stickerSize = size

        fragments.forEach {
            it.stickerPanel.apply {
                // Each existing panel has its canvas matrix reset before the new size is applied,
                // and is then laid out again.
                resetCanvasMatrix()
                setStickerSize(size)
                requestLayout()
            }
        }
    }

    /**
     * 获取面板数量
     */
    fun getPageSize() = fragments.size

    /**
     * 获取所有面板
     */
    fun getPanelViews() = fragments.map { it.stickerPanel }

    /**
     * 更新设置面板监听器
     */
    private fun setListener(item: AbstractLabelItem) {

    }

    /**
     * 设置新焦点的面板
     */
    fun setNewFocusPanel(item: AbstractLabelItem) {

    }

}

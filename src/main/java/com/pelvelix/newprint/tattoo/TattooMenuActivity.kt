/*
 * Lists three tattoo feature entries in a vertical list, with centred divider lines between rows.
 * initView sets the layout manager, the divider and the header button listeners. initData calls
 * registerPictureSelectModel, then builds the entries and attaches the adapter, whose item-child
 * clicks go to a shared callback with code 2. initListener is empty because all listeners are
 * attached in those two methods.
 */
package com.pelvelix.newprint.tattoo

import androidx.recyclerview.widget.LinearLayoutManager

import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.ActivityTattooMenuBinding
import com.pelvelix.newprint.tattoo.adapter.TattooMenuAdapter
import com.dorvivia.common.view.HLineItemDecoration

import app.imageview.AlignMode
import app.model3.MenuData
import app.tattoo.ai.MenuClickListener
import app.tattoo.ai.MultiCallback

class TattooMenuActivity : InitActivity() {
    private lateinit var viewBind: ActivityTattooMenuBinding
    /**
     * Null until initData creates it; the ?. calls on it only matter before then.
     */
    var adapter: TattooMenuAdapter? = null
    override fun getBindingLayoutId(): Int {
        return R.layout.activity_tattoo_menu
    }

    override fun initData() {
        registerPictureSelectModel()
        val list: MutableList<Any> = ArrayList()
        var str1 = getString(R.string.tattoo_menu_name1)
        var str2 = getString(R.string.tattoo_menu_desc1)
        // The entries get ids 1, 2 and 3 in display order, each paired with its own icon, name and
        // description resources.
        list.add(MenuData(1, R.drawable.tattoo_menu_icon1, str1, str2))
        str1 = getString(R.string.tattoo_menu_name2)
        str2 = getString(R.string.tattoo_menu_desc2)
        list.add(MenuData(2, R.drawable.tattoo_menu_icon2, str1, str2))
        str1 = getString(R.string.tattoo_menu_name3)
        str2 = getString(R.string.tattoo_menu_desc3)
        list.add(MenuData(3, R.drawable.tattoo_menu_icon3, str1, str2))
        adapter = TattooMenuAdapter()
        adapter?.setOnItemChildClickListener(MultiCallback(this, 2))
        adapter?.setNewInstance(list)
        viewBind.menuList.adapter = adapter
    }

    override fun initView() {
        viewBind = getViewBind() as ActivityTattooMenuBinding
        viewBind.headLayout.firstImage.setOnClickListener(MenuClickListener(this, 0))
        viewBind.headLayout.secondImage.setOnClickListener(MenuClickListener(this, 1))
        val layoutManager = LinearLayoutManager(this)
        viewBind.menuList.layoutManager = layoutManager
        // The divider spacing is the dp_12 dimension converted to whole pixels.
        val spacing = resources.getDimensionPixelSize(R.dimen.dp_12)
        val lineColor = getColor(R.color.line_color)
        val lineItemDecoration = HLineItemDecoration(spacing, lineColor, AlignMode.Center)
        viewBind.menuList.addItemDecoration(lineItemDecoration)
    }

    override fun initListener() {}
}

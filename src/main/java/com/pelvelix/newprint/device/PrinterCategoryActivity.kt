/*
 * Shows the printer categories in a two-column grid and marks the one stored under
 * "printer_category_value" (default 1). A tap sends back that category's type as the activity
 * result. startForResult launches the screen and passes the returned "type" extra to its callback,
 * using 1 if the intent or extra is missing. A cancel does not invoke the callback. initView
 * builds dataList before showCurrentSelect runs, because the current selection is looked up in
 * that list.
 */
package com.pelvelix.newprint.device

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.bean.PrinterCategoryBean
import com.pelvelix.newprint.databinding.ActivityPrinterCategoryBinding
import com.pelvelix.newprint.device.adapter.PrinterCategoryAdapter
import com.pelvelix.newprint.print.PrinterCategoryList
import com.pelvelix.newprint.util.ResourceUtil
import com.dorvivia.common.R
import app.result.ActivityResultListener
import com.dorvivia.common.util.SPUtil
import com.dorvivia.common.view.GridSpacingItemDecoration

/**
 * 打印机类型选择
 */
class PrinterCategoryActivity : InitActivity() {

    private lateinit var viewBind: ActivityPrinterCategoryBinding
    private var adapter: PrinterCategoryAdapter? = null
    /**
     * Replaced by a fresh list in initList, and the same list is handed to the adapter, so
     * showCurrentSelect searches the items being displayed.
     */
    private var dataList: MutableList<PrinterCategoryBean> = mutableListOf()

    /**
     * 获取layout
     */
    override fun getBindingLayoutId(): Int = com.pelvelix.newprint.R.layout.activity_printer_category

    override fun initView() {
        viewBind = getViewBind() as ActivityPrinterCategoryBinding
        viewBind.ivBack.setOnClickListener { finish() }
        initList()
        showCurrentSelect()
    }

    private fun initList() {
        dataList = getDataList()
        val itemSpace = ResourceUtil.getDimension(this, R.dimen.dp_16)
        viewBind.rvList.addItemDecoration(GridSpacingItemDecoration(itemSpace, itemSpace))
        viewBind.rvList.layoutManager = GridLayoutManager(this, 2)
        adapter = PrinterCategoryAdapter()
        adapter?.setNewInstance(dataList)
        // The tapped item is marked selected at once, and the result is sent 120 ms later. If no
        // item is found, the type falls back to 1.
        adapter?.setOnItemClickListener { _, _, position ->
            val data = adapter?.data?.get(position)
            adapter?.setSelectData(data)
            postDelay({
                finishWithType(data?.type ?: 1)
            },120)
        }
        viewBind.rvList.adapter = adapter
    }

    private fun showCurrentSelect() {
        val currentCate = getCategoryTypeFromCache()
        // The first bean whose type equals the stored value is marked. If no bean has that type,
        // nothing is marked.
        for (bean in dataList) {
            if (bean.type != currentCate) continue
            adapter?.setSelectData(bean)
            break
        }
    }

    /**
     * The key and default of 1 match what DeviceMachineCommon reads to pick which machine list to
     * load.
     */
    private fun getCategoryTypeFromCache(): Int =
        SPUtil.getInt(this, "printer_category_value", 1)

    private fun getDataList(): MutableList<PrinterCategoryBean> {
        val list: MutableList<PrinterCategoryBean> = mutableListOf()
        // The shared category list holds type, title and subtitle; the icons are not part of it.
        PrinterCategoryList.getList(this).mapTo(list) { PrinterCategoryBean(it.type, it.title, it.subTitle) }
        return list
    }

    private fun finishWithType(type: Int) {
        val intent = Intent()
        // The "type" key must match the one read in startForResult.
        intent.putExtra("type", type)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun initListener() {

    }

    override fun initData() {
    }

    companion object {

        fun startForResult(activity: InitActivity, callback: ((Int) -> Unit)?) {
            activity.startActivityForResult(
                Intent(activity, PrinterCategoryActivity::class.java),
                object : ActivityResultListener {
                    override fun onResultOK(data: Intent?) {
                        // A missing intent or extra gives 1, the same default used for the stored
                        // category.
                        val type = data?.getIntExtra("type", 1) ?: 1
                        callback?.invoke(type)
                    }

                    // Back navigation or finishing without a result ends up here, and the callback
                    // is not invoked.
                    override fun onResultCanceled(data: Intent?) {
                    }
                })
        }
    }
}

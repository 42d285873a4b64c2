/*
 * Displays the print page range as text and opens a PageSelectDialog on tap, whose result is
 * stored through setPageRange with notification on. setPageRange keeps fromPage and toPage,
 * redraws the formatted range and optionally tells callback. showSelectPages renders a set of
 * zero-based page indices as a range, a short list or the all-pages text.
 */
package com.pelvelix.newprint.print.newparam.item

import android.content.Context
import android.util.AttributeSet
import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.CommonLayoutPrintParamPageRangeBinding
import com.pelvelix.newprint.print.newparam.dialog.PageSelectDialog
import com.pelvelix.newprint.print.newparam.item.callback.RangeChangeCallback

class PrintRangeParamView : BaseParamView {
    private lateinit var viewBind: CommonLayoutPrintParamPageRangeBinding

    var fromPage = 1
    var toPage = 1
    /**
     * This is passed to the dialog each time it opens, so a change takes effect at the next tap.
     */
    var pageSize = 1
    var callback: RangeChangeCallback? = null
    private var pageRangeDialog: PageSelectDialog? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private fun showPageRangeDialog() {
        // The dialog is made once, and the second show argument is true only for that first, newly
        // created dialog.
        if (pageRangeDialog == null) {
            pageRangeDialog = PageSelectDialog(context)
            pageRangeDialog?.setCallback(object : PageSelectDialog.Callback {
                override fun onResult(from: Int, to: Int) {
                    setPageRange(from, to, true)
                }
            })
            pageRangeDialog?.show(pageSize, true)
        }else{
            pageRangeDialog?.show(pageSize,false)
        }
    }

    private fun showRange(from: Int, to: Int) {
        val format =
            context.getString(R.string.common_text_print_param_page_range)
        // The range resource takes the two numbers in order: from, then to.
        val text = String.format(format, from, to)
        viewBind.pageRangeText.text = text
    }

    override fun getLayoutId(): Int {
        return R.layout.common_layout_print_param_page_range
    }

    override fun initData() {
        super.initData()
        showRange(fromPage, toPage)
    }

    override fun initView() {
        viewBind = getViewBind()

        viewBind.pageRangeText.setOnClickListener {
            showPageRangeDialog()
        }
    }

    fun setPageRange(from: Int, to: Int, isNotify: Boolean) {
        this.fromPage = from
        this.toPage = to
        showRange(from, to)
        if (isNotify) {
            callback?.rangeChange(from, to)
        }
    }

    fun showSelectPages(pageList: List<Int>) {
        // An empty list is shown as the all-pages text.
        if (pageList.isEmpty()) {
            viewBind.pageRangeText.text =
                context.getString(R.string.common_text_name_all)
            return
        }
        // Indices are zero-based, and each one is shown plus one.
        val min = pageList.min()
        val max = pageList.max()
        if (min > max) {
            showRange(min + 1, max + 1)
            return
        }
        var allPage = true
        // A gap-free run, such as [0,1,2] in any order, is shown as the range 1 to 3.
        for (i in min..max) {
            if (!pageList.contains(i)) {
                allPage = false
                break
            }
        }
        if (allPage) {
            showRange(min + 1, max + 1)
            return
        }
        // Otherwise up to five pages are listed, comma separated. For example, [0,2,5,6,7,9] gives
        // "1,3,6,7,8," followed by "..." because there are six pages, while exactly five pages get
        // no trailing comma or dots.
        var index = 0
        val pageIndexBuilder = StringBuilder()
        //显示前5个
        for (page in pageList) {
            val next = index + 1
            pageIndexBuilder.append(page + 1)
            if (index < pageList.size - 1) {
                pageIndexBuilder.append(",")
            }
            if (next == 5) {
                break
            }
            index = next
        }
        if (pageList.size > 5) {
            pageIndexBuilder.append("...")
        }

        val format =
            context.getString(R.string.text_print_param_page_range_select)
        // The format gets the listed text and the total number of selected pages.
        val text = String.format(format, pageIndexBuilder, pageList.size)
        viewBind.pageRangeText.text = text

    }

    companion object {
        // The shared click dispatcher's entry: the same as tapping the view's own listener.
        @JvmStatic
        fun onPageRangeClick(view: PrintRangeParamView, v: android.view.View) {
            view.showPageRangeDialog()
        }
    }
}

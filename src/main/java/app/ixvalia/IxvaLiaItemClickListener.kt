/*
 * Keeps the list's highlighted row and the activity's selected product in step when a row is
 * tapped. It also writes count updates into ruleText as plain digits, and the click listener later
 * reads that text back as the balance.
 */
package app.ixvalia

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.pelvelix.newprint.recharge.IxvaLiaActivity
import com.dorvivia.api.bean.RechargeProduct

/**
 * 幸运星列表项点击监听器, 同时实现数量回调接口
 */
class IxvaLiaItemClickListener(private val activity: IxvaLiaActivity) :
    OnItemClickListener, RechargeCountCallback {
    override fun onCountChanged(count: Int) {
        activity.viewBind.ruleText.setText(count.toString())
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val productAdapter = activity.productAdapter
        // If there is no item at the tapped position, the handler returns and changes nothing.
        val item: RechargeProduct =
            productAdapter.getItem(position) as RechargeProduct? ?: return
        val productId = item.productId
        // 选中商品并刷新价格
        val previousSelected = productAdapter.selectedProductId
        productAdapter.selectedProductId = productId
        // The whole list is redrawn only when the selection moves, so tapping the row that is
        // already selected skips the refresh.
        if (previousSelected != productId) {
            productAdapter.notifyDataSetChanged()
        }
        activity.selectedProduct = item
        // Runs only after both the adapter and selectedProduct hold the new item.
        activity.updatePriceText()
    }
}

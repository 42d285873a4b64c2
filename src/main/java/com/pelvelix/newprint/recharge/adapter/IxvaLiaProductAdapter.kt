/*
 * Binds star-coin recharge products into cards, restyling each card by comparing its productId
 * with selectedProductId. The price is hidden when blank, and a struck-through original price
 * appears only when the product says it should.
 */
package com.pelvelix.newprint.recharge.adapter

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.R
import com.dorvivia.api.bean.RechargeProduct

/**
 * 吉星币商品适配器
 */
class IxvaLiaProductAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_lucky_star_recharge) {

    /**
     * Only holds the chosen id; assigning it does not redraw anything, so the caller must notify
     * the adapter for the highlight to move. Null matches only a product whose id is also null.
     */
    var selectedProductId: String? = null

    override fun convert(holder: BaseViewHolder, item: Any) {
        val product = item as RechargeProduct
        // 判断是否选中
        val isSelected = product.productId == selectedProductId
        // 设置背景
        val bgRes = if (isSelected) R.drawable.lucky_star_rechage_bg_selected else R.drawable.lucky_star_rechage_bg_unselected
        holder.setBackgroundResource(R.id.tv_lucky_star_bg, bgRes)
        // 设置数量
        holder.setText(R.id.tv_lucky_star_amount, product.beans.toString() )
        // 格式化显示价格；空白时隐藏
        val priceView = holder.getView<TextView>(R.id.tv_lucky_star_price)
        // The !! throws NullPointerException if the formatted price is null; a blank but non-null
        // string instead takes the else branch and hides the view.
        val displayPrice = product.getFormattedDisplayPrice()!!
        if (!displayPrice.isBlank()) {
            priceView.visibility = View.VISIBLE
            priceView.text = displayPrice
        } else {
            priceView.visibility = View.GONE
        }
        // 设置文字颜色
        val textColor = if (isSelected) {
            context.getColor(R.color.white)
        } else {
            context.getColor(R.color.gray7)
        }
        holder.setTextColor(R.id.tv_lucky_star_amount, textColor)
        holder.setTextColor(R.id.tv_lucky_star_price, textColor)
        // 设置热门标识
        holder.setGone(R.id.tv_lucky_star_hot_icon, !product.isRecommend)
        // 划线原价
        val originalPriceView = holder.getView<TextView>(R.id.tv_lucky_star_original_price)
        if (product.shouldShowOriginalPrice()) {
            originalPriceView.visibility = View.VISIBLE
            originalPriceView.text = product.getFormattedOriginalPrice()
            // OR-ing the flag keeps the view's other paint flags; the else branch hides the view,
            // so a recycled card shows no stray original price.
            originalPriceView.paintFlags = originalPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            originalPriceView.visibility = View.GONE
        }
    }
}

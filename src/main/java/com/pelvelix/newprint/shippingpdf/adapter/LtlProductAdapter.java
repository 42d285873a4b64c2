/*
 * Lists LTL products by name, colors the one whose id equals selectedIndex in the highlight color,
 * and attaches a click dispatcher carrying the product to each row. A payload bind only recolors
 * the name.
 */
package com.pelvelix.newprint.shippingpdf.adapter;

import app.click.ClickDispatcher;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;

import model.LtlProduct;

import java.util.List;

public class LtlProductAdapter extends BaseQuickAdapter<LtlProduct,BaseViewHolder> {

    /**
     * Holds a product id compared with LtlProduct.id, not a list position; its start value 0
     * highlights a product with id 0.
     */
    public int selectedIndex = 0;

    public LtlProductAdapter(){
        super(R.layout.item_ltl_product);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, LtlProduct ltlProduct) {
        TextView parentTv = baseViewHolder.getView(R.id.parent_tv);
        ConstraintLayout parentCl = baseViewHolder.getView(R.id.parent_cl);
        parentTv.setText(ltlProduct.name);

        // Both colors are set explicitly so a reused row never keeps the previous item's
        // highlight.
        if(ltlProduct.id == selectedIndex){
            parentTv.setTextColor(getContext().getColor(R.color.color_ff5401));
        }else{
            parentTv.setTextColor(getContext().getColor(R.color.color_444444));
        }

        parentCl.setOnClickListener(new ClickDispatcher(20,this,ltlProduct));
    }

    @Override
    public final void convert( BaseViewHolder baseViewHolder, LtlProduct ltlProduct, List<?> list) {
        // Partial refresh for selection changes: only the text color is recomputed, while the name
        // and click listener from the full bind stay.
        super.convert(baseViewHolder, ltlProduct, list);
        TextView parentTv = baseViewHolder.getView(R.id.parent_tv);
        if(ltlProduct.id == selectedIndex){
            parentTv.setTextColor(getContext().getColor(R.color.color_ff5401));
        }else{
            parentTv.setTextColor(getContext().getColor(R.color.color_444444));
        }
    }
}

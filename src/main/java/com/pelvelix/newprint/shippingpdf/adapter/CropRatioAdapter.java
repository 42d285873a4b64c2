/*
 * Binds each crop ratio bean into one text view, styled as selected when its id matches
 * selectedRatioId, and attaches a click dispatcher that carries the bean.
 */
package com.pelvelix.newprint.shippingpdf.adapter;

import app.click.ClickDispatcher;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.dorvivia.api.bean.CropRatioBean;

import crop.CropRatioSelectListener;

/**
 * Lists crop ratio choices and highlights the one whose id equals selectedRatioId.
 */
public class CropRatioAdapter extends BaseQuickAdapter<CropRatioBean,BaseViewHolder> {
    /**
     * Starts at 0, so a bean with id 0 is highlighted before any choice; assigning it does not
     * redraw anything, the list must be notified.
     */
    public int selectedRatioId = 0;
    public static final int DEFAULT_TYPE = 0;
    public CropRatioSelectListener listener;

    public CropRatioAdapter(){
        super(R.layout.item_crop_ratio);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, CropRatioBean cropRatioBean) {
        // Both branches set color and background because holders are reused; setting only the
        // selected style would leave stale highlights on rebound rows.
        if(selectedRatioId == cropRatioBean.getId()){
            baseViewHolder.setTextColor(R.id.parent_tv,getContext().getColor(R.color.color_ffffff));
            baseViewHolder.setBackgroundResource(R.id.parent_tv,R.drawable.bg_shape_ffc856_60cc00_radius);
        }else{
            baseViewHolder.setTextColor(R.id.parent_tv,getContext().getColor(R.color.color_333333));
            baseViewHolder.setBackgroundResource(R.id.parent_tv,R.drawable.bg_corner_radius_f4f4f4);
        }
        baseViewHolder.setText(R.id.parent_tv,cropRatioBean.getName());
        baseViewHolder.getView(R.id.parent_tv).setOnClickListener(new ClickDispatcher(19,this,cropRatioBean));
    }
}

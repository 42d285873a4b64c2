/*
 * Binds each MenuItemData to a home bottom menu cell by setting its icon and title and deciding
 * whether its "new" badge is visible. No click listener is set here, because clicks go through the
 * child click id that the constructor registers.
 */
package com.pelvelix.newprint.home.adapter;

import app.model.MenuItemData;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;

import java.util.ArrayList;

/**
 * Grid adapter for the home bottom menu. Taps arrive as child clicks on clayout_content, which the
 * constructor registers.
 */
public class HomeBottomMenuAdapter extends BaseQuickAdapter<MenuItemData, BaseViewHolder> {

    public HomeBottomMenuAdapter(ArrayList<MenuItemData> list) {
        super(R.layout.print_home_bottom_item, list);
        addChildClickViewIds(R.id.clayout_content);
    }

    @Override
    public final void convert(BaseViewHolder holder, MenuItemData item) {
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        TextView tvText = holder.getView(R.id.tv_text);
        ivIcon.setImageResource(item.icon);
        tvText.setText(item.title);
        // Only kind 12 shows tv_function_new. Every other kind sets it not visible, which also
        // resets a recycled cell that had shown the badge.
        holder.setVisible(R.id.tv_function_new, item.kind == 12);
    }
}

/*
 * Binds menu items like the bottom menu adapter, except that the caller supplies the layout. That
 * layout must contain iv_icon, tv_text and tv_function_new, because convert looks each of them up
 * by id.
 */
package com.pelvelix.newprint.home.adapter;

import app.model.MenuItemData;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;

import java.util.List;

public class NewHomeBottomMenuAdapter extends BaseQuickAdapter<MenuItemData, BaseViewHolder> {

    public NewHomeBottomMenuAdapter(int layoutId, List<MenuItemData> menuItemDataList) {
        super(layoutId, menuItemDataList);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, MenuItemData o) {
        ImageView ivIcon = baseViewHolder.getView(R.id.iv_icon);
        TextView tvText = baseViewHolder.getView(R.id.tv_text);
        ivIcon.setImageResource(o.icon);
        tvText.setText(o.title);
        // The badge shows only for kind 13. Every other kind hides it, which resets recycled
        // cells.
        baseViewHolder.setVisible(R.id.tv_function_new, o.kind == 13);
    }
}

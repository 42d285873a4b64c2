/*
 * Renders menu items as text with a drawable and hands each row tap to a ClickDispatcher tagged
 * 22, which carries this adapter and the bound item. The public flag highlighted is read on every
 * bind and turns the text black when set.
 */
package com.pelvelix.newprint.home.adapter;

import app.model.MenuItemData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.dorvivia.common.view.DrawableTextView;

import app.click.ClickDispatcher;
import menu.HomeMenuListener;

public class HomeMenuAdapter extends BaseQuickAdapter<MenuItemData, BaseViewHolder> {

    public HomeMenuListener colorPicker;
    public boolean highlighted = false;

    public HomeMenuAdapter() {
        super(R.layout.item_home_menu);
    }

    @Override
    public final void convert(BaseViewHolder holder, MenuItemData item) {
        DrawableTextView text = holder.getView(R.id.tv_text);
        // When highlighted is false the colour is left as it is and is not set here.
        if (highlighted) {
            text.setTextColor(text.getResources().getColor(com.dorvivia.common.R.color.black));
        }
        text.setText(item.title);
        text.setDrawable(item.icon);
        // A new dispatcher is built on every bind, so the listener always refers to the item now
        // shown in this holder.
        holder.getView(R.id.ll_menu_item).setOnClickListener(new ClickDispatcher(22, this, item));
    }
}

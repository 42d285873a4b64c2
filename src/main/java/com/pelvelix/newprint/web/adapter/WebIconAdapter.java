/*
 * Binds MenuItemData entries into item_home_app cells, each showing a title and an icon drawable
 * with its own click dispatcher.
 */
package com.pelvelix.newprint.web.adapter;

import app.print.dialog.SizedBaseDialog;
import app.click.ClickDispatcher;
import app.login.CallbackDispatcher;
import app.model.MenuItemData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.dorvivia.common.view.DrawableTextView;

public class WebIconAdapter extends BaseQuickAdapter {

    public CallbackDispatcher itemClickListener;

    public WebIconAdapter() {
        super(R.layout.item_home_app);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        // Items must be MenuItemData; anything else fails this cast with ClassCastException.
        MenuItemData data = (MenuItemData) item;
        DrawableTextView iconItem = holder.getView(R.id.icon);
        iconItem.setText(data.title);
        iconItem.setDrawable(data.icon);
        // A fresh dispatcher on each bind carries this adapter and the current item, so a recycled
        // cell never reports its previous item.
        iconItem.setOnClickListener(new ClickDispatcher(12, this, data));
    }
}

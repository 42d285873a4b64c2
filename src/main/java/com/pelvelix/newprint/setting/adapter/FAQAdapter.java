/*
 * Binds each FAQ entry into an item_faq row: the problem text fills a checkable title, the HTML
 * answer is rendered below it and shown only while the item's show flag is set, and tapping the
 * title goes to a ClickDispatcher that holds this adapter and the bound item.
 */
package com.pelvelix.newprint.setting.adapter;

import app.click.ClickDispatcher;

import android.text.Html;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.dorvivia.api.bean.FaqItemBean;
import com.dorvivia.common.view.DrawableTextView;

public class FAQAdapter extends BaseQuickAdapter<FaqItemBean, BaseViewHolder> {

    public FAQAdapter() {
        super(R.layout.item_faq);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, FaqItemBean item) {
        DrawableTextView view = holder.getView(R.id.item_title);
        view.setText(item.getProblem());
        view.setCheck(item.isShow());
        holder.setText(R.id.item_content_text, Html.fromHtml(item.getAnswer()));
        // Visibility follows isShow alone, so a changed flag shows up only when the row is bound
        // again.
        holder.setGone(R.id.item_content_text, !item.isShow());
        holder.getView(R.id.item_title).setOnClickListener(new ClickDispatcher(18, this, item));
    }

}

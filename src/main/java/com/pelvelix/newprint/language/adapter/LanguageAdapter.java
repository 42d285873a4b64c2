/*
 * Binds each Language to a row that shows its name. Only the row whose id equals the selected
 * language's id shows its cover and selected marks. Each row's container gets a click dispatcher
 * carrying this adapter and that row's language.
 */
package com.pelvelix.newprint.language.adapter;

import app.click.ClickDispatcher;

import app.callback.CallbackDispatcher;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.language.Language;
import com.dorvivia.common.view.DrawableTextView;

public class LanguageAdapter extends BaseQuickAdapter<Language, BaseViewHolder> {

    /**
     * Read only at bind time, so after changing it the rows update only when they are bound again.
     */
    public Language selectedLanguage;
    public CallbackDispatcher selectListener;

    public LanguageAdapter() {
        super(R.layout.item_language);
    }

    @Override
    public final void convert(BaseViewHolder holder, Language language) {
        ConstraintLayout container = holder.getView(R.id.container);
        DrawableTextView name = holder.getView(R.id.tv_name);
        name.setText(language.getName());
        // Matches by id, not by reference. A null selection hides both marks on every row, and the
        // next line applies the same test to keep the two views in step.
        holder.setGone(R.id.iv_cover, selectedLanguage == null || selectedLanguage.getId() != language.getId());
        holder.setGone(R.id.iv_selected, selectedLanguage == null || selectedLanguage.getId() != language.getId());

        container.setOnClickListener(new ClickDispatcher(2, this, language));
    }
}

/*
 * Shows the templates of one category in a two-column grid. beforeInit builds the adapter and the
 * list, and initArguments reads the category id. initView opens a loading dialog and asks
 * ApiHelper for that category's templates, with a CallbackAdapter receiving the result;
 * stopLoading closes the dialog. Item taps reach a CallbackDispatcher.
 */
package com.pelvelix.newprint.label.fragment;

import app.callback.CallbackAdapter;
import app.callback.CallbackDispatcher;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitFragment;
import com.pelvelix.newprint.label.adapter.LabelTemplateAdapter;
import com.dorvivia.api.ApiHelper;

public class LabelTemplateFragment extends InitFragment {
    public int categoryId;
    public boolean finishPage = false;
    public LabelTemplateAdapter templateAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_template;
    }

    @Override
    public final void initView() {
        // Needs initArguments to have run first, or the id is still 0.
        int id = categoryId;
        showLoadingDialog();
        ApiHelper.getInstance().getTemplateList(context, id, 1, new CallbackAdapter(this, 0));
    }

    @Override
    public final void initListener() {
        // templateAdapter is created in beforeInit, which must run before this.
        templateAdapter.setOnItemClickListener(new CallbackDispatcher(this, 0));
    }

    @Override
    public final void beforeInit() {
        templateAdapter = new LabelTemplateAdapter();
        RecyclerView templateList = rootView.findViewById(R.id.template_list);
        templateList.setLayoutManager(new GridLayoutManager(context, 2));
        templateList.setAdapter(templateAdapter);
        // The empty layout shows whenever the adapter holds no templates.
        templateAdapter.setEmptyView(R.layout.widget_template_empty);
    }

    @Override
    public final void initArguments(Bundle bundle) {
        // getInt returns 0 when "id" is absent.
        categoryId = bundle.getInt("id");
        finishPage = bundle.getBoolean("isFinishPage", false);
    }

    /** Ends the loading state initView started, on a result or an error alike. */
    public final void stopLoading() {
        dismissLoadingDialog();
    }
}

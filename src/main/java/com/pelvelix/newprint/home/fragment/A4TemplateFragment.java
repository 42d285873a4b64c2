/*
 * Shows A4 label templates in a two-column grid beside a group list. beforeInit creates both
 * recyclers and their adapters. initListener connects the group adapter, the grid scroll listener
 * and the template adapter to callbacks, and initView posts TemplatePrintRunnable onto the grid.
 * loadLabels asks ApiHelper for a path's labels sized to half the grid width and delivers them to
 * TemplateResultCallback.
 */
package com.pelvelix.newprint.home.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch3.TemplatePrintRunnable;
import app.dispatch3.TemplateResultCallback;
import app.dispatch3.TemplateScrollCallback;
import app.dispatch3.TemplateScrollListener;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitFragment;
import com.pelvelix.newprint.template.adapter.A4TemplateAdapter;
import com.pelvelix.newprint.template.adapter.A4TemplateGroupAdapter;
import com.dorvivia.api.ApiHelper;

import java.util.ArrayList;

public class A4TemplateFragment extends InitFragment {

    public static final int PAGE_START = 0;

    public boolean hasMore = true;
    public final ArrayList items = new ArrayList<>();
    public A4TemplateGroupAdapter groupAdapter;
    public RecyclerView groupRecycler;
    public GridLayoutManager templateLayoutManager;
    public A4TemplateAdapter templateAdapter;
    public RecyclerView templateRecycler;

    public final void loadLabels(String path) {
        // Half the grid width because the grid has two columns, so 1080 px gives 540; before
        // layout getWidth is 0, and the request would then ask for width 0.
        int templateWidth = templateRecycler.getWidth() / 2;
        ApiHelper.getInstance().getA4PaperLabel(context, templateWidth, path, new TemplateResultCallback(this));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_a4_template;
    }

    @Override
    public final void initView() {
        // Posted rather than run now, so it runs after the view's pending layout, when
        // templateRecycler has a measured width.
        templateRecycler.post(new TemplatePrintRunnable(this, 0));
    }

    @Override
    public final void initListener() {
        groupAdapter.labelListener = new TemplateScrollCallback(this);
        templateRecycler.addOnScrollListener(new TemplateScrollListener(this));
        templateAdapter.templateLoader = new TemplateScrollCallback(this);
    }

    @Override
    public final void beforeInit() {
        groupRecycler = rootView.findViewById(R.id.rv_group);
        groupRecycler.setLayoutManager(new LinearLayoutManager(context));
        A4TemplateGroupAdapter a4TemplateGroupAdapter = new A4TemplateGroupAdapter();
        groupAdapter = a4TemplateGroupAdapter;
        groupRecycler.setAdapter(a4TemplateGroupAdapter);

        templateRecycler = rootView.findViewById(R.id.rv_template);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        templateLayoutManager = gridLayoutManager;
        templateRecycler.setLayoutManager(gridLayoutManager);
        A4TemplateAdapter a4TemplateAdapter = new A4TemplateAdapter();
        templateAdapter = a4TemplateAdapter;
        templateRecycler.setAdapter(a4TemplateAdapter);
    }

    @Override
    public final void initArguments(Bundle bundle) {}
}

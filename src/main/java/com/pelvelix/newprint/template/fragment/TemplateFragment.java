/*
 * Shows one label category's templates in a two-column staggered grid with pull-to-refresh.
 * beforeInit builds the adapter and wires the views. initArguments reads the category id. initView
 * starts the refresh animation and requests the first page through ApiHelper, with results going
 * to a MultiCallback that holds this fragment. initListener hooks item clicks. beforeInit has to
 * run before initView and initListener, because both use the adapter and refresh layout that it
 * creates.
 */
package com.pelvelix.newprint.template.fragment;

import app.device.callbacks.MultiCallback;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitFragment;
import com.pelvelix.newprint.template.adapter.TemplateAdapter;
import com.dorvivia.api.ApiHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import listeners.TemplateFragmentListener;

/**
 * 标签模板列表Fragment
 */
public class TemplateFragment extends InitFragment {

    public static final String TAG = "TemplateFragment";

    /**
     * Category id taken from the "id" argument; it stays 0 when no arguments are given.
     */
    public int labelId;
    public RefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public TemplateAdapter adapter;

    /**
     * Stores the id under the key "id", which initArguments reads back.
     */
    public static TemplateFragment newInstance(int labelId) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", labelId);
        TemplateFragment templateFragment = new TemplateFragment();
        templateFragment.setArguments(bundle);
        return templateFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_template;
    }

    @Override
    public void initArguments(Bundle arguments) {
        if (arguments != null) {
            labelId = arguments.getInt("id");
        }
    }

    @Override
    public void initView() {
        // Avoids restarting the animation when a refresh is already in progress.
        if (!refreshLayout.isRefreshing()) {
            // Only plays the refresh animation; the request below is issued directly rather than
            // through the refresh listener.
            refreshLayout.autoRefreshAnimationOnly();
        }
        // Requests page 1 for labelId; the MultiCallback is given this fragment and labelId so the
        // response can be applied here.
        ApiHelper.getInstance().getLabelList(context, labelId, 1,
                new MultiCallback(this, labelId, 14));
    }

    @Override
    public void initListener() {
        // A TemplateFragmentListener also serves as the refresh listener in beforeInit, but as a
        // separate instance.
        adapter.setOnItemClickListener(new TemplateFragmentListener(this));
    }

    @Override
    public void beforeInit() {
        adapter = new TemplateAdapter();
        // 屏幕宽度减去边距
        int width = getResources().getDisplayMetrics().widthPixels -
                getResources().getDimensionPixelSize(R.dimen.dp_88);
        // Integer division drops an odd leftover pixel.
        adapter.columnWidth = width / 2;
        recyclerView = rootView.findViewById(R.id.recycler_view);
        final StaggeredGridLayoutManager manager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With no gap handling, items are not reshuffled between columns when their heights
        // change.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(new TemplateFragmentListener(this));
    }
}

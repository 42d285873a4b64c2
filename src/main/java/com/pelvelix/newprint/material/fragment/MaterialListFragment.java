/*
 * Shows one material label's child labels as a horizontal strip and that label's materials in a
 * three-column staggered grid. initArguments reads the label from the "materialLabel" argument.
 * beforeInit builds the views and adapters, and initView selects the first child and requests its
 * materials. initListener wires label selection and item clicks to MaterialListListener instances,
 * as beforeInit does for refresh. The request result goes to a CallbackAdapter built around this
 * fragment. initView and initListener both use the adapters, so they depend on beforeInit having
 * run first.
 */
package com.pelvelix.newprint.material.fragment;

import app.callback.CallbackAdapter;

import app.dispatch.RunnableDispatcher;

import app.material.list.GridScrollListener;
import app.material.list.MaterialListListener;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitFragment;
import com.pelvelix.newprint.home.adapter.MaterialLabelAdapter;
import com.pelvelix.newprint.material.adapter.MaterialAdapter;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.api.bean.MaterialLabel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.lang.ref.WeakReference;
import java.util.List;

public class MaterialListFragment extends InitFragment {
    public static final int DEFAULT_POSITION = 0;
    public MaterialLabel materialLabel;
    public RefreshLayout refreshLayout;
    public MaterialLabelAdapter labelAdapter;
    public MaterialAdapter materialAdapter;
    public RecyclerView contentView;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_material_list;
    }

    @Override
    public final void beforeInit() {
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(new MaterialListListener(this));

        labelAdapter = new MaterialLabelAdapter();
        RecyclerView labelView = rootView.findViewById(R.id.rv_labels);
        labelView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        labelView.setAdapter(labelAdapter);

        MaterialAdapter adapter = new MaterialAdapter(R.layout.item_material);
        adapter.weakReference = null;
        // Gives the adapter a weak reference so its Glide loads are tied to this fragment without
        // the adapter holding the fragment.
        adapter.weakReference = new WeakReference<>(MaterialListFragment.this);
        materialAdapter = adapter;
        contentView = rootView.findViewById(R.id.rv_material);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(
                3,
                RecyclerView.VERTICAL);
        // With GAP_HANDLING_NONE the staggered grid does not move items between columns to fill
        // gaps.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        contentView.setLayoutManager(layoutManager);
        contentView.setAdapter(materialAdapter);

        contentView.setOnScrollChangeListener(new GridScrollListener(layoutManager, 0));
        // Posting queues the dispatcher on the view's message queue, so it runs after the current
        // setup pass rather than inside it.
        contentView.post(new RunnableDispatcher(layoutManager, 6));

    }

    @Override
    public final void initArguments(Bundle arguments) {
        if (arguments != null) {
            materialLabel = arguments.getParcelable("materialLabel");
        }
    }

    @Override
    public final void initView() {
        if (materialLabel != null) {
            List<MaterialLabel> children = materialLabel.getChildren();
            // With no children, no material request is made, and the strip still gets the label's
            // child list as it is.
            if (children != null && children.size() > 0) {
                // Set before setList so the first bind already highlights the first child.
                labelAdapter.selectedId = children.get(0).getId();
                loadMaterials(children.get(0).getId());
            }
            labelAdapter.setList(materialLabel.getChildren());
        }
    }

    @Override
    public final void initListener() {
        labelAdapter.selectionListener = new MaterialListListener(this);
        materialAdapter.setOnItemClickListener(new MaterialListListener(this));
    }

    public final void loadMaterials(int labelId) {
        // The value is half the screen width in pixels, whatever the name says: a 1080 px screen
        // gives 540.
        int spanCount = com.blankj.utilcode.util.ScreenUtils.getScreenWidth() / 2;
        ApiHelper.getInstance().getMaterialList(context, labelId, spanCount, 1, new CallbackAdapter(this, 24));
    }
}

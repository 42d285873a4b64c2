/*
 * Shows PDF assets in a two-column grid next to a vertical list of groups. initView creates the
 * views and adapters, and initListener attaches the callbacks. The first load is posted to the
 * grid instead of running inside initData. loadAssets asks the API for a label's assets at half
 * the grid's width, which is one column's share, and passes the results to a callback object that
 * holds this activity.
 */
package com.pelvelix.newprint.template;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.template.adapter.A4TemplateGroupAdapter;
import com.pelvelix.newprint.template.adapter.PdfAssetsAdapter;
import com.dorvivia.api.ApiHelper;

import java.util.ArrayList;

import app.tattoo.ai.TattooClickListener;

import template.events.PdfAssetsPageCallback;
import template.events.PdfAssetsResultCallback;
import template.events.PdfAssetsRunnable;
import template.events.PdfAssetsScrollListener;

public class PdfAssetsActivity extends InitActivity {
    public RecyclerView groupRecyclerView;
    public RecyclerView assetsRecyclerView;
    public GridLayoutManager gridLayoutManager;
    public PdfAssetsAdapter assetsAdapter;
    public A4TemplateGroupAdapter groupAdapter;
    public final ArrayList assets = new ArrayList<>();
    public static final int DEFAULT_MODE = 0;
    public boolean firstLoad = true;

    @Override
    public final void initData() {
        // Posting to the grid runs the first load on a later pass of the UI thread instead of
        // during initData.
        assetsRecyclerView.post(new PdfAssetsRunnable(this, 0));
    }

    @Override
    public final void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new TattooClickListener(this, 15));
        // The same callback class handles group selection and PDF loading, with a separate
        // instance for each.
        groupAdapter.labelListener = new PdfAssetsPageCallback(this);
        // 列表滚动
        assetsRecyclerView.addOnScrollListener(new PdfAssetsScrollListener(this));
        assetsAdapter.pdfLoader = new PdfAssetsPageCallback(this);

    }

    @Override
    public final void initView() {
        groupRecyclerView = findViewById(R.id.rv_group);
        groupRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        groupAdapter = new A4TemplateGroupAdapter();
        groupRecyclerView.setAdapter(groupAdapter);

        assetsRecyclerView = findViewById(R.id.rv_pdf_assets);
        // The two columns set here are why loadAssets divides the grid width by 2.
        gridLayoutManager = new GridLayoutManager(mContext, 2);
        assetsRecyclerView.setLayoutManager(gridLayoutManager);
        assetsAdapter = new PdfAssetsAdapter();
        assetsRecyclerView.setAdapter(assetsAdapter);

    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_pdf_assets;
    }

    public final void loadAssets(String label) {
        // Example: a grid 1080 px wide asks for 540 px assets, while a grid that has not been laid
        // out yet gives 0.
        int widthPx = assetsRecyclerView.getWidth() / 2;
        ApiHelper.getInstance().getA4PdfAssets(mContext, widthPx, label, new PdfAssetsResultCallback(this));
    }
}

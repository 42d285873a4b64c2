/*
 * Shows a paged, two-column staggered grid of fodder items for one category and opens a detail
 * screen for the tapped item. The category id and language are read from the argument bundle
 * before the superclass call in c. loadFodders shows the progress dialog and requests page
 * pageIndex of pageSize items, passing the language code, the screen width and the category id,
 * and the response goes to fodderCallback. Each load-more gesture raises pageIndex before its
 * request, so pages are fetched in the order 1, 2, 3.
 */
package com.pelvelix.newprint.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.a_2;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.parent.BaseFragment2;
import com.pelvelix.newprint.adapter.AdapterNewFodder;
import com.pelvelix.newprint.constant.AppConstants;
import com.pelvelix.newprint.entity.fodder.FodderInfo;
import com.pelvelix.newprint.fodder.FodderDetailActivity;
import com.pelvelix.newprint.listener.OnItemClickListener;
import com.pelvelix.newprint.repository.CategoryRepository;
import com.pelvelix.newprint.repository.FodderCallback;
import com.pelvelix.newprint.util.AppUtils;
import com.idhardmory.baselibrary.tool.ScreenUtils;
import com.scwang.smartrefresh.layout.a.i_2;

import java.util.ArrayList;
import java.util.List;

public class FodderItemFragment extends BaseFragment2 implements OnItemClickListener {

    RecyclerView recycler_view;
    i_2 refresh_layout;
    LinearLayout layNoData;
    List<FodderInfo> fodders = new ArrayList<>();
    /**
     * Page counter starting at 1. The first load requests page 1, and each load-more raises it by
     * one before requesting.
     */
    int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Position of the last tapped item, or -1 before any tap.
     */
    private int clickedIndex = -1;
    AdapterNewFodder adapter;
    private int language;
    private int categoryId;
    List<FodderInfo> cachedFodders = new ArrayList<>();

    private void loadFodders() {
        startProgressDialog();
        int screenWidth = ScreenUtils.getScreenWidth(activity);
        // The language code comes from AppUtils at call time, not from the language field read in
        // c.
        CategoryRepository.getInstance().getFodderList(pageIndex, pageSize, "", AppUtils.getLanguageCode(activity), screenWidth, categoryId, fodderCallback);
    }

    /**
     * One callback instance is created per fragment and passed to every page request.
     */
    FodderCallback fodderCallback = new FodderLoadCallback(this);

    /**
     * Hides the empty-state view; layNoData must already be bound.
     */
    final void hideNoData() {
        layNoData.setVisibility(View.GONE);
    }

    final void showNoData() {
        layNoData.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        layoutManager.a(0);
        recycler_view.setLayoutManager(layoutManager);

        adapter = new AdapterNewFodder(activity);
        adapter.setOnItemClickListener(this);
        recycler_view.setAdapter(adapter);
        refresh_layout.e(false);
        refresh_layout.a(refreshLayout -> {
            // Increments the page before the request, so each gesture fetches the next page of 10.
            pageIndex++;
            loadFodders();
        });
    }

    @Override
    protected void loadData() {
        loadFodders();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_finpai;
    }


    public static FodderItemFragment newInstance(int categoryId, int language) {
        Bundle args = new Bundle();
        args.putInt("categoryId", categoryId);
        args.putInt("language", language);
        FodderItemFragment fragment = new FodderItemFragment();
        fragment.m(args);
        return fragment;
    }

    @Override
    public void c(Bundle args) {
        // Reads the arguments before delegating to super.c(args). When a key is absent, language
        // falls back to AppConstants.DEFAULT_LANGUAGE and categoryId to 0.
        Bundle lpArgument = m();
        language = lpArgument.getInt("language", AppConstants.DEFAULT_LANGUAGE);
        categoryId = lpArgument.getInt("categoryId");
        super.c(args);
    }

    @Override
    public void onItemClick(View view, Object object) {
        // object carries the item position as an Integer. The item at that position in fodders is
        // serialised to JSON with fastjson and sent under "JSON_STRING". A position outside
        // fodders throws IndexOutOfBoundsException.
        int position = (Integer) object;
        clickedIndex = position;
        Intent intent = new Intent(activity, FodderDetailActivity.class);
        intent.putExtra("JSON_STRING", JSON.toJSONString(fodders.get(position)));
        a_2.a(intent);
    }
}

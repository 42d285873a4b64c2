/*
 * Shows ten drawable images in a three-column, vertically scrolling grid. When one is tapped, it
 * opens ConvenientEditActivity with the tapped item's value as the "POSITION" extra. initView sets
 * up the grid's layout manager and adapter, and registers the fragment as the adapter's click
 * listener, so taps come back to onItemClick.
 */
package com.pelvelix.newprint.fragment.templet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.home.convenient.ConvenientEditActivity;
import com.pelvelix.newprint.activity.parent.BaseFragment2;
import com.pelvelix.newprint.adapter.ImageAdapter;
import com.pelvelix.newprint.listener.OnItemClickListener;

import java.util.Arrays;
import java.util.List;

public class ConvenientEditFragment extends BaseFragment2 implements OnItemClickListener {


    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    private ImageAdapter mAdapter;
    /**
     * Arrays.asList gives a fixed-size list; ten drawable ids fill four grid rows of three, three,
     * three and one.
     */
    List<Integer> mData = Arrays.asList(R.drawable.combination_top_1_normal, R.drawable.combination_top_2_normal,
            R.drawable.combination_top_3_normal, R.drawable.combination_top_4_normal, R.drawable.combination_top_5_normal,
            R.drawable.combination_top_6_normal, R.drawable.combination_top_7_normal, R.drawable.combination_top_8_normal,
            R.drawable.combination_top_9_normal, R.drawable.combination_top_10_normal);

    public static ConvenientEditFragment newInstance() {
        ConvenientEditFragment fragment = new ConvenientEditFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_convenient_edit;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Three spans with vertical orientation: items fill three columns across, then wrap to a
        // new row.
        recycler_view.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new ImageAdapter(mContext, mData);
        mAdapter.setOnItemClickListener(this);
        recycler_view.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(View v, Object data) {
        // The cast unboxes the payload, so it throws ClassCastException if the adapter passes
        // anything other than an Integer, and NullPointerException on null.
        int position = (int) data;
        Intent intent = new Intent(mContext, ConvenientEditActivity.class);
        intent.putExtra("POSITION", position);
        ActivityUtils.startActivity(intent);
    }
}

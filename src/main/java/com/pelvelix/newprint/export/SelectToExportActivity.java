/*
 * Lets the user pick which images to export from a three-column grid with a checkbox on each. The
 * paths come from the "images" extra; initView builds the grid and adapter, initData fills it with
 * every image selected, and initListener wires back, export, select-all and the adapter's own
 * callback.
 */
package com.pelvelix.newprint.export;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.image.adapter.ScanImageAdapter;
import com.pelvelix.newprint.lannorex.LannoRexCallback;
import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.StyleTextView;

import app.export.click.SelectExportClickListener;

import java.text.MessageFormat;
import java.util.ArrayList;

public class SelectToExportActivity extends InitActivity {
    public DrawableTextView selectAllButton;
    public StyleTextView countText;
    public ScanImageAdapter adapter;

    public ArrayList<String> imagePaths;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_select_to_export;
    }

    @Override
    public final void initData() {
        // Every image starts selected: checkedPaths is refilled from the adapter's data rather
        // than from imagePaths, and the grid is redrawn so the boxes show it.
        adapter.setList(imagePaths);
        adapter.checkedPaths.clear();
        adapter.checkedPaths.addAll(adapter.getData());
        adapter.notifyDataSetChanged();
        selectAllButton.setCheck(true);
        // The count is the number of selected paths, put into the selected_count string through
        // MessageFormat.
        countText.setText(MessageFormat.format(getString(R.string.selected_count), adapter.checkedPaths.size()));
    }

    @Override
    public final void initListener() {
        findViewById(R.id.back_button).setOnClickListener(new SelectExportClickListener(this, 0));
        findViewById(R.id.export).setOnClickListener(new SelectExportClickListener(this, 1));
        selectAllButton.setOnClickListener(new SelectExportClickListener(this, 2));
        // The adapter notifies this activity through a callback object built with tag 5.
        adapter.listener = new LannoRexCallback(this, 5);
    }

    @Override
    public final void initView() {
        selectAllButton = findViewById(R.id.select_all_button);
        countText = findViewById(R.id.title);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        adapter = new ScanImageAdapter();
        // Must be set before the adapter is attached so rows are drawn with checkboxes.
        adapter.showCheckBox = true;

        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        imagePaths = intent.getStringArrayListExtra("images");
    }
}

/*
 * Shows scanned page images in a three-column grid and switches between a view mode and an edit
 * mode. Image paths come from the launching intent as an "images" string list; a LocalFile passed
 * as "data" replaces that list with its own images. initData fills the adapter, starts in view
 * mode, and initializes OpenCV only when no LocalFile was given. Edit mode turns on dragging and
 * delete buttons and swaps the rotate and crop icons for the done label.
 */
package com.pelvelix.newprint.image;

import com.pelvelix.newprint.R;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.dialog.InputDialog;
import com.pelvelix.newprint.image.adapter.ScanImageAdapter;
import com.pelvelix.newprint.room.entity.LocalFile;

import java.util.ArrayList;

import org.opencv.algorithm.OpenCVUtils;

import app.scan2.ScanEditClickListener;
import app.scan2.ScanEditItemCallback;

public class A4ScanEditActivity extends InitActivity  {

    public static final int DEFAULT_MODE = 0;// 默认模式；

    public TextView tvSave;
    public ScanImageAdapter adapter;
    public ArrayList images;
    public LocalFile localFile;
    public InputDialog scanDialog;
    public ImageView ivRotate, ivCrop;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_a4_scan_edit;
    }

    /**
     * Needs initView to have run, since the adapter and the three views are used directly.
     * notifyDataSetChanged rebinds every item, so the delete buttons appear or vanish at once.
     */
    public final void setEditMode(boolean isEditMode) {
        adapter.getDraggableModule().setDragEnabled(isEditMode);
        adapter.showDeleteButton = isEditMode;
        adapter.notifyDataSetChanged();
        ivRotate.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        ivCrop.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        tvSave.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void initView() {
        ivRotate = findViewById(R.id.iv_save);
        ivCrop = findViewById(R.id.iv_print);
        tvSave = findViewById(R.id.tv_done);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        adapter = new ScanImageAdapter();
        // Dragging starts off. initData repeats this through setEditMode(false), which also sets
        // the icon visibility.
        adapter.getDraggableModule().setDragEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void initListener() {
        adapter.listener = new ScanEditItemCallback(this);
        tvSave.setOnClickListener(new ScanEditClickListener(this, 0));
        findViewById(R.id.tv_replace).setOnClickListener(new ScanEditClickListener(this, 1));
        findViewById(R.id.tv_export).setOnClickListener(new ScanEditClickListener(this, 2));
        findViewById(R.id.iv_back).setOnClickListener(new ScanEditClickListener(this, 3));
        ivCrop.setOnClickListener(new ScanEditClickListener(this, 4));
        ivRotate.setOnClickListener(new ScanEditClickListener(this, 5));
    }

    @Override
    public final void initData() {
        adapter.setList(images);
        setEditMode(false);
        if (localFile == null) {
            // Reads the localFile set by onNewIntent, so a page opened from a saved file skips
            // OpenCV setup.
            OpenCVUtils.getInstance().initOpenCV(mContext, new ScanEditItemCallback(this));
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        images = intent.getStringArrayListExtra("images");
        localFile = (LocalFile) intent.getSerializableExtra("data");
        if (localFile !=null) {
            images = localFile.getImages();
        }
    }
}

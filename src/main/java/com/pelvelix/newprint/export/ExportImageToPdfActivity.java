/*
 * Shows a vertical list of image paths before they are exported as a PDF. onNewIntent gathers the
 * paths from the intent, initView creates the adapter, initData hands it the paths, and
 * initListener wires the back and export buttons.
 */
package com.pelvelix.newprint.export;

import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.export.adapter.ImageToPdfAdapter;

import app.export.click.ExportPdfClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ExportImageToPdfActivity extends InitActivity {
    public static final int DEFAULT_FLAG = 0;
    public ImageToPdfAdapter adapter;

    public ArrayList<String> imagePaths;
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    @Override
    public final int getLayoutId() {
        return R.layout.activity_export_image_to_pdf;
    }

    @Override
    public final void initData() {
        // Needs initView to have created adapter and onNewIntent to have filled imagePaths first.
        adapter.setList(imagePaths);
    }

    @Override
    public final void initListener() {
        findViewById(R.id.back).setOnClickListener(new ExportPdfClickListener(this, 0));
        findViewById(R.id.export).setOnClickListener(new ExportPdfClickListener(this, 1));
    }

    @Override
    public final void initView() {
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        adapter = new ImageToPdfAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The "images" list comes first, or an empty list when it is absent, and a non-empty
        // "image" extra is then appended, so two listed paths plus one image give three rows.
        imagePaths = intent.getStringArrayListExtra("images");
        String requestImage = intent.getStringExtra("image");
        if (imagePaths == null) {
            imagePaths = new ArrayList<>();
        }
        if (!TextUtils.isEmpty(requestImage)) {
            imagePaths.add(requestImage);
        }
    }
}

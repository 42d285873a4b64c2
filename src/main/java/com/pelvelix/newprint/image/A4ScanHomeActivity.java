/*
 * Lists saved scan files under two tabs, documents and certificates. start passes a scan type in
 * the "type" extra. onNewIntent maps the certificate type to tab index 1, shows the loading
 * dialog, and loads the list for that type on TaskExecutor. When the intent is null it falls back
 * to document scans. initData then selects the tab stored in scanType.
 */
package com.pelvelix.newprint.image;

import com.pelvelix.newprint.R;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.dialog.InputDialog;
import com.pelvelix.newprint.image.adapter.LocalFileAdapter;
import com.pelvelix.newprint.room.entity.LocalFile;
import com.dorvivia.common.view.ConstraintTabLayout;

import app.scan2.ScanHomeClickListener;
import app.scan2.ScanHomeTabListener;
import app.scan2.ScanHomeCallbacks;
import app.scan2.ScanHomeUpdateRunnable;

import app.callback5.TaskExecutor;

public class A4ScanHomeActivity extends InitActivity {

    /**
     * These are extra values, not tab positions: type 1 selects tab 0 and type 2 selects tab 1.
     */
    public static final int DOCUMENT_SCAN_TYPE = 1;// 文档扫描；
    public static final int CERT_SCAN_TYPE = 2;// 证件扫描；

    /**
     * Starts at -1, which is not a valid adapter position.
     */
    public int selectedIndex = -1;
    public LocalFile localFile;
    public LocalFileAdapter adapter;
    public ConstraintTabLayout tabLayout;
    // 初始选中的标签位置
    public int scanType = 0;
    public InputDialog loadingDialog;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_a4_scan_home;
    }

    @Override
    public final void initView() {
        tabLayout = findViewById(R.id.tab_layout);
        adapter = new LocalFileAdapter();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The empty layout is shown while the adapter holds no items.
        adapter.setEmptyView(R.layout.view_empty_data);
    }

    @Override
    public final void initListener() {
        tabLayout.addOnTabSelectedListener(new ScanHomeTabListener(this));
        findViewById(R.id.iv_back).setOnClickListener(new ScanHomeClickListener(this, 0));
        findViewById(R.id.iv_logo).setOnClickListener(new ScanHomeClickListener(this, 1));
        adapter.listener = new ScanHomeCallbacks(this);
    }

    @Override
    public final void initData() {
        tabLayout.setTabTextsAndSelect(scanType, getString(R.string.scan_tab_documents), getString(R.string.scan_tab_certificates));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // For example, start(context, CERT_SCAN_TYPE) puts 2 here, so scanType becomes 1 and
            // the certificates tab is selected. Any other value leaves scanType as it was, which
            // is 0 on first launch.
            int type = intent.getIntExtra("type", DOCUMENT_SCAN_TYPE);
            if (type == CERT_SCAN_TYPE) {
                scanType = 1;
            }
            showLoadingDialog();
            TaskExecutor.getInstance().execute(new ScanHomeUpdateRunnable(this, type, 0));
        } else {
            showLoadingDialog();
            TaskExecutor.getInstance().execute(new ScanHomeUpdateRunnable(this, DOCUMENT_SCAN_TYPE, 0));
        }
    }

    /**
     * The source value travels unchanged as the "type" extra read in onNewIntent.
     */
    public static void start(Context context, int source) {
        Intent intent = new Intent(context, A4ScanHomeActivity.class);
        intent.putExtra("type", source);
        context.startActivity(intent);
    }
}

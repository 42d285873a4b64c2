/*
 * Edits one scanned image. onNewIntent decodes the file named by the "path" extra into a bitmap.
 * initData runs work on TaskExecutor only when that bitmap exists and is not recycled. Six buttons
 * share ScanFixClickListener, told apart by indices 0 to 5. onDestroy closes both dialogs,
 * releases the doodle view, empties the container and recycles the bitmap, all before the base
 * teardown.
 */
package com.pelvelix.newprint.image;

import com.pelvelix.newprint.R;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.pelvelix.newprint.base.InitActivity;
import com.dorvivia.doodle.DoodleView;

import app.scan2.ActivityActionRunnable;
import app.scan2.ScanFixClickListener;

import app.callback5.TaskExecutor;

import app.image.filter.FilterTask;

import app.listeners2.PenSizeDialog;
import app.listeners2.FilterDialog;

public class A4ScanFixActivity extends InitActivity {

    public static final int DEFAULT_MODE = 0;// 默认模式；

    public LinearLayout container;
    public DoodleView doodleView;
    public Bitmap bitmap;
    public String imagePath;
    public FilterTask filterTask;
    public PenSizeDialog processingDialog;
    public FilterDialog loadingDialog;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_a4_scan_fix;
    }

    @Override
    public final void initView() {
        container = findViewById(R.id.ll_container);
    }

    @Override
    public final void initListener() {
        findViewById(R.id.tv_done).setOnClickListener(new ScanFixClickListener(this, 0));
        findViewById(R.id.iv_print).setOnClickListener(new ScanFixClickListener(this, 1));
        findViewById(R.id.tv_adjust).setOnClickListener(new ScanFixClickListener(this, 2));
        findViewById(R.id.tv_eraser).setOnClickListener(new ScanFixClickListener(this, 3));
        findViewById(R.id.tv_crop).setOnClickListener(new ScanFixClickListener(this, 4));
        findViewById(R.id.tv_export).setOnClickListener(new ScanFixClickListener(this, 5));
    }

    @Override
    public final void initData() {
        if (bitmap != null && !bitmap.isRecycled()) {
            // A missing path, or a file BitmapFactory cannot decode, leaves bitmap null, so
            // nothing is scheduled.
            TaskExecutor.getInstance().execute(new ActivityActionRunnable(this, 0));
        }
    }

    @Override
    public final void onDestroy() {
        if(this.processingDialog != null) this.processingDialog.dismiss();
        if(this.loadingDialog != null) this.loadingDialog.dismiss();
        // doodleView stays null when no image was decoded, so it is released only if assigned.
        if (this.doodleView != null) this.doodleView.release();
        // container is set in initView and used here without a check. The container is emptied
        // before the bitmap below is recycled.
        this.container.removeAllViews();
        // The isRecycled check keeps recycle from running on a bitmap that is already recycled.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            imagePath = intent.getStringExtra("path");
            if (!TextUtils.isEmpty(imagePath)) {
                // decodeFile returns null when the file cannot be decoded, and both initData and
                // onDestroy test for that.
                bitmap = BitmapFactory.decodeFile(imagePath);
            }
        }
    }

}

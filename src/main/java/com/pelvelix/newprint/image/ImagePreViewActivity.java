/*
 * Shows one image with six toolbar actions wired to ImagePreviewClickListener codes 0 to 5.
 * onNewIntent takes the path extra, or the file path of a LocalFile passed as data, which wins,
 * and decodes it into a size-limited bitmap. initData then runs ActivityActionRunnable code 2 on
 * TaskExecutor, but only when that bitmap is usable.
 */
package com.pelvelix.newprint.image;

import com.pelvelix.newprint.R;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.dialog.InputDialog;
import com.pelvelix.newprint.room.entity.LocalFile;
import com.dorvivia.doodle.DoodleView;

import app.analytics.TrackEvent;
import app.analytics.EventPayload;
import app.callback5.TaskExecutor;
import app.image.filter.FilterTask;
import app.listeners2.FilterDialog;
import app.listeners2.PenSizeDialog;
import app.scan2.ActivityActionRunnable;
import app.scan2.ImagePreviewClickListener;

public class ImagePreViewActivity extends InitActivity {
    public static final int DEFAULT_MODE = 0;

    public LinearLayout container;
    public Bitmap bitmap;
    public FilterTask filterTask;
    /**
     * Starts at actionPrint.
     */
    public int pendingAction = 1;
    public final int actionPrint = 1;
    public final int actionCrop = 2;

    public FilterDialog filterDialog;

    public PenSizeDialog penSizeDialog;
    public String filePath;

    public InputDialog inputDialog;

    public LocalFile localFile;
    public DoodleView doodleView;

    @Override
    public final EventPayload getPageEvent() {
        return new EventPayload(TrackEvent.page_scan, null);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_image_pre_view;
    }

    @Override
    public final void initData() {
        Bitmap bitmap2 = this.bitmap;
        // A null or recycled bitmap starts no background work.
        if (bitmap2 != null && !bitmap2.isRecycled()) {
            TaskExecutor.getInstance().execute(new ActivityActionRunnable(this, 2));
        }
    }

    @Override
    public final void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new ImagePreviewClickListener(this, 0));
        findViewById(R.id.iv_print).setOnClickListener(new ImagePreviewClickListener(this, 1));
        findViewById(R.id.tv_adjust).setOnClickListener(new ImagePreviewClickListener(this, 2));
        findViewById(R.id.tv_eraser).setOnClickListener(new ImagePreviewClickListener(this, 3));
        findViewById(R.id.tv_crop).setOnClickListener(new ImagePreviewClickListener(this, 4));
        findViewById(R.id.tv_save).setOnClickListener(new ImagePreviewClickListener(this, 5));
    }

    @Override
    public final void initView() {
        this.container = findViewById(R.id.ll_container);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            this.filePath = intent.getStringExtra("path");
            // The cast throws ClassCastException if data holds another Serializable type; a
            // missing extra gives null.
            LocalFile localFile2 = (LocalFile) intent.getSerializableExtra("data");
            this.localFile = localFile2;
            // A LocalFile replaces the path extra with its own file path.
            if (localFile2 != null) {
                this.filePath = localFile2.getFilePath();
            }
            // An empty path leaves bitmap as it was, so initData may skip its task.
            if (!TextUtils.isEmpty(this.filePath)) {
                this.bitmap = com.bumptech.glide.PrintHelpers.limitBitmapSize(BitmapFactory.decodeFile(this.filePath));
            }
        }
    }
}

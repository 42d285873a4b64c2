/*
 * Gathers document pages from the camera into pages, which the shutter, the save callback, the
 * counter and the done button all share. A tap starts one capture. onSaved then appends the saved
 * path, updates the counter and restarts the preview. Done sends the whole list to
 * A4ScanEditActivity and closes this screen. initData must run before the first save, since it
 * registers this activity as the preview's save callback.
 */
package com.pelvelix.newprint.camera;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorvivia.common.camera.CameraPreview;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.image.A4ScanEditActivity;

import java.util.ArrayList;

import app.bitmap.SavedPathCallback;

/**
 * Camera for document pages: every shot is added after the pages already scanned ("list"); done
 * hands all pages to the scan editor.
 */
public class A4ScanTakePhotosActivity extends InitActivity implements SavedPathCallback {
    public CameraPreview cameraPreview;
    public final ArrayList<String> pages = new ArrayList<>();
    private TextView countView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_a4_scan_take_photos;
    }

    @Override
    public final void initView() {
        cameraPreview = findViewById(R.id.cameraPreview);
        countView = findViewById(R.id.tv_count);
    }

    @Override
    public final void initData() {
        cameraPreview.ensureSanBoxDir();
        cameraPreview.setOnCameraListener(this);
        showCount();
    }

    @Override
    public final void initListener() {
        findViewById(R.id.iv_take_photo).setOnClickListener(v -> {
            // capturing stays true until onSaved clears it, so taps made while a capture is
            // running are dropped.
            if (!cameraPreview.capturing) {
                cameraPreview.takePhoto();
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        findViewById(R.id.tv_done).setOnClickListener(v -> openEditor());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ArrayList<String> list = intent.getStringArrayListExtra("list");
        // The list is cleared before copying, so an intent without "list" leaves no pages; with 2
        // pages passed in, the next shot becomes page 3.
        pages.clear();
        if (list != null) {
            pages.addAll(list);
        }
    }

    @Override
    public void onSaved(String path) {
        pages.add(path);
        showCount();
        // The preview stops after a capture; it goes on for the next page.
        if (cameraPreview.camera != null) {
            cameraPreview.camera.startPreview();
            cameraPreview.previewing = true;
        }
        // Cleared only after the preview restarts, so the next accepted tap finds the camera ready
        // again.
        cameraPreview.capturing = false;
    }

    private void showCount() {
        countView.setText(String.valueOf(pages.size()));
        // With 0 pages the badge is hidden; after the first shot it shows "1".
        countView.setVisibility(pages.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void openEditor() {
        // With no page taken, done does nothing, so the editor is never opened empty.
        if (pages.isEmpty()) {
            return;
        }
        Intent intent = new Intent(mContext, A4ScanEditActivity.class);
        intent.putStringArrayListExtra("images", pages);
        // An editor already open takes the pages through onNewIntent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // The camera screen closes once the pages are handed over, so going back from the editor
        // does not return here.
        finish();
    }
}

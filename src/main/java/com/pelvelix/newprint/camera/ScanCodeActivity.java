/*
 * Gives the shutter and the album button one outcome: each path yields a single image path and
 * ends in decode. decode shows the loading dialog and runs TaskRunnable kind 0 on TaskExecutor,
 * away from the UI thread. initData must come before any tap, since it creates the picker and
 * registers this activity for saved shots.
 */
package com.pelvelix.newprint.camera;

import com.dorvivia.common.camera.CameraPreview;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;

import java.util.ArrayList;

import app.bitmap.SavedPathCallback;
import app.callback5.TaskExecutor;
import app.device.TaskRunnable;
import app.picker.ImageInfo;
import app.picker.MediaPicker;
import app.picker.PickCallback;

/**
 * Reads a QR or bar code from a shot or from an album picture; the text goes back to the caller
 * under CaptureHelper.KEY_DATA (TaskRunnable kind 0 decodes and finishes).
 */
public class ScanCodeActivity extends InitActivity implements SavedPathCallback, PickCallback {
    public CameraPreview cameraPreview;
    public MediaPicker picker;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_code;
    }

    @Override
    public void initView() {
        cameraPreview = findViewById(R.id.cameraPreview);
    }

    @Override
    public void initData() {
        picker = new MediaPicker(this);
        cameraPreview.ensureSanBoxDir();
        cameraPreview.setOnCameraListener(this);
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.iv_take_photo).setOnClickListener(v -> {
            // capturing is true while a shot is in progress, so a second tap cannot start another
            // capture.
            if (!cameraPreview.capturing) {
                cameraPreview.takePhoto();
            }
        });
        findViewById(R.id.iv_open_album).setOnClickListener(v -> picker.pick(this));
    }

    @Override
    public void onSaved(String path) {
        decode(path);
    }

    @Override
    public void onResult(ArrayList<ImageInfo> list) {
        // Only the first picked image is decoded and any others are ignored; a null or empty
        // result does nothing.
        if (list != null && !list.isEmpty()) {
            decode(list.get(0).path);
        }
    }

    /**
     * A cancelled pick needs no cleanup; the screen stays open for another try.
     */
    @Override
    public void onCancel() {
    }

    private void decode(String path) {
        showLoadingDialog();
        TaskExecutor.getInstance().execute(new TaskRunnable(0, this, path));
    }
}

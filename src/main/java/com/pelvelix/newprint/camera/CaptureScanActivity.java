package com.pelvelix.newprint.camera;

import com.pelvelix.newprint.R;

import app.device.ActionClickListener;

/**
 * Scans a printer's QR code from the device list; works as ScanCodeActivity on its own screen.
 */
public class CaptureScanActivity extends ScanCodeActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_capture_scan;
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_back).setOnClickListener(new ActionClickListener(this, 0));
    }
}

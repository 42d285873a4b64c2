package com.pelvelix.newprint.camera;

import android.view.View;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;

import app.callback.CallbackAdapter;

/**
 * Reads a barcode or QR code for the label editors and hands its text back as the activity
 * result (CaptureHelper.KEY_DATA). The code is read from a picture the user picks; the picture
 * is decoded by the project's decode task.
 */
public class ScanCodeActivity extends InitActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_code;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_album).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_album) {
            getPictureSelectionModel().pick(new CallbackAdapter(this, 0));
        }
    }
}

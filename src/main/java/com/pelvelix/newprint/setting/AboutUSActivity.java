/*
 * About screen built on InitActivity's hooks. initView binds the views. initListener wires clicks
 * to AboutUsClickListener and AboutUsCopyListener instances, told apart by an int mode. initData
 * shows the version and requests update info from ApiHelper, with AboutUsUpdateCallback receiving
 * the result. saveQrImage writes a bundled image into a DCIM subfolder and asks the media scanner
 * to index it. onDestroy removes the pending DispatchTask and any retry task of preAppUpdate, so
 * neither runs after the screen is gone.
 */
package com.pelvelix.newprint.setting;

import android.view.View;

import app.dispatch2.DispatchTask;

import app.common.PreviewRetryScheduler;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;


import app.ui.listeners.AboutUsClickListener;
import app.ui.listeners.AboutUsCopyListener;
import app.ui.listeners.AboutUsUpdateCallback;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.common.view.StyleTextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;

import app.callback5.ScanCompletedLogger;

public class AboutUSActivity extends InitActivity {

    /**
     * Version label, which also gets the mode-3 click listener in initListener.
     */
    public StyleTextView versionView;
    // Shown by the app-update callback when a newer version exists.
    public View titleText;
    public TextView titleView, tvBtn;
    /**
     * May stay null; when it is set, onDestroy removes its retry task from its own handler.
     */
    public PreviewRetryScheduler preAppUpdate;
    public int clickCount = 0;
    /**
     * Created with the activity on the thread that builds it. onDestroy removes runnable from it.
     */
    public final Handler handler = new Handler();
    public final static int tapLimit = 0;
    /**
     * DispatchTask in mode 11, holding this activity; it must be removed from handler when the
     * activity is destroyed.
     */
    public final DispatchTask runnable = new DispatchTask(this, 11);

    @Override
    public final void initView() {
        versionView = findViewById(R.id.ivMore);
        titleText = findViewById(R.id.tv_new_ver);
        titleView = findViewById(R.id.tv_title);
        tvBtn = findViewById(R.id.qq_code_3);
        LinearLayout llContent = findViewById(R.id.ll_realqq);
        // The header click uses mode 0 of the same listener class that handles the two back views
        // and the version label.
        findViewById(R.id.head_view_layout).setOnClickListener(new AboutUsClickListener(this, 0));
    }

    @Override
    public final void initListener() {
        findViewById(R.id.clback).setOnClickListener(new AboutUsClickListener(this, 1));
        findViewById(R.id.back).setOnClickListener(new AboutUsClickListener(this, 2));
        findViewById(R.id.module_code).setOnClickListener(new AboutUsCopyListener(this, 0));
        findViewById(R.id.ll_realqq).setOnClickListener(new AboutUsCopyListener(this, 1));
        findViewById(R.id.qq_code_2).setOnClickListener(new AboutUsCopyListener(this, 2));
        findViewById(R.id.sinoads_code_layout).setOnClickListener(new AboutUsCopyListener(this, 3));
        findViewById(R.id.sinoadsdk_code).setOnClickListener(new AboutUsCopyListener(this, 4));
        // Must run after initView, since versionView is only assigned there.
        versionView.setOnClickListener(new AboutUsClickListener(this, 3));
    }

    public final void saveQrImage() {
        Bitmap get = BitmapFactory.decodeResource(getResources(), R.mipmap.dingdangcontact);
        // The DCIM subfolder is created on first use. If creation fails, opening the stream below
        // throws FileNotFoundException, which the catch handles.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "printapp");
        if (!file.exists()) {
            file.mkdirs();
        }
        // The file name comes from StringJoins.appendTime on an empty builder, with a .jpg suffix.
        File file2 = new File(file, app.generated.StringJoins.appendTime(new StringBuilder(), ".jpg"));
        // try-with-resources closes the stream even if compress or the toast throws. An
        // IOException is only printed, and then neither the toast nor the scan happens.
        try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
            get.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            showToast(R.string.img_added_to_album);
            // Scanning makes the new JPEG visible to gallery apps; ScanCompletedLogger receives
            // the completion callback.
            MediaScannerConnection.scanFile(mContext, new String[]{file2.getAbsolutePath()}, (String[]) null, new ScanCompletedLogger());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public final void initData() {
        // The version text comes from a fixed string, not from the package info.
        versionView.setText(MessageFormat.format("V{0}", "2.7.24"));
        ApiHelper.getInstance().getAppUpdateInfo(mContext, new AboutUsUpdateCallback(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        // preAppUpdate is null unless something set it, so it is checked before its handler is
        // used.
        if (preAppUpdate != null) {
            preAppUpdate.handler.removeCallbacks(preAppUpdate.retryTask);
        }
    }
}

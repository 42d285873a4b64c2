/*
 * Builds the tattoo printer home screen. beforeInit finds the views and wires the template list,
 * pull-to-refresh and the card clicks. initView and initListener then register connection
 * listeners, and the connect, disconnect and destroy callbacks keep the printer status view and
 * one lazily created PrinterConnector in step with the printer. For the camera,
 * launchCameraForResult asks createImageFile for a file and stores its path in imagePath, and
 * onActivityResult later passes that path to the label editor. Clicks on registered views reach
 * onViewClick, which maps each view id to a screen, and the iv_ic_edit branch checks permissions
 * first.
 */
package com.pelvelix.newprint.home.fragment;

import app.device.callbacks.PrinterConnector;

import app.permission.ConnectionListener;
import app.permission.PrinterManager;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitFragment;
import com.pelvelix.newprint.device.DeviceDetailActivity;
import com.pelvelix.newprint.device.DeviceListActivity;
import com.pelvelix.newprint.print.view.PrintCategoryView;
import com.pelvelix.newprint.print.view.SwitchTaskRunnable;
import com.pelvelix.newprint.tattoo.TattooEditLabelNewActivity;
import com.pelvelix.newprint.tattoo.TattooEditorDataRecordActivity;
import com.pelvelix.newprint.tattoo.TattooEditorSizeActivity;
import com.pelvelix.newprint.tattoo.TattooPaperUsageTutorialActivity;
import com.pelvelix.newprint.tattoo.adapter.TattooHomeTemplateAdapter;
import com.dorvivia.common.easypermissions.EasyPermissions;
import com.dorvivia.common.view.StyleTextView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.io.File;
import java.io.IOException;
import java.util.List;

import app.tattoo.ai.TattooClickListener;
import app.tattoo.ai.MultiCallback;

import app.dispatch3.C3TattooHomeCallback;
import app.dispatch3.C3TattooHomeClickListener;


import app.callback5.TaskExecutor;

import app.generated.Helpers;
import app.dispatch3.ConnectionCallback;

/**
 * Serves as its own click listener through onViewClick, as the PrinterManager connection listener
 * registered in initListener, and as the target of permission callbacks.
 */
public class C3TattooHomeFragment extends InitFragment implements ConnectionListener, EasyPermissions.PermissionCallbacks {

    public PrintCategoryView categoryView;
    /**
     * Created at most once, by initView or onConnected, whichever first sees a connection, and
     * then reused. It is started on each connect and stopped on disconnect and in onDestroy, so
     * every use site checks for null first.
     */
    public PrinterConnector printerHelper = null;

    /**
     * Both labels start hidden in beforeInit, and setHintVisible later shows exactly one of them.
     */
    public StyleTextView emptyHintText;
    public StyleTextView recordText;

    public RefreshLayout refreshLayout;

    /**
     * Created in beforeInit and given its click callback in initListener, so initListener must run
     * after beforeInit or it dereferences null.
     */
    public TattooHomeTemplateAdapter templateAdapter;

    @Override

    public final int getLayoutId() {
        return R.layout.fragment_c3_tattoo_home;
    }

    /**
     * An empty list shows the hint and hides the recent-works label, and a non-empty list hides
     * the hint and shows the label. A null list throws.
     */
    public final void setHintVisible(List list) {
        if (list.isEmpty()) {
            emptyHintText.setVisibility(View.VISIBLE);
            recordText.setVisibility(View.GONE);
        } else {
            emptyHintText.setVisibility(View.GONE);
            recordText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called on the worker thread once a saved work's row is deleted (PrintTaskRunnable); the
     * caller then posts the removal of that row from templateAdapter, so the list needs no
     * second read here and only the loading dialog shown for the delete is ended.
     */
    public final void reloadData() {
        dismissLoadingDialog();
    }

    /**
     * Starts the camera only when some app handles ACTION_IMAGE_CAPTURE and createImageFile
     * succeeds; otherwise it returns without a sign. The file is shared as a FileProvider content
     * URI whose authority is the package name plus ".fileprovider". Through EXTRA_OUTPUT, the
     * camera writes the full photo into that file and does not return it in the result intent.
     */
    public static void launchCameraForResult(C3TattooHomeFragment fragment) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (takePictureIntent.resolveActivity(fragment.getContext().getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = fragment.createImageFile();  // 创建文件来存储拍摄的图片
            } catch (IOException ex) {
                // photoFile stays null, so the camera is not started
            }
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(fragment.getContext(),
                        fragment.getContext().getPackageName() + ".fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                fragment.startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);  // 启动相机并等待结果
            }
        }
    }

    /**
     * Stays null until createImageFile runs. It holds only the most recent file, and
     * onActivityResult reads it.
     */
    public String imagePath;
    private static final int REQUEST_IMAGE_CAPTURE = 1;  // 用于识别相机返回的请求码

    @Override
    public final void beforeInit() {
        categoryView = rootView.findViewById(R.id.view_printer);
        // These two ids are sent to onViewClick with the fragment as listener, while the cards
        // below get their own listener objects.
        rootView.findViewById(R.id.iv_edit).setOnClickListener(this);
        rootView.findViewById(R.id.iv_ic_details).setOnClickListener(this);

        emptyHintText = rootView.findViewById(R.id.tv_empty_hint);
        recordText = rootView.findViewById(R.id.tv_recent_works);
        // Both labels stay hidden until the list state is known and setHintVisible picks one of
        // them.
        emptyHintText.setVisibility(View.GONE);
        recordText.setVisibility(View.GONE);

        templateAdapter = new TattooHomeTemplateAdapter();
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_top_template);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(templateAdapter);

        // 初始化 RefreshLayout
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setRefreshHeader(new MaterialHeader(context));
        // 设置刷新监听
        refreshLayout.setOnRefreshListener(new C3TattooHomeCallback(this, 0));

        // The two cards share one listener class and differ only by the index 0 or 1. The print
        // card uses a different class with index 5.
        rootView.findViewById(R.id.card_tattoo_first).setOnClickListener(new C3TattooHomeClickListener(this, 0));
        rootView.findViewById(R.id.card_tattoo_second).setOnClickListener(new C3TattooHomeClickListener(this, 1));
        rootView.findViewById(R.id.card_item_print).setOnClickListener(new TattooClickListener(this, 5));
    }

    @Override
    public final void initArguments(@NonNull Bundle arguments) {

    }

    @Override
    public final void initView() {
        registerPictureSelectModel();
        // Two connection listeners end up registered: this callback here and the fragment itself
        // in initListener.
        PrinterManager.getInstance().addListener(new ConnectionCallback(1), getLifecycle());
        // Covers a printer that is already connected when the view is set up. onConnected repeats
        // the same steps for a connection that arrives later.
        if (PrinterManager.getInstance().isConnected()) {
            if (printerHelper == null) {
                printerHelper = new PrinterConnector(this);
                printerHelper.batteryListener = new MultiCallback(this, 6);
            }
            printerHelper.start();
        }
    }

    @Override
    public final void initListener() {
        rootView.findViewById(R.id.tv_recent_works).setOnClickListener(this);
        PrinterManager.getInstance().addListener(this, getLifecycle());
        templateAdapter.clickCallback=new C3TattooHomeCallback(this, 3);
    }


    @Override
    public final void onResume() {
        super.onResume();
        // The status view is refreshed on every resume from Helpers.isReady(). Device details are
        // redrawn only when it returns true.
        boolean isConnected = Helpers.isReady();
        categoryView.setConnectState(isConnected);
        if (isConnected) {
            categoryView.refreshByPrinterDevice();
        }
        // Runs on every resume through TaskExecutor rather than directly in this method.
        TaskExecutor.getInstance().execute(new SwitchTaskRunnable(this, 24));
    }

    @Override
    public final void onConnected(String macAddress, String name) {
        categoryView.setConnectState(true);
        categoryView.refreshByPrinterDevice();
        // The null check keeps one connector across reconnects, but start is called on every
        // connect.
        if (printerHelper == null) {
            printerHelper = new PrinterConnector(this);
            printerHelper.batteryListener = new MultiCallback(this, 6);
        }
        printerHelper.start();
    }

    @Override
    public final void onDisconnect() {
        categoryView.setConnectState(false);
        // printerHelper is null if no connection was ever seen, and then stop is skipped.
        if (printerHelper != null) printerHelper.stop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (printerHelper != null) {
            printerHelper.stop();
        }
    }


    /**
     * createTempFile puts random digits between prefix and suffix. For a timestamp of 12345 the
     * name looks like "12345_8301.jpeg". If getExternalFilesDir returns null, createTempFile falls
     * back to the system temp directory. The path is kept for onActivityResult.
     */
    public final File createImageFile() throws IOException {
        // 使用时间戳创建唯一的文件名
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String imageFileName = timeStamp + "_";
        File storageDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  // 文件名前缀
                ".jpeg",   // 文件名后缀
                storageDir      // 文件存储目录
        );
        imagePath = image.getAbsolutePath();
        return image;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and any result other than RESULT_OK are ignored. The editor gets
        // only the file path, because EXTRA_OUTPUT made the camera write the photo to that file.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(getContext(), TattooEditLabelNewActivity.class);
            intent.putExtra("path", imagePath);
            startActivity(intent);
        }
    }

    @Override
    public final void onViewClick(int viewId) {
        if (viewId == R.id.iv_edit) {
            navigateTo(TattooEditorSizeActivity.class);
        } else if (viewId == R.id.iv_ic_edit) {
            // Below API 33 (TIRAMISU) storage read is requested together with the camera. From 33
            // the array holds only CAMERA.
            String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions = new String[]{Manifest.permission.CAMERA};
            }
            // The usage tip appears only when hasPermissions returns false. The permission request runs
            // either way.
            if (!com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(context, permissions)) {
                showPermissionUsageTip(R.string.permission_usage_hint_camera);
            }
            // The permission outcome goes to the callback object with index 4, not to this method.
            checkPermissions(new C3TattooHomeCallback(this, 4), permissions);
        } else if (viewId == R.id.iv_ic_details) {
            navigateTo(TattooPaperUsageTutorialActivity.class);
        } else if (viewId == R.id.tv_recent_works) {
            navigateTo(TattooEditorDataRecordActivity.class);
        } else if (viewId == R.id.iv_device) {
            // A ready printer opens its detail screen, and otherwise the device list opens.
            if (Helpers.isReady()) {
                navigateTo(DeviceDetailActivity.class);
            } else {
                navigateTo(DeviceListActivity.class);
            }
        }
    }
}

/*
 * Home screen for tattoo printing. It shows a vertical auto-looping banner, a pull-to-refresh
 * template list, entries for camera, album and file import, and a status text and category bar
 * that follow the printer connection. Camera capture runs through launchCamera, which gets a file
 * from createImageFile (which stores imagePath). The captured photo comes back in
 * onActivityResult, which opens the label editor with that path. beforeInit creates
 * templateAdapter and refreshLayout, which initListener and initView then use. printerHelper is
 * started on connect and stopped on disconnect and destroy, as on the A4 home screen.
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
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitFragment;
import com.pelvelix.newprint.device.DeviceDetailActivity;
import com.pelvelix.newprint.device.DeviceListActivity;
import com.pelvelix.newprint.home.FlutterLabelEditorActivity;
import com.pelvelix.newprint.home.adapter.HomeBannerAdapter;
import com.pelvelix.newprint.image.LocalFileListActivity;
import com.pelvelix.newprint.print.view.PrintCategoryView;
import com.pelvelix.newprint.print.view.SwitchTaskRunnable;
import com.pelvelix.newprint.tattoo.TattooEditLabelNewActivity;
import com.pelvelix.newprint.tattoo.TattooEditorDataRecordActivity;
import com.pelvelix.newprint.tattoo.TattooEditorSizeActivity;
import com.pelvelix.newprint.tattoo.adapter.TattooHomeTemplateAdapter;
import com.pelvelix.newprint.text.BannerTextListActivity;
import com.pelvelix.newprint.text.TextListActivity;
import com.pelvelix.newprint.title.TitleListActivity;
import com.pelvelix.newprint.web.WebHomeActivity;
import com.dorvivia.banber.Banner;
import com.dorvivia.banber.indicator.CircleIndicator;
import com.dorvivia.common.easypermissions.EasyPermissions;
import com.dorvivia.common.view.StyleTextView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.io.File;
import java.io.IOException;
import java.util.List;

import menu.HomeMenuListener;

import app.model.MenuItemData;

import app.generated.Helpers;

import app.tattoo.ai.TattooClickListener;
import app.tattoo.ai.MultiCallback;

import app.dispatch3.TattooHomeCallback;
import app.dispatch3.TattooHomeClickListener;
import app.dispatch3.ConnectionCallback;


import app.callback5.TaskExecutor;

public class TattooHomeFragment extends InitFragment implements HomeMenuListener, ConnectionListener, EasyPermissions.PermissionCallbacks {
    public static final int TEMPLATE_TYPE_DEFAULT = 0;

    public StyleTextView hintTextLeft, hintTextRight;
    public RefreshLayout refreshLayout;
    public Banner banner;
    public PrintCategoryView printCategory;

    /** The battery callbacks reach the category bar under this name. */
    public PrintCategoryView getCategoryView() {
        return printCategory;
    }
    public TextView statusText;
    /**
     * Built in beforeInit, which must run before initListener assigns its clickCallback.
     */
    public TattooHomeTemplateAdapter templateAdapter;
    public PrinterConnector printerHelper = null;

    /**
     * Written by createImageFile and read by onActivityResult. Only the latest capture's path is
     * kept.
     */
    public String imagePath;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_tattoo_home;
    }

    /**
     * Does nothing when no app can take the picture, or when creating the file throws IOException
     * (photoFile stays null). The FileProvider authority is the package name plus ".fileprovider"
     * and has to match the provider declared for the app.
     */
    public static void launchCamera(TattooHomeFragment fragment) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(fragment.getContext().getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = fragment.createImageFile();
            } catch (IOException ignored) {

            }
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(fragment.getContext(),
                        fragment.getContext().getPackageName() +".fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // The camera writes to photoURI, and the result returns to onActivityResult under
                // TakePhoto.
                fragment.startActivityForResult(takePictureIntent, TakePhoto);
            }
        }
    }

    /**
     * The prefix is the current time in millis followed by "_", always longer than the three
     * characters createTempFile requires. createTempFile adds random digits and ".jpeg" inside the
     * app's external Pictures folder, e.g. "123_" gives a name like 123_<digits>.jpeg.
     */
    public final File createImageFile() throws IOException {
        String imageFileName = String.valueOf(System.currentTimeMillis()) + "_";
        File storageDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpeg",         /* suffix */
                storageDir      /* directory */
        );

        imagePath = image.getAbsolutePath();
        return image;
    }

    @Override
    public final void initView() {
        registerPictureSelectModel();

        // A second connection listener, alongside this fragment itself, which initListener
        // registers.
        PrinterManager.getInstance().addListener(new ConnectionCallback(2), getLifecycle());

        // Starts a refresh after 300 ms, firing the listener set in beforeInit, then ends the
        // refresh animation after 1000 ms.
        refreshLayout.autoRefresh(300);
        refreshLayout.finishRefresh(1000);


        // Same start-or-reuse pattern as onConnected, for a printer that is already connected when
        // the view is built.
        if (PrinterManager.getInstance().isConnected()) {
            if (printerHelper == null) {
                printerHelper = new PrinterConnector(this);
                printerHelper.batteryListener = new MultiCallback(this, 10);
            }
            printerHelper.start();
        }
    }

    @Override
    public final void initArguments(Bundle bundle) {

    }

    @Override
    public final void initListener() {
        rootView.findViewById(R.id.print_history_btn_right).setOnClickListener(this);
        PrinterManager.getInstance().addListener(this, getLifecycle());
        // Template taps go to a TattooHomeCallback bound to this fragment.
        templateAdapter.clickCallback = new TattooHomeCallback(this, 3);
    }

    @Override
    public final void beforeInit() {
        banner = rootView.findViewById(R.id.main_banner);
        statusText = rootView.findViewById(R.id.connect_status_text);
        printCategory = rootView.findViewById(R.id.print_category);
        hintTextLeft = rootView.findViewById(R.id.print_history_btn);
        hintTextRight = rootView.findViewById(R.id.print_history_btn_right);
        // The banner advances every 3000 ms on its own.
        banner.loopTime = 3000;
        banner.autoLoop = true;
        CircleIndicator indicator = new CircleIndicator(context);
        // Any existing indicator view is removed first, so only the new CircleIndicator is
        // attached.
        if (banner.getIndicator() != null) {
            banner.removeView(banner.getIndicator().getIndicatorView());
        }
        indicator.getIndicatorConfig().attachToBanner = true;
        banner.indicator = indicator;
        banner.initIndicator();
        banner.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        HomeBannerAdapter homeBannerAdapter = new HomeBannerAdapter();
        banner.setAdapter(homeBannerAdapter);
        rootView.findViewById(R.id.tattoo_edit).setOnClickListener(this);

        templateAdapter = new TattooHomeTemplateAdapter();
        RecyclerView recyclerView = rootView.findViewById(R.id.template_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(templateAdapter);

        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new MaterialHeader(context));
        refreshLayout.setOnRefreshListener(new TattooHomeCallback(this, 0));

        // Both history hints start hidden until updateHintVisibility sees a non-empty list.
        hintTextLeft.setVisibility(View.GONE);
        hintTextRight.setVisibility(View.GONE);
        rootView.findViewById(R.id.take_from_camera_1).setOnClickListener(new TattooHomeClickListener(this, 0));
        rootView.findViewById(R.id.take_from_album_1).setOnClickListener(new TattooHomeClickListener(this, 1));
        rootView.findViewById(R.id.tv_import_file).setOnClickListener(new TattooClickListener(this, 6));

        // The logo text shows only when connected to a printer outside the LPD50 series. When
        // disconnected, or on an LPD50 printer, the status shows the tattoo name. onDisconnect
        // sets the same name.
        if (PrinterManager.getInstance().isConnected()) {
            if (!PrinterManager.getInstance().isLpd50Series()) {
                statusText.setText(R.string.tattoo_logo_text);
                return;
            }
        }
        statusText.setText(R.string.tattoo_name);
    }

    /**
     * Shows both history hints when the list has entries and hides both when it is empty.
     */
    public final void updateHintVisibility(List<?> data) {
        if (!data.isEmpty()) {
            hintTextLeft.setVisibility(View.VISIBLE);
            hintTextRight.setVisibility(View.VISIBLE);
        } else {
            hintTextLeft.setVisibility(View.GONE);
            hintTextRight.setVisibility(View.GONE);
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

    @Override
    public final void onViewClick(int id) {
        if (id == R.id.print_history_btn_right) {
            navigateTo(TattooEditorDataRecordActivity.class);
        } else if (id == R.id.header_setting) {
            if (Helpers.isReady()) {
                navigateTo(DeviceDetailActivity.class);
            } else {
                navigateTo(DeviceListActivity.class);
            }
        } else if (id == R.id.tattoo_edit) {
            navigateTo(TattooEditorSizeActivity.class);
        } else if (id == R.id.tv_image) {
            String[] perms = {
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
            // From API 33 only the camera is requested, because READ_EXTERNAL_STORAGE no longer
            // grants media access there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                perms = new String[]{
                        Manifest.permission.CAMERA
                };
            }
            if (!com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(context, perms)) {
                showPermissionUsageTip(R.string.camera_permission_usage_tip);
            }
            checkPermissions(new TattooHomeCallback(this, 4), perms);
        }
    }

    /**
     * Types 0 to 5 each open one screen. Any other type is ignored.
     */
    @Override
    public void onMenuItemClick(MenuItemData data) {
        if (data.type == 0) {
            navigateTo(LocalFileListActivity.class);
        }
        else if (data.type == 1) {
            navigateTo(WebHomeActivity.class);
        }
        else if (data.type == 2) {
            navigateTo(TextListActivity.class);
        }
        else if (data.type == 3) {
            navigateTo(BannerTextListActivity.class);
        }
        else if (data.type == 4) {
            FlutterLabelEditorActivity.start(requireActivity());
        }
        else if (data.type == 5) {
            navigateTo(TitleListActivity.class);
        }
    }

    /**
     * Request code shared by launchCamera and onActivityResult.
     */
    private static final int TakePhoto = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful capture for TakePhoto opens the editor. A cancelled capture leaves the
        // screen as it is.
        if (requestCode == TakePhoto) {
            if (resultCode == Activity.RESULT_OK) {
                Intent intent = new Intent(getContext(), TattooEditLabelNewActivity.class);
                intent.putExtra("path", imagePath);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onConnected(String s, String s1) {
        printCategory.setConnectState(true);
        printCategory.refreshByPrinterDevice();
        if (printerHelper == null) {
            printerHelper = new PrinterConnector(this);
            printerHelper.batteryListener = new MultiCallback(this, 10);
        }
        printerHelper.start();
    }

    /**
     * printerHelper is null when no connection was ever seen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (printerHelper != null) {
            printerHelper.stop();
        }
    }

    @Override
    public void onDisconnect() {
        printCategory.setConnectState(false);
        if (printerHelper != null) {
            printerHelper.stop();
        }
        statusText.setText(R.string.tattoo_name);
    }

    /**
     * The category bar is refreshed for the device only when Helpers.isReady() is true. Then a
     * SwitchTaskRunnable bound to this fragment is handed to TaskExecutor.
     */
    @Override
    public void onResume() {
        super.onResume();
        boolean isReady = Helpers.isReady();
        printCategory.setConnectState(isReady);
        if (isReady) {
            printCategory.refreshByPrinterDevice();
        }

        TaskExecutor.getInstance().execute(new SwitchTaskRunnable(this, 26));
    }
}

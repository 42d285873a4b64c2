/*
 * Drives the tattoo-printer home screen. beforeInit binds the views and builds the banner, the
 * template list and the refresh header. initView applies the arguments flag, shows the stored
 * paper type and starts a PrinterConnector when a printer is already ready. initListener wires the
 * history button, PrinterManager connection events and the template click callback. Connect and
 * disconnect events toggle categoryView and start or stop the one lazily built connector, which
 * onDestroy also stops. A photo takes two steps: takePhoto records the target file in photoPath
 * and starts capture with request code 1, then onActivityResult opens the label editor on that
 * path.
 */
package com.pelvelix.newprint.home.fragment;

import android.Manifest;
import app.device.callbacks.MultiCallback;
import app.device.callbacks.PrinterConnector;

import app.permission.ConnectionListener;
import app.permission.PrinterManager;

import app.picker.MediaPicker;

import app.model.MenuItemData;

import app.generated.Helpers;

import app.prefs.AppUtil;

import app.dispatch3.ConnectionCallback;
import app.dispatch3.A49TattooHomeCallback;
import app.dispatch3.TattooHomeRunnable;
import app.dispatch3.TattooPermissionClickListener;

import app.callback5.TaskExecutor;

import app.tattoo.ai.TattooClickListener;

import menu.HomeMenuListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitFragment;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.device.DeviceDetailActivity;
import com.pelvelix.newprint.device.DeviceListActivity;
import com.pelvelix.newprint.dialog.TattooPrinterTypeDialog;
import com.pelvelix.newprint.home.FlutterLabelEditorActivity;
import com.pelvelix.newprint.home.adapter.HomeBannerAdapter;
import com.pelvelix.newprint.image.LocalFileListActivity;
import com.pelvelix.newprint.print.view.PrintCategoryView;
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


public class A49TattooHomeFragment extends InitFragment implements HomeMenuListener, ConnectionListener, EasyPermissions.PermissionCallbacks {
    /**
     * Boolean argument key read in initView; when true, the printer-type dialog opens as soon as
     * the view is set up, and a missing key counts as false.
     */
    public static final String BUNDLE_KEY_SHOW_PAPER_TYPE_DIALOG = "show_paper_type_dialog";
    public Banner banner;
    public StyleTextView emptyHintText;
    /**
     * Absolute path of the last file made by createImageFile; onActivityResult hands it to the
     * editor, so it must be set before the capture intent starts.
     */
    public String photoPath;
    /**
     * Built at most once, on the first connect or in initView, and then reused: onDisconnect only
     * stops it, so a later onConnected can start it again.
     */
    public PrinterConnector printerConnector = null;
    public PrintCategoryView categoryView;
    public RefreshLayout refreshLayout;
    public StyleTextView recordButton;
    public MediaPicker deviceHelper;
    /**
     * Kept so a second showPrinterTypeDialog call or onDestroy can dismiss the dialog that is
     * currently showing.
     */
    public TattooPrinterTypeDialog typeDialog;
    public ImageView paperIcon;
    public TextView paperTypeText;
    public ImageView sizeIcon;
    public TattooHomeTemplateAdapter templateAdapter;

    /**
     * Handed to every printer-type dialog as its sizeListener.
     */
    public final MultiCallback eventListener = new MultiCallback(this, 10);

    /**
     * Does nothing when no activity handles the capture intent or when the file can't be created;
     * request code 1 is the code onActivityResult checks for.
     */
    public static void takePhoto(A49TattooHomeFragment fragment) {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (intent.resolveActivity(fragment.getContext().getPackageManager()) != null) {
            File file = null;
            try {
                // Also stores the file's path in photoPath, which is read back when the result
                // arrives.
                file = fragment.createImageFile();
            } catch (IOException e) {
                // Without a file the capture is skipped
            }
            if (file != null) {
                String packageName = fragment.getContext().getPackageName();
                Uri uriForFile = FileProvider.getUriForFile(fragment.getContext(), packageName + ".fileprovider", file);
                // With the output extra set, the camera app writes the full image into the given
                // URI, so the result is read from the file rather than from the returned intent.
                intent.putExtra("output", uriForFile);
                fragment.startActivityForResult(intent, 1);
            }
        }
    }

    /**
     * The prefix is the current millis plus an underscore, for example 1234_, and createTempFile
     * appends random digits and .jpeg, so every call gets a new file; if getExternalFilesDir
     * returns null, createTempFile falls back to the default temp directory.
     */
    public final File createImageFile() throws IOException {
        StringBuilder sb = new StringBuilder();
        sb.append(System.currentTimeMillis());
        sb.append("_");
        String sb2 = sb.toString();
        File externalFilesDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File createTempFile = File.createTempFile(sb2, ".jpeg", externalFilesDir);
        this.photoPath = createTempFile.getAbsolutePath();
        return createTempFile;
    }

    /**
     * An empty list shows the hint and hides the history button, and a non-empty list does the
     * reverse; a null list throws NullPointerException.
     */
    public final void updateHintVisibility(List list) {
        if (list.isEmpty()) {
            this.emptyHintText.setVisibility(View.VISIBLE);
            this.recordButton.setVisibility(View.GONE);
        } else {
            this.emptyHintText.setVisibility(View.GONE);
            this.recordButton.setVisibility(View.VISIBLE);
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
     * Returns early once the fragment is detached, because getContext is null then and the string
     * and pref lookups need a context.
     */
    public final void updatePaperTypeInfo() {
        Context context = getContext();
        if (context == null) return;

        PrinterManager manager = PrinterManager.getInstance();
        manager.getClass();
        boolean isPlainA4 = PrinterManager.isPlainA4Device();
        // The pref defaults to 2, so only a stored 1 selects the folder printer; 2 or any other
        // value takes the tattoo sticker branch.
        int paperType = AppUtil.getPrefInt(context, 2, "tattoo_printer_paper_type");
        if (paperType == 1) {
            int[] folderPaperSize = AppState.getFolderPaperSize(context);
            int width = folderPaperSize[0];
            com.pelvelix.newprint.device.bean.PaperSize size = com.pelvelix.newprint.device.bean.PaperSize.fromSize(width, folderPaperSize[1]);
            // On a device that isn't plain A4, a stored width of 216 is shown as 210x297 whatever
            // fromSize returned for it.
            if (!isPlainA4 && width == 216) {
                size = com.pelvelix.newprint.device.bean.PaperSize.SIZE_210_297;
            }
            StringBuilder sb = new StringBuilder();
            sb.append(getString(R.string.folder_printer));
            sb.append("\n");
            sb.append(size.getSizeName());
            this.paperTypeText.setText(sb.toString());
            this.paperIcon.setImageResource(R.mipmap.printer_add_paper_icon);
        } else {
            int[] tattooSize = AppState.getTattooPaperSize(context);
            int width2 = tattooSize[0];
            int height = tattooSize[1];
            // Example: a stored tattoo size of {50, 70} gives the printer label, a newline, then
            // 50*70mm.
            StringBuilder sb2 = new StringBuilder();
            sb2.append(getString(R.string.tattoo_sticker_printer));
            sb2.append("\n");
            sb2.append(width2);
            sb2.append("*");
            sb2.append(height);
            sb2.append("mm");
            this.paperTypeText.setText(sb2.toString());
            this.paperIcon.setImageResource(R.mipmap.tattoo_add_paper_icon);
        }
    }

    /**
     * Dismisses a dialog that is still showing before the reference is replaced, so the old one
     * can't stay on screen unreachable; the new dialog gets the device's plain-A4 flag.
     */
    public final void showPrinterTypeDialog() {
        Context context = getContext();
        if (context == null) return;

        TattooPrinterTypeDialog dialog = this.typeDialog;
        if (dialog != null && dialog.isShowing()) {
            this.typeDialog.dismiss();
        }
        PrinterManager manager = PrinterManager.getInstance();
        manager.getClass();
        boolean isPlainA4 = PrinterManager.isPlainA4Device();
        TattooPrinterTypeDialog dialog2 = new TattooPrinterTypeDialog(context, isPlainA4);
        this.typeDialog = dialog2;
        dialog2.sizeListener = eventListener;
        dialog2.show();
    }

    @Override
    public final void onMenuItemClick(MenuItemData item) {
        int type = item.type;
        if (type == 0) {
            navigateTo(LocalFileListActivity.class);
            return;
        } else if (type == 1) {
            navigateTo(WebHomeActivity.class);
            return;
        } else if (type == 2) {
            navigateTo(TextListActivity.class);
            return;
        } else if (type == 3) {
            navigateTo(BannerTextListActivity.class);
            return;
        } else if (type == 4) {
            FlutterLabelEditorActivity.start(requireActivity());
            return;
        } else if (type == 5) {
            navigateTo(TitleListActivity.class);
            return;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(getContext(), TattooEditLabelNewActivity.class);
            intent.putExtra("path", this.photoPath);
            startActivity(intent);
        }
    }

    @Override
    public final void onConnected(String name, String address) {
        this.categoryView.setConnectState(true);
        if (this.printerConnector == null) {
            PrinterConnector connector = new PrinterConnector(this);
            this.printerConnector = connector;
            connector.batteryListener = new app.tattoo.ai.MultiCallback(this, 4);
        }
        this.printerConnector.start();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        PrinterConnector connector = this.printerConnector;
        if (connector != null) {
            connector.stop();
        }
        TattooPrinterTypeDialog dialog = this.typeDialog;
        if (dialog != null && dialog.isShowing()) {
            this.typeDialog.dismiss();
        }
    }

    @Override
    public final void onDisconnect() {
        this.categoryView.setConnectState(false);
        PrinterConnector connector = this.printerConnector;
        if (connector != null) {
            connector.stop();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        boolean isReady = Helpers.isReady();
        this.categoryView.setConnectState(isReady);
        TaskExecutor.getInstance().execute(new TattooHomeRunnable(this, 0));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_a49_tattoo_home;
    }

    @Override
    public final void initView() {
        Bundle args = getArguments();
        if (args != null && args.getBoolean(BUNDLE_KEY_SHOW_PAPER_TYPE_DIALOG, false)) {
            showPrinterTypeDialog();
        }
        PrinterManager manager = PrinterManager.getInstance();
        ConnectionCallback callback = new ConnectionCallback(0);
        manager.addListener(callback, getLifecycle());
        // autoRefresh shows the refresh header after 300 ms and finishRefresh closes it after 1000
        // ms, giving a short visible refresh on entry.
        this.refreshLayout.autoRefresh(300);
        this.refreshLayout.finishRefresh(1000);
        updatePaperTypeInfo();
        this.deviceHelper = new MediaPicker(this);
        // Covers a printer that was already connected before this fragment registered its
        // listener, since no onConnected call would arrive for it.
        if (Helpers.isReady()) {
            if (this.printerConnector == null) {
                PrinterConnector connector = new PrinterConnector(this);
                this.printerConnector = connector;
                connector.batteryListener = new app.tattoo.ai.MultiCallback(this, 4);
            }
            this.printerConnector.start();
        }
    }

    @Override
    public final void initListener() {
        rootView.findViewById(R.id.tvHistory).setOnClickListener(this);
        PrinterManager manager = PrinterManager.getInstance();
        manager.addListener(this, getLifecycle());
        templateAdapter.clickCallback = new A49TattooHomeCallback(this, 3);
    }

    @Override
    public final void beforeInit() {
        banner = rootView.findViewById(R.id.banner);
        categoryView = rootView.findViewById(R.id.print_category);
        emptyHintText = rootView.findViewById(R.id.empty_hint_text);
        recordButton = rootView.findViewById(R.id.tvHistory);
        paperTypeText = rootView.findViewById(R.id.paper_type_text);
        paperIcon = rootView.findViewById(R.id.paper_icon);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        sizeIcon = rootView.findViewById(R.id.size_icon);
        // Banner pages advance on their own every 3000 ms.
        banner.loopTime = 3000L;
        banner.autoLoop = true;
        CircleIndicator indicator = new CircleIndicator(context);
        // Removes any indicator view the banner already holds before the new CircleIndicator is
        // attached, so two indicators never show together.
        if (banner.getIndicator() != null) {
            banner.removeView(banner.getIndicator().getIndicatorView());
        }
        indicator.getIndicatorConfig().attachToBanner = true;
        banner.indicator = indicator;
        banner.initIndicator();
        banner.setIndicatorGravity(1);
        HomeBannerAdapter bannerAdapter = new HomeBannerAdapter();
        banner.setAdapter(bannerAdapter);
        sizeIcon.setOnClickListener(this);
        templateAdapter = new TattooHomeTemplateAdapter();
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_home_template);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(templateAdapter);
        refreshLayout.setRefreshHeader(new MaterialHeader(context));
        refreshLayout.setOnRefreshListener(new A49TattooHomeCallback(this, 0));
        // Both start hidden until updateHintVisibility knows whether the list is empty.
        emptyHintText.setVisibility(View.GONE);
        recordButton.setVisibility(View.GONE);
        rootView.findViewById(R.id.tv_change_printer).setOnClickListener(this);
        rootView.findViewById(R.id.layout_text).setOnClickListener(new TattooPermissionClickListener(this, 0));
        rootView.findViewById(R.id.layout_title).setOnClickListener(new TattooPermissionClickListener(this, 1));
        rootView.findViewById(R.id.layout_quick).setOnClickListener(new TattooClickListener(this, 4));
    }

    @Override
    public final void onViewClick(int viewId) {
        if (viewId == R.id.tv_device) {
            if (Helpers.isReady()) {
                navigateTo(DeviceDetailActivity.class);
                return;
            }
            navigateTo(DeviceListActivity.class);
        } else if (viewId == R.id.size_icon) {
            navigateTo(TattooEditorSizeActivity.class);
        } else if (viewId == R.id.tv_change_printer) {
            showPrinterTypeDialog();
        } else if (viewId == R.id.layout_album) {
            String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
            // From API 33 only CAMERA is requested, because READ_EXTERNAL_STORAGE no longer grants
            // media access there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                perms = new String[]{Manifest.permission.CAMERA};
            }
            // The usage tip appears only while a permission is missing, and checkPermissions runs
            // with callback 4 in both cases.
            if (!com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(context, perms)) {
                showPermissionUsageTip(R.string.camera_tip);
            }
            checkPermissions(new A49TattooHomeCallback(this, 4), perms);
        } else if (viewId == R.id.tvHistory) {
            navigateTo(TattooEditorDataRecordActivity.class);
        }
    }

    @Override
    public final void initArguments(Bundle bundle) {}
}

/*
 * Drives the A4 printer home screen. beforeInit binds the views and shows a paper-type tip only
 * when Helpers.checkFlags on PrinterConfigHelper returns false. initView builds the two-column
 * menu grid and starts a PrinterConnector if a printer is already connected, and initListener
 * registers for connection events. Paper type and size come from shared preferences and are
 * redrawn on every resume. onConnected and onDisconnect keep categoryView and the single lazily
 * built connector in step with the printer link.
 */
package com.pelvelix.newprint.home.fragment;

import app.device.callbacks.CallbackDispatcher;
import app.device.callbacks.PrinterConnector;

import app.permission.ConnectionListener;
import app.permission.PrinterConfigHelper;
import app.permission.PrinterManager;

import app.generated.Helpers;

import app.prefs.AppUtil;

import app.dispatch3.PaperHomeFragmentCallback;

import app.model.MenuItemData;


import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitFragment;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.device.DeviceDetailActivity;
import com.pelvelix.newprint.device.DeviceListActivity;
import com.pelvelix.newprint.device.bean.PaperSize;
import com.pelvelix.newprint.dialog.PrinterTypeDialog;
import com.pelvelix.newprint.document.FileHomeActivity;
import com.pelvelix.newprint.home.adapter.HomeBottomMenuAdapter;
import com.pelvelix.newprint.print.view.PrintCategoryView;
import com.dorvivia.api.bean.AiMenuConfig;
import com.dorvivia.common.view.GridSpacingItemDecoration;

import java.util.ArrayList;

public class A4HomeFragment extends InitFragment implements ConnectionListener {
    /**
     * Same key the tattoo home uses, but here the dialog opens only if the config check in
     * initView also returns false.
     */
    public static final String BUNDLE_KEY_SHOW_PAPER_TYPE_DIALOG = "show_paper_type_dialog";
    public HomeBottomMenuAdapter bottomMenuAdapter = null;
    public ConstraintLayout tipLayout;
    public ImageView paperIcon;
    public TextView paperText;
    public PrintCategoryView categoryView;
    public RecyclerView menuRecycler;
    public PrinterConnector printerConnector = null;
    public PrinterTypeDialog printerTypeDialog;

    /**
     * Handed to every PrinterTypeDialog as its type listener.
     */
    public final PaperHomeFragmentCallback typeSelectListener = new PaperHomeFragmentCallback(this, 0);

    /**
     * Detached fragments return early. print_paper_type defaults to 0, so only a stored 1 shows
     * the folder printer and every other value shows the A4 printer.
     */
    public final void updatePaperInfo() {
        Context context = getContext();
        if (context == null) return;

        PrinterManager manager = PrinterManager.getInstance();
        manager.getClass();
        boolean isPlainA4 = PrinterManager.isPlainA4Device();
        int paperType = AppUtil.getPrefInt(context, 0, "print_paper_type");
        if (paperType == 1) {
            int[] folderPaperSize = AppState.getFolderPaperSize(context);
            int width = folderPaperSize[0];
            PaperSize size = PaperSize.fromSize(width, folderPaperSize[1]);
            // On a device that isn't plain A4, a width of 216 is shown as 210x297.
            if (!isPlainA4 && width == 216) {
                size = PaperSize.SIZE_210_297;
            }
            String folderPrinter = getString(R.string.folder_printer) + "\n" + size.getSizeName();
            paperText.setText(folderPrinter);
            paperIcon.setImageResource(R.mipmap.printer_add_paper_icon);
        } else {
            // Defaults to 210. Example: a stored 216 on a device that isn't plain A4 becomes 210,
            // so the text reads the A4 label followed by /210mm.
            int a4PrinterSize = AppUtil.getPrefInt(context, 210, "a4_printer_size");
            if (!isPlainA4 && a4PrinterSize == 216) {
                a4PrinterSize = 210;
            }
            String label = getString(R.string.a4_printer);
            String a4PrinterText = label + "/" + a4PrinterSize + "mm";
            paperText.setText(a4PrinterText);
            paperIcon.setImageResource(R.mipmap.p_capability_a4);
        }
    }

    /**
     * Dismisses the current dialog before a new one is built with the device's plain-A4 flag, so
     * only one dialog stays reachable.
     */
    public final void showPrinterTypeDialog() {
        Context context = getContext();
        if (context == null) return;

        PrinterTypeDialog dialog = printerTypeDialog;
        if (dialog != null && dialog.isShowing()) {
            printerTypeDialog.dismiss();
        }
        PrinterManager manager = PrinterManager.getInstance();
        manager.getClass();
        boolean isPlainA4 = PrinterManager.isPlainA4Device();
        PrinterTypeDialog dialog2 = new PrinterTypeDialog(context, isPlainA4);
        printerTypeDialog = dialog2;
        dialog2.setTypeListener(typeSelectListener);
        dialog2.show();
    }

    @Override
    public final void onConnected(String name, String address) {
        categoryView.setConnectState(true);
        categoryView.refreshByPrinterDevice();
        if (printerConnector == null) {
            PrinterConnector connector = new PrinterConnector(this);
            printerConnector = connector;
            connector.batteryListener = new app.tattoo.ai.MultiCallback(this, 5);
        }
        printerConnector.start();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        PrinterTypeDialog dialog = printerTypeDialog;
        if (dialog != null && dialog.isShowing()) {
            printerTypeDialog.dismiss();
        }
        PrinterConnector connector = printerConnector;
        if (connector != null) {
            connector.stop();
        }
    }

    @Override
    public final void onDisconnect() {
        categoryView.setConnectState(false);
        PrinterConnector connector = printerConnector;
        if (connector != null) {
            connector.stop();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        boolean isReady = Helpers.isReady();
        categoryView.setConnectState(isReady);
        updatePaperInfo();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_a4_home;
    }

    @Override
    public final void initView() {
        Bundle args = getArguments();
        if (args != null) {
            boolean showDialog = args.getBoolean(BUNDLE_KEY_SHOW_PAPER_TYPE_DIALOG, false);
            PrinterConfigHelper.Companion helper = PrinterConfigHelper.Companion;
            boolean hasConfig = Helpers.checkFlags(helper);
            // The dialog opens only when the argument asks for it and the config check is false;
            // without a bundle it never opens.
            if (showDialog && !hasConfig) {
                showPrinterTypeDialog();
            }
        }
        // Spacing of 8dp between cells in the two-column menu grid.
        int dimenPixelSize = getResources().getDimensionPixelSize(R.dimen.dp_8);
        menuRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        menuRecycler.addItemDecoration(new GridSpacingItemDecoration(dimenPixelSize));
        ArrayList arrayList = new ArrayList();
        // Stored menu JSON; when it is empty or missing, the config-entry checks are skipped
        // entirely.
        String menuJson = AppUtil.getPrefString(context, null, "ai_menu_printer", "");
        if (!TextUtils.isEmpty(menuJson)) {
            AiMenuConfig config = JSON.parseObject(menuJson, AiMenuConfig.class);
            // Entry 12 is added when the list exists but is empty, or when a printer is ready and
            // the stored name prefix is in the list; an empty list contains no prefix, so the two
            // checks never both add it.
            if (config.getBluetooth_list() != null) {
                if (config.getBluetooth_list().isEmpty()) {
                    arrayList.add(new MenuItemData(12, R.string.printer_config_support, R.mipmap.icon_home_menu_config_printer));
                }
                if (Helpers.isReady()) {
                    String prefix = AppUtil.getPrefString(context, null, "device_name_prefix", "");
                    if (!TextUtils.isEmpty(prefix) && config.getBluetooth_list().contains(prefix)) {
                        arrayList.add(new MenuItemData(12, R.string.printer_config_support, R.mipmap.icon_home_menu_config_printer));
                    }
                }
            }
        }
        // Fixed entries in display order; entries 3 and 8 are inserted only when the printer
        // supports labels or cell art.
        arrayList.add(new MenuItemData(1, R.string.create_text, R.mipmap.icon_home_menu_1));
        arrayList.add(new MenuItemData(9, R.string.smile_face, R.mipmap.icon_home_menu_smile));
        arrayList.add(new MenuItemData(10, R.string.smile_face_new, R.mipmap.icon_home_menu_smile_new));
        arrayList.add(new MenuItemData(2, R.string.my_document, R.mipmap.icon_home_menu_2));
        PrinterManager manager = PrinterManager.getInstance();
        manager.getClass();
        if (PrinterManager.supportsLabel()) {
            arrayList.add(new MenuItemData(3, R.string.multi_label, R.mipmap.icon_home_menu_3));
        }
        arrayList.add(new MenuItemData(4, R.string.scan_text, R.mipmap.icon_home_menu_4));
        arrayList.add(new MenuItemData(6, R.string.create_label, R.mipmap.icon_home_menu_6));
        arrayList.add(new MenuItemData(7, R.string.label_template, R.mipmap.icon_home_menu_template));
        PrinterManager artManager = PrinterManager.getInstance();
        artManager.getClass();
        if (PrinterManager.supportsCellArt()) {
            arrayList.add(new MenuItemData(8, R.string.cell_art, R.mipmap.icon_home_menu_art));
        }
        arrayList.add(new MenuItemData(11, R.string.my_image, R.mipmap.icon_home_menu_image));
        bottomMenuAdapter = new HomeBottomMenuAdapter(arrayList);
        // The dispatcher receives the same list the adapter displays.
        bottomMenuAdapter.setOnItemChildClickListener(new CallbackDispatcher(29, this, arrayList));
        menuRecycler.setAdapter(bottomMenuAdapter);
        PrinterManager manager2 = PrinterManager.getInstance();
        manager2.getClass();
        // Starts the connector for a printer that was connected before this fragment registered,
        // since no onConnected call would arrive for it.
        if (PrinterManager.isConnected()) {
            if (printerConnector == null) {
                PrinterConnector connector = new PrinterConnector(this);
                printerConnector = connector;
                connector.batteryListener = new app.tattoo.ai.MultiCallback(this, 5);
            }
            printerConnector.start();
        }
    }

    @Override
    public final void initListener() {
        rootView.findViewById(R.id.layout_print).setOnClickListener(this);
        rootView.findViewById(R.id.tv_change_printer).setOnClickListener(this);
        PrinterManager manager2 = PrinterManager.getInstance();
        manager2.addListener(this, getLifecycle());
    }

    @Override
    public final void beforeInit() {
        paperText = rootView.findViewById(R.id.paper_type_text);
        paperIcon = rootView.findViewById(R.id.paper_icon);
        categoryView = rootView.findViewById(R.id.print_category);
        menuRecycler = rootView.findViewById(R.id.menu_recycler);
        tipLayout = rootView.findViewById(R.id.tip_layout);
        PrinterConfigHelper.Companion helper = PrinterConfigHelper.Companion;
        boolean hasConfig = Helpers.checkFlags(helper);
        if (hasConfig) {
            tipLayout.setVisibility(View.GONE);
        } else {
            updatePaperInfo();
            tipLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onViewClick(int viewId) {
        if (viewId == R.id.tv_device) {
            if (Helpers.isReady()) {
                navigateTo(DeviceDetailActivity.class);
                return;
            }
            navigateTo(DeviceListActivity.class);
        } else if (viewId == R.id.tv_change_printer) {
            showPrinterTypeDialog();
        } else if (viewId == R.id.layout_print) {
            navigateTo(FileHomeActivity.class);
        }
    }

    @Override
    public final void initArguments(Bundle bundle) {}
}

/*
 * Printer home screen that shows the current paper type and size, a two-column grid of function
 * menu items, and a print category view that follows the printer's connection state. beforeInit
 * binds the views and fills in the paper info, and initView reads those bound views to build the
 * menu and can open the paper type dialog. A PrinterConnector is created lazily the first time the
 * printer is found connected, started again on each connect, and stopped on disconnect and on
 * destroy. Paper info is recomputed from preferences on every resume.
 */
package com.pelvelix.newprint.home.fragment;

import app.device.callbacks.CallbackDispatcher;
import app.device.callbacks.MultiCallback;
import app.device.callbacks.PrinterConnector;


import app.permission.ConnectionListener;
import app.permission.PrinterManager;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.base.InitFragment;
import com.pelvelix.newprint.device.DeviceDetailActivity;
import com.pelvelix.newprint.device.DeviceListActivity;
import com.pelvelix.newprint.device.bean.PaperSize;
import com.pelvelix.newprint.dialog.TattooPrinterTypeDialog;
import com.pelvelix.newprint.document.FileHomeActivity;
import com.pelvelix.newprint.home.adapter.HomeBottomMenuAdapter;
import com.pelvelix.newprint.print.view.PrintCategoryView;
import com.dorvivia.common.view.GridSpacingItemDecoration;

import app.generated.Helpers;

import app.model.MenuItemData;

import app.prefs.AppUtil;

import java.util.ArrayList;

public class A49A4HomeFragment extends InitFragment implements ConnectionListener {

    /**
     * When the fragment arguments hold true under this key, initView opens the paper type dialog
     * straight away.
     */
    public static final String BUNDLE_KEY_SHOW_PAPER_TYPE_DIALOG = "show_paper_type_dialog";

    public HomeBottomMenuAdapter menuAdapter = null;
    /**
     * Null until a connection is first seen, either in initView or in onConnected, and reused
     * after that.
     */
    public PrinterConnector printerStateHelper = null;

    public ImageView sizeImage;
    public TextView sizeText;
    public RecyclerView menuRecycler;
    public PrintCategoryView categoryView;
    /**
     * The most recent paper type dialog. It is replaced by every showPaperTypeDialog call and
     * dismissed on destroy if it is still showing.
     */
    public TattooPrinterTypeDialog paperTypeDialog;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_home_a49xa4;
    }

    @Override
    public final void initArguments(Bundle bundle) {
    }

    @Override
    public final void initView() {
        // check if paper type dialog needs to be shown
        Bundle arguments = getArguments();
        // Arguments may be absent, and a missing key reads as false, so the dialog opens only when
        // the key is set to true.
        if (arguments != null) {
            boolean showPaperTypeDialog = arguments.getBoolean(BUNDLE_KEY_SHOW_PAPER_TYPE_DIALOG, false);
            if (showPaperTypeDialog) {
                showPaperTypeDialog();
            }
        }
        // recycler view
        int dimen = getResources().getDimensionPixelSize(R.dimen.item_padding_sm);
        menuRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        menuRecycler.addItemDecoration(new GridSpacingItemDecoration(dimen));
        // Each item takes a kind code first, and the list order is the grid order. None of these
        // kinds is 12, so HomeBottomMenuAdapter shows no badge on any of them.
        ArrayList<MenuItemData> list = new ArrayList<>();
        list.add(new MenuItemData(1, R.string.a49menu_print_picture, R.drawable.icon_home_menu_photo));
        list.add(new MenuItemData(9, R.string.a49menu_picture_layout, R.drawable.icon_home_menu_terminator));
        list.add(new MenuItemData(2, R.string.a49menu_my_designs, R.drawable.icon_home_menu_device));
        list.add(new MenuItemData(4, R.string.a49menu_document_scans, R.drawable.icon_home_menu_help));
        list.add(new MenuItemData(5, R.string.a49menu_certificate_scans, R.drawable.icon_home_menu_settings));
        list.add(new MenuItemData(6, R.string.a49menu_photo_to_text, R.drawable.icon_home_menu_about_us));
        list.add(new MenuItemData(7, R.string.a49menu_web_print, R.drawable.icon_home_menu_factory_settings));
        menuAdapter = new HomeBottomMenuAdapter(list);
        // The same list instance backs the adapter and the CallbackDispatcher tagged 28, so the
        // click handler sees the items in displayed order.
        menuAdapter.setOnItemChildClickListener(new CallbackDispatcher(28, this, list));
        menuRecycler.setAdapter(menuAdapter);
        // The helper starts here only if the printer is already connected when the view is built.
        // Otherwise onConnected starts it later.
        if (PrinterManager.getInstance().isConnected()) {
            if (printerStateHelper == null) {
                printerStateHelper = new PrinterConnector(this);
                // This MultiCallback is fully qualified because the simple name is already
                // imported from another package.
                printerStateHelper.batteryListener = new app.tattoo.ai.MultiCallback(this, 3);
            }
            printerStateHelper.start();
        }
    }

    @Override
    public final void initListener() {
        PrinterManager.getInstance().addListener(this, getLifecycle());
        rootView.findViewById(R.id.start).setOnClickListener(this);
        rootView.findViewById(R.id.paper_type_switch).setOnClickListener(this);
    }

    @Override
    public final void beforeInit() {
        sizeText = rootView.findViewById(R.id.size_text);
        sizeImage = rootView.findViewById(R.id.image_size);
        menuRecycler = rootView.findViewById(R.id.menu_recycler);
        categoryView = rootView.findViewById(R.id.print_category_view);
        rootView.findViewById(R.id.back).setVisibility(View.GONE);
        // Runs after sizeText and sizeImage are bound, because updatePaperInfo writes to both of
        // them.
        updatePaperInfo();
    }

    public final void updatePaperInfo() {
        Context context = getContext();
        // Returns without changes when the fragment is not attached to a context.
        if (context == null) {
            return;
        }
        boolean isPlainA4 = PrinterManager.getInstance().isPlainA4Device();
        // The preference defaults to 2 when unset, which takes the plain paper branch. Only the
        // value 1 selects folder paper.
        int paperCategory = AppUtil.getPrefInt(context, 2, "tattoo_printer_paper_type");
        if (paperCategory == 1) {
            int[] blankSize = AppState.getFolderPaperSize(context);
            int width = blankSize[0];
            int height = blankSize[1];
            PaperSize paperSize = PaperSize.fromSize(width, height);
            // a 216 wide paper is shown as 210*297 unless the device is plain A4
            if (!isPlainA4 && width == 216) {
                paperSize = PaperSize.SIZE_210_297;
            }
            String paperInfo = getString(R.string.common_folder_a4_paper) + "\n" + paperSize.getSizeName();
            sizeText.setText(paperInfo);
            sizeImage.setImageResource(R.drawable.mine_device_printer_folder_icon);
        } else {
            int[] size = AppState.getTattooPaperSize(context);
            int width = size[0];
            int height = size[1];
            // Plain paper shows the raw numbers, so a stored size of 210 and 297 gives "210*297"
            // on the second line.
            String paperInfo = getString(R.string.common_paper_size_plain) + "\n" + width + "*" + height;
            sizeText.setText(paperInfo);
            sizeImage.setImageResource(R.drawable.mine_device_printer_paper_icon);
        }
    }

    public final void showPaperTypeDialog() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // The old dialog is dismissed before it is replaced, so two paper type dialogs never stack
        // and the earlier one is not left showing.
        if (paperTypeDialog != null && paperTypeDialog.isShowing()) {
            paperTypeDialog.dismiss();
        }
        boolean isPlainA4 = PrinterManager.getInstance().isPlainA4Device();
        paperTypeDialog = new TattooPrinterTypeDialog(context, isPlainA4);
        // Every dialog reports back through the same dialogDismissListener instance.
        paperTypeDialog.sizeListener = dialogDismissListener;
        paperTypeDialog.show();
    }

    @Override
    public final void onViewClick(int id) {
        switch (id) {
            // Opens the device detail screen when Helpers.isReady reports ready, and otherwise the
            // device list.
            case R.id.add_device:
                if (Helpers.isReady()) {
                    navigateTo(DeviceDetailActivity.class);
                } else {
                    navigateTo(DeviceListActivity.class);
                }
                break;
            case R.id.paper_type_switch:
                showPaperTypeDialog();
                break;
            case R.id.start:
                navigateTo(FileHomeActivity.class);
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Paper info is recomputed on each resume, so a paper change saved elsewhere shows when
        // the user returns.
        updatePaperInfo();

        boolean isConnected = PrinterManager.getInstance().isConnected();
        // Connection state is read again from the manager on resume, so the category view matches
        // the current state whatever events came in meanwhile.
        categoryView.setConnectState(isConnected);
        if (isConnected) {
            categoryView.refreshByPrinterDevice();
        }
    }

    @Override
    public final void onConnected(String modelName, String mac) {
        categoryView.setConnectState(true);
        categoryView.refreshByPrinterDevice();

        // Same lazy creation as in initView, so one helper is built and restarted on each
        // reconnect.
        if (printerStateHelper == null) {
            printerStateHelper = new PrinterConnector(this);
            printerStateHelper.batteryListener = new app.tattoo.ai.MultiCallback(this, 3);
        }
        printerStateHelper.start();
    }

    @Override
    public final void onDisconnect() {
        categoryView.setConnectState(false);

        // The helper is null when no connection was ever seen, and then there is nothing to stop.
        if (printerStateHelper != null) {
            printerStateHelper.stop();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A dialog left showing after its fragment is destroyed would outlive its window, so it is
        // dismissed here along with stopping the helper.
        if (paperTypeDialog != null && paperTypeDialog.isShowing()) {
            paperTypeDialog.dismiss();
        }
        if (printerStateHelper != null) {
            printerStateHelper.stop();
        }
    }

    /**
     * Set in a field initializer, so it exists before any showPaperTypeDialog call. It is a
     * MultiCallback tagged 9 that is handed to each paper type dialog.
     */
    public final MultiCallback dialogDismissListener = new MultiCallback(this, 9);
}

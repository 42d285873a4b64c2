/*
 * Home screen for A4 printers. It fills a paper-setting panel or the category bar's paper picker,
 * builds a three-column grid of feature entries, and keeps the category bar and a PrinterConnector
 * in step with the printer connection. beforeInit looks up every view and picks which paper
 * control is shown, so it must run before initView, updatePaperSizeUi and onResume, which use
 * those views. initView reads preferences and printer capabilities to choose menu entries and
 * passes grid clicks to an ActionDispatcher. printerHelper is shared by initView, onConnected,
 * onDisconnect and onDestroy: it is created once, started whenever a connection exists, and
 * stopped on disconnect and destroy.
 */
package com.pelvelix.newprint.home.fragment;

import app.device.callbacks.PrinterConnector;

import app.permission.ConnectionListener;
import app.permission.PrinterConfigHelper;
import app.permission.PrinterManager;

import app.common.OcrManager;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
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
import com.pelvelix.newprint.history.PrintHistoryActivity;
import com.pelvelix.newprint.home.adapter.NewHomeBottomMenuAdapter;
import com.pelvelix.newprint.image.A4ScanHomeActivity;
import com.pelvelix.newprint.print.view.PrintCategoryView;
import com.dorvivia.api.bean.AiMenuConfig;
import com.google.mlkit.vision.text.TextRecognizer;

import app.prefs.AppUtil;

import java.util.ArrayList;
import java.util.List;

import app.tattoo.ai.MultiCallback;

import app.dispatch3.NewA4HomeCallback;
import app.dispatch3.ActionDispatcher;

import app.model.MenuItemData;

import app.generated.Helpers;


/**
 * Registered with PrinterManager in initListener, so onConnected and onDisconnect follow the
 * printer link for as long as the fragment's lifecycle lasts.
 */
public class NewA4HomeFragment extends InitFragment implements ConnectionListener {
    /**
     * Argument key written by newInstance and read in initView. A missing key reads as false.
     */
    public static final String BUNDLE_KEY_SHOW_PAPER_TYPE_DIALOG = "show_paper_type_dialog";

    public ConstraintLayout paperSettingLayout;
    public TextView paperTypeText, paperSizeText;
    public ImageView paperImage;
    public PrintCategoryView printCategory;

    /** The battery callbacks reach the category bar under this name. */
    public PrintCategoryView getCategoryView() {
        return printCategory;
    }
    public RecyclerView menuRecyclerView;
    /**
     * Created in initView with the menu list built there. Until then it is null.
     */
    public NewHomeBottomMenuAdapter bottomMenuAdapter = null;
    /**
     * Stays null until a connection is seen, and is reused after that so reconnects do not create
     * a second connector or battery listener.
     */
    public PrinterConnector printerHelper = null;
    /**
     * Held so that opening the dialog again first dismisses the one still showing, and so
     * onDestroy can close it.
     */
    public PrinterTypeDialog printerTypeDialog;

    /**
     * Only the dialog flag is passed in arguments. A fragment built with the plain constructor has
     * no arguments, and initView then skips the dialog.
     */
    public static NewA4HomeFragment newInstance(boolean showPaperTypeDialog) {
        NewA4HomeFragment fragment = new NewA4HomeFragment();
        Bundle args = new Bundle();
        args.putBoolean(BUNDLE_KEY_SHOW_PAPER_TYPE_DIALOG, showPaperTypeDialog);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows one of two paper modes chosen by the "print_paper_type" pref. A value of 1 shows the
     * rolling label with the size taken from AppState. Any other value, including the default 0,
     * shows the fold label with "a4_printer_size" in mm. It returns without a change while the
     * fragment has no Context.
     */
    public final void updatePaperSizeUi() {
        Context appContext = getContext();
        if (appContext == null) {
            return;
        }
        boolean isPlainA4 = PrinterManager.getInstance().isPlainA4Device();
        if (AppUtil.getPrefInt(appContext, 0, "print_paper_type") == 1) {
            int [] folderSizes = AppState.getFolderPaperSize(appContext);
            int width = folderSizes[0];
            int height = folderSizes[1];
            // PaperSize is looked up from the stored width and height, e.g. 210 and 297. It may
            // then be replaced just below when the width is 216.
            PaperSize size = PaperSize.fromSize(width, height);
            // 216mm wide paper is shown as A4 unless the device supports it
            if (!isPlainA4 && width == 216) {
                size = PaperSize.SIZE_210_297;
            }
            paperTypeText.setText(getString(R.string.page_size_rolling));
            paperSizeText.setText(size.getSizeName());
            paperImage.setImageResource(R.drawable.ic_choice_a4_fold_small);
            return;
        }
        // A missing pref counts as 210. For example, a stored 216 on a device that is not plain A4
        // is lowered to 210 and shown as "210mm".
        int a4Size = AppUtil.getPrefInt(appContext, 210, "a4_printer_size");
        if (!isPlainA4 && a4Size == 216) {
            a4Size = 210;
        }
        paperTypeText.setText(getString(R.string.page_size_fold));
        paperSizeText.setText(a4Size + "mm");
        paperImage.setImageResource(R.drawable.ic_choice_a4_fold_paper);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_a4_shaoxiang;
    }

    @Override
    public final void initView() {

        Bundle arguments = getArguments();
        if (arguments != null) {
            // The dialog opens only when the caller asked for it and the printer cannot switch
            // paper type. When it can switch, beforeInit hides this panel and the category bar
            // offers paper choice.
            boolean isShowPaperSizeSelect = arguments.getBoolean(BUNDLE_KEY_SHOW_PAPER_TYPE_DIALOG, false);
            PrinterConfigHelper.Companion.getInstance().isCommonPreviewStyle();
            if (isShowPaperSizeSelect && !PrinterConfigHelper.Companion.getInstance().isSupportChangePaperType()) {
                showPrinterTypeDialog();
            }
        }

        // Three entries per row. Entries appear in the order they are added to menuItemList below.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        menuRecyclerView.setLayoutManager(layoutManager);
        List<MenuItemData> menuItemList = new ArrayList<>();


        // An empty pref string skips the AI entry entirely. Otherwise the stored JSON is parsed
        // into AiMenuConfig.
        String aiMenuPrinterListStr = AppUtil.getPrefString(context, null,"ai_menu_printer","");
        if (!TextUtils.isEmpty(aiMenuPrinterListStr)) {
            AiMenuConfig aiMenuConfig = JSON.parseObject(aiMenuPrinterListStr,AiMenuConfig.class);
            // A null bluetooth list adds nothing, and an empty list adds the entry for every
            // device. A non-empty list adds it only when Helpers.isReady() and the stored device
            // prefix is one of the listed names. For example, a list ["A_"] with prefix "A_" and a
            // ready device adds it.
            if (aiMenuConfig.getBluetooth_list() != null) {
                if (aiMenuConfig.getBluetooth_list().isEmpty()) {
                    menuItemList.add(new MenuItemData(12, R.string.print_home_ai_title, R.drawable.print_page_ai_icon));
                }
                if (Helpers.isReady()) {
                    String devicePrefix = AppUtil.getPrefString(context, null, "device_name_prefix", "");
                    if (!TextUtils.isEmpty(devicePrefix) && aiMenuConfig.getBluetooth_list().contains(devicePrefix)) {
                        menuItemList.add(new MenuItemData(12, R.string.print_home_ai_title, R.drawable.print_page_ai_icon));
                    }
                }
            }

        }
        // Read once here and reused by the image-AI check and by the printer-config entry near the
        // end.
        String devicePrefix = AppUtil.getPrefString(context, null, "device_name_prefix", "");
        String aiImageMenuPrinterListStr = AppUtil.getPrefString(context, null,"ai_image_menu_printer","");
        // Same rules as the AI entry above, driven by the "ai_image_menu_printer" pref and giving
        // the image-generation entry.
        if (!TextUtils.isEmpty(aiImageMenuPrinterListStr)) {
            AiMenuConfig aiMenuConfig = JSON.parseObject(aiImageMenuPrinterListStr,AiMenuConfig.class);

            if (aiMenuConfig.getBluetooth_list() != null) {
                if (aiMenuConfig.getBluetooth_list().isEmpty()) {
                    menuItemList.add(new MenuItemData(13, R.string.print_home_ai_generate_title, R.drawable.print_page_ai_generate_icon));
                }
                if (Helpers.isReady()) {

                    if (!TextUtils.isEmpty(devicePrefix) && aiMenuConfig.getBluetooth_list().contains(devicePrefix)) {
                        menuItemList.add(new MenuItemData(13, R.string.print_home_ai_generate_title, R.drawable.print_page_ai_generate_icon));
                    }
                }
            }

        }

        menuItemList.add(new MenuItemData(15, R.string.menu_all_plugin, R.drawable.print_page_plugin_icon));

        // Label printing is listed only for printers that support labels and cannot switch paper
        // type.
        if (PrinterManager.getInstance().supportsLabel() && !PrinterConfigHelper.Companion.getInstance().isSupportChangePaperType()) {
            menuItemList.add(new MenuItemData(3, R.string.menu_label_print, R.drawable.print_page_label_icon));
        }

        menuItemList.add(new MenuItemData(11, R.string.menu_ocr, R.drawable.print_page_oaa_icon));

        menuItemList.add(new MenuItemData(7, R.string.menu_pdf, R.drawable.print_page_doc_icon));

        // 此静态菜单被控制为永远显示
        menuItemList.add(new MenuItemData(6, R.string.home_item_table_print, R.drawable.print_page_table_icon));

        menuItemList.add(new MenuItemData(2, R.string.home_item_question_answer_print, R.drawable.print_page_qa_icon));

        menuItemList.add(new MenuItemData(9, R.string.menu_sticker_print, R.drawable.print_page_sticker_icon));

        // Tattoo printing follows the same rule as the label entry above.
        if (PrinterManager.getInstance().supportsTattoo() && !PrinterConfigHelper.Companion.getInstance().isSupportChangePaperType()) {
            menuItemList.add(new MenuItemData(8, R.string.menu_tattoo_print, R.drawable.print_page_tattoo_icon));
        }

        menuItemList.add(new MenuItemData(10, R.string.menu_feature, R.drawable.print_page_feature_icon));
        // The config entry needs a live connection and a stored prefix exactly equal to
        // "DP_L81S_".
        if (PrinterManager.getInstance().isConnected() && !TextUtils.isEmpty(devicePrefix)) {
            if (devicePrefix.equals("DP_L81S_")) {
                menuItemList.add(new MenuItemData(14, R.string.a4_printer_config_title, R.drawable.print_page_writing_icon));
            }
        }
        bottomMenuAdapter = new NewHomeBottomMenuAdapter(R.layout.item_a4_bottom_menu, menuItemList);
        // Clicks are reported only for the clayout_content child of each item.
        bottomMenuAdapter.addChildClickViewIds(R.id.clayout_content);
        // The dispatcher gets this fragment and the same list the adapter shows.
        bottomMenuAdapter.setOnItemChildClickListener(new ActionDispatcher(1,this, menuItemList));
        menuRecyclerView.setAdapter(bottomMenuAdapter);

        // When the printer is already connected as the view is built, the connector starts here.
        // Otherwise onConnected starts it later.
        if (PrinterManager.getInstance().isConnected()) {
            if (printerHelper == null) {
                printerHelper = new PrinterConnector(this);
                printerHelper.batteryListener = new MultiCallback(this, 9);
            }
            printerHelper.start();
        }
    }

    @Override
    public final void initListener() {
        // The fragment is the click listener, and these ids are handled in onViewClick.
        rootView.findViewById(R.id.main_private_album).setOnClickListener(this);
        rootView.findViewById(R.id.main_file).setOnClickListener(this);
        rootView.findViewById(R.id.main_scan).setOnClickListener(this);
        rootView.findViewById(R.id.print_plan).setOnClickListener(this);
        rootView.findViewById(R.id.main_setting).setOnClickListener(this);

        // Passing the lifecycle ties the registration to this fragment's lifecycle.
        PrinterManager.getInstance().addListener(this, getLifecycle());
    }

    @Override
    public final void initArguments(Bundle bundle) {
    }

    @Override
    public final void beforeInit() {
        paperTypeText = rootView.findViewById(R.id.paper_type);
        paperSizeText = rootView.findViewById(R.id.paper_size);
        paperImage = rootView.findViewById(R.id.paper_image);
        printCategory = rootView.findViewById(R.id.print_category);
        menuRecyclerView = rootView.findViewById(R.id.menu_list);
        paperSettingLayout = rootView.findViewById(R.id.print_plan);


        // Printers that can switch paper type get the paper picker in the category bar, and the
        // paper-setting panel is hidden. Other printers keep the panel, filled from prefs.
        if (PrinterConfigHelper.Companion.getInstance().isSupportChangePaperType()) {
            printCategory.setShowPaper(true);
            // Only "roll" and "a4_single" are passed through. Any other default type shows as
            // "fold".
            if (PrinterConfigHelper.Companion.getInstance().getDefaultPaperType().equals("roll")) {
                printCategory.setPaperType("roll");
            }
            else if (PrinterConfigHelper.Companion.getInstance().getDefaultPaperType().equals("a4_single")) {
                printCategory.setPaperType("a4_single");
            }
            else {
                printCategory.setPaperType("fold");
            }
            paperSettingLayout.setVisibility(View.GONE);
        }
        else {
            updatePaperSizeUi();
            paperSettingLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onViewClick(int id) {
        // A ready device opens its detail screen. Otherwise the device list opens so one can be
        // chosen.
        if (id == R.id.header_setting) {
            if (Helpers.isReady()) {
                navigateTo(DeviceDetailActivity.class);
            } else {
                navigateTo(DeviceListActivity.class);
            }
        } else if (id == R.id.main_private_album) {
            navigateTo(FileHomeActivity.class);
        } else if (id == R.id.main_file) {
            String[] perms = {
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
            // From API 33 only the camera is requested, because READ_EXTERNAL_STORAGE no longer
            // grants media access on those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                perms = new String[]{
                        Manifest.permission.CAMERA
                };
            }
            // The usage tip is shown when hasPermissions returns false. The permission check below runs in
            // both cases.
            if (!com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(context, perms)) {
                showPermissionUsageTip(R.string.camera_permission_usage_tip);
            }
            checkPermissions(new NewA4HomeCallback(this, 3),perms);
        } else if (id == R.id.main_scan) {
            A4ScanHomeActivity.start(context, 1);
        } else if (id == R.id.main_setting) {
            Intent intent = new Intent(context, PrintHistoryActivity.class);
            context.startActivity(intent);
        } else if (id == R.id.print_plan) {
            showPrinterTypeDialog();
        }
    }

    /**
     * Returns without a change while detached. Otherwise it replaces any dialog still showing with
     * a new one built for plain-A4 or other devices, and the chosen type goes to dialogListener.
     */
    public final void showPrinterTypeDialog() {
        Context appContext = getContext();
        if (appContext == null) {
            return;
        }
        if (printerTypeDialog != null && printerTypeDialog.isShowing()) {
            printerTypeDialog.dismiss();
        }

        printerTypeDialog = new PrinterTypeDialog(appContext, PrinterManager.getInstance().isPlainA4Device());
        printerTypeDialog.setTypeListener(dialogListener);
        printerTypeDialog.show();
    }

    /**
     * Created with the fragment and shared by every PrinterTypeDialog this fragment opens.
     */
    public final NewA4HomeCallback dialogListener = new NewA4HomeCallback(this, 0);

    /**
     * Marks the bar connected and refreshes it for the new device, then starts the connector,
     * creating it if this is the first connection.
     */
    @Override
    public void onConnected(String s, String s1) {
        printCategory.setConnectState(true);
        printCategory.refreshByPrinterDevice();
        if (printerHelper == null) {
            printerHelper = new PrinterConnector(this);
            printerHelper.batteryListener = new MultiCallback(this, 9);
        }
        printerHelper.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (printerTypeDialog != null && printerTypeDialog.isShowing()) {
            printerTypeDialog.dismiss();
        }

        // Failures while closing the recognizer are caught so that the printer connector below is
        // still stopped. The closed recognizer is dropped only when one existed.
        try {
            OcrManager ocrManager = OcrManager.getInstance(getActivity());
            TextRecognizer textRecognizer = ocrManager.recognizer;
            if (textRecognizer != null) {
                textRecognizer.close();
                // Cleared so the OcrManager singleton does not keep a closed recognizer.
                ocrManager.recognizer = null;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // printerHelper is null when no connection was ever seen, so there is nothing to stop.
        if (printerHelper != null) {
            printerHelper.stop();
        }
    }

    /**
     * Only stops the connector and keeps the instance, so the next onConnected restarts it.
     */
    @Override
    public void onDisconnect() {
        printCategory.setConnectState(false);
        if (printerHelper != null) {
            printerHelper.stop();
        }

    }

    /**
     * Reads the ready state and paper prefs again on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        boolean isReady = Helpers.isReady();
        printCategory.setConnectState(isReady);
        updatePaperSizeUi();
    }


}

/*
 * Builds the main home screen: a looping banner, a three-column tool menu, three horizontal
 * template rows and a printer info area. beforeInit finds and wires these views, and initView and
 * initListener fill and hook them up. Two launch flags pass through newInstance's arguments into
 * initArguments. They decide whether the paper-type dialog opens, whether the export-image tool is
 * listed and whether roll paper is preset. Connection changes reach onConnected and onDisconnect,
 * which update the status view and start or stop one reused PrinterConnector. View clicks go to
 * onViewClick and menu taps to onMenuItemClick, which logs an event for every kind except 10.
 */
package com.pelvelix.newprint.home.fragment;

import app.device.callbacks.PrinterConnector;

import app.permission.ConnectionListener;
import app.permission.PrinterManager;

import lannorex.dialog.EditorDialog;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.os.BundleKt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitFragment;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.editor.EditortListActivity;
import com.pelvelix.newprint.home.FlutterLabelEditorActivity;
import com.pelvelix.newprint.home.adapter.HomeBannerAdapter;
import com.pelvelix.newprint.home.adapter.HomeMenuAdapter;
import com.pelvelix.newprint.home.adapter.HomeTemplateAdapter;
import com.pelvelix.newprint.image.LocalFileListActivity;
import com.pelvelix.newprint.language.Language;
import com.pelvelix.newprint.mistakes.activity.MistakeNotebookListActivity;
import com.pelvelix.newprint.print.view.PrintCategoryView;
import com.pelvelix.newprint.profile.login.LJLoginActivity;
import com.pelvelix.newprint.template.TemplateHomeActivity;
import com.pelvelix.newprint.text.BannerTextListActivity;
import com.pelvelix.newprint.text.TextListActivity;
import com.pelvelix.newprint.title.TitleListActivity;
import com.pelvelix.newprint.web.WebHomeActivity;
import com.dorvivia.api.Api;
import com.dorvivia.banber.Banner;
import com.dorvivia.banber.indicator.CircleIndicator;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.analytics.EventPayload;
import app.analytics.TrackEvent;

import menu.HomeMenuListener;

import app.dispatch3.HomeFragmentListener;
import app.dispatch3.HomeFragmentCallback;


import app.model.MenuItemData;
import app.compat2.LanguageManager;
import app.norvanex.NorvaNexLauncher;
import app.prefs.AppUtil;
import app.crop.CropManager;

public class HomeFragment extends InitFragment implements ConnectionListener, HomeMenuListener {
    /**
     * Keys that newInstance writes and initArguments reads back. Both flags default to false when
     * a key is absent.
     */
    public static final String BUNDLE_KEY_SHOW_PAPER_TYPE_DIALOG = "show_paper_type_dialog";
    public static final String BUNDLE_KEY_SHOW_HEAD_PAPER_TYPE = "show_head_paper_type";

    public Banner bannerView;
    public TextView printerSizeText;
    public ConstraintLayout printerInfoLayout;
    public RefreshLayout refreshLayout;
    public PrintCategoryView categoryView;
    /**
     * Built by the first showPaperDialog call on an L3 printer and reused after that.
     */
    public EditorDialog paperTypeDialog;
    public HomeMenuAdapter menuAdapter;

    public HomeTemplateAdapter topTemplateAdapter;
    public HomeTemplateAdapter midTemplateAdapter;
    public HomeTemplateAdapter bottomTemplateAdapter;
    public PrinterConnector printerHelper = null;

    /**
     * Copied from the arguments in initArguments. showHeadPaperType wins over showPaperTypeDialog:
     * it suppresses the dialog, drops the export-image tool and presets roll paper in initView.
     */
    public boolean showPaperTypeDialog = false;
    public boolean showHeadPaperType = false;

    /**
     * The second parameter is stored under BUNDLE_KEY_SHOW_HEAD_PAPER_TYPE and so becomes
     * showHeadPaperType. Passing the values as fragment arguments keeps them when the system
     * recreates the fragment.
     */
    public static HomeFragment newInstance(boolean showPaperTypeDialog, boolean defaultRollPaper) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putBoolean(BUNDLE_KEY_SHOW_PAPER_TYPE_DIALOG, showPaperTypeDialog);
        args.putBoolean(BUNDLE_KEY_SHOW_HEAD_PAPER_TYPE, defaultRollPaper);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final EventPayload getPageEvent() {
        return new EventPayload(TrackEvent.page_home, null);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public final void initArguments(@NonNull Bundle arguments) {
        showPaperTypeDialog = arguments.getBoolean(BUNDLE_KEY_SHOW_PAPER_TYPE_DIALOG, false);
        showHeadPaperType = arguments.getBoolean(BUNDLE_KEY_SHOW_HEAD_PAPER_TYPE, false);
    }

    @Override
    public final void beforeInit() {
        bannerView = rootView.findViewById(R.id.banner_view);

        // The banner advances by itself every 3000 ms.
        bannerView.loopTime = 3000L;
        bannerView.autoLoop = true;
        CircleIndicator indicator = new CircleIndicator(context);
        // replace an indicator view that is already attached
        if (bannerView.getIndicator() != null) {
            bannerView.removeView(bannerView.getIndicator().getIndicatorView());
        }
        indicator.getIndicatorConfig().attachToBanner = true;
        bannerView.indicator = indicator;
        bannerView.initIndicator();
        bannerView.setIndicatorGravity(1);
        bannerView.setAdapter(new HomeBannerAdapter());

        RecyclerView recyclerView = rootView.findViewById(R.id.rv_recycler_view);
        // Three columns. The 9 or 10 items added in initView fill three or four rows, the fourth
        // holding only one item.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(menuAdapter = new HomeMenuAdapter());

        topTemplateAdapter = new HomeTemplateAdapter();
        RecyclerView topTemplate = rootView.findViewById(R.id.rv_top_template);
        topTemplate.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        topTemplate.setAdapter(topTemplateAdapter);

        midTemplateAdapter = new HomeTemplateAdapter();
        RecyclerView midTemplate = rootView.findViewById(R.id.rv_mid_template);
        midTemplate.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        midTemplate.setAdapter(midTemplateAdapter);

        bottomTemplateAdapter = new HomeTemplateAdapter();
        RecyclerView bottomTemplate = rootView.findViewById(R.id.rv_bottom_template);
        bottomTemplate.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        bottomTemplate.setAdapter(bottomTemplateAdapter);

        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setRefreshHeader(new MaterialHeader(context));
        // Listener index 0. This is what autoRefresh in initView sets off.
        refreshLayout.setOnRefreshListener(new HomeFragmentListener(this, 0));

        categoryView = rootView.findViewById(R.id.view_printer);
        printerSizeText = rootView.findViewById(R.id.tv_print_size);
        printerInfoLayout = rootView.findViewById(R.id.cl_home_print);
    }

    @Override
    public final void initView() {
        // Item order is fixed here. The first argument is the kind that onMenuItemClick dispatches
        // on, so a new item needs a matching branch there. Kind 6 is never added.
        menuAdapter.addData(new MenuItemData(8, R.string.ai_avatar,R.drawable.img_home_menu_anime));
        menuAdapter.addData(new MenuItemData(9, R.string.print_scribble,R.drawable.img_home_menu_scribble));
        menuAdapter.addData(new MenuItemData(0, R.string.gallery, R.drawable.img_home_menu_photos));
        menuAdapter.addData(new MenuItemData(1, R.string.web_print, R.drawable.img_home_menu_web));
        menuAdapter.addData(new MenuItemData(2, R.string.text_print, R.drawable.img_home_menu_text));
        menuAdapter.addData(new MenuItemData(10, R.string.notes, R.drawable.img_tool_notes));
        menuAdapter.addData(new MenuItemData(3, R.string.banner_print, R.drawable.img_home_menu_banner));

        // Export image (kind 4) is listed only when the printer supports label printing and
        // head-paper mode is off. With it the grid holds 10 items, and without it 9.
        if (PrinterManager.getInstance().supportsLabelPrint() && !showHeadPaperType) {
            menuAdapter.addData(new MenuItemData(4, R.string.export_image, R.drawable.img_home_menu_image));
        }
        menuAdapter.addData(new MenuItemData(5, R.string.item_name, R.drawable.img_home_menu_item));
        menuAdapter.addData(new MenuItemData(7, R.string.ocr,R.drawable.img_home_menu_ocr));

        // Starts a refresh after a 300 ms delay, which runs the refresh listener set in
        // beforeInit.
        refreshLayout.autoRefresh(300);
        // The dialog is skipped in head-paper mode even when requested. For example,
        // newInstance(true, true) opens no dialog and presets roll paper.
        if (showPaperTypeDialog && !showHeadPaperType) showPaperDialog();
        if (showHeadPaperType) {
            categoryView.setShowPaper(true);
            categoryView.setPaperType("roll");
        }
        refreshPrinterSize();

        // Covers a printer that is already connected when the view is built. onConnected repeats
        // these steps for later connections, and the null check keeps a single connector.
        if (PrinterManager.getInstance().isConnected()) {
            if (printerHelper == null) {
                printerHelper = new PrinterConnector(this);
                printerHelper.batteryListener = new HomeFragmentListener(this, 1);
            }
            printerHelper.start();
        }
    }

    @Override
    public final void initListener() {
        // The menu adapter reports taps back to onMenuItemClick through this field.
        menuAdapter.colorPicker = this;
        rootView.findViewById(R.id.tv_recent_works).setOnClickListener(this);
        rootView.findViewById(R.id.iv_edit1).setOnClickListener(this);
        rootView.findViewById(R.id.image_text).setOnClickListener(this);
        rootView.findViewById(R.id.iv_ic_jigsaw).setOnClickListener(this);
        rootView.findViewById(R.id.iv_ic_edit).setOnClickListener(this);
        rootView.findViewById(R.id.iv_switch).setOnClickListener(this);
        rootView.findViewById(R.id.tv_empty_hint).setOnClickListener(this);

        PrinterManager.getInstance().addListener(this, getLifecycle());
        // Each template row gets its own listener index: top 3, bottom 4, middle 5.
        topTemplateAdapter.setOnItemClickListener(new HomeFragmentListener(this, 3));
        bottomTemplateAdapter.setOnItemClickListener(new HomeFragmentListener(this, 4));
        midTemplateAdapter.setOnItemClickListener(new HomeFragmentListener(this, 5));
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Read again on every resume, so a size or printer changed on another screen shows up
        // here.
        refreshPrinterSize();
        boolean isConnected = PrinterManager.getInstance().isConnected();
        categoryView.setConnectState(isConnected);
    }

    public final void refreshPrinterSize() {
        Context context = getContext();
        // getContext returns null once the fragment is detached, so the method returns before it
        // touches views or preferences.
        if (context == null) {
            return;
        }
        if (PrinterManager.getInstance().isL3Printer()) {
            printerInfoLayout.setVisibility(View.VISIBLE);
            // The label is the 480 dpi string, a slash, the stored value and "mm". A stored 50
            // gives "<label>/50mm".
            int paperSize = AppUtil.getPrefInt(context, 77, "l3_printer_size");
            String sizeText = getString(R.string.device_480dpi) + "/" + paperSize + "mm";
            printerSizeText.setText(sizeText);
        } else {
            // Other printers hide the whole info block instead of showing a size.
            printerInfoLayout.setVisibility(View.GONE);
        }
    }

    public final void showPaperDialog() {
        // Only L3 printers get the dialog. For other printers the call does nothing, including
        // when it comes from iv_switch.
        if (PrinterManager.getInstance().isL3Printer()) {
            if (paperTypeDialog == null) {
                paperTypeDialog = new EditorDialog(context, 2);
                paperTypeDialog.host = new HomeFragmentListener(this, 2);
            }
            paperTypeDialog.show();
        }
    }

    @Override
    public final void onViewClick(int viewId) {
        if (viewId == R.id.iv_edit1) {
            // All three entries open TemplateHomeActivity and differ only by the mode number: 2, 3
            // or 1.
            TemplateHomeActivity.start(context, 2);
        } else if (viewId == R.id.image_text) {
            TemplateHomeActivity.start(context, 3);
        } else if (viewId == R.id.tv_recent_works) {
            TemplateHomeActivity.start(context, 1);
        } else if (viewId == R.id.iv_ic_jigsaw) {
            recordPageEvent(TrackEvent.clk_home_img_jigsaw_print, null);
            // Below API 33 (TIRAMISU) storage read is requested with the camera. From 33 only
            // CAMERA is requested.
            String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions = new String[]{Manifest.permission.CAMERA};
            }
            // The tip shows only when hasPermissions returns false. The request is made regardless.
            if (!com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(context, permissions)) {
                showPermissionUsageTip(R.string.permission_usage_hint_camera);
            }
            // Indexes 0 and 1 of HomeFragmentCallback receive the permission results for jigsaw
            // and image print, and kind 7 uses index 2.
            checkPermissions(new HomeFragmentCallback(this, 0), permissions);
        } else if (viewId == R.id.iv_ic_edit) {
            recordPageEvent(TrackEvent.clk_home_img_print, null);
            String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions = new String[]{Manifest.permission.CAMERA};
            }
            if (!com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(context, permissions)) {
                showPermissionUsageTip(R.string.permission_usage_hint_camera);
            }
            checkPermissions(new HomeFragmentCallback(this, 1), permissions);
        } else if (viewId == R.id.iv_switch) {
            showPaperDialog();
        }
    }


    @Override
    public final void onConnected(String macAddress, String name) {
        categoryView.setConnectState(true);
        categoryView.refreshByPrinterDevice();
        if (printerHelper == null) {
            printerHelper = new PrinterConnector(this);
            printerHelper.batteryListener = new HomeFragmentListener(this, 1);
        }
        printerHelper.start();
    }

    @Override
    public final void onDisconnect() {
        categoryView.setConnectState(false);
        if (printerHelper != null) printerHelper.stop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // The release is wrapped so that an exception from the crop manager is only logged and
            // printerHelper is still stopped below.
            CropManager.getInstance(getActivity()).release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (printerHelper != null) {
            printerHelper.stop();
        }
    }

    @Override
    public final void onMenuItemClick(MenuItemData data) {
        // Kinds match the first argument given to each item in initView. Kind 4 is reachable only
        // when that item was added.
        if (data.kind == 0) {
            recordPageEvent(TrackEvent.clk_home_scan,
                    BundleKt.bundleOf(kotlin.TuplesKt.to("type", "none")));
            navigateTo(LocalFileListActivity.class);
        } else if (data.kind == 1) {
            recordPageEvent(TrackEvent.clk_home_webpage_print, null);
            navigateTo(WebHomeActivity.class);
        } else if (data.kind == 2) {
            recordPageEvent(TrackEvent.clk_home_text_print, null);
            navigateTo(TextListActivity.class);
        } else if (data.kind == 3) {
            recordPageEvent(TrackEvent.clk_home_banner_print, null);
            navigateTo(BannerTextListActivity.class);
        } else if (data.kind == 4) {
            recordPageEvent(TrackEvent.clk_home_tag_print, null);
            FlutterLabelEditorActivity.start(requireActivity());
        } else if (data.kind == 5) {
            recordPageEvent(TrackEvent.clk_home_item_print, null);
            // Item printing branches on the API language. For "zh" a logged-in user opens the
            // mistake notebook and a guest opens the login screen. Every other language opens the
            // title list.
            String languageCode = Api.getLanguage();
            Language currentLanguage = LanguageManager.language;
            if ("zh".equals(languageCode)) {
                if (AppState.isLogin) {
                    navigateTo(MistakeNotebookListActivity.class);
                } else {
                    LJLoginActivity.start(context);
                }
            } else {
                navigateTo(TitleListActivity.class);
            }
        } else if (data.kind == 7) {
            recordPageEvent(TrackEvent.clk_home_ocr, null);
            String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions = new String[]{Manifest.permission.CAMERA};
            }
            if (!com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(context, permissions)) {
                showPermissionUsageTip(R.string.permission_usage_hint_camera_image);
            }
            checkPermissions(new HomeFragmentCallback(this, 2), permissions);
        } else if (data.kind == 8) {
            recordPageEvent(TrackEvent.clk_home_ai_portrait_anime, null);
            NorvaNexLauncher.INSTANCE.start(context);
        } else if (data.kind == 9) {
            recordPageEvent(TrackEvent.clk_home_edit_scrip, null);
            EditortListActivity.start(context, 0, 0);
        } else if (data.kind == 10) {
            // Opens the notes editor with a false flag and logs no tracking event, unlike the
            // other kinds.
            FlutterLabelEditorActivity.startNotesEditor(context,false);
        }
    }
}

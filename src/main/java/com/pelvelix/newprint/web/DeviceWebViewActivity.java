/*
 * Shows a web page of articles for the printer model in use, with a title and a connected or
 * not-connected badge. At start it registers as a PrinterManager connection listener, passing the
 * activity lifecycle. It then loads the saved machine list on a pool thread and picks the machine
 * matching the connected printer's name, or else the saved selection. That machine's name goes to
 * getArticleList, which loads the webview URL of the first returned category. Connection events
 * update the badge and repeat the matching. Tapping the badge opens a machine picker when
 * connected, or the device list when not.
 */
package com.pelvelix.newprint.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.device.DeviceListActivity;
import app.permission.ConnectionListener;
import app.permission.PrinterManager;
import com.pelvelix.newprint.device.bean.DeviceMachineDialog;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.api.OnResultCallback;
import com.dorvivia.api.bean.Category;
import com.dorvivia.api.bean.DeviceMachine;
import com.dorvivia.common.util.ThreadManager;
import com.dorvivia.common.view.FixedWebview;
import com.dorvivia.common.view.StyleTextView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class DeviceWebViewActivity extends InitActivity implements ConnectionListener {
    private FixedWebview webView;
    private ContentLoadingProgressBar progressBar;
    private StyleTextView tvTitle;
    private StyleTextView tvDeviceStatus;
    /**
     * Sent with every article request. Being private, it is assigned only in onNewIntent, and
     * keeps its default 0 until then.
     */
    private int id;
    //标题名称
    private String mTitle;
    private final List<DeviceMachine> machineList = new ArrayList<>();
    private DeviceMachineDialog deviceMachineDialog;

    public static void start(Context context, int id) {
        // The empty title is still passed as an extra, so the title text shows blank rather than
        // missing.
        start(context, id, "");
    }

    public static void start(Context context, int id, String title) {
        Intent intent = new Intent(context, DeviceWebViewActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        webView = findViewById(R.id.web_view);
        progressBar = findViewById(R.id.progress_bar);
        tvTitle = findViewById(R.id.tv_title);
        tvDeviceStatus = findViewById(R.id.tv_device_status);

        initWebView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_web_view;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            id = intent.getIntExtra("id", 0);
            mTitle = intent.getStringExtra("title");
            // MessageFormat turns a null title into the text "null" instead of failing.
            tvTitle.setText(MessageFormat.format("{0}", mTitle));
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and leaves the activity only when there is
        // none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void initData() {
        PrinterManager.getInstance().addListener(
                DeviceWebViewActivity.this,
                getLifecycle());

        // Sets the badge from the current state at once; after this, only the listener callbacks
        // change it.
        setDeviceStatus(PrinterManager.getInstance().isConnected());
        getPrinterMachine();
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.bg_device).setOnClickListener(view -> {
            // When connected the user picks a machine model; when not, they are sent to connect a
            // printer first.
            if (PrinterManager.getInstance().isConnected()) {
                showDeviceMachineDialog();
            } else {
                startActivity(DeviceListActivity.class);
            }
        });
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(false);
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        // HTTPS pages will not load HTTP subresources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webView.setDrawingCacheEnabled(true);
        webView.buildDrawingCache();
        //设置WebChromeClient类
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
                // A finished load hides the bar; onPageStarted shows it again for the next page.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        //设置Webview Client类
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // Every navigation is consumed by returning true. URLs matching Patterns.WEB_URL
                // are reloaded in this same WebView, and others, such as non-web schemes, are
                // dropped without loading.
                if (!TextUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url).matches()) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void setDeviceStatus(boolean status) {
        // Guards calls from the connection listener that may arrive when views or the context are
        // not set.
        if (tvDeviceStatus != null && mContext != null) {
            if (status) {
                tvDeviceStatus.setText(R.string.txt_connected);
                tvDeviceStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_0be443));
            } else {
                tvDeviceStatus.setText(R.string.txt_not_connected);
                tvDeviceStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_ed2c1e));
            }
        }
    }

    private void getArticleList(String model) {
        showLoadingDialog();
        ApiHelper.getInstance().getArticleList(mContext, id, model, 1, new OnResultCallback<List<Category>>() {
            @Override
            public void onResult(int errorCode, List<Category> data) {
                // Only the first category is used, and an empty or null result leaves the current
                // page in place.
                if (data != null && !data.isEmpty()) {
                    Category category = data.get(0);
                    webView.loadUrl(category.getWebview());
                }
                dismissLoadingDialog();
            }

            @Override
            public void onError(int code, String msg) {
                dismissLoadingDialog();
            }
        });
    }

    private void showDeviceMachineDialog() {
        // The dialog is built once, and its data, preselection and callback are set only on that
        // first show.
        if (deviceMachineDialog == null) {
            deviceMachineDialog = new DeviceMachineDialog(mContext);
            deviceMachineDialog.setData(machineList);
            DeviceMachine deviceMachine = AppState.getSelectedMachine(mContext);
            // indexOf relies on DeviceMachine equality and gives -1 when the saved machine is null
            // or not in the list.
            deviceMachineDialog.setItem(machineList.indexOf(deviceMachine));
            deviceMachineDialog.setCallback(machine -> {
                // Picking a machine saves it as the selection and reloads the article page for
                // that model.
                AppState.setMachine(mContext, machine);
                getArticleList(machine.getName());
            });
        }

        deviceMachineDialog.show();
    }

    private void getPrinterMachine() {
        // Reads the stored machine list off the calling thread; machineList is also read by
        // onConnected and the dialog.
        ThreadManager.getShortPool().execute(() -> {
            machineList.clear();
            machineList.addAll(AppState.getMachineList(mContext));
            if (!machineList.isEmpty()) {
                boolean _is = false;
                for (DeviceMachine machine : machineList) {
                    // Matches by the connected printer's name. If nothing matches, the previously
                    // saved selection is used, and nothing loads when there is none.
                    if (machine.isThisMachine(PrinterManager.getInstance().connectInfo.name)) {
                        AppState.setMachine(mContext, machine);
                        getArticleList(machine.getName());
                        _is = true;
                        break;
                    }
                }
                if (!_is) {
                    if (AppState.getSelectedMachine(mContext) != null) {
                        getArticleList(AppState.getSelectedMachine(mContext).getName());
                    }
                }
            }
        });
    }

    @Override
    public void onConnected(String name, String address) {
        setDeviceStatus(true);
        // Same matching as getPrinterMachine but uses the name from the event. Nothing happens
        // when the machine list has not loaded yet.
        if (!machineList.isEmpty()) {
            boolean _is = false;
            for (DeviceMachine machine : machineList) {
                if (machine.isThisMachine(name)) {
                    AppState.setMachine(mContext, machine);
                    getArticleList(machine.getName());
                    _is = true;
                    break;
                }
            }
            if (!_is) {
                if (AppState.getSelectedMachine(mContext) != null) {
                    getArticleList(AppState.getSelectedMachine(mContext).getName());
                }
            }
        }
    }

    @Override
    public void onDisconnect() {
        // Only the badge changes; the page already shown stays loaded.
        setDeviceStatus(false);
    }
}

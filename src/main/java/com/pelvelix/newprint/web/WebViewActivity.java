/*
 * Shows a web page in a WebView inside a titled screen. start (or open) launches it with "url" and
 * "title" extras, and onNewIntent reads them back, sets the title and loads the page. initView
 * sets up the WebView's settings and installs its chrome and view clients. When request code 100
 * returns, onActivityResult hands the picked or captured file to the pending filePathCallback.
 * Back first steps through the page history before leaving the screen.
 */
package com.pelvelix.newprint.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;

import androidx.core.widget.ContentLoadingProgressBar;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import app.device.ActionClickListener;
import com.dorvivia.common.view.FixedWebview;
import com.dorvivia.common.view.StyleTextView;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;

import app.web.WebChromeDispatcher;
import app.web2.ModeWebViewClient;

public class WebViewActivity extends InitActivity {
    public static final int DEFAULT_REQUEST_CODE=0;
    public FixedWebview webView;
    /**
     * onActivityResult only answers filePathCallback for this request code, so whatever starts the
     * file chooser must use 100.
     */
    private static final int FILE_ACCESS=100;
    public String url,title;
    public boolean rightButtonVisible;
    public StyleTextView titleView;
    public ContentLoadingProgressBar progressBar;
    /**
     * Holds the WebView's pending file-chooser callback; it is answered once and then set to null.
     */
    public ValueCallback filePathCallback;
    /**
     * Used as the result when a chooser result comes back OK but carries no data URI.
     */
    public Uri cameraImageUri;
    // Read by the print-preview bridge and the title dispatcher; left unset they give an empty
    // payload and keep a caller-supplied title.
    public String filePath;
    public int widthMm, heightMm;
    public boolean useWebTitle;

    /**
     * A null context does nothing; "showRightBtn" is never put here, so onNewIntent reads it as
     * false.
     */
    public static void start(Context context,String url,String title){
        if (context!=null){
            Intent intent=new Intent(context,WebViewActivity.class);
            intent.putExtra("url",url);
            intent.putExtra("title",title);
            context.startActivity(intent);
        }
    }

    // Callers open the page under this name as well.
    public static void open(Context context, String url, String title) {
        start(context, url, title);
    }

    @Override
    public final void initView() {
        webView=findViewById(R.id.wv_web);
        webView.setBackgroundColor(getColor(R.color.color_606060));
        progressBar=findViewById(R.id.pb_loading);
        titleView=findViewById(R.id.tv_title);
        // the layout is the text list's too: its add and close words are not this page's
        findViewById(R.id.btn_left).setVisibility(View.GONE);
        findViewById(R.id.btn_right).setVisibility(View.GONE);
        // Settings are applied before the clients are set and before any loadUrl call in
        // onNewIntent.
        final WebSettings settings=webView.getSettings();
        // 允许JS自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        // 不支持缩放
        settings.setSupportZoom(false);
        // 设置可以访问文件
        settings.setAllowFileAccess(true);
        // 隐藏原生的缩放控件
        settings.setBuiltInZoomControls(false);
        // 支持HTML的“viewport”标签
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 缓存模式,禁用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 开启DOM存储
        settings.setDomStorageEnabled(true);
        // 屏幕适配
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 隐藏webview缩放控件
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        // 允许https和http混合内容
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webView.setDrawingCacheEnabled(true);
        webView.buildDrawingCache();
        webView.setWebChromeClient(new WebChromeDispatcher(this, 3));
        webView.setWebViewClient(new ModeWebViewClient(this, 2));

    }

    @Override
    public final void initListener() {
        findViewById(R.id.iv_right).setOnClickListener(new ActionClickListener(this, 20));
    }

    @Override
    public final void initData() {

    }

    // 在外部图片目录中创建临时jpg文件
    public static File createImageFile(WebViewActivity activity) throws IOException {
        // The prefix "JPEG__" gets random digits and ".jpg" appended; with a null directory,
        // createTempFile falls back to the system temp directory.
        return File.createTempFile(new StringBuilder("JPEG_").append("_").toString(), ".jpg",
                activity.mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes only reach super.
        if (requestCode == FILE_ACCESS) {
            if (filePathCallback == null) {
                return;
            }
            // Stays null on cancel, or when there is neither data nor a camera URI; a null value
            // tells the WebView the selection was cancelled.
            Uri[] results = null;
            // Check that the response is a good one
            if (resultCode == Activity.RESULT_OK) {
                // For example, a RESULT_OK with null data and a set cameraImageUri yields a
                // one-element array holding that URI.
                if (data == null || data.getData() == null) {
                    // If there is not data, then we may have taken a photo
                    if (cameraImageUri != null) {
                        results = new Uri[]{cameraImageUri};
                    }

                } else {
                    results = new Uri[]{data.getData()};
                }
            }
            filePathCallback.onReceiveValue(results);
            // Clearing it means a later result with code 100 returns early instead of calling a
            // used callback again.
            filePathCallback = null;
        }
    }

    @Override
    public final void onBackPressed() {
        // Walks back through page history first; only at the first page does the screen itself
        // close.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final int getLayoutId() {
        // This layout's side buttons are hidden in initView.
        return R.layout.activity_text_list;
    }


    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent!=null){
            url=intent.getStringExtra("url");
            title=intent.getStringExtra("title");
            // MessageFormat turns a null title into the text "null" rather than leaving the view
            // empty.
            titleView.setText(MessageFormat.format("{0}",title));
            rightButtonVisible=intent.getBooleanExtra("showRightBtn",false);
            webView.loadUrl(url);
        }
    }

}

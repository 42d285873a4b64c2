/*
 * Shows a web page in a WebView that runs JavaScript, exposes a StudyWebJsBridge to page scripts
 * and can hand a picked or photographed image back to the page. initView configures the WebView
 * and installs its bridge and clients. onNewIntent then reads the "url" extra, writes a token
 * cookie and loads the page. A file choice returns through onActivityResult for request code 100,
 * which passes the gallery or camera URI to filePathCallback and then clears it. This class reads
 * cameraImageUri and filePathCallback but never assigns them itself.
 */
package com.pelvelix.newprint.web;

import app.web.WebChromeDispatcher;
import app.web2.ModeWebViewClient;
import app.web2.StudyWebJsBridge;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;


import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.dorvivia.api.Api;
import com.dorvivia.common.view.FixedWebview;

import java.io.File;
import java.io.IOException;

public class StudyWebViewActivity extends InitActivity {

    public FixedWebview webView;
    public String url;
    /**
     * Fallback result when the returned intent has no data URI, as after a camera capture that
     * wrote into this URI.
     */
    public Uri cameraImageUri;
    /**
     * Pending WebView file-chooser callback. It receives one value per result and is then nulled,
     * so a later result for code 100 is ignored.
     */
    public ValueCallback filePathCallback;
    public static final int DEFAULT_FLAG = 0;

    // 在应用的图片目录下创建拍照用的临时文件
    public static File createImageFile(StudyWebViewActivity activity) throws IOException {
        // File.createTempFile puts random characters between prefix and suffix, so repeated calls
        // give distinct .jpg files. A null directory makes it fall back to the system temp
        // directory.
        return File.createTempFile(app.generated.StringJoins.appendTime(new StringBuilder("JPEG_"), "_"), ".jpg",
                activity.mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    @Override
    public final void initView() {
        webView = findViewById(R.id.webView);
        webView.setBackgroundColor(getColor(R.color.white));
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setJavaScriptEnabled(true);//启用JavaScript
        ws.setSupportZoom(false); //不支持缩放，默认为true。
        ws.setAllowFileAccess(true);
        ws.setBuiltInZoomControls(false);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setDomStorageEnabled(true); //设置适应Html5
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//适应内容大小
        ws.setDisplayZoomControls(false);  //隐藏webview缩放按钮
        ws.setDomStorageEnabled(true);
        ws.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webView.setDrawingCacheEnabled(true);
        webView.buildDrawingCache();

        // Page scripts reach the bridge as window.Android, which only works because JavaScript is
        // enabled above.
        webView.addJavascriptInterface((new StudyWebJsBridge(this)), "Android");
        webView.setWebChromeClient(new WebChromeDispatcher(this, 1));
        webView.setWebViewClient(new ModeWebViewClient(this, 0));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initListener() {

    }
    
    
    
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Even with no usable result, the callback receives null, which ends the WebView file
        // chooser. Without that call the chooser would be left waiting.
        if (requestCode == 100 && filePathCallback != null) {
            Uri[] results = null;

            if (resultCode == Activity.RESULT_OK) {
                // 相册选择结果
                if (data != null && data.getData() != null) {
                    // When both exist, a gallery URI in the intent wins over cameraImageUri.
                    results = new Uri[]{data.getData()};
                }
                // 相机拍照结果
                else if (cameraImageUri != null) {
                    results = new Uri[]{cameraImageUri};
                }
            }

            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        }
    }
    
    @Override
    public final boolean onBackPressedCompat() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            url = intent.getStringExtra("url");
            // The cookie carries Api.TOKEN for .web.example on every path. Max-Age 604800 seconds
            // is 7 days (604800 / 86400), and Secure limits it to HTTPS requests.
            String token = Api.TOKEN;
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true); // 启用 Cookie 接受

            // 设置 Cookie（必须包含 Domain 属性，匹配目标网站）
            String cookie = "token=" + token + "; " +
                    "Domain=.web.example; " +  // 注意域名需匹配目标网站
                    "Path=/; " +
                    "Secure; " +      // HTTPS 必须
                    "Max-Age=604800"; // 有效期（秒）
            cookieManager.setCookie("https://web.example", cookie);
            // flush persists the cookie store before the load starts.
            cookieManager.flush();
            
            webView.loadUrl(url);
        }
    }
}

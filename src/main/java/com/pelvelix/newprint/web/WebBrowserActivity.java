/*
 * Renders a given URL in a WebView, with an editable address or title bar, back, save and clear
 * buttons and a progress bar, and reports itself to analytics as the webpage-print page.
 * beforeContentView switches the WebView to drawing the whole document. initView finds the views
 * and configures the WebView, and initListener wires the buttons and the text field. onNewIntent
 * loads the "url" extra and shows the "title" extra. Button actions go through
 * WebBrowserClickListener, told apart by the index 0, 1 or 2.
 */
package com.pelvelix.newprint.web;

import app.analytics.EventPayload;
import app.analytics.TrackEvent;
import app.evmevel.TaggedCallbackRouter;
import app.web.WebChromeDispatcher;
import app.web2.ModeWebViewClient;
import app.web2.WebBrowserClickListener;
import app.web2.WebBrowserTitleListener;
import app.print.dialog.PrintRangeDialog;

import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.core.widget.ContentLoadingProgressBar;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.dorvivia.common.view.DrawableEditTextView;
import com.dorvivia.common.view.FixedWebview;

import java.text.MessageFormat;

public class WebBrowserActivity extends InitActivity {

    public DrawableEditTextView urlEditText;
    public ImageView clearButton;
    public String url;
    public String title;
    public FixedWebview webView;
    public ContentLoadingProgressBar progressBar;
    public PrintRangeDialog helper;
    public static final int NO_FLAG = 0;
    
    @Override
    public final void beforeContentView() {
        super.beforeContentView();
        // This static switch only takes effect if called before any WebView exists in the process,
        // so it must come before the layout holding webView is inflated. It lets the full page be
        // drawn, not just the visible part.
        WebView.enableSlowWholeDocumentDraw();
    }

    @Override
    public final EventPayload getPageEvent() {
        return new EventPayload(TrackEvent.page_webpage_print, null);
    }

    @Override
    public final void initView() {
        urlEditText = findViewById(R.id.search_edit_text);
        clearButton = findViewById(R.id.search_button);
        webView = findViewById(R.id.webView);
        if (webView != null) {
            webView.setBackgroundColor(getResources().getColor(R.color.grey_751));
        }
        progressBar = findViewById(R.id.progressbar);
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

        // Same dispatcher and client classes as the other web screens, built here with different
        // integer arguments.
        webView.setWebChromeClient(new WebChromeDispatcher(this, 2));
        webView.setWebViewClient(new ModeWebViewClient(this, 1));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_web_browser;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initListener() {
        findViewById(R.id.back).setOnClickListener(new WebBrowserClickListener(this, 0));
        findViewById(R.id.save_button).setOnClickListener(new WebBrowserClickListener(this, 1));
        // clearButton is the view with id search_button.
        clearButton.setOnClickListener(new WebBrowserClickListener(this, 2));
        urlEditText.setCallback(new TaggedCallbackRouter(this, 24));
        urlEditText.setOnFocusChangeListener(new WebBrowserTitleListener(this));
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
            this.url = intent.getStringExtra("url");
            this.title = intent.getStringExtra("title");
            webView.loadUrl(url);
            // MessageFormat turns a missing title into the literal text "null" rather than leaving
            // the field empty.
            urlEditText.setText(MessageFormat.format("{0}", title));
        }
    }
}

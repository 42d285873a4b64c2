/*
 * Fragment that holds a WebView with a progress bar and an empty view, and does all of its setup
 * in beforeInit because initView, initListener and initArguments are empty. beforeInit looks the
 * views up on rootView, so rootView must already be inflated. It then applies the same WebView
 * settings as the web activities, with a transparent background, and routes the empty view's
 * reload request through TaggedCallbackRouter tag 26. No page is loaded in this class.
 */
package com.pelvelix.newprint.web;

import app.evmevel.TaggedCallbackRouter;
import app.web.WebChromeDispatcher;
import app.web2.ModeWebViewClient;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.core.widget.ContentLoadingProgressBar;

import com.pelvelix.newprint.R;
import com.dorvivia.common.base.BaseFragment;
import com.dorvivia.common.view.EmptyView;
import com.dorvivia.common.view.FixedWebview;

public class WebViewFragment extends BaseFragment {

    public FixedWebview       webView;
    public ContentLoadingProgressBar progressBar;
    public EmptyView          emptyView;
    @Override
    public final void initView() {}
    @Override
    public final void initListener() {}

    @Override
    public final void initArguments(Bundle arguments) {}

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_web_display;
    }

    @Override
    public final void beforeInit() {
        webView     = rootView.findViewById(R.id.webView);
        progressBar = rootView.findViewById(R.id.progressbar);
        emptyView   = rootView.findViewById(R.id.empty_view);
        WebSettings webSettings = webView.getSettings();
        // Transparent, so whatever sits behind the fragment shows through until the page paints.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);//启用JavaScript
        webSettings.setSupportZoom(false); //不支持缩放，默认为true。
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // With LOAD_NO_CACHE, every load is fetched from the network rather than the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不走缓存
        webSettings.setDomStorageEnabled(true); //设置适应Html5
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//适应内容大小
        webSettings.setDisplayZoomControls(false);  //隐藏webview缩放按钮
        webSettings.setDomStorageEnabled(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webView.setDrawingCacheEnabled(true);
        webView.buildDrawingCache();
        webView.setWebChromeClient(new WebChromeDispatcher(this, 4));
        webView.setWebViewClient(new ModeWebViewClient(this, 3));
        emptyView.setOnDoLoadingCallback(new TaggedCallbackRouter(this, 26));
    }



}

/*
 * Plays one guide video in a web view. start passes the VideoCategory as the "video" extra,
 * initData reads it and loads either the YouTube embed page or the video's own address, and the
 * chrome client handles full-screen playback. While a full-screen view is shown, customView is
 * non-null. Back then calls hideCustomView, which restores the views, window flags, system UI and
 * orientation before telling the web view the custom view is gone.
 */
package com.pelvelix.newprint.operation;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.dorvivia.api.bean.VideoCategory;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;

import app.device.ActionClickListener;
import app.web.WebChromeDispatcher;

/**
 * Plays one guide video in a web view; full-screen video goes through WebChromeDispatcher kind 0,
 * which parks the video view in fullscreenContainer until hideCustomView.
 */
public class GuideOperationPlayActivity extends InitActivity {
    /** Which guide was opened last. */
    public static int guideIndex = 0;

    public WebView webView;
    public FrameLayout fullscreenContainer;
    public View controlLayout;
    public View customView;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public int originalOrientation;
    public int originalSystemUiVisibility;
    public VideoCategory video;

    public static void start(Context context, VideoCategory video) {
        Intent intent = new Intent(context, GuideOperationPlayActivity.class);
        intent.putExtra("video", video);
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_guide_operation_play;
    }

    @Override
    public final void initView() {
        webView = findViewById(R.id.webView);
        fullscreenContainer = findViewById(R.id.fullscreen_container);
        controlLayout = findViewById(R.id.control_layout);
        // JavaScript is switched on and playback needs no tap, so the embed player can run and
        // start by itself in the page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebChromeClient(new WebChromeDispatcher(this, 0));
    }

    @Override
    public final void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new ActionClickListener(this, 17));
    }

    @Override
    public final void initData() {
        // A video already set is kept; otherwise the intent's extra is read, and with neither
        // nothing is loaded.
        if (video == null) {
            video = getIntent().getParcelableExtra("video");
        }
        if (video == null) {
            return;
        }
        // A YouTube id plays in its embed page; otherwise the video file itself is opened.
        if (!TextUtils.isEmpty(video.getYoutubeId())) {
            webView.loadUrl("https://www.youtube.com/embed/" + video.getYoutubeId());
        } else if (!TextUtils.isEmpty(video.getVideo())) {
            webView.loadUrl(video.getVideo());
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new video replaces the old one here; this method loads nothing itself.
        video = intent.getParcelableExtra("video");
    }

    /** Leaves full screen: the video view goes back and the saved window state returns. */
    public final void hideCustomView() {
        // With no full-screen view there is nothing to restore, so a second call does nothing.
        if (customView == null) {
            return;
        }
        fullscreenContainer.removeView(customView);
        fullscreenContainer.setVisibility(View.GONE);
        customView = null;
        webView.setVisibility(View.VISIBLE);
        // The toolbar, progress bar and controls are shown again along with the web view.
        findViewById(R.id.web_browser_toolbar).setVisibility(View.VISIBLE);
        findViewById(R.id.toolbar_progress).setVisibility(View.VISIBLE);
        controlLayout.setVisibility(View.VISIBLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(originalSystemUiVisibility);
        setRequestedOrientation(originalOrientation);
        // The web view is told last, and the callback is dropped, so it is answered only once.
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full screen and closes the screen only when no video view is shown.
        if (customView != null) {
            hideCustomView();
            return;
        }
        super.onBackPressed();
    }
}

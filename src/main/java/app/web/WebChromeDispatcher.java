/*
 * Serves as the WebChromeClient for five web screens, with kind choosing both the host's type and
 * the behavior: 0 a GuideOperationPlayActivity, 1 a StudyWebViewActivity, 2 a WebBrowserActivity,
 * 3 a WebViewActivity and 4 a WebViewFragment. Each callback casts host only inside the case that
 * matches kind, so a kind paired with a host of another type throws ClassCastException on the
 * first such callback. Kinds that a callback does not handle fall through to the default
 * WebChromeClient behavior. The dispatcher writes directly into host fields such as progress bars,
 * titles, file-chooser callbacks and full-screen state.
 */
package app.web;

import android.Manifest;
import app.dispatch.RunnableDispatcher;

import app.evmevel.TaggedCallbackRouter;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.operation.GuideOperationPlayActivity;
import com.pelvelix.newprint.web.StudyWebViewActivity;
import com.pelvelix.newprint.web.WebBrowserActivity;
import com.pelvelix.newprint.web.WebViewActivity;
import com.pelvelix.newprint.web.WebViewFragment;

import java.text.MessageFormat;

public final class WebChromeDispatcher extends WebChromeClient {
    /**
     * Fixed at construction, it selects the host type in every switch below.
     */
    public final int kind;
    public final Object host;

    public WebChromeDispatcher(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onHideCustomView() {
        // Only kind 0 handles leaving full screen itself, through the guide activity's
        // hideCustomView.
        switch (kind) {
            case 0:
                GuideOperationPlayActivity guideActivity = (GuideOperationPlayActivity) host;
                int guideIndex = GuideOperationPlayActivity.guideIndex;
                guideActivity.hideCustomView();
                return;
            default:
                super.onHideCustomView();
                return;
        }
    }
    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        // Kinds 2, 3 and 4 copy page-load progress into the host's progress bar and hide the bar
        // once progress reaches 100. Nothing here makes it visible again for a later load.
        switch (kind) {
            case 2:
                WebBrowserActivity browserActivity = (WebBrowserActivity) host;
                super.onProgressChanged(webView, newProgress);
                browserActivity.progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    browserActivity.progressBar.setVisibility(View.GONE);
                    return;
                }
                return;
            case 3:
                WebViewActivity webViewActivity = (WebViewActivity) host;
                super.onProgressChanged(webView, newProgress);
                webViewActivity.progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    webViewActivity.progressBar.setVisibility(View.GONE);
                    return;
                }
                return;
            case 4:
                WebViewFragment fragment = (WebViewFragment) host;
                super.onProgressChanged(webView, newProgress);
                fragment.progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    fragment.progressBar.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                super.onProgressChanged(webView, newProgress);
                return;
        }
    }
    @Override
    public void onReceivedTitle(WebView webView, String title) {
        Object host = this.host;
        // Kind 2 always shows the page title in the address field. Kind 3 replaces its title only
        // when none is set yet or useWebTitle is on, so a title supplied by the caller is
        // otherwise kept.
        switch (kind) {
            case 2:
                WebBrowserActivity webBrowserActivity = (WebBrowserActivity) host;
                super.onReceivedTitle(webView, title);
                webBrowserActivity.title = title;
                // MessageFormat turns a null title into the text "null" instead of throwing.
                webBrowserActivity.urlEditText.setText(MessageFormat.format("{0}", title));
                return;
            case 3:
                WebViewActivity webViewActivity = (WebViewActivity) host;
                super.onReceivedTitle(webView, title);
                if (TextUtils.isEmpty(webViewActivity.title) || webViewActivity.useWebTitle) {
                    webViewActivity.title = title;
                    webViewActivity.titleView.setText(MessageFormat.format("{0}", title));
                    return;
                }
                return;
            default:
                super.onReceivedTitle(webView, title);
                return;
        }
    }
    @Override
    public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
        switch (kind) {
            case 0:
                GuideOperationPlayActivity guideActivity = (GuideOperationPlayActivity) host;
                // While a custom view is already shown, a new request is refused at once through
                // its callback's onCustomViewHidden, so the existing view stays.
                if (guideActivity.customView != null) {
                    if (customViewCallback != null) {
                        customViewCallback.onCustomViewHidden();
                        return;
                    }
                    return;
                }
                guideActivity.customView = view;
                guideActivity.customViewCallback = customViewCallback;
                // The orientation, and below it the system UI visibility, are saved on the
                // activity before the window is changed, so the previous values stay available
                // after the switch.
                guideActivity.originalOrientation = guideActivity.getRequestedOrientation();
                // A value of -1 for both dimensions is MATCH_PARENT, so the custom view fills the
                // container.
                guideActivity.fullscreenContainer.addView(guideActivity.customView, new FrameLayout.LayoutParams(-1, -1));
                guideActivity.fullscreenContainer.setVisibility(View.VISIBLE);
                guideActivity.webView.setVisibility(View.GONE);
                guideActivity.findViewById(R.id.web_browser_toolbar).setVisibility(View.GONE);
                guideActivity.findViewById(R.id.toolbar_progress).setVisibility(View.GONE);
                guideActivity.controlLayout.setVisibility(View.GONE);
                guideActivity.originalSystemUiVisibility = guideActivity.getWindow().getDecorView().getSystemUiVisibility();
                guideActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // immersive full screen: hide navigation and status bars
                guideActivity.getWindow().getDecorView().setSystemUiVisibility(5894);
                // Posting to the container makes this run later on the main thread, after this
                // callback has returned.
                guideActivity.fullscreenContainer.post(new RunnableDispatcher(guideActivity, 16));
                return;
            default:
                super.onShowCustomView(view, customViewCallback);
                return;
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback valueCallback, FileChooserParams fileChooserParams) {
        switch (kind) {
            case 1:
                StudyWebViewActivity studyActivity = (StudyWebViewActivity) host;
                // Any chooser request still pending is first completed with null, which cancels
                // it. Only then is the new callback stored for the permission result to use.
                ValueCallback previousCallback = studyActivity.filePathCallback;
                if (previousCallback != null) {
                    previousCallback.onReceiveValue(null);
                }
                studyActivity.filePathCallback = valueCallback;
                String[] mPermissionList = new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE};
                // From Android 13 (TIRAMISU), the storage permission is dropped and only CAMERA is
                // requested.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    mPermissionList = new String[]{Manifest.permission.CAMERA};
                }
                if (!studyActivity.hasPermissions(mPermissionList)) {
                    studyActivity.showPermissionUsageTip(R.string.permission_file);
                }
                studyActivity.requestPermission(new TaggedCallbackRouter(studyActivity, 23), mPermissionList);
                // Returning true tells the WebView that the host now owns valueCallback and will
                // deliver the chosen files itself.
                return true;
            case 3:
                WebViewActivity webViewActivity = (WebViewActivity) host;
                ValueCallback oldCallback = webViewActivity.filePathCallback;
                if (oldCallback != null) {
                    oldCallback.onReceiveValue(null);
                }
                webViewActivity.filePathCallback = valueCallback;
                // This is the same flow as kind 1, but the result goes to a router tagged 25 on
                // the WebViewActivity instead of 23.
                String[] permissionList = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissionList = new String[]{Manifest.permission.CAMERA};
                }
                if (!webViewActivity.hasPermissions(permissionList)) {
                    webViewActivity.showPermissionUsageTip(R.string.permission_file);
                }
                webViewActivity.requestPermission(new TaggedCallbackRouter(webViewActivity, 25), permissionList);
                return true;
            default:
                return super.onShowFileChooser(webView, valueCallback, fileChooserParams);
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Kinds 1 and 3 log the page's console text under the tag "webView". Every kind returns
        // the default handler's result.
        switch (kind) {
            case 1:
                Log.d("webView", consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            case 3:
                Log.d("webView", consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            default:
                return super.onConsoleMessage(consoleMessage);
        }
    }
}

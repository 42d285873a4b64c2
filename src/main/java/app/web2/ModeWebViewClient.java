/*
 * Serves four hosts from one WebViewClient, chosen by mode: 0 for StudyWebViewActivity, 1 for
 * WebBrowserActivity, 2 for WebViewActivity and 3 for WebViewFragment. Other modes get only the
 * shared behavior. Every link stays inside the same WebView, and modes 0 to 2 also write the new
 * address into the host's url field. Modes 1 to 3 show the host's progress bar when a page starts
 * and hide it when the page finishes. Mode 3 also drives the fragment's empty view, setting it to
 * state 0 on start and to state 2 on an error.
 */
package app.web2;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvelix.newprint.web.StudyWebViewActivity;
import com.pelvelix.newprint.web.WebBrowserActivity;
import com.pelvelix.newprint.web.WebViewActivity;
import com.pelvelix.newprint.web.WebViewFragment;

public final class ModeWebViewClient extends WebViewClient {
    public final int mode;
    /**
     * Each callback casts this to the class that matches mode, so a host of another type throws
     * ClassCastException when that callback runs.
     */
    public final Object host;

    public ModeWebViewClient(Object host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url;

        // Every branch returns true, so the WebView never loads a link on its own. An empty link,
        // or one that Patterns.WEB_URL does not match, is dropped: it is neither loaded nor
        // recorded.
        switch (mode) {
            case 0:
                url = request.getUrl().toString();
                if (!TextUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url).matches()) {
                    ((StudyWebViewActivity) host).url = url;
                    view.loadUrl(url);
                }
                return true;
            case 1:
                url = request.getUrl().toString();
                if (!TextUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url).matches()) {
                    ((WebBrowserActivity) host).url = url;
                    view.loadUrl(url);
                }
                return true;
            case 2:
                url = request.getUrl().toString();
                if (!TextUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url).matches()) {
                    ((WebViewActivity) host).url = url;
                    view.loadUrl(url);
                }
                return true;
            // Mode 3 and unknown modes load valid links without recording them on the host.
            default:
                url = request.getUrl().toString();
                if (!TextUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url).matches()) {
                    view.loadUrl(url);
                }
                return true;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        switch (mode) {
            case 1:
                super.onPageStarted(view, url, favicon);
                ((WebBrowserActivity) host).progressBar.setVisibility(View.VISIBLE);
                break;
            case 2:
                super.onPageStarted(view, url, favicon);
                ((WebViewActivity) host).progressBar.setVisibility(View.VISIBLE);
                break;
            case 3:
                super.onPageStarted(view, url, favicon);
                WebViewFragment fragment = (WebViewFragment) host;
                fragment.progressBar.setVisibility(View.VISIBLE);
                // State 0 is set at every page start, so a state 2 left by an earlier error is
                // replaced as soon as a new load begins.
                fragment.emptyView.setCurrentState(0);
                break;
            default:
                super.onPageStarted(view, url, favicon);
                break;
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        switch (mode) {
            case 1:
                super.onPageFinished(view, url);
                ((WebBrowserActivity) host).progressBar.setVisibility(View.GONE);
                break;
            case 2:
                super.onPageFinished(view, url);
                ((WebViewActivity) host).progressBar.setVisibility(View.GONE);
                break;
            case 3:
                super.onPageFinished(view, url);
                ((WebViewFragment) host).progressBar.setVisibility(View.GONE);
                break;
            default:
                super.onPageFinished(view, url);
                break;
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        switch (mode) {
            case 3:
                super.onReceivedError(view, request, error);
                ((WebViewFragment) host).emptyView.setCurrentState(2);
                break;
            default:
                super.onReceivedError(view, request, error);
                break;
        }
    }
}

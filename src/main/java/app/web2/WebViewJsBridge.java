/*
 * Receives messages from the web page and acts only on a JSON object whose type is
 * openWorkOrderList. For that type it runs a RunnableDispatcher, built with this bridge and index
 * 23, on the UI thread.
 */
package app.web2;

import android.webkit.JavascriptInterface;

import com.pelvelix.newprint.web.WebViewActivity;

import org.json.JSONObject;

import app.dispatch.RunnableDispatcher;

public final class WebViewJsBridge {
    public final WebViewActivity activity;

    public WebViewJsBridge(WebViewActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void callNative(String message) {
        try {
            // Non-JSON messages and every other type are ignored, and no error reaches the page.
            if ("openWorkOrderList".equals(new JSONObject(message).optString("type"))) {
                // Bridge methods are not called on the UI thread, so the work is posted with
                // runOnUiThread.
                activity.runOnUiThread(new RunnableDispatcher(this, 23));
            }
        } catch (Exception ignored) {
        }
    }
}

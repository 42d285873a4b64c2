// Stand-in for the webview_flutter plugin's WebViewClientProxyApi (not served; the Flutter host is
// not run here): the client callbacks the app's dispatchers forward to, which report nothing.
package io.flutter.plugins.webviewflutter;

import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewClientProxyApi {
    public static class WebViewClientImpl extends WebViewClient {
        public static Object j(WebViewClientImpl client, WebView view, String url, boolean isReload) {
            return kotlin.Unit.INSTANCE;
        }

        public static Object v(WebViewClientImpl client, WebView view, String realm, String account, String args) {
            return kotlin.Unit.INSTANCE;
        }

        public static Object l(WebViewClientImpl client, WebView view, HttpAuthHandler handler, String host, String realm) {
            return kotlin.Unit.INSTANCE;
        }
    }
}

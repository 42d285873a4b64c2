// Stand-in for the webview_flutter plugin's JavaScriptChannel (not served): a message posted from
// the page goes nowhere, as there is no Dart side.
package io.flutter.plugins.webviewflutter;

public class JavaScriptChannel {
    public static Object a(JavaScriptChannel channel, String message) {
        return kotlin.Unit.INSTANCE;
    }
}

package app.docprint

import android.webkit.JavascriptInterface
import com.pelvelix.newprint.docprint.DocumentPreviewActivity

/**
 * JavaScript interface called by the mammoth.js page once the HTML is ready or conversion fails.
 */
class MammothBridge(val activity: DocumentPreviewActivity) {

    /**
     * JavaScript interface methods run on a WebView background thread, so the work is posted to
     * the main handler.
     */
    @JavascriptInterface
    fun onHtmlReady() {
        activity.mainHandler.post(DocumentPreviewAction(3, activity))
    }

    @JavascriptInterface
    fun onError(msg: String) {
        activity.mainHandler.post(HtmlLoadTask(activity, msg, 2))
    }
}

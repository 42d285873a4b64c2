/*
 * Turns a document file into an HTML preview in the activity's WebView in two steps. Mode 1 reads
 * the file at the given path, Base64-encodes it and posts a mode 0 task to the UI thread. Mode 0
 * builds a page that embeds the mammoth.js asset and the encoded bytes, then loads it. The page
 * converts the bytes in JavaScript and reports back through the Android object, and a conversion
 * error comes back as a mode 2 task carrying the message. Failure paths dismiss the loading dialog
 * before reporting.
 */
package app.docprint

import android.util.Base64
import com.pelvelix.newprint.docprint.DocumentPreviewActivity
import java.io.File

/**
 * Mode 0 loads the Base64 document into the WebView through mammoth.js,
 * mode 1 reads the document file and encodes it, and any other mode shows an error message.
 */
class HtmlLoadTask(
    val activity: DocumentPreviewActivity,
    val payload: String,
    val mode: Int
) : Runnable {
    /**
     * This secondary constructor takes the payload first and fixes mode 1, so the payload is then
     * a file path to be read.
     */
    constructor(payload: String, activity: DocumentPreviewActivity) : this(activity, payload, 1)

    override fun run() {
        when (mode) {
            0 -> {
                // A missing or unreadable asset falls into the catch and becomes an empty string.
                // The check below treats that like an empty asset: it dismisses the dialog, shows
                // a toast and loads nothing.
                val mammothJs = try {
                    activity.assets.open("mammoth.browser.min.js").bufferedReader().use { it.readText() }
                } catch (e: Exception) {
                    ""
                }
                if (mammothJs.isEmpty()) {
                    activity.dismissLoadingDialog()
                    activity.showToast("mammoth.js not found")
                    return
                }
                // Kotlin interpolates the whole library source and the Base64 payload into the
                // script before trimIndent runs. The script decodes the payload with atob into a
                // byte array for mammoth.convertToHtml and inserts the result. It then waits until
                // every image has loaded or failed. notifyOnce lets only the first completion
                // through and calls onHtmlReady two animation frames plus 150 ms later. With no
                // images it notifies at once, and conversion errors go to onError with the
                // message.
                val html = """
            <!DOCTYPE html>
            <html>
            <head>
                <meta name="viewport" content="width=device-width, initial-scale=1.0">
                <style>
                    @page { margin: 0; padding: 0; }
                    html, body { max-width: 100%; overflow-x: hidden; }
                    * { box-sizing: border-box; }
                    body { margin: 0; padding: 0; font-family: sans-serif; word-wrap: break-word; overflow-wrap: break-word; }
                    #content { margin: 0; padding: 0; }
                    img { max-width: 100%; height: auto; }
                    table { width: 100%; max-width: 100%; border-collapse: collapse; table-layout: fixed; word-break: break-word; }
                    td, th { border: 1px solid #ddd; padding: 8px; }
                    p { margin: 0 0 12px 0; line-height: 1.5; }
                </style>
            </head>
            <body>
                <div id="content"></div>
                <script>
                    $mammothJs
                    var base64Data = "$payload";
                    var binary = atob(base64Data);
                    var bytes = new Uint8Array(binary.length);
                    for (var i = 0; i < binary.length; i++) {
                        bytes[i] = binary.charCodeAt(i);
                    }
                    mammoth.convertToHtml({arrayBuffer: bytes.buffer}).then(function(result){
                        document.getElementById('content').innerHTML = result.value;
                        var images = document.querySelectorAll('img');
                        var loaded = 0;
                        var total = images.length;
                        var notified = false;
                        function notifyOnce() {
                            if (notified) return;
                            notified = true;
                            requestAnimationFrame(function() {
                                requestAnimationFrame(function() {
                                    setTimeout(function() { Android.onHtmlReady(); }, 150);
                                });
                            });
                        }
                        function checkAll() {
                            if (loaded >= total) notifyOnce();
                        }
                        if (total === 0) {
                            notifyOnce();
                        } else {
                            images.forEach(function(img) {
                                if (img.complete) {
                                    loaded++;
                                } else {
                                    img.onload = function() { loaded++; checkAll(); };
                                    img.onerror = function() { loaded++; checkAll(); };
                                }
                            });
                            checkAll();
                        }
                    }).catch(function(err){
                        Android.onError(err.message);
                    });
                </script>
            </body>
            </html>
        """.trimIndent()

                // With a null base URL the page loads as about:blank. WebView calls like this one
                // must run on the UI thread, which the runOnUiThread post in mode 1 provides.
                activity.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
            }
            1 -> {
                try {
                    val file = File(payload)
                    // A missing file is reported through DocumentPreviewAction with code 1. Code 2
                    // is used when reading or encoding throws.
                    if (!file.exists()) {
                        activity.dismissLoadingDialog()
                        activity.runOnUiThread(DocumentPreviewAction(1, activity))
                        return
                    }
                    val bytes = file.readBytes()
                    // NO_WRAP keeps the Base64 text on one line, because a line break would end
                    // the JavaScript double-quoted string literal it is placed into.
                    val base64Docx = Base64.encodeToString(bytes, Base64.NO_WRAP)
                    // Reading and encoding happen on the current thread, and only the WebView work
                    // is handed to the UI thread as a mode 0 task.
                    activity.runOnUiThread(HtmlLoadTask(activity, base64Docx, 0))
                } catch (e: Exception) {
                    e.printStackTrace()
                    activity.dismissLoadingDialog()
                    activity.runOnUiThread(DocumentPreviewAction(2, activity))
                }
            }
            else -> {
                // Modes other than 0 and 1 treat the payload as a message to toast, as
                // MammothBridge.onError does with mode 2. Nothing is shown once the activity is
                // destroyed.
                if (activity.destroyed) {
                    return
                }
                activity.dismissLoadingDialog()
                activity.showToast(payload)
            }
        }
    }
}

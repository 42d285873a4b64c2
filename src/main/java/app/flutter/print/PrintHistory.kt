/*
 * Holds the state of one Flutter label print: local label ID, print task ID and extras JSON.
 * updateLocalLabelId merges the label ID into the extras and, for a positive task ID with a
 * context, queues a background write of the merged extras. requestFlutterPrintSessionEnd asks
 * Flutter to end the session and hands the label ID Flutter returns, or null, to its callback.
 */
package app.flutter.print

import android.content.Context
import android.text.TextUtils
import android.util.Log
import app.callback5.TaskExecutor
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import io.flutter.plugin.common.MethodChannel

/**
 * Flutter 标签打印记录：保存本地标签 ID 与打印任务 extras，并通知 Flutter 结束打印会话。
 */
class PrintHistory {
    companion object {
        const val EXTRA_FROM_FLUTTER_LABEL = "fromFlutterLabel"
        const val EXTRA_FLUTTER_LABEL_TITLE = "flutterLabelTitle"
    }
    var localLabelId: String? = null
    /** 打印任务 ID；大于 0 时 extras 变更会回写 */
    var printTaskId: Long = 0L
    /** extras JSON（合并 editorType/localLabelId） */
    var extrasJson: String? = null
    var flagOne: Boolean = false
    var flagTwo: Boolean = false
    var flagThree: Boolean = false
    var flagFour: Boolean = false
    var labelTitle: String? = null
    var sessionId: String? = null

    /**
     * Existing extras keys are kept while editorType and localLabelId are overwritten; the JSON
     * gets the trimmed ID, but the field keeps the value as passed.
     */
    fun updateLocalLabelId(context: Context?, localLabelId: String) {
        this.localLabelId = localLabelId
        val extras = extrasJson
        val json = if (extras != null && !extras.isBlank()) {
            JSON.parseObject(extras) ?: JSONObject()
        } else {
            JSONObject()
        }
        json.put("editorType", "flutter_label")
        json.put("localLabelId", localLabelId.trim())
        val merged = json.toJSONString()
        extrasJson = merged
        val taskId = printTaskId
        if (taskId > 0L && context != null && taskId > 0L && !TextUtils.isEmpty(merged)) {
            // Only the application context is handed to the queued task, not the caller's context.
            val applicationContext = context.applicationContext
            TaskExecutor.getInstance().execute(PrintHistoryExtrasTask(applicationContext, taskId, merged))
        }
    }

    fun requestFlutterPrintSessionEnd(status: String, callback: (String?) -> Unit) {
        val messenger = PrintEnvironment.messenger
        if (messenger == null) {
            Log.w("FlutterPrintHistory", "requestFlutterPrintSessionEnd skipped: engine unavailable, status=$status")
            callback(null)
            return
        }
        val labelId = localLabelId
        val onEnd: (String?) -> Unit = { endedLabelId -> callback(endedLabelId) }
        if (messenger == null) {
            onEnd(null)
            return
        }
        val args = mutableMapOf<String, Any>("status" to status)
        if (labelId != null && !labelId.isBlank()) {
            args["localLabelId"] = labelId.trim()
        }
        // The channel call is posted to the main handler, so the callback runs only when Flutter
        // replies, after this method has returned; a blank label ID is left out of the arguments.
        PrintEnvironment.mainHandler.post {
            MethodChannel(messenger, "com.cyvonor/label_editor")
                .invokeMethod("notifyPrintSessionEnd", args, SessionEndResult(onEnd, status))
        }
    }
}

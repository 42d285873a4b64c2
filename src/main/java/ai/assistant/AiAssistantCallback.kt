/*
 * Connects several callback interfaces to one AiAssistantActivity, and the mode given to the
 * constructor decides how the shared methods react. Mode 3 and mode 4 acknowledge report and save
 * requests, and mode 2 opens the camera once permission is granted. Other modes, such as 8 for the
 * voice dialog and 9 from the click listener, handle the question flow and voice input. Stream
 * events are posted with runOnUiThread as AiAssistantUpdateTask or AiAssistantRunnable objects.
 * The callback writes the activity's lastText, draftText and isRequesting fields, which those
 * runnables later read and clear, so each request gets a fresh instance with its own mode.
 */
package ai.assistant

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.document.ui.DispatchTask
import app.list.PermissionAction
import chat.message.ChatMessageItem
import com.pelvelix.newprint.R
import com.pelvelix.newprint.camera.TakePhotosActivity
import com.pelvelix.newprint.exampaper.AiAssistantActivity
import com.dorvivia.api.ApiHelper
import com.dorvivia.api.IAChatMessageCallback
import com.dorvivia.api.OnResultCallback
import dialog.ImageLoader
import dialog.VoiceHolder
import app.result.ActivityResultListener

/**
 * 综合回调接口：AI 接口、权限申请、HTTP 请求、相机返回
 */
class AiAssistantCallback(
    @JvmField val activity: AiAssistantActivity,
    private val mode: Int,
) : IAChatMessageCallback, ActivityResultListener, PermissionAction,
    OnResultCallback<Any?> {

    /**
     * Posts each streamed chunk to the UI thread, where the stream-text mode of
     * AiAssistantUpdateTask adds it to the last chat item. When flag is true, a render placeholder
     * is added instead of the text.
     */
    override fun onEvent(flag: Boolean, text: String?, imagePath: String?) = activity.runOnUiThread(
        AiAssistantUpdateTask(text, flag, activity, imagePath)
    )

    override fun onResult(code: Int, result: Any?) {
        // The mode fixed at construction tells which request this result answers.
        when (mode) {
            3 -> activity.showToast(R.string.tip_report_success)

            4 -> {
                activity.dismissLoadingDialog()
                activity.showToast(R.string.tip_operation_success)
            }

            else -> {
                // Any other mode treats the result as the question text. A null result becomes
                // empty and returns early, so no stream request starts.
                val text = (result as String?).orEmpty()
                if (TextUtils.isEmpty(text)) return
                // Stored before the stream opens so that the stream-open runnable can put it into
                // the new answer item. That runnable then clears it.
                activity.lastText = text
                activity.runOnUiThread(DispatchTask(13, activity, text))
                ApiHelper.getInstance()
                    .getAiQuestionStreamText(activity.mContext, text, activity.streamCallback)
            }
        }
    }

    /**
     * Clears the pending draft, the question and the busy flag, so the click and editor listeners
     * accept a new question. It then refreshes the last list item.
     */
    override fun onFail(code: Int) {
        activity.draftText = ""
        activity.lastText = ""
        activity.isRequesting = false
        activity.runOnUiThread(AiAssistantRunnable(activity, AiAssistantRunnable.CASE_REFRESH_ITEM))
    }

    /**
     * Mode 3 ignores errors and mode 4 only closes its loading dialog. The stream mode releases
     * the busy flag and runs the error case, which refreshes the last item and scrolls down.
     */
    override fun onError(code: Int, msg: String?) {
        when (mode) {
            3 -> {}
            4 -> activity.dismissLoadingDialog()
            else -> {
                activity.isRequesting = false
                activity.runOnUiThread(AiAssistantRunnable(activity, AiAssistantRunnable.CASE_STREAM_ERROR))
            }
        }
    }

    /**
     * End of the stream: releases isRequesting and runs CASE_LOG_END, which marks the last item as
     * selected 300 ms later.
     */
    override fun onClosed() {
        activity.isRequesting = false
        activity.runOnUiThread(AiAssistantRunnable(activity, AiAssistantRunnable.CASE_LOG_END))
    }

    /**
     * Opening of the stream: runs CASE_STREAM_OPEN, which appends the answer item built from
     * draftText and lastText.
     */
    override fun onOpen() = activity.runOnUiThread(AiAssistantRunnable(activity, AiAssistantRunnable.CASE_STREAM_OPEN))

    /**
     * Receives the camera result for the mode-1 instance created in onGranted. An intent without a
     * "path" extra is ignored.
     */
    override fun onResultOK(intent: Intent?) {
        val mPath = intent?.getStringExtra("path")
        if (mPath != null) activity.sendPictureQuestion(mPath)
    }

    override fun onResultCanceled(intent: Intent?) {}

    override fun onDenied(list: List<String>?) {}

    override fun onGranted(list: List<String>?) {
        when (mode) {
            // Starts TakePhotosActivity with crop, rectify and compress turned on. A new mode-1
            // callback receives its result.
            2 -> {
                val action = AiAssistantCallback(activity, 1)
                val intent = Intent(activity, TakePhotosActivity::class.java)
                intent.putExtra("useCrop", true)
                intent.putExtra("useRectify", true)
                intent.putExtra("useCompress", true)
                activity.startActivityForResult(intent, action)
            }

            else -> {
                // The voice dialog is created once and reused. Its mode-8 callback sends
                // recognised text through onResult as a question.
                if (activity.voiceHelper == null) {
                    activity.voiceHelper = VoiceHolder(activity.mContext).also {
                        it.callback = AiAssistantCallback(activity, 8)
                    }
                }
                activity.voiceHelper?.show()
            }
        }
    }

    /**
     * Action numbers: 0 copies, 1 and 2 give positive and negative feedback, 3 reports, 4 saves
     * and 5 shows the image. Any other value does nothing.
     */
    fun onItemAction(i: Int, messageItem: ChatMessageItem) {
        when (i) {
            0 -> {
                val manager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The id is copied because the stream task appends each answer chunk to it.
                manager.setPrimaryClip(ClipData.newPlainText("", messageItem.id))
                activity.showToast(R.string.tip_text_copy)
            }

            1 -> AiAssistantActivity.applyFeedback(activity, true, messageItem)

            2 -> AiAssistantActivity.applyFeedback(activity, false, messageItem)

            // Reports with the fixed type 2. The mode-3 callback shows a toast on success and
            // stays silent on error.
            3 -> ApiHelper.getInstance()
                .reportAiAssistantRecord(
                    activity.mContext,
                    2,
                    messageItem.imagePath,
                    messageItem.id,
                    AiAssistantCallback(activity, 3)
                )

            4 -> {
                activity.showLoadingDialog()
                // The type is 1 when systemMessage is empty and 0 otherwise. For example, an item
                // with only a user message is saved as type 1.
                val type = if (TextUtils.isEmpty(messageItem.systemMessage)) 1 else 0
                ApiHelper.getInstance().savaAiAssistantRecord(
                    activity.mContext,
                    type,
                    messageItem.userMessage,
                    messageItem.systemMessage,
                    messageItem.id,
                    AiAssistantCallback(activity, 4)
                )
            }

            5 -> {
                val path = messageItem.imagePath
                // The image viewer is created on first use with mode 0 and reused for later taps.
                if (activity.dialogHelper == null) activity.dialogHelper = ImageLoader(activity.mContext).also { it.mode = 0 }
                activity.dialogHelper?.load(path)
            }

            else -> {}
        }
    }
}

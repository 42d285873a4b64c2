/*
 * Runs one UI-thread step of the chat screen, chosen by the case number given at construction; the
 * companion constants name the cases. The callbacks post these steps in stream order: opening adds
 * the answer item, chunks update it, log end schedules completion, and completion marks the last
 * item as selected.
 */
package ai.assistant

import chat.message.ChatMessageItem
import com.pelvelix.newprint.exampaper.AiAssistantActivity

class AiAssistantRunnable(
    private val activity: AiAssistantActivity,
    private val caseId: Int,
) : Runnable {

    override fun run() {
        when (caseId) {
            0 -> {
                activity.scrollToBottom()
            }

            // Stops recognition only when listening is active and a recognizer exists.
            1 -> if (activity.isListening && activity.speechRecognizer != null) {
                activity.stopVoiceRecognition()
            }

            2 -> activity.chatAdapter.refreshLastItem()

            // Completion runs 300 ms later through the message list's handler, not right away.
            3 -> activity.binding.messageList.postDelayed(
                AiAssistantRunnable(activity, CASE_STREAM_COMPLETE),
                300L
            )

            4 -> {
                // The new answer item takes draftText and lastText and starts with an empty id,
                // which later chunks extend. Both fields are cleared after the item is added.
                val messageItem = ChatMessageItem(0).apply {
                    selected = false
                    isAnswer = true
                    System.currentTimeMillis()
                    itemType = 1
                    id = ""
                    userMessage = activity.draftText
                    systemMessage = activity.lastText
                }
                activity.chatAdapter.addData(messageItem)
                activity.binding.appBarLayout.setExpanded(false, true)
                activity.draftText = ""
                activity.lastText = ""
                activity.scrollToBottom()
            }

            5 -> {
                // Expects at least one item. With three items, lastIndex is 2 and only that row is
                // rebound with payload "2".
                val lastIndex = activity.chatAdapter.data.size - 1
                (activity.chatAdapter.data[lastIndex] as ChatMessageItem).selected = true
                activity.chatAdapter.notifyItemChanged(lastIndex, "2")
                if (activity.isRecording) activity.scrollToBottom()
            }

            else -> {
                activity.chatAdapter.refreshLastItem()
                activity.scrollToBottom()
            }
        }
    }

    companion object {
        const val CASE_SCROLL = 0
        const val CASE_STOP_VOICE = 1
        const val CASE_REFRESH_ITEM = 2
        const val CASE_LOG_END = 3
        const val CASE_STREAM_OPEN = 4
        const val CASE_STREAM_COMPLETE = 5
        const val CASE_STREAM_ERROR = 6
    }
}

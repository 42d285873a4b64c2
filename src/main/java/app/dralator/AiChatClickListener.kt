package app.dralator

import android.text.TextUtils
import android.view.View
import chat.message.ChatMessageItem
import com.pelvelix.newprint.exampaper.adapter.AiChatMessageAdapter

/**
 * One listener class for every button of an answer row; action is the button (0 copy, 1 and 2
 * the left and right feedback, 3 free-paper, 4 regenerate, 5 save, 6 the result image). The row
 * actions themselves live in the activity's callback the adapter holds.
 */
class AiChatClickListener(
    private val adapter: AiChatMessageAdapter,
    private val item: ChatMessageItem,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val callback = adapter.imageLoader ?: return
        when (action) {
            0, 1, 2, 3 -> callback.onItemAction(action, item)
            // The question that produced this answer is asked again.
            4 -> if (!TextUtils.isEmpty(item.systemMessage)) callback.activity.sendTextQuestion(item.systemMessage)
            5 -> callback.onItemAction(4, item)
            else -> callback.onItemAction(5, item)
        }
    }
}

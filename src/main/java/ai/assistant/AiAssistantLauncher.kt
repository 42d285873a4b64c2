/*
 * Starts AiAssistantActivity and passes the type and the content, which may be null, as the "type"
 * and "content" extras.
 */
package ai.assistant

import android.content.Context
import android.content.Intent
import com.pelvelix.newprint.exampaper.AiAssistantActivity

object AiAssistantLauncher {
    @JvmStatic
    fun start(ctx: Context, type: Int, content: String?) {
        val intent = Intent(ctx, AiAssistantActivity::class.java)
        intent.putExtra("type", type)
        intent.putExtra("content", content)
        ctx.startActivity(intent)
    }
}

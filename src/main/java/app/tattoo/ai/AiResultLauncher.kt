/*
 * Opens TattooAiResultActivity with the six given values as extras, each under its own key.
 */
package app.tattoo.ai

import android.content.Context
import android.content.Intent
import com.pelvelix.newprint.tattoo.TattooAiResultActivity

object AiResultLauncher {

    fun launch(
        ctx: Context,
        state: Int?,
        text: String?,
        path: String?,
        style: String?,
        proportion: String?,
        from: Int?
    ) {
        val intent = Intent(ctx, TattooAiResultActivity::class.java)
        // Nullable Int values go in as boxed Serializable extras, and a null is still stored under
        // its key.
        intent.putExtra("state", state)
        intent.putExtra("text", text)
        intent.putExtra("path", path)
        intent.putExtra("style", style)
        intent.putExtra("proportion", proportion)
        intent.putExtra("from", from)
        ctx.startActivity(intent)
    }
}

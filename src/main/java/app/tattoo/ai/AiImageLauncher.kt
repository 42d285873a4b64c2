/*
 * Starts TattooAiImageActivity with type and from as Intent extras; from defaults to 0, and
 * JvmOverloads lets Java callers omit it.
 */
package app.tattoo.ai

import android.content.Context
import android.content.Intent
import com.pelvelix.newprint.tattoo.TattooAiImageActivity

object AiImageLauncher {

    @JvmStatic
    @JvmOverloads
    fun launch(ctx: Context, type: Int?, from: Int? = 0) {
        val intent = Intent(ctx, TattooAiImageActivity::class.java).apply {
            putExtra("type", type)
            putExtra("from", from)
        }
        ctx.startActivity(intent)
    }
}

/*
 * Opens TattooAiPhotoGeneratorActivity with the given state and from values as intent extras; from
 * is 0 when omitted.
 */
package app.tattoo.ai

import android.content.Context
import android.content.Intent
import com.pelvelix.newprint.tattoo.TattooAiPhotoGeneratorActivity

object AiPhotoLauncher {

    @JvmStatic
    fun start(
        ctx: Context,
        state: Int?,
        from: Int? = 0
    ) {
        ctx.startActivity(
            Intent(ctx, TattooAiPhotoGeneratorActivity::class.java)
                .putExtra("state", state)
                .putExtra("from", from)
        )
    }
}

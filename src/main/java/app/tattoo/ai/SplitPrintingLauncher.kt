/*
 * Starts TattooSplitPrintingActivity from the given Context, passing the image path, which may be
 * null, under the extra "path".
 */
package app.tattoo.ai

import android.content.Context
import android.content.Intent
import com.pelvelix.newprint.tattoo.TattooSplitPrintingActivity

object SplitPrintingLauncher {
    @JvmStatic
    fun launch(ctx: Context, path: String?) {
        val intent = Intent(ctx, TattooSplitPrintingActivity::class.java)
        intent.putExtra("path", path)
        ctx.startActivity(intent)
    }
}

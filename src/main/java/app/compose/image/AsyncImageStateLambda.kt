/*
 * Captures an AsyncImage argument set that has no request and no placeholder, error or fallback
 * painters. It replays that set through D.AsyncImage_3HmZ8SU, with the received composer placed
 * after filterQuality.
 */
package app.compose.image

import K.D
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import kotlin.jvm.internal.Lambda

/** Restart lambda: calls AsyncImage again with the captured arguments on recomposition. */
class AsyncImageStateLambda(
    val model: Any?,
    val contentDescription: String?,
    val modifier: Modifier,
    val onLoading: Function1<*, *>?,
    val onSuccess: Function1<*, *>?,
    val alignment: Alignment,
    val contentScale: ContentScale,
    val alpha: Float,
    val colorFilter: ColorFilter?,
    val filterQuality: Int,
    val changedFlags: Int,
    val changedFlags2: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, unused: Int) {
        // Only two flag words exist here. The Int argument is ignored, and or 1 always makes
        // changedFlags odd, so 8 becomes 9, while changedFlags2 passes through as captured.
        D.AsyncImage_3HmZ8SU(
            model,
            contentDescription,
            modifier,
            onLoading,
            onSuccess,
            alignment,
            contentScale,
            alpha,
            colorFilter,
            filterQuality,
            composer,
            changedFlags or 1,
            changedFlags2
        )
    }
}

/*
 * Keeps every argument of one AsyncImage call, including the request j and an Int filterQuality,
 * so the same call can be repeated with the same inputs. invoke passes them in declaration order
 * to h.AsyncImage_Q4Kwu38 and puts the composer it receives right after filterQuality.
 */
package app.compose.image

import J.j
import K.h
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import kotlin.jvm.internal.Lambda

/** Restart lambda: calls AsyncImage again with the captured arguments on recomposition. */
class AsyncImageRequestLambda(
    val model: Any?,
    val contentDescription: String?,
    val request: j,
    val modifier: Modifier,
    val placeholder: Painter?,
    val error: Painter?,
    val fallback: Painter?,
    val onLoading: Function1<*, *>?,
    val onSuccess: Function1<*, *>?,
    val onFailure: Function1<*, *>?,
    val alignment: Alignment,
    val contentScale: ContentScale,
    val alpha: Float,
    val colorFilter: ColorFilter?,
    val filterQuality: Int,
    val changedFlags: Int,
    val changedFlags2: Int,
    val changedFlags3: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, unused: Int) {
        // The Int argument is ignored. Only changedFlags gets its lowest bit set through or 1, so
        // 2 becomes 3. changedFlags2 and changedFlags3 pass through as captured.
        h.AsyncImage_Q4Kwu38(
            model,
            contentDescription,
            request,
            modifier,
            placeholder,
            error,
            fallback,
            onLoading,
            onSuccess,
            onFailure,
            alignment,
            contentScale,
            alpha,
            colorFilter,
            filterQuality,
            composer,
            changedFlags or 1,
            changedFlags2,
            changedFlags3
        )
    }
}

/*
 * Keeps every argument of one AsyncImage call as a field, so the same call can be repeated with
 * the same inputs. invoke passes the fields in declaration order to D.AsyncImage_ylYTKUw and puts
 * the composer it receives right after modelChangedFlags.
 */
package app.compose.image

import K.D
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import kotlin.jvm.internal.Lambda

/** Restart lambda: calls AsyncImage again with the captured arguments on recomposition. */
class AsyncImagePainterLambda(
    val model: Any?,
    val contentDescription: String?,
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
    val modelChangedFlags: Int,
    val changedFlags: Int,
    val changedFlags2: Int,
    val changedFlags3: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, unused: Int) {
        // The Int argument is ignored. changedFlags is OR'd with 1, so its lowest bit is always
        // set, whatever was captured: 4 becomes 5 and 5 stays 5. The other three flag values pass
        // through unchanged.
        D.AsyncImage_ylYTKUw(
            model,
            contentDescription,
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
            modelChangedFlags,
            composer,
            changedFlags or 1,
            changedFlags2,
            changedFlags3
        )
    }
}

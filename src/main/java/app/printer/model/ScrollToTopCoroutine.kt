/*
 * Jumps listState straight back to its first item at zero offset, with no animation.
 */
package app.printer.model

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class ScrollToTopCoroutine(
    val listState: LazyListState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        listState.scrollToItem(0, 0)
    }
}

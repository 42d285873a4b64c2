/*
 * Animates listState to the index held in indexState, read at the moment the coroutine runs.
 */
package app.printer.model

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ScrollToIndexCoroutine(
    val indexState: MutableState<Int>,
    val listState: LazyListState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A negative index means there is nothing to scroll to, so the list stays put.
        if (indexState.value >= 0) {
            listState.animateScrollToItem(indexState.value, 0)
        }
    }
}

/*
 * Finds the first category whose id equals categoryId and animates listState to that category's
 * position in categories, with zero offset.
 */
package app.printer.model

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class ScrollToCategoryCoroutine(
    val categories: List<ModelCategory>,
    val listState: LazyListState,
    val categoryId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val iterator = categories.iterator()
        var index = 0
        while (true) {
            if (!iterator.hasNext()) {
                // No match gives -1, so the scroll is skipped. For categories a, b, c and id b,
                // the index is 1.
                index = -1
                break
            }
            if (iterator.next().id == categoryId) {
                break
            }
            index++
        }
        if (-1 < index) {
            listState.animateScrollToItem(index, 0)
        }
    }
}

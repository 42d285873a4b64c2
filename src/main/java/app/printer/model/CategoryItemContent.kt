/*
 * Renders one category row of a lazy list. It takes the category at the given index, marks it
 * selected when its id equals selectedId, and binds a click handler to that category.
 */
package app.printer.model

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class CategoryItemContent(
    val categories: List<ModelCategory>,
    val selectedId: String?,
    val onCategoryClick: (ModelCategory) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val modelCategory = categories[index]
        // A null selectedId matches no row, because every category id is a non-null String.
        val selected = selectedId == modelCategory.id
        val onClick = remember(onCategoryClick, modelCategory) { { onCategoryClick(modelCategory) } }
        ModelCategoryItem(modelCategory, selected, onClick)
    }
}

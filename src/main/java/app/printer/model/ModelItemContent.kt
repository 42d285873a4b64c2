/*
 * Renders one row of the model list by its type. Type 0 draws a title from the name, 1 draws a
 * selectable model item, 2 draws a full-width 24dp spacer, and any other type draws nothing.
 */
package app.printer.model

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ModelItemContent(
    val models: List<ModelData>,
    val selectedModel: ModelData?,
    val onModelClick: (ModelData) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val modelData = models[index]
        val type = modelData.type
        if (type == 0) {
            ModelTitle(modelData.name)
        } else if (type == 1) {
            // Selection compares ids, so a null selectedModel selects no row. The remember call
            // reuses the click lambda until the callback or the row data changes.
            val selected = selectedModel?.id == modelData.id
            val onClick = remember(onModelClick, modelData) { { onModelClick(modelData) } }
            ModelItem(modelData.name, modelData.icon, selected, onClick)
        } else if (type == 2) {
            Box(Modifier.fillMaxWidth().height(24.dp))
        }
    }
}

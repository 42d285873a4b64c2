/*
 * Describes one label material with its sizes, preview link and template id.
 */
package label.material

data class LabelMaterialItem(
    val id: String,
    val title: String,
    val size: String,
    val width: Int,
    val height: Int,
    val previewUrl: String,
    val templateId: Int,
    val previewHeight: Int
)

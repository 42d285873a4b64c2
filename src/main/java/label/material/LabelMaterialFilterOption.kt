/*
 * Holds one filter choice: an id with its display name.
 */
package label.material

data class LabelMaterialFilterOption(
    val id: String,
    val name: String
)

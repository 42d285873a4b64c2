/*
 * Groups filter options under one named scenario category with its own id.
 */
package label.material

data class LabelMaterialScenarioCategory(
    val id: String,
    val name: String,
    val children: List<LabelMaterialFilterOption>
)

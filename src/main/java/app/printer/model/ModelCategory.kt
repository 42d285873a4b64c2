/*
 * Pairs a category's id, which selection is matched on, with its display name.
 */
package app.printer.model

data class ModelCategory(
    val id: String,
    val name: String
)

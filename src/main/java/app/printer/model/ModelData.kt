package app.printer.model

import com.dorvivia.api.bean.DeviceMachine

/**
 * One row of the model list; categoryType holds the key of the category the row belongs to.
 */
data class ModelData(
    val type: Int,       // 0: title, 1: item, 2: padding
    val id: String = "",
    val name: String = "",
    val icon: String = "",
    val data: DeviceMachine? = null,
    val categoryType: String = "__default__"
) {
    /** An item row straight from a machine, as the model screen's search lists them. */
    constructor(model: DeviceMachine) : this(
        1,
        model.id.toString(),
        model.name ?: "",
        model.media?.cover ?: "",
        model,
        if (!model.categoryId.isNullOrEmpty()) model.categoryId else DEFAULT_CATEGORY_ID
    )

    val model: DeviceMachine? get() = data

    val categoryId: String get() = categoryType
}

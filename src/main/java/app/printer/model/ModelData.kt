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
)

/*
 * Describes one paper category row for a multi-item list adapter: icon, name and description
 * resource ids, its sub-types, and which size mode applies.
 */
package com.pelvelix.newprint.print.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ChoosePaperCategoryItem(
    val categoryId: String,
    val icon: Int,
    val name: Int,
    val desc: Int,
    val subTypes: List<ChoosePaperSubType>,
    val sizeMode: SizeMode = SizeMode.NONE,
    override var itemType: Int = 0
) : MultiItemEntity {
    enum class SizeMode {
        NONE,
        ROLL_WIDTH,
        FOLD_WH,
        LABEL_WH
    }

    /**
     * Values for itemType; the constructor defaults it to TYPE_NORMAL.
     */
    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_SIZE = 1
        const val TYPE_SUB = 2
    }
}

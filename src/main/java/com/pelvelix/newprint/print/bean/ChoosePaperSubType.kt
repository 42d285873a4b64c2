/*
 * One paper sub-type: a type key plus name and icon resource ids.
 */
package com.pelvelix.newprint.print.bean

data class ChoosePaperSubType(
    val type: String,
    val name: Int,
    val icon: Int,
    val selectedIcon: Int
)

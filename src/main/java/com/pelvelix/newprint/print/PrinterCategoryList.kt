/*
 * Builds the fixed list of printer categories, each one an id paired with two localized strings
 * read from the given context.
 */
package com.pelvelix.newprint.print

import android.content.Context
import app.model.PrinterCategory

object PrinterCategoryList {
    /**
     * Strings are resolved on every call through the given context. Entries keep the order shown,
     * starting with ids 2, 1, 4, 3, so anything that relies on list position gets this order
     * rather than id order.
     */
    fun getList(ctx: Context): List<PrinterCategory> = listOf(
        PrinterCategory(2, ctx.getString(com.pelvelix.newprint.R.string.fantasy), ctx.getString(com.pelvelix.newprint.R.string.recipe_card)),
        PrinterCategory(1, ctx.getString(com.pelvelix.newprint.R.string.preference_header_item), ctx.getString(com.pelvelix.newprint.R.string.lovely_luggage_label)),
        PrinterCategory(4, ctx.getString(com.pelvelix.newprint.R.string.item_label), ctx.getString(com.pelvelix.newprint.R.string.jewelry_tag)),
        PrinterCategory(3, ctx.getString(com.pelvelix.newprint.R.string.lucky_name_tag), ctx.getString(com.pelvelix.newprint.R.string.lucky_step_card)),
        PrinterCategory(5, ctx.getString(com.pelvelix.newprint.R.string.name_label), ctx.getString(com.pelvelix.newprint.R.string.name_tag)),
        PrinterCategory(6, ctx.getString(com.pelvelix.newprint.R.string.lovely_name_label), ctx.getString(com.pelvelix.newprint.R.string.calling_card)),
        PrinterCategory(7, ctx.getString(com.pelvelix.newprint.R.string.lovely_graphics), ctx.getString(com.pelvelix.newprint.R.string.bookmark_page)),
        PrinterCategory(8, ctx.getString(com.pelvelix.newprint.R.string.lovely_image), ctx.getString(com.pelvelix.newprint.R.string.cute_image_label))
    )
}

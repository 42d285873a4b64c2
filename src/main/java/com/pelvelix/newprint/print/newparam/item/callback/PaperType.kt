/*
 * Defines the string keys for paper types and maps each key to its display string resource.
 */
package com.pelvelix.newprint.print.newparam.item.callback

import com.pelvelix.newprint.R

interface PaperType {
    companion object {
        const val ROLL = "roll" // 连续纸
        const val A4_SINGLE = "a4_single" // DIY单页纸
        const val SHEET_LABEL = "sheet_label" // 固定贴纸
        const val NORMAL_LABEL = "normal_label" // 普通贴纸
        const val FOLD = "fold" // 锯齿纸
        const val TATTOO = "tattoo" // 纹身纸
        /**
         * The key is "roll_tattoo", word order reversed from the constant name; stored or sent
         * values must match this exact string.
         */
        const val TATTOO_ROLL = "roll_tattoo" // 纹身纸
        const val WATER_TRANSFER = "water_printer"  // 水转印
        const val WATER_TRANSFER_SINGLE = "water_printer_single"  // 水转印
        const val BLACK_LABEL = "black_label"  // 黑标
        /**
         * The two water-transfer keys share pm_water_printer. An unknown or empty key falls back
         * to the roll name, so "foo" returns pm_lxz just as ROLL does.
         */
        fun getTypeName(type: String): Int {
            return when (type) {
                ROLL -> R.string.pm_lxz
                A4_SINGLE -> R.string.pm_diy_single
                SHEET_LABEL -> R.string.pm_fixed_sticker
                NORMAL_LABEL -> R.string.pm_normal_sticker
                FOLD -> R.string.pm_fold
                TATTOO -> R.string.pm_tvz
                TATTOO_ROLL -> R.string.pm_tvz_roll
                WATER_TRANSFER -> R.string.pm_water_printer
                BLACK_LABEL -> R.string.pm_black_label
                WATER_TRANSFER_SINGLE -> R.string.pm_water_printer
                else -> R.string.pm_lxz
            }
        }
    }
}

/*
 * Decides which print modes a printer type offers and which one to select, building every mode
 * from one fixed master list. getPrinterModelList turns the type string and PrinterManager
 * gray-level support into allowed type numbers, then filters the master list. getPrintMode keeps
 * the previous mode if it is still allowed, otherwise falls back to the first allowed one.
 */
package com.dorvivia.common.print.bean

import com.dorvivia.common.R
import app.permission.PrinterManager

object PrintModeList {
    /**
     * 获取所有的打印模式
     */
    val allPrinterModelList: List<PrintModeData>
        get() {
            // Built anew on each read, in this order; types 3 and 1 share the same name string.
            val list = ArrayList<PrintModeData>()
            list.add(PrintModeData(3, R.string.key_first_mode))
            list.add(PrintModeData(1, R.string.key_first_mode))
            list.add(PrintModeData(0, R.string.key_second_mode))
            list.add(PrintModeData(4, R.string.key_third_mode))
            list.add(PrintModeData(5, R.string.key_fourth_mode))
            list.add(PrintModeData(6, R.string.key_fifth_mode))
            return list
        }

    /**
     * 根据类型获取打印模式
     */
    fun getByType(type: Int): PrintModeData? {
        // Returns the first mode with a matching type, or null when none matches.
        val list = ArrayList<PrintModeData>()
        for (printModeData in this.allPrinterModelList) {
            if (printModeData.type == type) {
                list.add(printModeData)
            }
        }
        return list.firstOrNull()
    }



    /**
     * 获取打印模式
     */
    fun getPrintMode(printType: String, oldPrintMode: Int): Int {
        val supportPrinterModels = getPrinterModelList(printType)

        // Falls back from the previous mode to the first supported mode, then to 0 when the list
        // is empty.
        return (supportPrinterModels.firstOrNull { it.type == oldPrintMode }?.type
            ?: supportPrinterModels.firstOrNull()?.type
            ?: 0)
            .let {
                // A result of 1 becomes 3 whenever the supported list also contains 3.
                if (it == 1) {
                    if (supportPrinterModels.any { data -> data.type == 3 }) {
                        3
                    } else it
                } else it
            }
    }

    /**
     * 获取打印模式列表
     */
    fun getPrinterModelList(printType: String): List<PrintModeData> {
        // Both flags are true only for "tattoo".
        val isLabel = printType == "tattoo"
        val isTattoo = printType == "tattoo"

        val list = ArrayList<Int>()

        // The first slot is 1 for tattoo or when 4-level gray is unsupported, otherwise 3.
        list.add(if (isLabel) 1
        else if (!PrinterManager.supportsGrayLevel(4)) 1
        else 3)

        list.add(0)

        if (!isLabel ) {
            if (PrinterManager.supportsGrayLevel(8)
            ) list.add(4)
        }

        // Mode 5 needs 16-level gray and a type other than tattoo or either water printer type.
        if ( !isLabel && printType != "water_printer" && printType != "water_printer_single" &&
            PrinterManager.supportsGrayLevel(16)
        ) list.add(5)

        if (isTattoo) list.add(6)

        // The result follows the master list's order, not the order of these numbers.
        return allPrinterModelList.filter { list.contains(it.type) }
    }
}

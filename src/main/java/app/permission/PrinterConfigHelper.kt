/*
 * Reads paper and feature settings for the printer currently selected in AppState.
 * getPrinterPaperConfig rebuilds a PrinterPaperConfigWrap on every call by splitting the
 * comma-separated strings of the machine's paper config. The size getters read one field of that
 * wrap and use a fixed size list when the field is null. The default paper type is saved in
 * preferences under the machine's name and checked against the supported types. Nothing is cached,
 * so every result follows whichever machine is selected at the time of the call.
 */
package app.permission

import android.text.TextUtils
import app.prefs.AppUtil
import com.pelvelix.newprint.base.App
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.print.newparam.bean.PaperSizeData
import com.pelvelix.newprint.print.newparam.bean.PrinterPaperConfigWrap

/**
 * 打印机配置助手类
 * 用于从当前选中打印机的配置中读取纸张尺寸等打印机参数
 * 单例模式
 */
class PrinterConfigHelper private constructor() {

    companion object {
        /** The helper keeps no state of its own: every member stands here, on the companion. */
        fun getInstance(): Companion = this

        /**
         * 获取默认纸张类型
         * 根据当前打印机名称，读取上次保存的纸张类型
         */
        @JvmStatic
        val defaultPaperType: String
            get() {
                val machine = AppState.getSelectedMachine()
                // The lookup runs in steps. The value saved under the machine name comes first. If
                // the machine has no name, menuConfig's default_paper_type is used. A saved value
                // the printer no longer supports is replaced by that menu default. If the value is
                // still empty, the first supported type is used. Example: a saved "roll" with
                // supported types ["tattoo"] becomes the menu default.
                var defaultPaperType: String
                if (machine != null && machine.name != null) {
                    defaultPaperType = AppUtil.getPrefString(App.context, null, machine.name, "") ?: ""
                } else {
                    defaultPaperType = machine?.menuConfig?.default_paper_type ?: ""
                }
                if (!TextUtils.isEmpty(defaultPaperType)) {
                    // The check runs against supportedPaperTypes, which adds a4_single for fold
                    // printers, so a saved a4_single stays valid on such a printer.
                    if (!this.supportedPaperTypes.contains(defaultPaperType)) {
                        defaultPaperType = machine.menuConfig.default_paper_type
                    }
                }
                if (TextUtils.isEmpty(defaultPaperType)) {
                    // The fallback follows the order of the printer config's supportPaperTypes,
                    // with the added a4_single last.
                    defaultPaperType = this.supportedPaperTypes[0]
                }
                return defaultPaperType
            }

        /**
         * 设置默认纸张类型
         * 根据当前打印机名称保存纸张类型
         */
        @JvmStatic
        fun setDefaultPaperType(paperType: String?) {
            val machine = AppState.getSelectedMachine()
            // The preference key is the machine name, the same key the getter reads, so each
            // printer keeps its own choice; with no selected machine or no name, nothing is saved.
            if (machine != null && machine.name != null) {
                AppUtil.putPrefString(App.context, null, machine.name, paperType)
            }
        }

        /**
         * 获取标签纸尺寸列表 (mm)
         * 默认值: 50x30
         */
        @JvmStatic
        fun getLabelPaperSizes(): List<PaperSizeData> {
            val labelPaperSize = getPrinterPaperConfig().labelPaperSize
            // The default is used only when the field is null. A list left empty because every
            // entry failed to parse is returned as it is, and the same holds for the other size
            // getters.
            return labelPaperSize ?: listOf(PaperSizeData(50, 30))
        }

        /**
         * 根据纸张类型获取对应的纸张尺寸列表
         */
        @JvmStatic
        fun getPaperSizesByType(paperType: String): List<PaperSizeData> {
            // All three label types share the label sizes, and all three roll types build square
            // sizes from the widths. A type not listed here gets a single 50x50 size.
            when (paperType) {
                "sheet_label", "black_label", "normal_label" -> return getLabelPaperSizes()
                "a4_single", "fold" -> {
                    val a4PageSize = getPrinterPaperConfig().a4PageSize
                    return a4PageSize ?: listOf(PaperSizeData(210, 297))
                }
                "roll", "water_printer", "roll_tattoo" -> return getRollPaperSizes()
                "tattoo" -> return getTattooPaperSizes()
                "water_printer_single" -> return getWaterPrinterSingleSizes()
                else -> {
                    return listOf(PaperSizeData(50, 50))
                }
            }
        }

        /**
         * 获取纸张宽度尺寸列表 (mm)
         * 默认值: 48
         */
        @JvmStatic
        fun getPaperWidthSizes(): List<Int> {
            val paperWidthSize = getPrinterPaperConfig().paperWidthSize
            return paperWidthSize ?: listOf(48)
        }

        /**
         * 根据纸张宽度尺寸生成对应的尺寸选项
         * 例如宽度为48mm时，生成：48mm x48mm
         * 返回转换后的PaperSizeData列表
         */
        @JvmStatic
        fun getRollPaperSizes(): List<PaperSizeData> {
            val widthSizes = getPaperWidthSizes()

            val sizes = ArrayList<PaperSizeData>()
            for (width in widthSizes) {
                // Each width becomes both sides of a square, so widths [48, 58] give 48x48 and
                // 58x58.
                sizes.add(PaperSizeData(width, width))
            }

            return sizes.toList()
        }

        /**
         * 获取打印机纸张配置包装对象
         * 从当前选中的打印机中解析paperConfig信息
         */
        @JvmStatic
        fun getPrinterPaperConfig(): PrinterPaperConfigWrap {
            val selectedMachine = AppState.getSelectedMachine()
            // With no selected machine, the result is a new wrap on which none of the fields below
            // are set.
            if (selectedMachine == null) return PrinterPaperConfigWrap()
            val serverConfig = selectedMachine.getPaperConfig()

            val wrap = PrinterPaperConfigWrap()

            // A missing list is stored as an empty list, so supportedPaperTypes receives an empty
            // list in that case.
            val supportTypes = serverConfig.supportPaperTypes ?: emptyList()
            wrap.supportPaperTypes = supportTypes

            if (serverConfig.paperWidthSize != null) {
                val sizes: List<String> = serverConfig.paperWidthSize.split(",")
                // Entries are not trimmed, and toIntOrNull rejects spaces, so "48, 58,x" yields
                // only [48].
                val widthList = sizes.map { it.toIntOrNull() }.filterNotNull()
                wrap.paperWidthSize = widthList
            }

            if (serverConfig.labelPaperSize != null) {
                val sizeStrings: List<String> = serverConfig.labelPaperSize.split(",")
                // Entries that parsePaperSize cannot read are dropped, so "50*30,bad,70*40" gives
                // 50x30 and 70x40.
                val sizeList: List<PaperSizeData> = sizeStrings.map { this.parsePaperSize(it) }
                .filterNotNull()
                wrap.labelPaperSize = sizeList
            }

            if (serverConfig.a4PageSize != null) {
                val a4Strings: List<String> = serverConfig.a4PageSize.split(",")
                val a4List: List<PaperSizeData> = a4Strings.map { this.parsePaperSize(it) }.filterNotNull()
                wrap.a4PageSize = a4List
            }

            if (serverConfig.tattooPaperSize != null) {
                val tattooStrings: List<String> = serverConfig.tattooPaperSize.split(",")
                val tattooList: List<PaperSizeData> = tattooStrings.map { this.parsePaperSize(it) }
                .filterNotNull()
                wrap.tattooPaperSize = tattooList
            }

            if (serverConfig.tattooCanvasSize != null) {
                val canvasStrings: List<String> = serverConfig.tattooCanvasSize.split(",")
                val canvasList: List<PaperSizeData> = canvasStrings.map { this.parsePaperSize(it) }
                .filterNotNull()
                wrap.tattooCanvasSize = canvasList
            }

            // Same parsing as the lists above: comma-split entries in "width*height" form, with
            // unreadable entries dropped.
            if (serverConfig.waterPrinterPaperSingleSize != null) {
                val waterStrings: List<String> = serverConfig.waterPrinterPaperSingleSize.split(",")
                val waterList = waterStrings.map { this.parsePaperSize(it) }.filterNotNull()
                wrap.waterPrinterPaperSingleSize = waterList
            }

            return wrap
        }

        /**
         * 从PaperSize字符串解析PaperSizeData对象
         * 支持格式如: "50*50"
         * @param sizeStr 尺寸字符串
         * @return PaperSizeData对象，如果解析失败返回null
         */
        @JvmStatic
        fun parsePaperSize(sizeStr: String?): PaperSizeData? {
            if (sizeStr == null) return null
            val parts: List<String> = sizeStr.split("*")
            // Exactly one "*" is needed, so "50*30*2" and "50x30" both return null.
            if (parts.size != 2) return null

            // toIntOrNull accepts a leading sign but no spaces, so " 50*30" returns null.
            val widthInt = parts[0].toIntOrNull()
            val heightInt = parts[1].toIntOrNull()
            if (widthInt == null || heightInt == null) return null
            return PaperSizeData(widthInt, heightInt)
        }

        /**
         * 判断是否支持水转印打印功能
         * 从 menuConfig 读取
         * 默认值为 false
         */
        @JvmStatic
        fun isSupportLannoRexPrinting(): Boolean {
            val selectedMachine = AppState.getSelectedMachine()
            val config = selectedMachine?.menuConfig
            // A missing machine or missing menuConfig gives false.
            return config?.isSupport_water_transfer_printing ?: false
        }

        /**
         * 判断是否支持改变走纸方式功能
         * 从 menuConfig 读取
         * 默认值为 false
         */
        @JvmStatic
        fun isSupportChangePaperType(): Boolean {
            val selectedMachine = AppState.getSelectedMachine()
            val config = selectedMachine?.menuConfig
            return config?.isSupport_change_paper_type ?: false
        }


        @JvmStatic
        val machineName: String
            get() = AppState.getSelectedMachine().name

        /**
         * 判断指定纸张类型是否为卷纸类型
         * @param paperType 纸张类型
         * @return true表示为卷纸类型（roll、water_printer 或 roll_tattoo），false表示非卷纸类型
         */
        @JvmStatic
        fun isRollPaperType(paperType: String): Boolean {
            // This is the same set of types that getPaperSizesByType sends to getRollPaperSizes.
            return "roll" == paperType || "water_printer" == paperType || "roll_tattoo" == paperType
        }

        /**
         * 获取纹身纸张尺寸列表 (mm)
         * 默认值: 210x297
         */
        @JvmStatic
        fun getTattooPaperSizes(): List<PaperSizeData> {
            val tattooPaperSize = getPrinterPaperConfig().tattooPaperSize
            // The fallback matches the a4 fallback in getPaperSizesByType.
            return tattooPaperSize ?: listOf(PaperSizeData(210, 297))
        }

        /**
         * 获取水转印单张纸张尺寸列表 (mm)
         * 默认值: 77x120
         */
        @JvmStatic
        fun getWaterPrinterSingleSizes(): List<PaperSizeData> {
            val waterPrinterPaperSingleSize = getPrinterPaperConfig().waterPrinterPaperSingleSize
            return if (waterPrinterPaperSingleSize != null) {
                waterPrinterPaperSingleSize
            } else {
                listOf(PaperSizeData(77, 120))
            }
        }

        /**
         * 判断是否为小型纹身打印机
         * 从 menuConfig 读取
         * 默认值为 false
         */
        @JvmStatic
        fun isTinyTattooPrinter(): Boolean {
            val selectedMachine = AppState.getSelectedMachine()
            val config = selectedMachine?.menuConfig
            return config?.isTiny_tattoo_printer ?: false
        }

        /**
         * The print mode a water-transfer print starts in: the first mode the print-mode list
         * offers the water printer on the selected machine (its gray levels decide which).
         */
        @JvmStatic
        fun getPrintMode(): Int =
            com.dorvivia.common.print.bean.PrintModeList.getPrinterModelList("water_printer").firstOrNull()?.type ?: 0

        /**
         * The printer type the customer-service page is told: the code of the printer category
         * the app last stored (the same codes the print events carry), "" for others.
         */
        @JvmStatic
        fun getPrinterTypeName(): String =
            when (AppUtil.getPrefInt(App.context, 1, "printer_category_value")) {
                // Any stored code other than the six listed, including 6, gives an empty string.
                1 -> "mini_pocket"
                2 -> "a4"
                3 -> "mini_label"
                4 -> "tattoo"
                5 -> "label"
                7 -> "a4_tattoo"
                else -> ""
            }

        /**
         * 判断是否为普通预览样式
         * menuConfig 的 print_preview_style 为 "common" 时返回 true
         */
        @JvmStatic
        fun isCommonPreviewStyle(): Boolean {
            val selectedMachine = AppState.getSelectedMachine()
            val config = selectedMachine?.menuConfig
            // The literal is on the left of the comparison, so a missing machine or menuConfig
            // gives false instead of failing.
            return "common" == config?.print_preview_style
        }

        /**
         * 获取支持的纸张类型列表
         * 使用打印机配置中的 supportPaperTypes，支持 fold 时补充 a4_single
         */
        @JvmStatic
        val supportedPaperTypes: ArrayList<String>
            get() {
                val cfg = getPrinterPaperConfig()
                val supportTypes = cfg.supportPaperTypes
                // The types are copied into a new ArrayList, so adding to the returned list leaves
                // the wrap untouched.
                val types = ArrayList<String>(supportTypes ?: emptyList())

                // a4_single is appended only if it is missing, so ["roll","fold"] becomes
                // ["roll","fold","a4_single"] and no entry is repeated.
                if (types.contains("fold") && !types.contains("a4_single")) {
                    types.add("a4_single")
                }
                return types
            }

        /**
         * 判断是否为C50H打印机
         * 根据打印机名称与"C50H"判断，是则返回1，否则返回0
         */
        @JvmStatic
        val isC50HPrinter: Int
            get() {
                val selectedMachine = AppState.getSelectedMachine()
                // The name match is exact and case-sensitive; a missing machine or name gives 0.
                return if (selectedMachine?.name == "C50H") 1 else 0
            }
    }
}

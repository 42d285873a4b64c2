/*
 * Works out the paper type and size for the current printer and turns them into the parameters of
 * a notes print job. resolvePaperSizeForDevice first decides between A4 and non-A4. It then
 * prefers the printer config's default paper type and falls back to saved preferences.
 * resolvePaperSize supplies a configured size or a 50 by 50 default. buildNotesParams combines the
 * result and leaves out height for roll types.
 */
package app.flutter.print

import android.content.Context
import app.prefs.AppUtil
import app.permission.PrinterConfigHelper
import app.permission.PrinterManager
import app.generated.Helpers
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.device.bean.PaperSize as DevicePaperSize
import com.evrivia.sdk_new.device.normal.base.BaseA4Device
import java.util.LinkedHashMap

/** Resolves native paper types/sizes and normalized notes print params. */
internal object PaperSizeResolver {
    fun resolvePaperSizeForDevice(context: Context, isA4Device: Boolean?): PaperSize {
        // A null argument means detect: an A4 device class or a saved printer category of 2 counts
        // as A4.
        val isA4 = isA4Device
            ?: (Helpers.getCurrentDevice() is BaseA4Device || AppUtil.getPrefInt(context, 1, "printer_category_value") == 2)
        // 48 stays as the width when no configured or saved width replaces it.
        var width = 48
        if (isA4) {
            val configHelper = PrinterConfigHelper.getInstance()
            val isPlainA4Device = PrinterManager.isPlainA4Device()
            if (configHelper.isSupportChangePaperType()) {
                val defaultPaperType = configHelper.defaultPaperType
                when (defaultPaperType) {
                    "a4_single", "fold" -> {
                        val changePaperSize = AppState.getChangePaperSize(context)
                        if (changePaperSize != null && changePaperSize.size == 2) {
                            var paperWidth = changePaperSize[0]
                            var paperHeight = changePaperSize[1]
                            // On a device that is not plain A4, a saved width of 216 is replaced
                            // by the full 210 by 297 size, whatever height was saved.
                            if (!isPlainA4Device && paperWidth == 216) {
                                val a4Size = DevicePaperSize.SIZE_210_297
                                paperWidth = a4Size.width
                                paperHeight = a4Size.height
                            }
                            return PaperSize(defaultPaperType, paperWidth, paperHeight)
                        }
                        // Without a saved two-value size, the first configured size for the type
                        // is used.
                        return resolvePaperSize(defaultPaperType)
                    }
                    "roll", "roll_tattoo", "water_printer" -> {
                        val changePaperSize = AppState.getChangePaperSize(context)
                        val paperWidthSizes = PrinterConfigHelper.getInstance().getPaperWidthSizes()
                        // A saved width is used only if the config lists no widths or lists that
                        // width. Otherwise the first configured width wins, and with neither, 48
                        // stays. Example: saved 80 with configured [58, 110] gives 58 by 58.
                        if (changePaperSize != null && (paperWidthSizes.isEmpty() || paperWidthSizes.contains(changePaperSize[0]))) {
                            width = changePaperSize[0]
                        } else if (!paperWidthSizes.isEmpty()) {
                            width = paperWidthSizes.first()
                        }
                        // Roll types use the width for both dimensions.
                        return PaperSize(defaultPaperType, width, width)
                    }
                    "sheet_label" -> {
                        val changePaperSize = AppState.getChangePaperSize(context)
                        if (changePaperSize != null && changePaperSize.size == 2) {
                            return PaperSize(defaultPaperType, changePaperSize[0], changePaperSize[1])
                        }
                        return resolvePaperSize(defaultPaperType)
                    }
                    else -> return resolvePaperSize(defaultPaperType)
                }
            }
            // Without a changeable paper type, a saved print_paper_type of 1 selects fold paper
            // sized from the folder preference.
            if (AppUtil.getPrefInt(context, 0, "print_paper_type") == 1) {
                val folderPaperSize = AppState.getFolderPaperSize(context)
                var paperWidth = folderPaperSize[0]
                var paperHeight = folderPaperSize[1]
                if (!isPlainA4Device && paperWidth == 216) {
                    val a4Size = DevicePaperSize.SIZE_210_297
                    paperWidth = a4Size.width
                    paperHeight = a4Size.height
                }
                return PaperSize("fold", paperWidth, paperHeight)
            }
            // Otherwise the roll width comes from a4_printer_size, default 210. A saved 216 is
            // ignored on devices that are not plain A4, which keeps 210.
            var rollWidth = 210
            val savedWidth = AppUtil.getPrefInt(context, 210, "a4_printer_size")
            if (isPlainA4Device || savedWidth != 216) {
                rollWidth = savedWidth
            }
            return PaperSize("roll", rollWidth, rollWidth)
        }
        // L3 label printers use l3_printer_size, default 77. Other non-A4 printers use the first
        // configured width, or 48 if none is listed.
        if (PrinterManager.isLabelPrinterL3()) {
            width = AppUtil.getPrefInt(context, 77, "l3_printer_size")
        } else {
            val firstWidth = PrinterConfigHelper.getInstance().getPaperWidthSizes().firstOrNull()
            if (firstWidth != null) {
                width = firstWidth
            }
        }
        return PaperSize("roll", width, width)
    }

    /**
     * If the type has no configured sizes, both dimensions fall back to 50.
     */
    fun resolvePaperSize(name: String): PaperSize {
        val paperSizeData = PrinterConfigHelper.getInstance().getPaperSizesByType(name).firstOrNull()
        return PaperSize(name, paperSizeData?.width ?: 50, paperSizeData?.height ?: 50)
    }

    fun buildNotesParams(
        context: Context,
        isA4Device: Boolean?
    ): LinkedHashMap<String, Any> {
        val resolvePaperSizeForDevice = resolvePaperSizeForDevice(context, isA4Device)
        // Insertion order is kept, so keys read entryType, paperType, width, and then height when
        // it is added.
        val params = linkedMapOf<String, Any>(
            "entryType" to "notes",
            "paperType" to resolvePaperSizeForDevice.paperType,
            "width" to resolvePaperSizeForDevice.widthMm
        )
        // Height is added only for types isRollPaperType rejects. Example: a non-roll 210 by 297
        // adds height 297.
        if (!PrinterConfigHelper.getInstance().isRollPaperType(resolvePaperSizeForDevice.paperType)) {
            params["height"] = resolvePaperSizeForDevice.heightMm
        }
        return params
    }
}

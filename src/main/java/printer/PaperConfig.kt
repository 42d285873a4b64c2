package printer

import app.permission.PrinterConfigHelper
import com.pelvelix.newprint.print.newparam.bean.PaperSizeData

/**
 * The paper choices of the selected printer model, as the print screens ask for them. The model's
 * config is read through PrinterConfigHelper, which holds the parsing and the defaults.
 */
object PaperConfig {
    @JvmStatic
    fun getPaperTypes(): List<String> = PrinterConfigHelper.supportedPaperTypes

    @JvmStatic
    fun getPaperSizes(paperType: String): List<PaperSizeData> = PrinterConfigHelper.getPaperSizesByType(paperType)

    @JvmStatic
    fun getRollWidths(): List<Int> = PrinterConfigHelper.getPaperWidthSizes()

    /** Roll paper is cut where the content ends, so only roll types take their height from it. */
    @JvmStatic
    fun isAutoHeight(paperType: String): Boolean = PrinterConfigHelper.isRollPaperType(paperType)

    @JvmStatic
    fun isChangePaperEnabled(): Boolean = PrinterConfigHelper.isSupportChangePaperType()

    @JvmStatic
    fun getCurrentPaperType(): String = PrinterConfigHelper.defaultPaperType

    /** Printers that can change paper pick type and size in one dialog. */
    @JvmStatic
    fun useChoosePaperDialog(): Boolean = isChangePaperEnabled()
}

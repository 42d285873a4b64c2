package app.permission

/**
 * The callers reach PrinterConfigHelper's companion under this name, each under its own verb; all
 * of them hand back that companion (a bare call is only a reach for it).
 */
object PrinterConfigCompanion {
    @JvmStatic fun getInstance() = PrinterConfigHelper.getInstance()
    @JvmStatic fun ensureInstance() = PrinterConfigHelper.getInstance()
    @JvmStatic fun ensureInitialized() = PrinterConfigHelper.getInstance()
    @JvmStatic fun load() = PrinterConfigHelper.getInstance()
    @JvmStatic fun prepare() = PrinterConfigHelper.getInstance()
}

package printer

/** Answer of PrintManager.checkPrinterState: ready to print, or the state that stops it. */
interface PrinterStateCallback {
    fun onReady()

    fun onError(state: Int)
}

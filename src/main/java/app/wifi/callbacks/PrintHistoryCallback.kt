package app.wifi.callbacks

/** Hears which action of a print-history record's "more" dialog was picked. */
fun interface PrintHistoryCallback {
    fun onAction(action: Int)
}

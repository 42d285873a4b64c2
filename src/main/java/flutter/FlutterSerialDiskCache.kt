package flutter

import app.flutter.print.SharedState

/**
 * Serial-number renders the Flutter label editor wrote to disk, by page and copy key. The plugin
 * stores them in SharedState when it starts a print; this is the print screen's view of that map.
 */
object FlutterSerialDiskCache {
    @Suppress("UNCHECKED_CAST")
    var paths: Map<String, String>
        get() = SharedState.pendingValue as? Map<String, String> ?: emptyMap()
        set(value) {
            SharedState.pendingValue = value
        }
}

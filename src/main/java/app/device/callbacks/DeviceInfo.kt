/*
 * Snapshot of a connected printer's name, address, firmware details, battery and print settings.
 */
package app.device.callbacks

data class DeviceInfo(
    val name: String?,
    val mac: String?,
    val version: String,
    val sn: String,
    val model: String,
    val battery: Int,
    val shutTime: Int,
    val density: Int,
    val speed: Int
)

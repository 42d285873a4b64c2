package app.device.callbacks

/** What ends a device-detail refresh, whether the answers came or the wait timed out. */
abstract class TimeoutAction : () -> Unit

package app.device.callbacks

/** The printer's auto-off time as read from it; -1 when the printer reports none. */
class ShutTimeInfo(@JvmField val shutTime: Int)

package callback

/** Told when the user confirms, with whether "don't remind me again" was ticked. */
typealias ConfirmCallback = (Boolean) -> Unit

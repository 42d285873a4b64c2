package app.kotlin

/**
 * Receives the path a screen started for a result hands back (null when it gave none). What it
 * returns is not used; Java callers pass plain Function1 objects.
 */
typealias ResultCallback = (String?) -> Any?

package app.kotlin

/** Receives the path a screen started for a result hands back (null when it gave none). */
typealias ResultCallback = (String?) -> Unit

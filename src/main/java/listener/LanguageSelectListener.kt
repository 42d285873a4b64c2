package listener

/**
 * Listener of the language drop-down; the popup's item click reads the dialog it belongs to from
 * [target].
 */
interface LanguageSelectListener {
    val target: Any
}

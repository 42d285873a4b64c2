package printsupport

/** Answer of the place-paper prompt between the pages of a single-sheet run. */
interface PlacePaperListener {
    fun onCancel()

    fun onTextInput(text: String?)
}

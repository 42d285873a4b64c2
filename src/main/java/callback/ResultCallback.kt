package callback

/** Stands in for the recorder plugin's part: a listener told the result of a recording. */
fun interface ResultCallback {
    fun onResult(result: Any?)
}

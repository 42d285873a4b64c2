package app.media2

/** The thread that runs one recording loop; it ends when the loop returns. */
class RecordingThread(private val loop: () -> Any?) : Thread() {
    override fun run() {
        loop()
    }
}

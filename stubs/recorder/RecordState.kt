package recorder

/** Stands in for the recorder plugin's part: state of the audio recorder as the Flutter side sees it; [toValue] is the number sent over the event channel. */
enum class RecordState(private val value: Int) {
    PAUSE(0),
    RECORD(1),
    STOP(2);

    fun toValue(): Int = value
}

/*
 * Holds two unrelated Function0 bodies in one class, selected by the kind set in the private
 * constructor. Kind 0, built from an AudioRecorder, is the capture loop: it copies AudioRecord
 * reads into the recorder's output stream until the recording flag clears. Kind 1, built from an
 * IntRef, returns the next word of LoremIpsum's source list on each call and advances the counter.
 */
package app.audio3

import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import kotlin.jvm.internal.Ref.IntRef

class RecordingLoop private constructor(
    private val kind: Int,
    private val size: Int,
    private val owner: Any,
) : Function0<Any?> {
    // Loop that records audio to the output stream
    constructor(size: Int, recorder: AudioRecorder) : this(0, size, recorder)

    /**
     * Here size bounds the word index and is not a buffer length.
     */
    constructor(counter: IntRef, size: Int) : this(1, size, counter)

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val recorder = owner as AudioRecorder
            // One buffer is reused for every read. Its size is the minimum buffer size computed in
            // startRecording.
            val audioBuffer = ByteArray(size)
            try {
                while (recorder.recording) {
                    // Zero or negative results, including the case of a null audioRecord, write
                    // nothing, and the loop keeps polling.
                    val bytesRead = recorder.audioRecord?.read(audioBuffer, 0, size) ?: 0
                    if (bytesRead > 0) {
                        recorder.outputStream?.write(audioBuffer, 0, bytesRead)
                        recorder.updateLevel(bytesRead, audioBuffer)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Runs on every exit, normal or by exception, so stopRecording's join returns only
                // after the file is closed.
                recorder.outputStream?.close()
                recorder.outputStream = null
            }
        }

        else -> {
            // LoremIpsum's word generator: the next word of its private source list, cycling.
            val source = Class.forName(LoremIpsum::class.java.name + "Kt")
                .getDeclaredField("LOREM_IPSUM_SOURCE").apply { isAccessible = true }.get(null) as List<*>
            val counter = owner as IntRef
            // Example: with size 5 and element 7 this returns source[2] and leaves element at 8.
            source[counter.element++ % size]
        }
    }
}

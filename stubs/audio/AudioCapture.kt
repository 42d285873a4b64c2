package audio

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import app.recorder.config.EncoderOptions

/**
 * Stands in for the recorder plugin's part: the microphone capture of one recording, opened in
 * the PCM format the chosen track asked for. The caller starts it ([recorder]) and pulls chunks
 * with [read] until the session ends.
 */
class AudioCapture(config: EncoderOptions, format: AudioFormat) {
    // At least the platform minimum, and about 100 ms of audio per read.
    private val bufferSize = maxOf(
        AudioRecord.getMinBufferSize(format.sampleRate, format.channelMask, format.encoding),
        format.sampleRate * format.channelCount * 2 / 10
    )

    @JvmField
    val audioRecord = AudioRecord(MediaRecorder.AudioSource.MIC, format.sampleRate, format.channelMask, format.encoding, bufferSize)

    /** The task loop's name for [audioRecord]. */
    val recorder: AudioRecord get() = audioRecord

    private val buffer = ByteArray(bufferSize)

    init {
        if (audioRecord.state != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release()
            throw IllegalStateException("Microphone could not be opened for ${config.filePath}")
        }
    }

    /** The bytes the microphone delivered since the last read; empty when none or on a read error. */
    fun read(): ByteArray {
        val n = audioRecord.read(buffer, 0, buffer.size)
        return if (n <= 0) ByteArray(0) else buffer.copyOf(n)
    }

    fun release() = audioRecord.release()
}

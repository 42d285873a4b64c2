/*
 * Writes raw audio buffers into a muxer and stamps each buffer with a time computed from the
 * frames written so far. close() must run first, since encode ignores data until the track is
 * added and the muxer started. await() stops it, and the started flag turns repeated close or
 * await calls into no-ops.
 */
package app.media.encoder

import aac.SourceFormat
import android.media.MediaCodec
import android.media.MediaFormat
import android.system.ErrnoException
import com.pelvelix.newprint.print.DispatchRunnable
import config.EncoderOptions
import java.io.IOException
import java.nio.ByteBuffer
import recording.AudioRecordingSession

class AudioEncoder @Throws(IOException::class, IllegalAccessException::class) constructor(
    source: EncoderOptions,
    format: SourceFormat,
    private val mediaFormat: MediaFormat,
    private val output: AudioRecordingSession
) : EncodeSink {

    private var started       = false
    private val muxer         = format.createMuxer(source.mode)
    private val frameSize     = mediaFormat.getInteger("x-frame-size-in-bytes")
    private val sampleRate    = mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE)
    private var frameCount = 0L
    private val bufferInfo    = MediaCodec.BufferInfo()
    private var trackIndex = -1

    override fun await() {
        if (started) {
            started = false
            muxer.stop()
        }
    }

    override fun close() {
        if (started) return
        trackIndex = muxer.addTrack(mediaFormat)
        muxer.start()
        started = true
    }

    @Throws(ErrnoException::class, IOException::class)
    override fun encode(data: ByteArray) {
        if (!started) return

        val input = ByteBuffer.wrap(data)
        val count = input.remaining()
        // Counts whole frames; for example, 4096 bytes at 4 bytes per frame gives 1024, a partial
        // frame is dropped, and a frameSize of 0 throws ArithmeticException.
        val size  = count / frameSize

        bufferInfo.offset          = input.position()
        bufferInfo.size            = input.limit()
        // Timestamp derived from the number of frames written so far
        bufferInfo.presentationTimeUs = frameCount * 1_000_000L / sampleRate

        // A started muxer takes the sample through readSampleData and posts the result to the
        // session's notifier handler.
        if (muxer.isStarted()) {
            val result = muxer.readSampleData(trackIndex, input, bufferInfo)
            val notifier = output.callback.notifier
            notifier.handler.post(DispatchRunnable(12, notifier, result))
        } else {
            muxer.writeSampleData(trackIndex, input, bufferInfo)
        }

        // The count rises only after the timestamp is set, so the first buffer is stamped 0, and
        // at 44100 Hz the next one after 1024 frames is 1024 * 1_000_000 / 44100 = 23219 µs.
        frameCount += size
    }
}

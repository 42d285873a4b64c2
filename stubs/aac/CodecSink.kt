package aac

import android.media.AudioFormat
import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaMuxer
import app.media.encoder.EncodeSink
import java.io.FileOutputStream

/**
 * Stands in for the recorder plugin's part: feeds the captured PCM through a MediaCodec encoder
 * into a MediaMuxer container, or straight into the file when the container is [RAW]. close()
 * starts the codec, await() drains it and finishes the file.
 */
class CodecSink(
    private val path: String,
    private val mediaFormat: MediaFormat,
    private val pcm: AudioFormat,
    private val container: Int
) : EncodeSink {
    private var codec: MediaCodec? = null
    private var muxer: MediaMuxer? = null
    private var raw: FileOutputStream? = null
    private var track = -1
    private var pcmBytes = 0L
    private val info = MediaCodec.BufferInfo()

    override fun close() {
        if (codec != null) return
        val c = MediaCodec.createEncoderByType(mediaFormat.getString(MediaFormat.KEY_MIME)!!)
        c.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        c.start()
        if (container == RAW) raw = FileOutputStream(path) else muxer = MediaMuxer(path, container)
        codec = c
    }

    override fun encode(data: ByteArray) {
        val c = codec ?: return
        var offset = 0
        while (offset < data.size) {
            val index = c.dequeueInputBuffer(TIMEOUT_US)
            if (index < 0) {
                drain(c, false)
                continue
            }
            val input = c.getInputBuffer(index)!!
            input.clear()
            val n = minOf(input.remaining(), data.size - offset)
            input.put(data, offset, n)
            c.queueInputBuffer(index, 0, n, presentationUs(), 0)
            pcmBytes += n
            offset += n
            drain(c, false)
        }
    }

    override fun await() {
        val c = codec ?: return
        codec = null
        var index = c.dequeueInputBuffer(TIMEOUT_US)
        while (index < 0) index = c.dequeueInputBuffer(TIMEOUT_US)
        c.queueInputBuffer(index, 0, 0, presentationUs(), MediaCodec.BUFFER_FLAG_END_OF_STREAM)
        drain(c, true)
        c.stop()
        c.release()
        muxer?.let { if (track >= 0) it.stop(); it.release() }
        muxer = null
        raw?.close()
        raw = null
    }

    private fun presentationUs(): Long = pcmBytes * 1_000_000L / (pcm.sampleRate * pcm.channelCount * 2)

    /** Writes what the codec has ready; at the end waits for its end-of-stream buffer. */
    private fun drain(c: MediaCodec, untilEnd: Boolean) {
        while (true) {
            val index = c.dequeueOutputBuffer(info, TIMEOUT_US)
            when {
                index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> muxer?.let {
                    track = it.addTrack(c.outputFormat)
                    it.start()
                }
                index < 0 -> if (!untilEnd) return
                else -> {
                    val out = c.getOutputBuffer(index)!!
                    out.position(info.offset).limit(info.offset + info.size)
                    val isConfig = info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0
                    // The muxer gets the codec config through the output format; a raw FLAC
                    // stream needs it written as its header.
                    if (info.size > 0 && (!isConfig || raw != null)) {
                        raw?.let { r -> ByteArray(info.size).also { out.get(it); r.write(it) } }
                        muxer?.let { if (track >= 0) it.writeSampleData(track, out, info) }
                    }
                    c.releaseOutputBuffer(index, false)
                    if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) return
                }
            }
        }
    }

    companion object {
        /** Container value for "no container": the codec's output is the file. */
        const val RAW = -1
        private const val TIMEOUT_US = 10_000L
    }
}

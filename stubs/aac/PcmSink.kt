package aac

import android.media.AudioFormat
import app.media.encoder.EncodeSink
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Stands in for the recorder plugin's part: writes the captured PCM to a file, as WAV when [wav]
 * is set (the header's sizes are filled in when the recording ends). close() opens the file,
 * await() finishes it.
 */
class PcmSink(private val path: String, private val format: AudioFormat, private val wav: Boolean) : EncodeSink {
    private var file: RandomAccessFile? = null
    private var dataBytes = 0L

    override fun close() {
        if (file != null) return
        val out = RandomAccessFile(path, "rw")
        out.setLength(0)
        if (wav) out.write(header(0))
        file = out
    }

    override fun encode(data: ByteArray) {
        val out = file ?: return
        out.write(data)
        dataBytes += data.size
    }

    override fun await() {
        val out = file ?: return
        file = null
        if (wav) {
            out.seek(0)
            out.write(header(dataBytes))
        }
        out.close()
    }

    private fun header(size: Long): ByteArray {
        val channels = format.channelCount
        val rate = format.sampleRate
        val b = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt((36 + size).toInt()).put("WAVE".toByteArray())
        b.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(channels.toShort())
        b.putInt(rate).putInt(rate * channels * 2).putShort((channels * 2).toShort()).putShort(16)
        b.put("data".toByteArray()).putInt(size.toInt())
        return b.array()
    }
}

/*
 * Records microphone audio at 16 kHz, 16-bit mono into a timestamped WAV file and reports a live
 * sound level while recording. startRecording writes a 44-byte zero header, reopens the file for
 * appending and starts a RecordingThread running RecordingLoop, which appends AudioRecord reads to
 * outputStream and calls updateLevel. stopRecording clears the volatile flag, joins that thread
 * (whose loop closes the stream), releases the AudioRecord and overwrites the placeholder with a
 * header sized from the file length. A start while already recording and a stop while idle both
 * return without doing anything.
 */
package app.audio3

import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import app.flutter.print.PrintPluginHost
import app.generated.Helpers
import app.media2.RecordingThread
import com.pelvelix.newprint.print.SoundLevelRunnable
import com.pelvelix.newprint.print.newparam.item.DispatchCallback
import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.sqrt

/**
 * Records 16-bit mono PCM audio into a WAV file.
 */
class AudioRecorder(val context: Context) {
    
    
    /**
     * The recording thread reads from this. It is created in startRecording and is released and
     * nulled only after that thread has been joined.
     */
    var audioRecord: AudioRecord? = null
    /**
     * Volatile because the recording thread polls this flag in its loop while stopRecording clears
     * it from another thread.
     */
    @Volatile
    var recording = false
    private var recordThread: RecordingThread? = null
    private var outputPath: String? = null
    /**
     * Opened in append mode by startRecording. The recording loop writes to it, then closes and
     * nulls it when the loop ends.
     */
    var outputStream: FileOutputStream? = null
    
    /** Callback for sound level during recording (0-100). Throttled to ~20/sec. */
    var callback: DispatchCallback? = null
    /**
     * A value of 0 lets the next buffer post a level immediately.
     */
    var lastLevelTime = 0L
    
    /**
     * Runs on the recording thread. Buffers that arrive within 50 ms of the last post are skipped.
     * Example: samples with an RMS of 4000 give 4000 / 8000 = 0.5, which is posted as 50; an RMS
     * of 8000 or more is capped at 100.
     */
    fun updateLevel(bytesRead: Int, buffer: ByteArray) {
        val cb = callback ?: return
        val now = System.currentTimeMillis()
        if (now - lastLevelTime < 50) return
        lastLevelTime = now
        // RMS for 16-bit PCM
        val level = if (bytesRead < 2) 0f else run {
            var sum = 0.0
            val pairs = bytesRead / 2
            // Steps over whole sample pairs only. With 5 bytes read, i is 0 and 2, and the odd
            // trailing byte is ignored, which matches pairs = 2.
            for (i in 0 until bytesRead - 1 step 2) {
                // The low byte is masked to 0..255 and the high byte keeps its sign from toInt,
                // forming the little-endian sample.
                val s = (buffer[i].toInt() and 0xff) or (buffer[i + 1].toInt() shl 8)
                val signed = if (s > 32767) s - 65536 else s
                sum += signed.toDouble() * signed.toDouble()
            }
            val rms = sqrt(sum / pairs)
            (rms / 8000.0).coerceIn(0.0, 1.0).toFloat()
        }
        // Throws ClassCastException if the target is not a PrintPluginHost. The level is posted to
        // the host's main handler instead of being delivered on the recording thread.
        val host = cb.target as PrintPluginHost
        host.mainHandler.post(SoundLevelRunnable(host, (level * 100).coerceIn(0f, 100f), 1))
    }
    
    /**
     * Returns false if already recording, if the buffer-size query gives ERROR_BAD_VALUE, or if
     * any step in the try block throws; in that last case the AudioRecord and the stream are
     * released.
     */
    fun startRecording(): Boolean {
        if (recording) {
            return false
        }
        
        // Create output file
        val outputDir = context.getExternalFilesDir(null)?.let { File(it, "recordings") } 
            ?: File(context.filesDir, "recordings")
        if (!outputDir.exists()) {
            outputDir.mkdirs()
        }
        
        val timestamp = Helpers.formatNow(SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()))
        // Names have one-second resolution, so two starts within the same second use the same
        // file, and the placeholder write truncates it.
        val outputFile = File(outputDir, Helpers.concatThreeStrings("recording_", timestamp, ".wav"))
        outputPath = outputFile.absolutePath
        
        // Initialize AudioRecord
        val bufferSize = AudioRecord.getMinBufferSize(
            SAMPLE_RATE,
            CHANNEL_CONFIG,
            AUDIO_FORMAT
        )
        
        if (bufferSize == AudioRecord.ERROR_BAD_VALUE) {
            return false
        }
        
        // Capacity is twice the minimum, while the loop reads only bufferSize bytes per call.
        audioRecord = AudioRecord(
            RECORD_SOURCE,
            SAMPLE_RATE,
            CHANNEL_CONFIG,
            AUDIO_FORMAT,
            bufferSize * 2
        )
        
        try {
            // Create file with WAV header (placeholder)
            val baseOutputStream = FileOutputStream(outputFile)
            // This first stream only writes 44 zero bytes. Reopening with append places all PCM
            // after them, which is where stopRecording expects it.
            baseOutputStream.use { stream ->
                stream.write(ByteArray(44)) // WAV header placeholder
                stream.flush()
            }
            FileOutputStream(outputFile, true).let { outputStream = it }
            
            audioRecord?.startRecording()
            // Set before the thread starts so the loop's while condition already holds on its
            // first check.
            recording = true
            lastLevelTime = 0L // Reset throttle for first callback
            
            // Start recording thread
            recordThread = RecordingThread(RecordingLoop(bufferSize, this)).apply { start() }
            
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            audioRecord?.release()
            audioRecord = null
            runCatching { outputStream?.close() }
            outputStream = null
            return false
        }
    }
    
    /**
     * Returns the WAV path. Returns null when not recording, or when nothing was written past the
     * header, in which case the file is deleted.
     */
    fun stopRecording(): String? {
        if (!recording) {
            return null
        }
        
        recording = false
        // Cleared first so updateLevel returns early for any buffer the loop still handles before
        // it exits.
        callback = null
        lastLevelTime = 0L
        // Waits for the loop to exit and close outputStream, so the file length read below is
        // final and no read runs against a released AudioRecord.
        recordThread?.join()
        recordThread = null
        
        try {
            audioRecord?.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            audioRecord?.release()
            audioRecord = null
        }
        
        // Write WAV header
        val filePath = outputPath
        filePath?.let {
            val file = File(it)
            // Example: one second of audio is 32000 PCM bytes, so the file is 32044 bytes long and
            // pcmLength is 32000.
            val pcmLength = file.length() - 44
            
            // Ensure we have actual audio data
            if (pcmLength <= 0) {
                file.delete()
                return null
            }

            // The RIFF size counts everything after its own 8 bytes: 36 header bytes plus the
            // data, which is 32036 in the one-second example.
            val fileLength = pcmLength + 36
            // "rw" keeps the existing contents and starts at offset 0, so the 44 header bytes
            // overwrite the placeholder and leave the PCM intact.
            val writer = RandomAccessFile(file, "rw")
            writer.use { wavWriter ->
                wavWriter.write("RIFF".toByteArray())
                wavWriter.write(longToLeBytes(fileLength))
                wavWriter.write("WAVE".toByteArray())
                wavWriter.write("fmt ".toByteArray())
                wavWriter.write(intToLeBytes(16)) // Subchunk size
                wavWriter.write(shortToLeBytes(1)) // AudioFormat (PCM)
                wavWriter.write(shortToLeBytes(1)) // NumChannels
                wavWriter.write(intToLeBytes(SAMPLE_RATE)) // SampleRate
                // Bytes per second for mono 16-bit audio: 16000 * 2 = 32000.
                wavWriter.write(intToLeBytes(SAMPLE_RATE * 2)) // ByteRate
                wavWriter.write(shortToLeBytes(2)) // BlockAlign
                wavWriter.write(shortToLeBytes(16)) // BitsPerSample
                wavWriter.write("data".toByteArray())
                wavWriter.write(longToLeBytes(pcmLength))
            }
        }
        
        return outputPath
    }

    companion object {
        // Microphone input
        private const val RECORD_SOURCE = MediaRecorder.AudioSource.MIC

        /** Sample rate in Hz */
        private const val SAMPLE_RATE = 16000
        
        private const val CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO
        private const val AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT
        
        // Only the two low bytes are taken from the value; the upper two stay zero
        private fun intToLeBytes(value: Int): ByteArray = byteArrayOf(
            (value and 0xff).toByte(),
            ((value shr 8) and 0xff).toByte(),
            0,
            0
        )
    
        // Only the low byte is taken from the value; the high byte stays zero
        private fun shortToLeBytes(value: Short): ByteArray = byteArrayOf(
            (value.toInt() and 0xff).toByte(),
            0
        )

        /**
         * Writes the low 32 bits in little-endian order; any higher bits are dropped.
         */
        private fun longToLeBytes(l: Long): ByteArray = byteArrayOf(
            (l and 0xFF).toByte(),
            ((l shr 8) and 0xFF).toByte(),
            ((l shr 16) and 0xFF).toByte(),
            ((l shr 24) and 0xFF).toByte()
        )
    }
}

package aac

import android.media.AudioFormat
import app.media.encoder.EncodeSink
import app.recorder.config.EncoderOptions
import recording.AudioRecordingSession

/**
 * Stands in for the recorder plugin's part: one output track kind. [prepare] settles the PCM
 * format the microphone must deliver and the sink that turns it into the file; the capture is
 * then opened with that format (DispatchRunnable task 6).
 */
abstract class SourceFormat {
    /** 0 takes the config's value; a track with fixed needs sets its own. */
    @JvmField var sampleRate = 0
    @JvmField var channelCount = 0

    fun prepare(config: EncoderOptions, session: AudioRecordingSession): Pair<EncodeSink, AudioFormat> {
        val rate = if (sampleRate > 0) sampleRate else config.sampleRate
        val channels = if (channelCount > 0) channelCount else config.numChannels
        val format = AudioFormat.Builder()
            .setSampleRate(rate)
            .setChannelMask(if (channels >= 2) AudioFormat.CHANNEL_IN_STEREO else AudioFormat.CHANNEL_IN_MONO)
            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
            .build()
        return Pair(createSink(config, format), format)
    }

    protected abstract fun createSink(config: EncoderOptions, format: AudioFormat): EncodeSink
}

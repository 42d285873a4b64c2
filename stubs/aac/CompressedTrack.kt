package aac

import android.media.AudioFormat
import android.media.MediaFormat
import android.media.MediaMuxer
import app.media.encoder.EncodeSink
import app.recorder.config.EncoderOptions

/**
 * Stands in for the recorder plugin's part: the other codec tracks. kind 0 AMR-NB and 1 AMR-WB
 * (3GPP, mono at the codec's only rate), 2 FLAC (the codec's own stream written as is), 3 Opus (Ogg).
 */
class CompressedTrack(private val kind: Int) : SourceFormat() {
    init {
        when (kind) {
            0 -> { sampleRate = 8000; channelCount = 1 }
            1 -> { sampleRate = 16000; channelCount = 1 }
            3 -> sampleRate = 48000
        }
    }

    override fun createSink(config: EncoderOptions, format: AudioFormat): EncodeSink {
        val mime = when (kind) {
            0 -> MediaFormat.MIMETYPE_AUDIO_AMR_NB
            1 -> MediaFormat.MIMETYPE_AUDIO_AMR_WB
            2 -> MediaFormat.MIMETYPE_AUDIO_FLAC
            else -> MediaFormat.MIMETYPE_AUDIO_OPUS
        }
        val media = MediaFormat.createAudioFormat(mime, format.sampleRate, format.channelCount)
        media.setInteger(MediaFormat.KEY_BIT_RATE, config.bitRate)
        val container = when (kind) {
            0, 1 -> MediaMuxer.OutputFormat.MUXER_OUTPUT_3GPP
            2 -> CodecSink.RAW
            else -> MediaMuxer.OutputFormat.MUXER_OUTPUT_OGG
        }
        return CodecSink(config.filePath, media, format, container)
    }
}

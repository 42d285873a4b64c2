package aac

import android.media.AudioFormat
import android.media.MediaFormat
import android.media.MediaMuxer
import app.media.encoder.EncodeSink
import app.recorder.config.EncoderOptions

/** Stands in for the recorder plugin's part: AAC in an MP4 container. */
class AacTrack : SourceFormat() {
    /** MediaCodecInfo.CodecProfileLevel value; 2 is AAC-LC. */
    @JvmField var aacProfile = 2

    override fun createSink(config: EncoderOptions, format: AudioFormat): EncodeSink {
        val media = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, format.sampleRate, format.channelCount)
        media.setInteger(MediaFormat.KEY_AAC_PROFILE, aacProfile)
        media.setInteger(MediaFormat.KEY_BIT_RATE, config.bitRate)
        return CodecSink(config.filePath, media, format, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
    }
}

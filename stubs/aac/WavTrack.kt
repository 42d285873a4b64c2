package aac

import android.media.AudioFormat
import app.media.encoder.EncodeSink
import app.recorder.config.EncoderOptions

/** Stands in for the recorder plugin's part: 16-bit PCM in a WAV file. */
class WavTrack : SourceFormat() {
    override fun createSink(config: EncoderOptions, format: AudioFormat): EncodeSink =
        PcmSink(config.filePath, format, true)
}

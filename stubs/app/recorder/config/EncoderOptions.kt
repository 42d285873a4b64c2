package app.recorder.config

import recorder.AudioFormat

/**
 * Stands in for the recorder plugin's part: one recording's settings, as the Flutter side sends
 * them. A track with fixed needs (AAC: 44100 Hz stereo) overrides sampleRate and numChannels.
 */
class EncoderOptions(
    @JvmField val filePath: String,
    @JvmField val profile: AudioFormat,
    @JvmField val sampleRate: Int = 44100,
    @JvmField val numChannels: Int = 1,
    @JvmField val bitRate: Int = 128000
)

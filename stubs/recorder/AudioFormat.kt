package recorder

/**
 * Stands in for the recorder plugin's part: the output formats a recording can be encoded to.
 * AudioRecordingSession.createEncoder picks the track for each.
 */
enum class AudioFormat {
    AacLc, AacEld, AacHe, AmrNb, AmrWb, Flac, Pcm16bits, Opus, Wav
}

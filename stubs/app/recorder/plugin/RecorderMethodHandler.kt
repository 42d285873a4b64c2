package app.recorder.plugin

import recording.RecordingController

/**
 * Stands in for the recorder plugin's part: the method-channel side of one recorder; its calls
 * reach the recorder through [recordingController], which stays null until a recorder is made.
 */
class RecorderMethodHandler {
    var recordingController: RecordingController? = null
}

package device

/** A part of a screen that hands picked video paths to its host screen. */
interface VideoPathCollector {
    val mainActivity: MediaPathHost
}

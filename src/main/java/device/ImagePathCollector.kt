package device

/** A part of a screen that hands picked image paths to its host screen. */
interface ImagePathCollector {
    val mainActivity: MediaPathHost
}

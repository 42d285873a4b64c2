package model

/**
 * A rendered document page on disk; suffix (the file's modification time) tells a re-rendered
 * page from the cached image of the old one.
 */
class PageImageInfo(val path: String, val suffix: Long)

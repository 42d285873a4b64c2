package header

import java.io.IOException

/** The header ended before the bytes a [StreamReader] was asked for. */
class EndOfStreamException : IOException("Unexpectedly reached end of a file")

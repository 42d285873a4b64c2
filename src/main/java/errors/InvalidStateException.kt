package errors

/** Stands in for the recorder plugin's part: thrown for a format no encoder is chosen for. */
class InvalidStateException : IllegalStateException("No encoder for this audio format")

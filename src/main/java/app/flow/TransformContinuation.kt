package app.flow

// Emits the transformed value of each collected value.
internal fun <T, R> transformContinuation(
    transform: suspend (value: T) -> R
): suspend FlowCollector<R>.(value: T) -> Unit = { value ->
    emit(transform(value))
}

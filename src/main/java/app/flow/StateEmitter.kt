package app.flow

// Reacts to each sharing command.
@Suppress("UNCHECKED_CAST")
fun <T> StateEmitter(
    upstream: Flow<T>,
    shared: MutableSharedFlow<T>,
    initialValue: Any?
): suspend (SharingCommand) -> Unit = { command ->
    when (command) {
        SharingCommand.START -> upstream.collect(shared)

        SharingCommand.STOP -> {
        }

        SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
            if (initialValue === NO_VALUE) {
                shared.resetReplayCache()
            } else {
                shared.tryEmit(initialValue as T)
            }
        }
    }
}

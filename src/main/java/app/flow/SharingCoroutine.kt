package app.flow

import app.coroutines.CoroutineScope

// Collects the upstream into the shared flow as the start mode requires.
fun <T> SharingCoroutine(
    started: SharingStarted,
    upstream: Flow<T>,
    shared: MutableSharedFlow<T>,
    initialValue: Any?
): suspend CoroutineScope.() -> Unit = {
    when {
        started === SharingStarted.Eagerly -> upstream.collect(shared)

        started !== SharingStarted.Lazily -> {
            started.command(shared.subscriptionCount)
                .distinctUntilChanged()
                .collectLatest(StateEmitter(upstream, shared, initialValue))
        }

        else -> {
            shared.subscriptionCount.first { it > 0 }
            upstream.collect(shared)
        }
    }
}

package app.flow

import app.coroutines.CancellableContinuation
import app.coroutines.DisposableHandle

class SendEntry<E>(
    @JvmField val buffer: ArrayBufferedChannel<E>,
    @JvmField val index: Long,
    @JvmField val element: E,
    @JvmField val cont: CancellableContinuation<*>
) : DisposableHandle {
    override fun dispose() {
        synchronized(buffer) {
            // Clears this entry's slot if it is still queued.
            if (index >= buffer.headIndex()) {
                val queue = buffer.queue!!
                if (queue[index.toInt() and (queue.size - 1)] === this) {
                    setBufferAt(queue, index, NO_VALUE)
                    buffer.cleanupTail()
                }
            }
        }
    }
}

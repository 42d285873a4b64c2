package app.cache

import app.task.BlockingTask
import image.request.RequestOptions
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Runs a blocking task while holding a permit of [semaphore], which caps how many
 * of these tasks run at the same time.
 */
class ConcurrencyLimiter(
    val cache: CacheEntrySource,
    val dispatcher: RequestOptions,
    val semaphore : Semaphore,
    val scope : CacheRespectPolicy
) {

    /**
     * Suspends until a permit is free and releases it when the task returns or throws.
     * runInterruptible lets cancellation interrupt the blocked thread. A result that isn't a
     * CacheResult throws ClassCastException.
     */
    suspend fun acquire(): CacheResult {
        return semaphore.withPermit {
            runInterruptible(EmptyCoroutineContext, BlockingTask(this, 2)) as CacheResult
        }
    }

    companion object {
        const val DEFAULT_MAX_PARALLELISM: Int = 4
    }
}

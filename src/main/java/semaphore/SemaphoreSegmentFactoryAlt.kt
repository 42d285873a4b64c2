package semaphore

import kotlinx.coroutines.sync.SemaphoreSegment

/**
 * Singleton function object, so one shared instance builds every new segment.
 */
object SemaphoreSegmentFactoryAlt : Function2<Long, SemaphoreSegment?, SemaphoreSegment> {
    // Creates the next segment of the semaphore queue, starting with no pointers.
    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment =
        SemaphoreSegment(id, prev, 0)
}

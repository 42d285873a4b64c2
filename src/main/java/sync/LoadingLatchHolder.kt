package sync

import java.util.concurrent.CountDownLatch

/** A waiter's slot for an answer: the answer is stored in [result], then [latch] is released. */
interface LoadingLatchHolder {
    val result: LatchResult
    val latch: CountDownLatch
}

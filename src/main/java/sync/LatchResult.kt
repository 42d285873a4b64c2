package sync

/** Where the answer a latch waiter reads is stored. */
interface LatchResult {
    fun setData(data: Any?)
}

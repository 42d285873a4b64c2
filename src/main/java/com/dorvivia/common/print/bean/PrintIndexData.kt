/*
 * Tracks print progress: the current image index, how many copies are wanted, and how many have
 * succeeded.
 */
package com.dorvivia.common.print.bean

class PrintIndexData(
    /**
     * 当前图片索引
     */
    var currentIndex: Int = 0,
    var printCount: Int = 1,
    var successCount: Int = 0
) {
    /**
     * Restores the defaults of index zero, one copy and zero successes.
     */
    fun reset() {
        currentIndex = 0
        successCount = 0
        printCount = 1
    }

    fun nextIndex() {
        currentIndex++
    }

    /**
     * True once successes reach the wanted count, e.g. 1 success with printCount 1.
     */
    fun isComplete(): Boolean {
        return successCount>=printCount
    }

    fun addSuccessCount() {
        successCount++
    }
}

package app.task

/** Pool sizes for the app's own worker pools, scaled to the device's processors. */
object ExecutorConfig {
    private val CPU_COUNT = Runtime.getRuntime().availableProcessors()

    @JvmField
    val CORE_POOL_SIZE = maxOf(2, minOf(CPU_COUNT - 1, 4))

    @JvmField
    val MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1
}
